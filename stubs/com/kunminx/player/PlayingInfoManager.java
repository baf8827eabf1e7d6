// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// keeps the album being played, its track list, the current position and the repeat mode.
// Own code, only the members this app uses.
package com.kunminx.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PlayingInfoManager<B extends BaseAlbumItem<M, A>, M extends BaseMusicItem<A>, A extends BaseArtistItem> {

    /** In the order the app reads by ordinal (its repeat-mode tip: 1 list, 2 random). */
    public enum RepeatMode {
        /** Repeats the current track. */
        SINGLE_CYCLE,
        /** Plays the list in order and starts again at its end. */
        LIST_CYCLE,
        /** Picks the next track at random. */
        RANDOM
    }

    private final Random random = new Random();
    private B musicAlbum;
    private final List<M> playingList = new ArrayList<>();
    private int currentIndex;
    private RepeatMode repeatMode = RepeatMode.LIST_CYCLE;

    /** The track last chosen for playing, or null before anything was chosen. */
    public M currentMusic;

    public B getMusicAlbum() {
        return musicAlbum;
    }

    /** Makes album the one being played, from its first track. */
    public void setMusicAlbum(B album) {
        musicAlbum = album;
        playingList.clear();
        if (album != null && album.musics != null) playingList.addAll(album.musics);
        currentIndex = 0;
        currentMusic = null;
    }

    public List<M> getPlayingList() {
        return Collections.unmodifiableList(playingList);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        if (index >= 0 && index < playingList.size()) currentIndex = index;
    }

    /** The track at index, or the current track for -1; null when there is no such track. */
    public M getMusic(int index) {
        int i = index == -1 ? currentIndex : index;
        return i >= 0 && i < playingList.size() ? playingList.get(i) : null;
    }

    public M getCurrentPlayingMusic() {
        return getMusic(-1);
    }

    /** Moves to the track after the current one: a random one in RANDOM mode, else the next in order. */
    public void moveToNext() {
        int size = playingList.size();
        if (size == 0) return;
        if (repeatMode == RepeatMode.RANDOM) {
            currentIndex = random.nextInt(size);
        } else {
            currentIndex = (currentIndex + 1) % size;
        }
    }

    /** Moves to the track before the current one: a random one in RANDOM mode, else the previous in order. */
    public void moveToPrevious() {
        int size = playingList.size();
        if (size == 0) return;
        if (repeatMode == RepeatMode.RANDOM) {
            currentIndex = random.nextInt(size);
        } else {
            currentIndex = (currentIndex - 1 + size) % size;
        }
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(RepeatMode mode) {
        if (mode != null) repeatMode = mode;
    }
}
