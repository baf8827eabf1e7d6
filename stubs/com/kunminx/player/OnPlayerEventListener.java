// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// events MediaPlayerHelper reports to the controller. Own code, only the members this app uses.
package com.kunminx.player;

public interface OnPlayerEventListener {
    void onMusicStarted();

    /** Sent every progress interval while the track plays. */
    void onProgressChanged();

    void onBufferedChanged();

    void inPlaying();

    /** @param stopped true when the track ended because looping restarted it */
    void onCompleted(boolean stopped);

    void onError(String message);
}
