/*
 * Supplies values on demand for the alarm-setting activity. The return type is Any, so the caller
 * must cast the result to a ClockType or to the adapter.
 */
package com.health.sleeptracker.ui.sleep.alarm

// index 0 supplies the clock type from the intent, any other index sets up the week adapter
class AlarmSettingSupplier(
    private val activity: SleepAlarmSettingActivity,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // A missing intent or extra falls back to ordinal 0, and an ordinal outside
                // ClockType's range throws ArrayIndexOutOfBoundsException.
                val clockTypeOrdinal =
                    activity.intent?.getIntExtra(
                        "key_type",
                        0
                    )
                        ?: 0
                SleepAlarmSettingActivity.ClockType.values()[clockTypeOrdinal]
            }
            else -> {
                val repeatDayAdapter = activity.WeekAdapter()
                val binding = activity.binding
                binding.listView.layoutManager = SleepAlarmSettingActivity.CustomLayoutManager(
                    activity,
                    0,
                    false
                )
                // The spacing decoration is added only when the list has none, so running this
                // branch again does not stack extra spacing.
                if (binding.listView.itemDecorationCount <= 0) {
                    val decoration = activity.SpaceItemDecoration()
                    binding.listView.addItemDecoration(decoration)
                }
                binding.listView.adapter = repeatDayAdapter
                // Day taps go to SleepAlarmSettingListener with index 0.
                repeatDayAdapter.setOnItemClickListener(SleepAlarmSettingListener(activity, 0))
                repeatDayAdapter
            }
        }
    }
}
