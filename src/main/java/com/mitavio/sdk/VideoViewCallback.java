package com.mitavio.sdk;

import android.net.Uri;
import android.widget.VideoView;

/**
 * The video player a TradPlus media video ad plays its creative in: a plain VideoView. The SDK
 * calls {@link #play(String)}, {@link #pause()}, {@link #resume()} and {@link #stop()}.
 */
public final class VideoViewCallback {
    public final VideoView videoView;

    public VideoViewCallback(VideoView videoView) {
        this.videoView = videoView;
    }

    public void play(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.start();
    }

    public void stop() {
        videoView.stopPlayback();
    }
}
