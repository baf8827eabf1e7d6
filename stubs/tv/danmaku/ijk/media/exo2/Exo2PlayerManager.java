// Stand-in for GSYVideoPlayer's ExoPlayer engine module (tv.danmaku.ijk.media.exo2, JitPack only,
// not served by any registry): the ExoPlayer engine choice; playback goes through MediaPlayer.
// Own code.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
