// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// the artist bean its albums and tracks carry. Own code, only the members this app uses.
package com.kunminx.player.bean.base;

public class BaseArtistItem {
    public String name;
}
