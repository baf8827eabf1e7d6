/*
 * Shows one reminder row with a title, an optional time line and an on/off switch for one reminder
 * type. setData must be called first: it stores the type and checked flag, binds the time click,
 * title and switch listeners, then syncs the switch. The switch is re-synced whenever the view
 * becomes visible or updateView is called, so it follows stored reminder times or the checked
 * flag, gated by whether notifications are active.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutRemindBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.main.report.delegate.ReportTouchListener
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.internal.Ref

class RemindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {
    val binding = LayoutRemindBinding.inflate(LayoutInflater.from(context), this, true)

    private var type: ArticlesType? = null
    /**
     * Only types outside BLOOD_PRESSURE, Sugar and Rate read this flag when syncing; those three
     * take their state from CacheControl.
     */
    private var checked: Boolean = false

    /** The reminder kind shown ([setData]). */
    val remindType: ArticlesType?
        get() = type

    /** Whether the reminder is on, as last set by the switch or [setData]. */
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setData(
        type: ArticlesType,
        isTimeVisible: Boolean = false,
        timeDescription: String = "",
        checked: Boolean = true,
        checkedListener: ((muteFlag: Boolean) -> Any?)? = null,
        timeAction: (() -> Any?)? = null
    ) {
        this.type = type
        // checked defaults to true, so omitting it shows the switch on for a water row whenever
        // notifications are active.
        this.checked = checked
        binding.apply {
            remindLayout.visibility = if (isTimeVisible) VISIBLE else GONE
            valueTextView.text = timeDescription
            // updateSwitchState below overwrites this value, so the shown state ends up coming
            // from storage and the notification setting.
            remindSwitch.isChecked = checked
            //点击时间
            descriptionTextView.setDebouncedClickListener {
                // without a time action of its own, the row opens the reminder editor of its type
                androidx.room.support.UiCallbackFunction(timeAction, this@RemindView, -1, type).invoke(it)
            }

            //更新remind time UI处理
            updateSwitchState()

            titleTextView.setText(
                when (type) {
                    ArticlesType.Water -> {
                        2130774385
                    }

                    else -> {
                        2130773746
                    }
                }
            )
            // One BooleanRef is handed to both the touch listener and the change listener, so both
            // work on the same value.
            val flag = Ref.BooleanRef()
            remindSwitch.setOnTouchListener(ReportTouchListener(flag, 1))
            remindSwitch.setOnCheckedChangeListener(
                RemindSwitchListener(
                    flag,
                    this@RemindView,
                    type,
                    checkedListener
                )
            )

        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Re-syncing on becoming visible picks up changes made while the view was hidden, such as
        // the notification setting being switched.
        if (visibility==VISIBLE){
            updateSwitchState()
        }
    }

    /** Re-reads the stored reminder state and refreshes the switch (e.g. after a VIP or account change). */
    fun updateView() = updateSwitchState()

    private fun updateSwitchState() {
        // This shadows the type property with an int code: BLOOD_PRESSURE gives 1, Sugar 2 and
        // Rate 3, while anything else, including null, gives 0.
        val type = when (type) {
            ArticlesType.BLOOD_PRESSURE -> {
                1
            }
            ArticlesType.Sugar -> {
                2
            }
            ArticlesType.Rate -> {
                3
            }
            else -> {
                0
            }
        }
        binding.apply {

            when (type) {
                1 -> {
                    // The switch is on only if at least one stored time is open and notifications
                    // are active; an empty list gives false.
                    remindSwitch.isChecked = if (CacheControl.pressureMeasureTimes.any {
                            it.isOpen == true
                        }) NotificationUtils.areNotificationsActive(context) else false
                }
                2 -> {
                    remindSwitch.isChecked = if (CacheControl.sugarMeasureTimes.any {
                            it.isOpen == true
                        }) NotificationUtils.areNotificationsActive(context) else false
                }
                3 -> {
                    remindSwitch.isChecked = if (CacheControl.rateMeasureTimes.any {
                            it.isOpen == true
                        }) NotificationUtils.areNotificationsActive(context) else false
                }
                else -> {
                    //drink water
                    remindSwitch.isChecked = if (!checked) false
                    else NotificationUtils.areNotificationsActive(context)
                }
            }
        }
    }
}
