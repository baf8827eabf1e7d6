// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// told by the player when its background service should run or stop. Own code.
package com.kunminx.player.contract;

public interface IServiceNotifier {
    void toggleMusicService(boolean start);
}
