package com.health.sleeptracker.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

/**
 * Binds the base album to this file's Music and Artist types, so albums and their tracks share one
 * element type.
 */
public class MusicAlbumItem extends BaseAlbumItem<MusicAlbumItem.Music, MusicAlbumItem.Artist> {

    public static class Artist extends BaseArtistItem {
    }

    /**
     * Adds index, type and extra to the base item; all three are final and set only in the
     * constructor.
     */
    public static class Music extends BaseMusicItem<Artist> {
        public final int index;
        public final Object extra;
        public final int type;

        // The artist argument is accepted but not stored.
        public Music(String first, String second, String third, String fourth, Artist artist, int index, int type, Object extra) {
            super();
            this.musicId = first;
            this.coverImg = second;
            this.url = third;
            this.title = fourth;
            this.index = index;
            this.extra = extra;
            this.type = type;
        }

        /** The track's source entity (MusicData, ChapterEntity or MeditationBarEntity); same as [extra]. */
        public Object getItem() {
            return extra;
        }

        /** Same as [extra], under the other name callers use. */
        public Object getOrigin() {
            return extra;
        }

    }
}
