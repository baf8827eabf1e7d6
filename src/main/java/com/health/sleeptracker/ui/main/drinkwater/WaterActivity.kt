/*
 * Drink-water tracking screen: the plus and minus buttons add or remove one cup, the cup icon
 * opens cup settings, and three views open the history screen. A tap goes through drink, which
 * blocks repeats with the drinking flag, posts a DrinkWater bus event and queues a WaterDrinkTask
 * on the animation view; animateDrink later stores or deletes the record and clears the flag.
 * waterDataRefresh runs on every resume and when settings return, and rewrites totalCapacity and
 * dailyGoal, which animateDrink reads to size the water level.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityWaterBinding
import com.health.sleeptracker.event.DrinkWater
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack

class WaterActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set by drink and cleared only after animateDrink's end handler has written to the database,
     * so taps made during an animation are dropped.
     */
    var drinking = false
    /**
     * Rebuilt from zero by waterDataRefresh as the sum of today's records; animateDrink adds or
     * subtracts a cup from it to get the target level.
     */
    var totalCapacity: Float = 0f
    /**
     * Cup count times cup capacity after each refresh; the initial value holds only until the
     * first query finishes.
     */
    var dailyGoal: Float = 1f

    /** Where the screen was opened from (read from the intent in initView). */
    var fromType: WaterFromType = WaterFromType.HEALTH

    /** Today's total, shown by the goal-reached share dialog. */
    val shareData: Float
        get() = totalCapacity
    lateinit var binding : ActivityWaterBinding
    override fun createContentView(): View {
        binding = ActivityWaterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRank(): Boolean = true

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the result
     * API requires; any result code triggers a refresh.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::waterSetResult
    )

    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this,false)
        EventReport.reportEvent(arrayOf(), "Water", true)
        NewBarUtils.fitSystemBarWithMargin(0, binding.reminderLayout)
        // Without the extra, the screen counts as opened from HEALTH.
        val fromTypeOrdinal = intent.getIntExtra("fromType", WaterFromType.HEALTH.ordinal)
        fromType = getFromTypeFromOrdinal(fromTypeOrdinal)

        AdControl.removePlacement("Drink_Complete")
        MMKVUtils.putBoolean("key_use_Water", true, true)
        lifecycleScope.launch {
            when (fromType) {
                WaterFromType.HOME -> {
                    EventReport.reportEvent(arrayOf("From" to "Home"), "Sum_WaterHome_Show", false)
                }
                WaterFromType.PUSH -> {
                    EventReport.reportEvent(arrayOf("From" to "push"), "Sum_WaterHome_Show", false)
                }
                WaterFromType.HEALTH -> {
                    EventReport.reportEvent(arrayOf("From" to "health"), "Sum_WaterHome_Show", false)
                }
                WaterFromType.ALL -> {
                    EventReport.reportEvent(arrayOf("From" to "all"), "Sum_WaterHome_Show", false)
                }
                WaterFromType.SLEEP_PLAN -> {
                    EventReport.reportEvent(arrayOf("From" to "plan"), "Sum_WaterHome_Show", false)
                }
            }
        }
        binding.addIcon.setOnClickListener {
            drink(true)
        }
        binding.minusIcon.setOnClickListener {
            drink(false)
        }
        binding.cupIcon.setOnClickListener {
            resultLauncher.launch(
                Intent(
                    this,
                    WaterSettingActivity::class.java
                )
            )
        }
        // Three views open the same history screen; only the drop icon debounces taps.
        binding.historyLayout.setOnClickListener {
            startActivity(Intent(this, WaterHistoryActivity::class.java))
        }
        binding.waterAddView.setOnClick{
            startActivity(Intent(this, WaterHistoryActivity::class.java))
        }
        binding.dropIcon.setDebouncedClickListener {
            startActivity(Intent(this, WaterHistoryActivity::class.java))
        }
    }

    fun drink(isAdding: Boolean) {
        if (drinking){
            return
        }

        // Raised before the event and the task are sent, so a second tap queued behind this one
        // returns early.
        drinking = true
        DrinkWater().also {
            (ApplicationScopeViewModelProvider.getEventBusViewModel() as EventBusCore).postEvent(it, DrinkWater::class.java.name)
        }
        val sequenceAnimation = WaterDrinkTask(this, isAdding)
        binding.waterAnimation.post(sequenceAnimation)
    }

    /** Runs the drink animation and stores the drink when it ends ([animateDrink]). */
    fun startDrinkAnimation(isAdding: Boolean) {
        // Uses the IO dispatcher because animateDrink queries the newest record before it switches
        // to Main.
        lifecycleScope.launch(Dispatchers.IO) { animateDrink(this@WaterActivity, isAdding) }
    }

    /** Back from the cup settings: today's numbers are shown again with the new cup. */
    private fun waterSetResult(result: ActivityResult) {
        waterDataRefresh()
    }

    /** Shows the interstitial at [placement], then runs [action] (also when no ad shows). */
    fun runAfter(placement: String, action: () -> Any?) {
        showInterstitial(placement, action)
    }

    /** The goal-reached share dialog was closed: on to the completion screen. */
    fun onShareDialogDismissed() {
        runAfter("Drink_Complete", WaterActionHandler(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.waterAnimation.cancelAnimation()
        binding.waterAnimation.clearAnimation()
    }

    /**
     * 当第一次喝第一杯水
     * 并且通知权限还没开启时，
     * 显示开启通知提示框
     */
    fun showNotifyRemindIfNeeded(){
        if(CacheControl.firstDrinkWater){
            // Cleared and persisted before the permission check, so the prompt is considered at
            // most once, even when notifications are already on.
            CacheControl.firstDrinkWater = false
            MMKVUtils.putBoolean("KEY_FIRST_DRINK_WATER", false, false)
            if (!NotificationUtils.areNotificationsActive(this)){
                NotifyRemindDialog(NotifyRemindDialog.FromType.DRINK_WATER)
                    .show(supportFragmentManager,"NotifyRemindDialog")
            }
        }
    }

    override fun onBackPressed() {
        // When AdControl reports a nonzero show count for Drink_Complete, back finishes at once;
        // otherwise the Drink_Back interstitial is requested, and the screen finishes either when
        // it starts showing or when the request reports its result.
        val showCount = AdControl.getShowCount("Drink_Complete")
        if (showCount != 0) {
            finish()
        } else {
            AdControl.requestInter(this, "Drink_Back", object : SimpleAdShowCallBack(){
                override fun onShowStart() {
                    finish()
                }

                override fun onResult(isSuccess: Boolean) {
                    finish()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Every return to the foreground reloads today's records.
        waterDataRefresh()
    }


    companion object{
        fun getFromTypeFromOrdinal(ordinal: Int): WaterFromType {
            // Indexes values() directly, so an ordinal outside its range throws
            // ArrayIndexOutOfBoundsException.
            return WaterFromType.values()[ordinal]
        }

        fun start(fromType: WaterFromType) {
            // Uses whichever activity is on top as the context and does nothing when none is
            // tracked.
            val activity: Activity = CtxActivityManger.getTopActivity() ?: return
            Intent(activity, WaterActivity::class.java).apply {
                putExtra("fromType", fromType.ordinal)
                // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is reused
                // through onNewIntent, with the activities above it closed, instead of a new one
                // being created.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }.let {
                activity.startActivity(it)
            }
        }
    }

}
