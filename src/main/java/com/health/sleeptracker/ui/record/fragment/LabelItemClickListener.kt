/*
 * Handles a tap on a snore label chip. First it scrolls the horizontal label list so the tapped
 * chip moves toward the screen centre, and it stops audio playback. Then, unless the chip is
 * already selected or a load is running, it makes that label the only selected one and marks it
 * read. It then refreshes the chips and reloads the fragment's records for that label type.
 */
package com.health.sleeptracker.ui.record.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.ui.main.report.view.SnoreLabelAdapter
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.launch

class LabelItemClickListener(val fragment: SleepMyRecordFragment, val adapter: SnoreLabelAdapter) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //点击item时，需要先滚动居中
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        //获取屏幕的中心位置
        val screenCenter = DisplayUtil.getDisplayMetrics2().widthPixels / 2
        //当前item在左边还是右边
        val linearLayoutManager =
            fragment.mViewBind.recyclerView.layoutManager as LinearLayoutManager
        // Span between the last and first visible positions. For example, with positions 3 to 9
        // visible the span is 6, so a tap on position 7 gives 7 - 3 = 4, which is more than 3, and
        // takes the right branch.
        val deltaWithSecond =
            linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition()
        var deltaWithFirst =
            position - linearLayoutManager.findFirstVisibleItemPosition()
        if (deltaWithFirst > deltaWithSecond / 2) {
            logDebug("dev==============当前item在右边:" + position + ">>>rect.left>>>" + (rect.left) + ">>>rect.right>>>" + rect.right + ">>>screenCenter>>>" + screenCenter)
            val itemCenterGap = rect.left - screenCenter
            // Offset is the chip's left edge minus the screen centre plus half its width. With a
            // width of 1080, centre 540, left 800 and width 200, it is 360, and scrolling by a
            // positive x moves the chip left toward the centre.
            val offset = itemCenterGap + view.width / 2
            fragment.mViewBind.recyclerView.smoothScrollBy(offset, 0)
        } else {
            logDebug("dev==============当前item在左边:" + position + ">>>rect.left>>>" + (rect.left) + ">>>rect.right>>>" + rect.right + ">>>screenCenter>>>" + screenCenter)
            //逐渐向左滑动
            val itemCenterGap = screenCenter - rect.right
            // Negated gap from the right edge, so a chip left of centre gives a negative offset
            // and scrolls the other way.
            val offset = -(itemCenterGap + view.width / 2)
            fragment.mViewBind.recyclerView.smoothScrollBy(offset, 0)
        }
        AudioPlayManager.getInstance().stopPlayback()
        // Scrolling and stopping playback happen even when the tap is ignored here.
        if (fragment.viewModel.labelList[position].isSelect || fragment.viewModel.isLoading) {
            return
        }
        fragment.homeNavigator?.invoke()
        for ((index, item: SnoreLabelEntity) in fragment.viewModel.labelList.withIndex()) {
            // Exactly one label ends selected, and only that one is set read; the read flag is
            // never cleared on the others.
            item.isSelect = position == index
            if (item.isSelect) item.isRead = true
        }
        this.adapter.notifyDataSetChanged()
        val label = fragment.viewModel.labelList[position]
        // The loading indicator is shown only when the label has records.
        if (label.count > 0) {
            fragment.showLoading("")
        }
        fragment.lifecycleScope.launch {
            fragment.viewModel.loadMyRecord(fragment.recordType, label.type)
        }
    }
}
