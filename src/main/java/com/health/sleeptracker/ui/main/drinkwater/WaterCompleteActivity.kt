package com.health.sleeptracker.ui.main.drinkwater

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.action.ActionFunction0
import app.view.click.ClickActionListener
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityWaterCompleteBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.NativeType

/**
 * Shown after a drink is logged: the cup just drunk, today's total against the goal and a native
 * ad. A tap anywhere closes it.
 */
class WaterCompleteActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityWaterCompleteBinding

    override fun needsViewModel(): Boolean = false

    override fun isAnimalRank(): Boolean = true

    override fun createContentView(): View {
        binding = ActivityWaterCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fromType = WaterFromType.values().getOrNull(intent.getIntExtra(KEY_FROM, -1))
        EventReport.reportEvent(arrayOf("From" to (fromType?.name ?: "")), "Sum_Drank_Show", false)
        binding.subTitleText.text = CapacityUnitUtil.formatWithUnit(CacheControl.waterCapacity)
        binding.completeTitleText.setText(R.string.water)
        binding.root.setOnClickListener(ClickActionListener(this, 6))
        binding.successLav.playAnimation()
        lifecycleScope.launch(Dispatchers.IO) {
            val date = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
            val total = SQLDatabase.instance.waterDao().querySomeDay(date).sumOf { it.capacity.toDouble() }.toFloat()
            val goal = CacheControl.waterCup * CacheControl.waterCapacity
            withContext(Dispatchers.Main) {
                binding.messageText.text = getString(R.string.drink_total) + " " +
                    CapacityUnitUtil.formatWithUnit(total) + " / " + CapacityUnitUtil.formatWithUnit(goal)
            }
        }
        AdControl.showNative(
            binding.nativeAdPlaceholder.adContainer,
            NativeType.Native1,
            "Drink_Complete",
            ActionFunction0(this, 28),
            SimpleAdShowCallBack()
        )
    }

    companion object {
        private const val KEY_FROM = "fromType"

        /** Opens on top of the current screen; nothing happens when there is none. */
        fun start(fromType: WaterFromType?) {
            val activity: Activity = CtxActivityManger.getTopActivity() ?: return
            activity.startActivity(Intent(activity, WaterCompleteActivity::class.java).apply {
                putExtra(KEY_FROM, fromType?.ordinal ?: -1)
            })
        }
    }
}
