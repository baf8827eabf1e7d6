// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// an album, the list of tracks the player works through. Own code, only the members this app uses.
package com.kunminx.player.bean.base;

import java.util.ArrayList;
import java.util.List;

public class BaseAlbumItem<M extends BaseMusicItem<A>, A extends BaseArtistItem> {
    public String albumId;
    public String title;
    public String summary;
    public A artist;
    public String coverImg;
    public List<M> musics = new ArrayList<>();
}
