// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// the current track plus its progress. Own code, only the members this app uses.
package com.kunminx.player.bean.dto;

public class PlayingMusic extends ChangeMusic {
    /** Position as mm:ss. */
    public String nowTime;
    /** Length as mm:ss. */
    public String allTime;
    /** Length in milliseconds. */
    public int duration;
    /** Position in milliseconds. */
    public int playerPosition;
}
