/*
 * Handles the buttons of WaterSettingActivity by action id: 0 and 1 switch the unit between ML and
 * OZ, 2 and 3 step the cup count, 4 lowers capacity by 10 and any other id raises it by 10. Most
 * cases change an edit text with setText, which runs the activity's TextWatcher at once, so
 * activity.cupCount and activity.capacity already hold the parsed new value on the next line.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.WaterUnitChange
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.MMKVUtils

class WaterSettingClickListener(private val activity: WaterSettingActivity, private val actionId: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                activity.binding.boldTextOne.setBackgroundResource(R.drawable.bg_a64728_r8_shadow)
                activity.binding.boldTextOne.elevation = SizeUtils.dp2px(1f).toFloat()
                activity.binding.boldTextOne.setTextColor(activity.getColor(R.color.color757575))
                activity.binding.boldTextTwo.setBackgroundResource(R.drawable.bg_f7f3ec_r4_line_ede6d8_1dp)
                activity.binding.boldTextTwo.elevation = 0f
                activity.binding.boldTextTwo.setTextColor(activity.getColor(R.color.white))
                // The unit is stored before setText so that the activity's watcher parses the new
                // text as millilitres.
                CacheControl.drinkCapacityUnit = "ML"
                MMKVUtils.putString("key_drink_capacity_unit", "ML", true)
                // A capacity below 10 ml is raised to 10 before it is shown in the new unit.
                if (activity.capacity < 10f) {
                    activity.capacity = 10f
                }
                activity.binding.editTextOne.setText(
                    CapacityUnitUtil.formatVolume(CapacityUnitUtil.toDisplayVolume(activity.capacity))
                )

                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    WaterUnitChange(),
                    WaterUnitChange::class.java.name
                )
            }
            1 -> {
                activity.binding.boldTextTwo.setBackgroundResource(R.drawable.bg_a64728_r8_shadow)
                activity.binding.boldTextTwo.elevation = SizeUtils.dp2px(1f).toFloat()
                activity.binding.boldTextTwo.setTextColor(activity.getColor(R.color.color757575))
                activity.binding.boldTextOne.setBackgroundResource(R.drawable.bg_f7f3ec_r4_line_ede6d8_1dp)
                activity.binding.boldTextOne.elevation = 0f
                activity.binding.boldTextOne.setTextColor(activity.getColor(R.color.white))
                // The OZ case uses the same order: the unit is set first, so the watcher converts
                // the shown ounce value back to millilitres.
                CacheControl.drinkCapacityUnit = "OZ"
                MMKVUtils.putString("key_drink_capacity_unit", "OZ", true)
                if (activity.capacity < 10f) {
                    activity.capacity = 10f
                }
                activity.binding.editTextOne.setText(
                    CapacityUnitUtil.toDisplayVolume(activity.capacity).toString()
                )

                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    WaterUnitChange(),
                    WaterUnitChange::class.java.name
                )
            }
            2 -> {
                // The count steps up only while it is under 10; at 10 a toast is shown and the
                // text is left unchanged.
                if (activity.cupCount < 10) {
                    activity.binding.editTextTwo.setText(
                        "${activity.cupCount + 1}"
                    )
                } else {
                    ToastUtils.showShort(R.string.sleeping_hours_max_hint)
                }
            }
            3 -> {
                // The count steps down only while it is above 1, so a tap at 1 does nothing.
                if (activity.cupCount > 1) {
                    activity.binding.editTextTwo.setText(
                        "${activity.cupCount - 1}"
                    )
                }
            }
            4 -> {
                // Capacity drops by 10 with a floor of 10: 250 shows 240, 15 shows 10, and at
                // exactly 10 nothing changes.
                if (activity.capacity > 10f) {
                    activity.binding.editTextOne.setText(
                        CapacityUnitUtil.toDisplayVolume(
                            if (activity.capacity - 10f < 10f) 10f else activity.capacity - 10f
                        ).toString()
                    )
                    // By this point the watcher has set activity.capacity from the new text, so
                    // that parsed value is what gets stored.
                    CacheControl.waterCapacity = activity.capacity
                    try {
                        MMKVUtils.getMMKV(false).encode(
                            "KEY_WATER_CAPACITY_NEW", activity.capacity
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Capacity rises by 10 with a cap of 500: 250 shows 260, 495 shows 500, and at 500
                // nothing changes.
                if (activity.capacity < 500f) {
                    activity.binding.editTextOne.setText(
                        CapacityUnitUtil.toDisplayVolume(
                            if (activity.capacity + 10f > 500f) 500f else activity.capacity + 10f
                        ).toString()
                    )
                    // The value is saved to CacheControl and MMKV at once; the activity's finish()
                    // saves it again after clamping.
                    CacheControl.waterCapacity = activity.capacity
                    try {
                        MMKVUtils.getMMKV(false).encode(
                            "KEY_WATER_CAPACITY_NEW", activity.capacity
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


}
