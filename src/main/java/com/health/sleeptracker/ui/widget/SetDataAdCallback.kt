/*
 * Rewarded-ad callback for MeasureIndexView. It shows a toast when the ad starts. On reward it
 * stores false under the per-type key that setData checks, which keeps the group hidden on later
 * calls, and it hides the group at once.
 */
package com.health.sleeptracker.ui.widget

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutResultIndexBinding
import com.health.sleeptracker.utils.MMKVUtils
import poly.ad.callback.SimpleAdShowCallBack

class SetDataAdCallback(
    private val view: MeasureIndexView,
    private val type: ArticlesType,
    private val binding: LayoutResultIndexBinding
) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        ToastUtils.showShort(R.string.watch_ad)
    }

    override fun onReward() {
        MMKVUtils.putBoolean("MeasureIndexView_${type.name}", false, false)
        binding.group.visibility = View.GONE
    }
}
