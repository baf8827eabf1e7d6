/*
 * Shows the home notification prompt from an inflated alarm layout; taps do nothing until
 * setupClickListener is called. A tap opens the notification settings and hands over a
 * HomeViewUpdater for this view with code 2.
 */
package com.health.sleeptracker.ui.main.home.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.databinding.LayoutHomeAlarmBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.ui.basers.setDebouncedClickListener

class HomeNoticeGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val noticeIndex = 0
    }

    val binding = LayoutHomeAlarmBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupClickListener() {
        binding.root.setDebouncedClickListener {
            // The view's context must be an Activity, or this cast throws.
            NotificationUtils.openNotificationSettings(context as Activity, HomeViewUpdater(this, 2))
        }
    }

}
