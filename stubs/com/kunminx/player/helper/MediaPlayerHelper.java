// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// one shared android.media.MediaPlayer that plays a network address or a local file, reports
// start, progress, completion and errors to an OnPlayerEventListener, and seeks. Own code, only
// the members this app uses.
package com.kunminx.player.helper;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.kunminx.player.OnPlayerEventListener;

import java.io.File;

public final class MediaPlayerHelper {

    private static MediaPlayerHelper instance;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progressInterval = 1000;
    private OnPlayerEventListener listener;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            OnPlayerEventListener l = listener;
            if (l == null) return;
            boolean playing;
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                playing = false;
            }
            if (playing) {
                l.onProgressChanged();
                l.inPlaying();
            }
            handler.postDelayed(this, progressInterval);
        }
    };

    private MediaPlayerHelper() {
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            OnPlayerEventListener l = listener;
            if (l != null) l.onMusicStarted();
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            OnPlayerEventListener l = listener;
            if (l != null) l.onCompleted(mp.isLooping());
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            OnPlayerEventListener l = listener;
            if (l != null) l.onBufferedChanged();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            OnPlayerEventListener l = listener;
            if (l != null) l.onError("MediaPlayer error what=" + what + " extra=" + extra);
            return true;
        });
    }

    public static synchronized MediaPlayerHelper getInstance() {
        if (instance == null) instance = new MediaPlayerHelper();
        return instance;
    }

    /** True once getInstance has created the player. */
    public static synchronized boolean isCreated() {
        return instance != null;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setProgressInterval(int millis) {
        progressInterval = Math.max(100, millis);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener l) {
        listener = l;
    }

    /** Plays a network address or a path on storage; preparation runs in the background. */
    public void play(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(e);
        }
    }

    /** Plays a local file, or, when no such file exists, an asset of the app by that name. */
    public void playLocal(String path) {
        try {
            mediaPlayer.reset();
            if (new File(path).exists()) {
                mediaPlayer.setDataSource(path);
            } else {
                try (AssetFileDescriptor fd = Utils.getApp().getAssets().openFd(path)) {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(e);
        }
    }

    public void seekTo(int millis) {
        try {
            mediaPlayer.seekTo(millis);
        } catch (IllegalStateException e) {
            // not prepared yet: nothing to seek
        }
    }

    private void reportError(Exception e) {
        OnPlayerEventListener l = listener;
        if (l != null) l.onError(String.valueOf(e.getMessage()));
    }
}
