// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, JitPack only, not served by any
// registry): a plain player over android.media.MediaPlayer drawing into a TextureView.
// The one shared MediaPlayer and the view (listener) currently playing through it. Own code,
// only the members this app uses.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private MediaPlayer mediaPlayer;
    private GSYMediaPlayerListener listener;
    private Surface surface;
    private String playTag = "";
    private int playPosition = -1;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Stops and releases what is playing; the view that played is told it is over. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener l = manager.listener;
        manager.listener = null;
        if (l != null) l.onCompletion();
        manager.releaseMediaPlayer();
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setPlayTag(String tag) {
        playTag = tag == null ? "" : tag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int position) {
        playPosition = position;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Gives the player the surface to draw into (null detaches it). */
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (IllegalStateException e) {
                // released meanwhile
            }
        }
    }

    /**
     * Loads url (a file path, a content or an http address) into a new player and starts it once
     * prepared. speed, cache, cachePath and overrideExtension are accepted as the library takes
     * them; this stand-in plays at normal speed without a cache.
     */
    public void prepare(String url, Map<String, String> headers, boolean looping, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            mp.start();
            GSYMediaPlayerListener l = listener;
            if (l != null) l.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            GSYMediaPlayerListener l = listener;
            if (l != null) l.onAutoCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            GSYMediaPlayerListener l = listener;
            if (l != null) l.onError(what, extra);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                GSYMediaPlayerListener l = listener;
                if (l != null) l.onVideoRenderingStart();
            }
            return false;
        });
        try {
            if (url != null && (url.startsWith("http") || url.startsWith("content") || url.startsWith("file"))) {
                player.setDataSource(Utils.getApp(), Uri.parse(url), headers);
            } else {
                player.setDataSource(url);
            }
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            GSYMediaPlayerListener l = listener;
            if (l != null) l.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void releaseMediaPlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            player.release();
        }
    }
}
