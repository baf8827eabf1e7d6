/*
 * Maps events delivered to RecordRateFragment onto a reaction chosen by the mode fixed at
 * construction. Mode 3 and every other mode react differently: every other mode, including unknown
 * values, only calls refresh on the fragment's viewModel, which must be a RecordRateViewModel.
 * Mode 3 expects a VipChangeEvent and rebuilds the ad placeholder and article list.
 */
package com.health.sleeptracker.ui.rate.record

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity

/**
 * Fragment 事件处理集合
 */
class RecordRateEventHandler(private val target: RecordRateFragment, private val mode: Int) : (Any) -> Unit {

    override fun invoke(event: Any) {
        when (mode) {
            // 日期格式变更
            0 -> {
                (target.viewModel as RecordRateViewModel).refresh()
            }

            // 心率记录变更
            1 -> {
                (target.viewModel as RecordRateViewModel).refresh()
            }

            // 数据同步完成
            2 -> {
                (target.viewModel as RecordRateViewModel).refresh()
            }

            // VIP状态变更
            3 -> {
                // In mode 3 the event must be a VipChangeEvent, and nothing happens unless
                // isVipChanged is true.
                if ((event as VipChangeEvent).isVipChanged) {
                    // Non-VIP users see the native ad placeholder and VIP users do not.
                    target.binding?.nativeAdPlaceholder?.root?.visibility =
                        if (!UserControl.isVip()) View.VISIBLE else View.GONE
                    // From here the fragment's binding must be non-null, or a NullPointerException
                    // is thrown.
                    val binding = target.binding!!
                    binding.articles.initData(
                        target.lifecycleScope,
                        articlesType = ArticlesType.Sugar,
                        isExcludeRead = false,
                        keyPrefix = "Recommend_Track_",
                        source = ArticleDetailsActivity.Companion.Source.Result
                    )
                }
            }

            // 账户变更 刷新
            else -> {
                (target.viewModel as RecordRateViewModel).refresh()
            }
        }
    }

}
