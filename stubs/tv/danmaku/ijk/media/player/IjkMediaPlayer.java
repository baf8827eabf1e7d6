// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served by any registry): only its log
// level constants are used. Own code.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_SILENT = 8;

    private IjkMediaPlayer() {
    }
}
