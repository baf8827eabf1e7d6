package actions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository

/**
 * Confirm action of the "remove from My music" tip (MyMusicTipsClickListener): the entry leaves
 * the list on screen at once and is removed from the store, which then tells the pages to reload.
 * kind 16: [data] is a MyCollectCombine of the collect list; kind 17: a MyHistoryCombine of the
 * play history.
 */
class DialogConfirmAction(
    private val data: Any,
    private val adapter: BaseQuickAdapter<*, *>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            16 -> {
                val combine = data as MyMusicRepository.MyCollectCombine
                (adapter as BaseQuickAdapter<MyMusicRepository.MyCollectCombine, *>).remove(combine)
                MyMusicRepository.removeCollect(combine.myCollect)
            }
            else -> {
                val combine = data as MyMusicRepository.MyHistoryCombine
                (adapter as BaseQuickAdapter<MyMusicRepository.MyHistoryCombine, *>).remove(combine)
                MyMusicRepository.removeHistory(combine.myHistory)
            }
        }
    }
}
