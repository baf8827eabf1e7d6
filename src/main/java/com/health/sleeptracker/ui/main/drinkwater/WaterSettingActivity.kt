/*
 * Lets the user pick the drink unit, the cups per day and the per-cup capacity, and saves them
 * when the screen closes. initView styles the unit toggle from CacheControl, fills both edit texts
 * from the cache and attaches WaterSettingClickListener instances by action id. Those listeners
 * rewrite the text, and the TextWatchers here parse it back into cupCount and capacity, with
 * capacity held in millilitres. finish() clamps capacity, writes both values to CacheControl and
 * MMKV, posts WaterGoalChange and only then lets the activity close.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Half
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityWaterSettingBinding
import com.health.sleeptracker.event.WaterGoalChange
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterSettingActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
         * required; CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking
         * another.
         */
        fun start() {
            val context = CTX.appContext
            context.startActivity(
                Intent(context, WaterSettingActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
            )
        }
    }

    /**
     * Per-cup capacity in millilitres, taken from the cache in initView and then from editTextOne
     * through its TextWatcher; an empty field gives defaultCapacity.
     */
    var capacity = 250f
    val defaultCapacity = 250f
    /**
     * Cups per day, mirrored from editTextTwo; the plus and minus buttons only step it within 1 to
     * 10.
     */
    var cupCount = 8
    val defaultCupCount = 8

   /**
    * Assigned only in createContentView, so that must run before initView or any listener reads
    * binding.
    */
   lateinit var binding: ActivityWaterSettingBinding

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.sort_type_title_water)
        binding.titleBar.setTitle(title)

        NewBarUtils.fitSystemBarWithMargin(0, binding.titleBar)
        EventReport.reportEventToAll("Sum_WaterSetting_Show")

        // The selected unit gets the shadowed background, raised elevation and grey text, and the
        // other gets the outlined style and white text, the same styling WaterSettingClickListener
        // applies on a tap.
        if (CacheControl.drinkCapacityUnit == "ML") {
            binding.boldTextOne.setBackgroundResource(R.drawable.bg_a64728_r8_shadow)
            binding.boldTextOne.elevation = SizeUtils.dp2px(1f).toFloat()
            binding.boldTextOne.setTextColor(getColor(R.color.color757575))
            binding.boldTextTwo.setBackgroundResource(R.drawable.bg_f7f3ec_r4_line_ede6d8_1dp)
            binding.boldTextTwo.elevation = 0f
            binding.boldTextTwo.setTextColor(getColor(R.color.white))
        } else {
            binding.boldTextTwo.setBackgroundResource(R.drawable.bg_a64728_r8_shadow)
            binding.boldTextTwo.elevation = SizeUtils.dp2px(1f).toFloat()
            binding.boldTextTwo.setTextColor(getColor(R.color.color757575))
            binding.boldTextOne.setBackgroundResource(R.drawable.bg_f7f3ec_r4_line_ede6d8_1dp)
            binding.boldTextOne.elevation = 0f
            binding.boldTextOne.setTextColor(getColor(R.color.white))
        }

        // Ids 0 and 1 pick ML or OZ, 2 and 3 step cups, and 4 and 5 step capacity; they must match
        // the cases in WaterSettingClickListener.
        binding.boldTextOne.setOnClickListener(WaterSettingClickListener(this,0))
        binding.boldTextTwo.setOnClickListener(WaterSettingClickListener(this,1))

        cupCount = CacheControl.waterCup
        binding.editTextTwo.setText(cupCount.toString())
        binding.imageViewThree.setOnClickListener(WaterSettingClickListener(this, 2))
        binding.imageViewFour.setOnClickListener(WaterSettingClickListener(this, 3))
        binding.editTextTwo.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Empty text falls back to defaultCupCount; otherwise toInt is used, and it throws
            // NumberFormatException on text that is not a whole number.
            override fun afterTextChanged(p0: Editable?) {
                cupCount = if (p0.toString().isEmpty()) {
                    defaultCupCount
                } else {
                    p0.toString().toInt()
                }
            }
        })

        val filter = WaterInputFilter(this)
        binding.editTextTwo.filters = arrayOf(filter)
        binding.editTextTwo.onFocusChangeListener = WaterSettingFocusListener(this, 0)

        capacity = CacheControl.waterCapacity
        binding.editTextOne.setText(CapacityUnitUtil.formatVolume(CapacityUnitUtil.toDisplayVolume(capacity)))
        binding.imageViewTwo.setOnClickListener(WaterSettingClickListener(this, 4))
        binding.imageViewOne.setOnClickListener(WaterSettingClickListener(this, 5))
        binding.editTextOne.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                var input = p0.toString()

                // In ML the text is already in millilitres, and a lone dot is read as 0.
                capacity = if (input.isEmpty()) {
                    defaultCapacity
                } else if (CacheControl.drinkCapacityUnit == "ML") {
                    (if (input == ".") "0" else input).toFloat()
                } else {
                    // Padding both ends turns a lone dot into "0.0" and ".5" into "0.5". For
                    // example, 8 oz gives 8 / 0.0338 ≈ 236.69, which half precision (steps of
                    // 0.125 between 128 and 256) stores as 236.625 ml.
                    if (input.startsWith(".")) {
                        input = "0" + input
                    }
                    if (input.endsWith(".")) {
                        input = "${input}0"
                    }
                    // fluid ounces to millilitres, rounded to half precision
                    Half.valueOf(input.toFloat() / 0.0338f).toFloat()
                }
            }
        })

        binding.editTextOne.onFocusChangeListener = WaterSettingFocusListener(this, 1)
    }

    /**
     * Saving runs in a lifecycleScope coroutine on Dispatchers.IO with super.finish() at its end,
     * so the activity closes only after the values are stored and the event is posted.
     */
    override fun finish() {
        lifecycleScope.launch(Dispatchers.IO) {

            // The cup count is saved as is, but capacity is clamped first, so 5 becomes 10 and 620
            // becomes 500.
            CacheControl.waterCup = cupCount
            MMKVUtils.putInt(cupCount, "KEY_WATER_CUP", false)
            capacity = when {
                capacity < 10 -> {
                    10f
                }

                capacity > 500 -> {
                    500f
                }

                else -> {
                    capacity
                }
            }

            CacheControl.waterCapacity = capacity
           // A storage error here is only printed, and the event post and finish still go ahead.
           try {
               MMKVUtils.getMMKV(false).encode(
                   "KEY_WATER_CAPACITY_NEW", capacity
               )
           } catch (e: Exception) {
               e.printStackTrace()
           }

            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                WaterGoalChange(),
                WaterGoalChange::class.java.name
            )

            super.finish()
        }
    }

    override fun createContentView(): View {
        binding = ActivityWaterSettingBinding.inflate(layoutInflater)
       return binding.root
    }

}
