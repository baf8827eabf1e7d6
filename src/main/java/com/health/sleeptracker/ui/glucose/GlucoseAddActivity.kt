package com.health.sleeptracker.ui.glucose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.databinding.ActivityGlucoseAddBinding
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.glucose.viewmodel.BloodGlucoseAddViewModel
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Adds a blood-sugar reading, or edits / deletes a stored one: the value in mg/dL or mmol/L
 * (up to 999, one decimal), when it was taken relative to meals, the time and a note. Saving opens
 * the result page. Values are stored in mmol/L (BloodGlucoseData).
 */
class GlucoseAddActivity : BaseActivity<BloodGlucoseAddViewModel>() {
    lateinit var binding: ActivityGlucoseAddBinding

    var dealType: DealType = DealType.ADD
    var fromType: FromType = FromType.HOME

    /** The reading being edited; a new one has cid -1 until it is saved. */
    var entity: BloodGlucoseEntity? = null

    /** Set when the note was changed on this page. */
    var noteChoose = false

    /** Date parts of the reading, for the note dialog's title. */
    val year: Int get() = calendar().get(Calendar.YEAR)
    val month: Int get() = calendar().get(Calendar.MONTH) + 1
    val day: Int get() = calendar().get(Calendar.DAY_OF_MONTH)
    val time: Long get() = entity?.addTime ?: System.currentTimeMillis()

    private var checkJob: Job? = null

    private fun calendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@GlucoseAddActivity.time }

    override fun createContentView(): View {
        binding = ActivityGlucoseAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        dealType = DealType.values()[intent.getIntExtra(KEY_DEAL_TYPE, DealType.ADD.ordinal)]
        fromType = FromType.values()[intent.getIntExtra(KEY_FROM_TYPE, FromType.HOME.ordinal)]
        entity = intent.getStringExtra(KEY_DATA)?.let { GsonUtils.fromJson(it, BloodGlucoseEntity::class.java) }
            ?: BloodGlucoseEntity(
                cid = -1L,
                value = 0f,
                statusId = BloodGlucoseData.Status.BEFORE_MEAL.id,
                addTime = System.currentTimeMillis()
            )
        EventReport.reportEvent(
            arrayOf(Pair("From", fromType.name)),
            if (dealType == DealType.Edit) "BS_EditePage_Show" else "BS_AddPage_Show",
            false
        )
        onBackPressedDispatcher.addCallback(this, GlucoseAddBackCallback(this))
        binding.closeIcon.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.timeText.setDebouncedClickListener { GlucoseAddAction(this, 5).invoke(it) }
        binding.titleText.setDebouncedClickListener { GlucoseAddAction(this, 6).invoke(it) }
        binding.unitText.setDebouncedClickListener { GlucoseAddAction(this, 7).invoke(it) }
        binding.tvStatus.setDebouncedClickListener { GlucoseAddAction(this, 8).invoke(it) }
        binding.deleteText.visibility = if (dealType == DealType.Edit) View.VISIBLE else View.GONE
        binding.deleteText.setDebouncedClickListener { GlucoseAddAction(this, 9).invoke(it) }
        binding.saveText.setDebouncedClickListener { save() }
        setUpViews(entity!!.addTime, if (dealType == DealType.Edit) FromType.Edit else FromType.ADD)
        lifecycleScope.launch { observeGlucoseFlows(this@GlucoseAddActivity) }
        lifecycleScope.launch { showGlucoseTipsOnStart() }
    }

    private fun save() {
        val current = entity ?: return
        if (current.value <= 0f) {
            binding.hintText.visibility = View.VISIBLE
            return
        }
        EventReport.reportEventToAll(if (dealType == DealType.Edit) "BS_EditePage_Save_Click" else "BS_AddPage_Save_Click")
        viewModel.save(current)
    }

    fun requireViewModel(): BloodGlucoseAddViewModel = viewModel

    /** Shows the interstitial for [event], then runs [action]. */
    fun runAfterEvent(event: String, action: () -> Any) {
        showInterstitial(event) { action() }
    }

    /** Shows the unit choice (mg/dL / mmol/L). */
    fun showUnitDialog() {
        val units = arrayListOf(BloodGlucoseData.Unit.MG_DL.label, BloodGlucoseData.Unit.MMOL_L.label)
        com.health.sleeptracker.ui.dialog.TextPickerDialog(BloodGlucoseData.currentUnit().ordinal, units) { index ->
            GlucoseAddAction(this, if (index == 0) 1 else 4).invoke(binding.valueText)
        }.show(supportFragmentManager, "TextPickerDialog")
    }

    fun showDataDialog() {
        GlucoseAddAction(this, 5).invoke(binding.timeText)
    }

    fun showTimeDialog() {
        GlucoseAddAction(this, 5).invoke(binding.timeText)
    }

    /** Runs [block] (a status change); kept as one place for the status options' checks. */
    fun callPermission(block: () -> Unit) {
        block()
    }

    /** The typed value in the new unit, after a unit switch. */
    fun refreshUnitViews() {
        val current = entity ?: return
        binding.valueInput.setText(
            if (current.value > 0f) BloodGlucoseData.toDisplayValue(current.value).toString() else ""
        )
        refreshUnit()
    }

    fun refreshUnit() {
        binding.valueText.text = BloodGlucoseData.currentUnit().label
    }

    /** Re-reads the field after [delayMillis]. */
    fun refreshDelayed(delayMillis: Long) {
        checkValue(delayMillis)
    }

    /** Stores the typed value if it is still the same after [delayMillis]. */
    fun checkValue(delayMillis: Long) {
        checkJob?.cancel()
        val text = binding.valueInput.text.toString().ifEmpty { "0" }
        val unit = BloodGlucoseData.currentUnit()
        checkJob = lifecycleScope.launch { verifyGlucoseInput(delayMillis, text, this@GlucoseAddActivity, unit) }
    }

    /** Highlights the option of the reading's measuring state. */
    fun refreshStatus() {
        val status = BloodGlucoseData.statusById(entity?.statusId ?: BloodGlucoseData.Status.BEFORE_MEAL.id)
        binding.fastingOption.isSelected = status == BloodGlucoseData.StatusWake
        binding.preMealOption.isSelected = status == BloodGlucoseData.StatusBeforeMeal
        binding.postMealOption.isSelected = status == BloodGlucoseData.Status.AFTER_MEAL
        binding.noneOption.isSelected = status == BloodGlucoseData.StatusRandom
        binding.tvStatus.text = getString(status.labelRes)
    }

    /** The state label, the level of the typed value and the note. */
    fun refreshLabels() {
        val current = entity ?: return
        binding.mealText.text = getString(BloodGlucoseData.statusById(current.statusId).labelRes)
        if (current.value > 0f) {
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = getString(BloodGlucoseData.evaluate(current.value, current.statusId).labelRes)
        } else {
            binding.hintText.visibility = View.GONE
        }
        binding.noteText.text = current.remark.ifEmpty { getString(R.string.bs_add_note) }
    }

    companion object {
        private const val KEY_DEAL_TYPE = "key_deal_type"
        private const val KEY_FROM_TYPE = "key_from_type"
        private const val KEY_DATA = "key_data"

        enum class DealType { ADD, Edit }

        /** Where the page was opened from, reported with its events. */
        enum class FromType { HOME, TRAKER, HISTORY, RESULT, PUSH, ALL, ADD, Edit }

        fun start(activity: Context, type: DealType, from: FromType, entity: BloodGlucoseEntity? = null) {
            activity.startActivity(Intent(activity, GlucoseAddActivity::class.java).apply {
                putExtra(KEY_DEAL_TYPE, type.ordinal)
                putExtra(KEY_FROM_TYPE, from.ordinal)
                if (entity != null) {
                    putExtra(KEY_DATA, GsonUtils.toJson(entity))
                }
            })
        }

        /** After the state picker: refresh the option highlight and the level. */
        fun onStatusChanged(activity: GlucoseAddActivity) {
            activity.refreshStatus()
            activity.refreshLabels()
        }
    }
}
