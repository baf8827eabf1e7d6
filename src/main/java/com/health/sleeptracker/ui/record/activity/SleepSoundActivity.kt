/*
 * Shows the sound recordings of one sleep session between a start time and an end time, and
 * switches between a normal state and an edit state. open() puts the session id, the time range
 * and the flags into intent extras, and initView reads them back. initView then wires each click
 * target to SleepSoundClickListener, SleepSoundActions or SleepSoundRefreshAction with its own
 * kind number, and gives the range to assemblyView.setData. enterEditMode and exitEditMode each
 * act only from the opposite state, swapping the label text, the top bar, the controls and the
 * adapter's showDel flag. Each time the screen comes back, onResume reloads the data, and onPause
 * stops audio playback.
 */
package com.health.sleeptracker.ui.record.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.health.sleeptracker.business.breath.ui.BreatheBackPressedHandler
import com.health.sleeptracker.databinding.ActivitySleepSoundBinding
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.main.report.view.checkAllUpload
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.health.sleeptracker.utils.NewBarUtils
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener

class SleepSoundActivity : BaseActivity<BaseViewModel>() {
    companion object {
        @JvmStatic
        fun open(
            context: Context,
            sleepId: Long,
            startTime: Long,
            endTime: Long,
            isToDelete: Boolean = false,
            selectType: Int? = null
        ) {
            // The extra keys written here must match the keys initView reads.
            val intent = Intent(context, SleepSoundActivity::class.java)
            intent.putExtra("intent_key_sleep_id", sleepId)
            intent.putExtra("intent_key_start_time", startTime)
            intent.putExtra("intent_key_end_time", endTime)
            intent.putExtra("intent_key_is_to_del", isToDelete)
            // selectType is added only when it is non-null. If it is absent, initView falls back
            // to -1.
            if (selectType != null) {
                intent.putExtra("intent_key_select_type", (selectType))
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in createContentView. Reading it before that throws, because it is lateinit.
     */
    lateinit var mViewBind: ActivitySleepSoundBinding
    val STATE_NORMAL = 1
    val STATE_EDIT = 2
    /**
     * The state starts as STATE_EDIT, so enterEditMode does nothing until exitEditMode has run
     * once.
     */
    var state = STATE_EDIT
    var isToDelete = false

    /**
     * Holds -1 when open() was called without a selectType.
     */
    var selectType = -1

    override fun isAnimalRank(): Boolean = true

    override fun isImmersiveStatusBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras read as 0 for the id and both times.
        val sleepId = intent.getLongExtra("intent_key_sleep_id", 0)
        val startTime = intent.getLongExtra("intent_key_start_time", 0)
        val endTime = intent.getLongExtra("intent_key_end_time", 0)
        isToDelete = intent.getBooleanExtra("intent_key_is_to_del", false)
        selectType = intent.getIntExtra("intent_key_select_type", -1)

        // Back presses go to SleepSoundClickListener kind 1. The returned callback is kept so
        // playIcon can trigger the same handling.
        val callback = onBackPressedDispatcher.addCallback(
            onBackPressed = SleepSoundClickListener(this, 1)
        )

        mViewBind.apply {
            NewBarUtils.fitSystemBar(0, listLayout)
            // playIcon reuses the back callback through BreatheBackPressedHandler kind 8.
            playIcon.setDebouncedClickListener(BreatheBackPressedHandler(callback, 8))
            topBar.apply {
                // Each of the four top bar images gets a different kind, 4 to 7, on the same
                // listener class.
                fourthImage.setDebouncedClickListener(SleepSoundClickListener(this@SleepSoundActivity, 4))
                secondImage.setDebouncedClickListener(SleepSoundClickListener(this@SleepSoundActivity, 5))
                thirdImage.setDebouncedClickListener(SleepSoundClickListener(this@SleepSoundActivity, 6))
                firstImage.setDebouncedClickListener(SleepSoundClickListener(this@SleepSoundActivity, 7))
            }
            labelText.setDebouncedClickListener(SleepSoundClickListener(this@SleepSoundActivity, 0))
            assemblyView.reverse = true
            assemblyView.onLabelChange = SleepSoundActions(this@SleepSoundActivity, 0)
            assemblyView.apply {
                // clickListener is set before setData, and enterEditMode later invokes it to
                // refresh after the selection is emptied.
                clickListener = SleepSoundRefreshAction(this@SleepSoundActivity, this@SleepSoundActivity.mViewBind, 1)
                setData(
                    type = 1,
                    l = sleepId,
                    startTime = startTime,
                    endTime = endTime,
                    clickAction = SleepSoundRefreshAction(this@SleepSoundActivity, this@SleepSoundActivity.mViewBind, 0),
                    soundFileStart = SleepSoundClickListener(this@SleepSoundActivity, 2),
                    soundEndStart = { SleepSoundActions(this@SleepSoundActivity, 1).invoke() }
                )
            }
            controlsLayout.setDebouncedClickListener(SleepSoundClickListener(this@SleepSoundActivity, 3))
        }
        // The show event is reported each time initView runs.
        EventReport.reportEventToAll("Report_RecordingPage_Show")
    }

    /**
     * Another label was picked in the list (SleepSoundActions 0): the selection belonged to the
     * old label's rows, so it is cleared and the delete button / select-all icon follow.
     */
    fun onActionClick() {
        // A fresh empty list replaces the old one instead of clearing it in place.
        mViewBind.assemblyView.selectRecordList = ArrayList()
        SleepSoundRefreshAction(this, mViewBind, 1).invoke()
    }

    /**
     * The label's recordings finished loading (SleepSoundActions 1): the loading shown when the
     * load started (SleepSoundClickListener 2) is closed.
     */
    fun onLauncherResult() {
        dismissLoading()
    }

    fun enterEditMode() {
        // Repeated calls, or calls made while the state is already STATE_EDIT, return without
        // changing any view.
        if (state != STATE_NORMAL) {
            return
        }
        state = STATE_EDIT
        mViewBind.run {
            labelText.visibility = View.GONE
            valueText.text = resources.getString(2130773872)
            topBar.root.visibility = View.VISIBLE
            controlsLayout.visibility = View.GONE
            assemblyView.run {
                showDel = false
                selectRecordList = ArrayList()
                // Runs the refresh action set in initView, if there is one, so the views follow
                // the emptied selection.
                clickListener?.invoke()
                // The label text is cleared in this state, and exitEditMode refills it.
                binding.textFirst.text = ""
                binding.firstList.visibility = View.GONE
                binding.firstRecycler.visibility = View.VISIBLE
                rvAdatper.notifyDataSetChanged()
            }
        }
    }

    fun exitEditMode() {
        // Acts only from STATE_EDIT, so a second call does nothing.
        if (state != STATE_EDIT) {
            return
        }
        state = STATE_NORMAL
        mViewBind.run {
            labelText.visibility = View.VISIBLE
            valueText.text = resources.getString(2130773752)
            topBar.root.visibility = View.GONE
            controlsLayout.visibility = View.VISIBLE
            assemblyView.run {
                showDel = true
                // Shows the first selected label as name(count). With no selected label, the text
                // keeps its previous value.
                val select = labels.find { it.isSelect }
                if (select != null) {
                    binding.textFirst.text = "${select.name}(${select.count})"
                }
                binding.firstList.visibility = View.VISIBLE
                binding.firstRecycler.visibility = View.GONE
                rvAdatper.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground, so audio does not keep playing
        // after the user leaves.
        AudioPlayManager.getInstance().stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        mViewBind.run {
            assemblyView.run {
                when {
                    // refreshData(l = null) is used only when the adapter shows delete and
                    // RECORD_AUDIO is granted. Otherwise the version without an argument runs.
                    this.showDel && XXPermissions.isGranted(this@SleepSoundActivity, Manifest.permission.RECORD_AUDIO) -> {
                        refreshData(l = null)
                    }
                    else -> {
                        refreshData()
                    }
                }
                // Runs in lifecycleScope, so the check is cancelled with the activity. It is
                // launched on every resume.
                lifecycleScope.launch { checkAllUpload(DispatchingLambda(this@SleepSoundActivity.mViewBind, 16)) }
            }
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Runs after the base setup and gives this activity to the view's createObserveEvent.
        mViewBind.assemblyView.createObserveEvent(this)
    }

    override fun createContentView(): View? {
        mViewBind = ActivitySleepSoundBinding.inflate(layoutInflater)
        return mViewBind.root
    }

}
