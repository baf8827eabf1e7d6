/*
 * Edits one blood-pressure reading: initView restores the mode, origin and optional record from
 * the intent extras written by start, or creates a default record. It then sets up three number
 * pickers, the age, gender and time rows, and the delete and save buttons. The shared
 * pressureEntity is what the helper listeners change and save. Page events are observed in
 * lifecycleScope, and a description tip is shown in a second coroutine.
 */
package com.health.sleeptracker.ui.pressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityPressureAddBinding
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.pressure.viewmodel.PressureAddViewModel
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Adds a blood-pressure reading, or edits / deletes a stored one: systolic, diastolic and pulse
 * pickers, the time of the reading, and the user's gender and age. Saving opens the result page.
 */
class PressureAddActivity : BaseActivity<PressureAddViewModel>() {
    lateinit var binding: ActivityPressureAddBinding

    /**
     * Both modes come from ordinals written by start. An ordinal outside the enum makes the array
     * lookup in initView throw.
     */
    var dealType: DealType = DealType.ADD
    var fromType: FromType = FromType.Health

    /** The reading being edited; a new one has cid -1 until it is saved. */
    var pressureEntity: PressureEntity? = null

    val entity: PressureEntity? get() = pressureEntity

    override fun createContentView(): View {
        binding = ActivityPressureAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to ADD when the extra is missing.
        dealType = DealType.values()[intent.getIntExtra(KEY_DEAL_TYPE, DealType.ADD.ordinal)]
        fromType = FromType.values()[intent.getIntExtra(KEY_FROM_TYPE, FromType.Health.ordinal)]
        // Without a record extra a new reading is made: 120/80 with pulse 75, stamped with the
        // current time, and cid -1.
        pressureEntity = intent.getStringExtra(KEY_DATA)?.let { GsonUtils.fromJson(it, PressureEntity::class.java) }
            ?: PressureEntity(cid = -1L, systolic = 120, diastole = 80, pulse = 75, addTime = System.currentTimeMillis())
        // Never null here because the elvis above always supplies a record.
        val entity = pressureEntity!!

        // The event name depends on the mode, and the origin's enum name is sent as "From".
        EventReport.reportEvent(
            arrayOf(Pair("From", fromType.name)),
            if (dealType == DealType.Edit) "BP_EditePage_Show" else "BP_AddPage_Show",
            false
        )
        binding.toolbar.setTitle(if (dealType == DealType.Edit) R.string.bp_edit_record else R.string.bp_add_record)
        binding.toolbar.setNavigationOnClickListener { PressureAddClickListener(this, 2).invoke(it) }
        // Registered with this activity as lifecycle owner, so the back callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, PressureBackCallback(this))

        // The range is set before the value, because NumberPicker limits a value to its current
        // range and the default range would clamp it.
        binding.firstNumberPicker.apply {
            minValue = 40
            maxValue = 300
            value = entity.systolic
            // Each picker's listener is created with its own index: 0 systolic, 1 diastolic, 2
            // pulse.
            setOnValueChangedListener(PressureValueChangeListener(this@PressureAddActivity, 0))
        }
        binding.secondNumberPicker.apply {
            minValue = 20
            maxValue = 200
            value = entity.diastole
            setOnValueChangedListener(PressureValueChangeListener(this@PressureAddActivity, 1))
        }
        binding.thirdNumberPicker.apply {
            minValue = 20
            maxValue = 250
            value = entity.pulse
            setOnValueChangedListener(PressureValueChangeListener(this@PressureAddActivity, 2))
        }

        // Age and gender come from the stored user profile. Any gender other than Male is shown as
        // female.
        binding.thinTextView1.text = UserInfoManager.getUserAge().toString()
        binding.thinTextView2.text = getString(
            if (UserInfoManager.getGender() == UserInfoManager.Gender.Male) R.string.rp_male else R.string.rp_female
        )
        // Shows the record's own time, which is the current time for a new reading.
        binding.thinTextView3.text = DateFormatUtil.formatDateTimeFromDate(Date(entity.addTime))
        binding.ageLayout.setDebouncedClickListener { PressureAddClickListener(this, 5).invoke(it) }
        binding.genderLayout.setDebouncedClickListener { PressureAddClickListener(this, 6).invoke(it) }
        binding.timeLayout.setDebouncedClickListener { PressureAddClickListener(this, 4).invoke(it) }

        // Delete is shown only when editing. A GONE view receives no clicks, so its listener has
        // no effect in add mode.
        binding.deleteText.visibility = if (dealType == DealType.Edit) View.VISIBLE else View.GONE
        binding.deleteText.setDebouncedClickListener { PressureAddClickListener(this, 3).invoke(it) }
        // The save handler is given the origin so it can report it.
        binding.saveText.setDebouncedClickListener(UiActionHandler(this, fromType, 6))

        // Both coroutines run in lifecycleScope and end with the activity.
        lifecycleScope.launch { observePressureEvents(this@PressureAddActivity) }
        lifecycleScope.launch { showPressureDescTip() }
    }

    companion object {
        private const val KEY_DEAL_TYPE = "key_deal_type"
        private const val KEY_FROM_TYPE = "key_from_type"
        private const val KEY_DATA = "key_data"

        /**
         * Add and EDIT in the companion are aliases of the same two constants.
         */
        enum class DealType {
            ADD, Edit;

            companion object {
                val Add = ADD
                val EDIT = Edit
            }
        }

        /** Where the page was opened from, reported with its events. */
        enum class FromType { Health, TRAKER, HISTORY, RESULT, PUSH, ALL }

        /**
         * The record is passed only when given, and initView falls back to a new default reading
         * without it.
         */
        fun start(context: Context, dealType: DealType, fromType: FromType, entity: PressureEntity? = null) {
            context.startActivity(Intent(context, PressureAddActivity::class.java).apply {
                putExtra(KEY_DEAL_TYPE, dealType.ordinal)
                putExtra(KEY_FROM_TYPE, fromType.ordinal)
                if (entity != null) {
                    putExtra(KEY_DATA, GsonUtils.toJson(entity))
                }
            })
        }
    }
}
