/*
 * Shows one heart-rate record for review or editing. It reads a measured bpm value or a stored
 * record id from the restored state or the launch intent, and asks the view model to load that
 * record. Each record it emits is drawn on screen and kept in entity. Taps change the status, open
 * handlers or save through the view model. A save result on cidFlow or a delete on deleteFlow
 * closes the screen, and Back always asks for confirmation first.
 */
package com.health.sleeptracker.ui.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.health.sleeptracker.R
import com.health.sleeptracker.data.RateData
import com.health.sleeptracker.databinding.ActivityHeartRateEditBinding
import com.health.sleeptracker.dp.table.HeartRateEntity
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import com.health.sleeptracker.ui.rate.viewmodel.HeartRateEditVM
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

class HeartRateEditActivity : BaseActivity<HeartRateEditVM>() {

    companion object {
        /**
         * Opens a stored record; with no bpm extra, initView reads the value as 0 and uses the
         * edit title.
         */
        fun startById(context: Context, id: Long, source: HeartRateActivity.Companion.Source) {
            context.startActivity(Intent(context, HeartRateEditActivity::class.java).apply {
                putExtra("key_bpm_id", id)
                putExtra("key_source", source.ordinal)
            })
        }

        /**
         * Opens a fresh measurement; a nonzero bpm selects the result title and events.
         */
        fun startByValue(context: Context, bpm: Int, source: HeartRateActivity.Companion.Source) {
            context.startActivity(Intent(context, HeartRateEditActivity::class.java).apply {
                putExtra("key_bpm_value", bpm)
                putExtra("key_source", source.ordinal)
            })
        }
    }

    val source: HeartRateActivity.Companion.Source by lazy {
        // Maps the passed ordinal back to an entry; a missing extra gives 0, the first entry, and
        // an ordinal outside the entries range throws.
        HeartRateActivity.Companion.Source.entries[this.intent.getIntExtra("key_source", 0)]
    }

    lateinit var binding: ActivityHeartRateEditBinding
    /**
     * Latest record from heartRateFlow; it stays null until the first emission, which
     * onBackPressed allows for.
     */
    var entity: HeartRateEntity? = null

    /** Set once the state is saved; dialogs are not shown after that. */
    var isStateSaved = false
    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent(
            "HR_MeasureResult_Show",
            "From" to HeartRateResultActivity.getReportSource(source),
        )

        // The saved bundle wins over the intent extras; both carry the same two keys, so later
        // code reads them the same way.
        val data = savedInstanceState ?: intent.extras
        if (data == null) {
            finish()
        } else {
            val bpmValue = data.getInt("key_bpm_value")
            val bpmId = data.getLong("key_bpm_id")
            // For example, startByValue with 72 gives bpmValue 72 and the result title, while
            // startById leaves bpmValue at 0 and gives the edit title. Both values still go to
            // loadHeartRate.
            if (bpmValue != 0) {
                EventReport.reportEvent(
                    "HR_MeasureResult1_Show",
                    "From" to source.name,
                )
                binding.toolbar.setTitle(R.string.lb_bpm_result)
            } else {
                EventReport.reportEvent(
                    "HR_EditePage_Show",
                    "From" to source.name,
                )
                binding.toolbar.setTitle(R.string.lb_edit)
            }
            viewModel.loadHeartRate(bpmValue, bpmId)
        }

        binding.secondThinTextView.text =
            if (UserInfoManager.getGender() == UserInfoManager.Gender.Male) getString(R.string.male) else getString(
                R.string.female
            )
        binding.thinTextView.text = UserInfoManager.getUserAge().toString()
        binding.secondLinearLayout.setDebouncedClickListener {
            // The three rows pass status indexes 0, 1 and 2 to the view model.
            viewModel.updateStatus(0)
        }
        binding.linearLayout.setDebouncedClickListener {
            viewModel.updateStatus(1)
        }
        binding.thirdLinearLayout.setDebouncedClickListener {
            viewModel.updateStatus(2)
        }
        // The gender, age (birthday) and state values open their pickers.
        binding.secondThinTextView.setDebouncedClickListener(HeartRateEditHandler(this, 1))
        // The integer tells HeartRateEditHandler which control was tapped; boldTextView below uses
        // 4.
        binding.thinTextView.setDebouncedClickListener(HeartRateEditHandler(this, 2))
        binding.thirdThinTextView.setDebouncedClickListener(HeartRateEditHandler(this, 3))
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.boldTextView.setDebouncedClickListener(HeartRateEditHandler(this, 4))
        binding.secondBoldTextView.setDebouncedClickListener {
            // The outcome of the save arrives later on cidFlow, which is collected in
            // observeNetworkState.
            viewModel.saveHeartRate()
        }
    }

    override fun onBackPressed() {
        val from = entity?.let {
            // A cid of -1 marks an unsaved measurement and sends the result-page back event. Saved
            // records, or no record yet, send the edit-page event.
            if (it.cid == -1L) {
                "HR_MeasureResult1_Back_Click"
            } else {
                "HR_EditePage_Back_Click"
            }
        } ?: "HR_EditePage_Back_Click"
        EventReport.reportEvent(
            from,
            "From" to source.name,
        )
        // Back never finishes directly: only the confirm button calls finish, and cancel just
        // closes the dialog.
        CommonTipsDialog(
            getString(R.string.exit_record),
            getString(R.string.once_you_leave_this_page_record_you_ve_just_done_will_not_saved)
        ).setConfirmButton(getString(R.string.exit)) {
            finish()
        }
            .setCancelButton(
                getString(R.string.cancel)
            ) {
            }.show(supportFragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        isStateSaved = true
        // Values are copied from the launch intent, and a missing id is stored as -1.
        outState.putInt("key_bpm_value", intent.getIntExtra("key_bpm_value", 0))
        outState.putLong("key_bpm_id", intent.getLongExtra("key_bpm_id", -1))
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        lifecycleScope.launch {
            launch {
                viewModel.heartRateFlow.collect { entity ->
                    if (entity == null) {
                        finish()
                        return@collect
                    }
                    this@HeartRateEditActivity.entity = entity
                    binding.textView.text = "${entity.bpm}BPM"
                    binding.secondTextView.text =
                        DateUtils.formatTimestamp(entity.addTime, "MM-dd yyyy EEE")
                    binding.thirdThinTextView.text =
                        getString(RateData.Status.values()[entity.status].titleRes)
                }
            }
            launch {
                viewModel.deleteFlow.collect {
                    // The screen closes from the interstitial's callback, after the ad step has
                    // run.
                    showInterstitial("HR_Record_Delete") {
                        finish()
                    }
                }
            }
            launch {
                viewModel.cidFlow.collect {
                    // withStarted holds the navigation until the activity is at least started. A
                    // negative cid, such as -1, only finishes without opening the result screen.
                    lifecycle.withStarted {
                        if (it >= 0) {
                            HeartRateResultActivity.startById(
                                this@HeartRateEditActivity,
                                it,
                                source
                            )
                        }
                        finish()
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        // initView and the collectors read binding, so this must run before them.
        binding = ActivityHeartRateEditBinding.inflate(layoutInflater)
        return binding.root
    }

}
