// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// what the player publishes when the current track changes. Own code, only the members this app uses.
package com.kunminx.player.bean.dto;

public class ChangeMusic {
    public String title;
    public String albumId;
    public String musicId;
    public String img;
}
