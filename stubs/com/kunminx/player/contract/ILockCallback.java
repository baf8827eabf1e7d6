// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// asked before a track starts; answering true keeps it from playing (the track is locked).
// Own code, only the members this app uses.
package com.kunminx.player.contract;

public interface ILockCallback {
    /**
     * @param fromPause true when playback resumes a track rather than starting a new one
     * @param play      starts the track once it has been unlocked
     * @return true when the track is locked and must not start now
     */
    boolean isLocked(boolean fromPause, Runnable play);
}
