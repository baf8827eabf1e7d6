/*
 * Scrolls the music list to a position held in a shared IntRef, corrects the alignment after
 * layout, then queues an adapter refresh.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref

class ScrollToPositionRunnable(
    val fragment: MusicListFragment,
    val position: Ref.IntRef
) : Runnable {
    override fun run() {
        // The position is read when the runnable runs, not when it is built, so the caller can
        // change the IntRef after posting.
        val p = position.element

        fragment.mViewBind.musicList.scrollToPosition(p)
        // This is posted so it runs after the first scroll's layout. The 8 dp offset becomes
        // pixels, so at density 2.75 it is 22 px.
        fragment.mViewBind.musicList.post {
            (fragment.mViewBind.musicList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                p + 1,
                (8 * fragment.requireContext().resources.displayMetrics.density).toInt()
            )
        }
        // Posts run in order, so the refresh comes after the offset scroll.
        fragment.mViewBind.musicList.post(MusicListAdapterRefresh(fragment))
    }
}
