package com.health.sleeptracker.record.play;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Plays one night recording at a time (my recordings, the report's clip lists, snore feedback)
 * and reports start, progress (every 100 ms), completion and stops to the listener of the clip.
 * A position set with seekTo before play is where the next clip starts.
 */
public final class AudioPlayManager {

    private static final long PROGRESS_INTERVAL_MS = 100L;
    private static volatile AudioPlayManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Uri currentUri;
    private IAudioPlayListener listener;
    private int pendingSeekMsec;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            MediaPlayer p = player;
            IAudioPlayListener l = listener;
            if (p == null || l == null) return;
            try {
                if (p.isPlaying()) l.onProgressChanged(currentUri, p.getCurrentPosition());
            } catch (IllegalStateException e) {
                return;
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayManager.class) {
                if (instance == null) instance = new AudioPlayManager();
            }
        }
        return instance;
    }

    /** The player of the clip being played, or null when nothing plays. */
    public MediaPlayer getPlayer() {
        return player;
    }

    public Uri getCurrentUri() {
        return currentUri;
    }

    /** Plays uri from the position set with seekTo (0 by default), stopping any other clip first. */
    public void play(Context context, Uri uri, IAudioPlayListener playListener) {
        stopPlayback();
        if (uri == null) return;
        MediaPlayer p = new MediaPlayer();
        player = p;
        currentUri = uri;
        listener = playListener;
        final int startAt = pendingSeekMsec;
        pendingSeekMsec = 0;
        p.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        p.setOnPreparedListener(mp -> {
            if (startAt > 0 && startAt < mp.getDuration()) mp.seekTo(startAt);
            mp.start();
            if (listener != null) listener.onPlayStarted(uri);
            startProgressTimer();
        });
        p.setOnCompletionListener(mp -> {
            IAudioPlayListener l = listener;
            release();
            if (l != null) l.onPlayCompleted(uri);
        });
        p.setOnErrorListener((mp, what, extra) -> {
            Log.w("AudioPlayManager", "cannot play " + uri + " (" + what + ", " + extra + ")");
            IAudioPlayListener l = listener;
            release();
            if (l != null) l.onPlayStopped(uri);
            return true;
        });
        try {
            p.setDataSource(context.getApplicationContext(), uri);
            p.prepareAsync();
        } catch (Exception e) {
            Log.w("AudioPlayManager", "cannot open " + uri, e);
            release();
            if (playListener != null) playListener.onPlayStopped(uri);
        }
    }

    /** Stops the clip that plays (its listener is told) and forgets it. */
    public void stopPlayback() {
        Uri uri = currentUri;
        IAudioPlayListener l = listener;
        boolean hadPlayer = player != null;
        release();
        if (hadPlayer && l != null) l.onPlayStopped(uri);
    }

    /** Moves the playing clip to msec, or sets where the next clip starts. */
    public void seekTo(int msec) {
        MediaPlayer p = player;
        if (p != null) {
            try {
                p.seekTo(Math.max(0, msec));
                return;
            } catch (IllegalStateException e) {
                // not prepared yet: keep it for the start
            }
        }
        pendingSeekMsec = Math.max(0, msec);
    }

    public void startProgressTimer() {
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    /** Same as {@link #stopPlayback()}. */
    public void stop() {
        stopPlayback();
    }

    public void stopProgressTimer() {
        handler.removeCallbacks(progressTick);
    }

    private void release() {
        stopProgressTimer();
        MediaPlayer p = player;
        player = null;
        currentUri = null;
        listener = null;
        if (p != null) {
            try {
                p.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            p.release();
        }
    }
}
