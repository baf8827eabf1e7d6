// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// one playable track. Own code, only the members this app uses.
package com.kunminx.player.bean.base;

public class BaseMusicItem<A extends BaseArtistItem> {
    public String musicId;
    public String coverImg;
    /** Where the track is played from: an http(s) address or a local file path. */
    public String url;
    public String title;
    public A artist;
}
