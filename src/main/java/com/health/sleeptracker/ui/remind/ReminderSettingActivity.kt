/*
 * Builds the reminder settings screen. createContentView inflates the binding, and initView then
 * configures four RemindView rows, each with an ArticlesType, true and a title. The water row is
 * also given two action handlers and is shown only when the flavor's record types include Water. A
 * ConstraintSet stacks the rows as water, heart rate, blood pressure and glucose, and the glucose
 * row is then hidden.
 */
package com.health.sleeptracker.ui.remind

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.ActivityReminderSettingBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.main.record.RecordFragment
import com.health.sleeptracker.ui.pressure.PressureDispatchAction
import com.health.sleeptracker.ui.remind.viewmodel.RemindViewModel
import com.health.sleeptracker.ui.widget.RemindView
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class ReminderSettingActivity : BaseActivity<RemindViewModel>() {
    /**
     * This is assigned in createContentView, so initView must run after it, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityReminderSettingBinding

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.mLlt)

        binding.mIv.setDebouncedClickListener {
            finish()
        }
        // indexOf returns -1 when Water is absent, so the row is visible only if the flavor lists
        // Water among its record types.
        binding.mVew4.isVisible = (CustomApp.flavor.getRecordTypes()
            .indexOf(RecordFragment.RecordType.Water) != -1)
        // Only the water row passes the extra false, MainDialogActionHandler(27) and
        // PressureDispatchAction(this); the other rows pass three arguments.
        binding.mVew4.setData(
            ArticlesType.Water,
            true,
            getString(R.string.water),
            false,
            MainDialogActionHandler(27),
            PressureDispatchAction(this)
        )
        binding.mVew2.setData(
            ArticlesType.Pressure,
            true, getString(R.string.blood_pressure)
        )
        binding.mVew3.setData(
            ArticlesType.Rate,
            true, getString(R.string.heart_rate)
        )
        binding.mVew1.setData(
            ArticlesType.Sugar,
            true, getString(R.string.blood_glucose)
        )
        // clone copies the layout's current constraints so that the connect calls only change the
        // top anchors, and applyTo then writes the result back to mCly.
        val set = ConstraintSet()
        set.clone(binding.mCly)
        CustomApp.flavor.getRemindTypes()
        CustomApp.flavor.getRemindTypes()
        set.connect(binding.mVew3.id, ConstraintSet.TOP, binding.mVew4.id, ConstraintSet.BOTTOM)
        set.connect(binding.mVew2.id, ConstraintSet.TOP, binding.mVew3.id, ConstraintSet.BOTTOM)
        set.connect(binding.mVew1.id, ConstraintSet.TOP, binding.mVew2.id, ConstraintSet.BOTTOM)
        set.applyTo(binding.mCly)
        // This row is hidden after the chain is applied, and no other row is anchored below it, so
        // the order of the rows above stays the same.
        binding.mVew1.visibility = View.GONE

    }

    override fun createContentView(): View {
        binding = ActivityReminderSettingBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onContentReady() {
    }
    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, ReminderSettingActivity::class.java)
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

}
