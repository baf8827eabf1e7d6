/*
 * Lets the user pick a mood icon from a three-column grid and preselects the icon whose tag
 * matches a tag passed in the intent. initView reads the intent extras and chooses which of the
 * two next buttons to show. It then loads the icons on the IO dispatcher and switches to the main
 * thread to show a native ad and attach the adapter. The moods field is written by that load and
 * read by the bold next button's click, so the click finds nothing until the load has finished.
 * The companion's two start overloads build the intent, and the screen also closes whenever a
 * RecordMoodChangeEvent arrives.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.databinding.ActivityRecordMoodBinding
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.event.RecordMoodChangeEvent
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class RecordMoodActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityRecordMoodBinding
    /**
     * Stays null until the background load returns a non-empty list.
     */
    private var moods: List<MoodIconEntity>? = null
    val sourceType by lazy {
        // The start() source: 1 when the extra is absent.
        RecordMoodSetupAction(this, 0).invoke() as Int
    }
    /**
     * Holds -1 only until initView runs; after that it is the intent's time, or the current time
     * if that extra is absent.
     */
    var recordTime: Long = -1L
    var selectedTag: String? = null

    override fun createContentView(): View {
        this.binding = ActivityRecordMoodBinding.inflate(layoutInflater)
        return this.binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, this.binding.backImageView)
        EventReport.reportEventToAll("Mood_ICON_Show")
        this.recordTime = this.intent.getLongExtra("key_from_record_time", System.currentTimeMillis())
        this.selectedTag = this.intent.getStringExtra("key_from_select_tag")
        // Sources 2 and 4 hide the top button.
        if (this.sourceType == 2 || this.sourceType == 4) {
            this.binding.topImageView.visibility = View.INVISIBLE
        }

        // The plain next button is always disabled and is shown only when no tag came in. With a
        // tag, the bold button, which has the click handler, is shown instead.
        val textView = this.binding.nextTextView
        textView.isEnabled = false
        if (this.selectedTag.isNullOrEmpty()) {
            textView.visibility = View.VISIBLE
            this.binding.boldNextTextView.visibility = View.GONE
        } else {
            this.binding.boldNextTextView.visibility = View.VISIBLE
            textView.visibility = View.GONE
        }

        this.binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Registering this callback sends system back through finish(). The back image calls the
        // same callback, so both paths behave alike.
        val onBackPressedCallback = this.onBackPressedDispatcher.addCallback {
            finish()
        }

        this.binding.backImageView.setDebouncedClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }
        this.binding.topImageView.setDebouncedClickListener {
            finish()
        }
        this.binding.boldNextTextView.setDebouncedClickListener {
            // This acts only once some loaded mood is flagged selected. Before the load finishes,
            // moods is null and the click does nothing. If the incoming tag matched no mood, the
            // bold button is still visible but does nothing until a mood is flagged.
            val curMood = moods?.firstOrNull { it.isSelect }
            if (curMood != null) {
                // Sources 1 and 2 go on to the tag and content screen; the others return the tag.
                RecordMoodEventAction(this, 2).invoke(it)
            }
        }

        // The load runs on IO and the moods field is assigned from that thread, while every view
        // change is made inside withContext(Main).
        this.lifecycleScope.launch(Dispatchers.IO) {
            val loadedMoods = MoodRepository.loadMoodIcons()
            // A null or empty result closes the screen instead of showing an empty grid.
            if (!loadedMoods.isNullOrEmpty()) {
                var hasSelectedMood = false
                if (!this@RecordMoodActivity.selectedTag.isNullOrEmpty()) {
                    // Only the first icon whose tag equals the incoming tag is marked. For
                    // example, a tag shared by the second and fifth icons selects only the second.
                    val selectedMood = loadedMoods.firstOrNull { it.tag == this@RecordMoodActivity.selectedTag }
                    if (selectedMood != null) {
                        hasSelectedMood = true
                        selectedMood.isSelect = true
                    }
                }
                this@RecordMoodActivity.moods = loadedMoods

                withContext(Dispatchers.Main) {
                    // The lambda hides the whole ad container, while onShown hides only the
                    // placeholder once an ad is displayed.
                    AdControl.showNative(
                        this@RecordMoodActivity.binding.nativeAdLayout.adContainer,
                        NativeType.Native1,
                        "Record_Mood",
                        { this@RecordMoodActivity.binding.nativeAdLayout.adContainer.visibility = View.GONE },
                        object : SimpleAdShowCallBack() {
                            override fun onShown(adPlatform: Platform?, adPlacement: String?, revenue: Double, isDiscard: Boolean, adType: ADType?) {
                                this@RecordMoodActivity.binding.nativeAdLayout.adPlaceholder.visibility = View.GONE
                            }
                        }
                    )
                    // This sets again the button state that initView already chose for a non-empty
                    // tag, now backed by an actual match.
                    if (hasSelectedMood) {
                        this@RecordMoodActivity.binding.boldNextTextView.visibility = View.VISIBLE
                        this@RecordMoodActivity.binding.nextTextView.visibility = View.GONE
                    }

                    val rvMoodAdapter = RvMoodAdapter()
                    rvMoodAdapter.setList(loadedMoods)
                    rvMoodAdapter.setOnItemChildClickListener(CallbackRouter(rvMoodAdapter, this@RecordMoodActivity, 13))

                    this@RecordMoodActivity.binding.recyclerView.adapter = rvMoodAdapter
                }
            } else {
                withContext(Dispatchers.Main) { finish() }
            }
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RecordMoodChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            finish()
        }
    }

    companion object {
        /** Lets Java callers reach the companion as RecordMoodActivity.companion. */
        @JvmField
        val companion = this

        /**
         * This is the entry that returns a result through the given launcher. selectedTag drives
         * the preselection and selects the bold button, and recordTimeLong is put as an extra even
         * when it is null.
         */
        fun start(context: Context, source: Int = 1, agentFrom: RecordTagAndContentActivity.AgentFromType, selectedTag: String?, recordTimeLong: Long? = null, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, RecordMoodActivity::class.java).apply {
                this.putExtra("key_from_mood_agent_from_type", agentFrom.ordinal)
                this.putExtra("key_from_record_time", recordTimeLong)
                this.putExtra("key_from_select_tag", selectedTag)
                this.putExtra("key_from_type", source)
            }
            resultLauncher.launch(intent)
        }

        /**
         * This entry passes no tag, so the screen opens with the disabled plain next button. It
         * also passes sleepId, which this class never reads itself.
         */
        fun start(context: Context, source: Int = 1, agentFrom: RecordTagAndContentActivity.AgentFromType, recordTimeLong: Long? = null, sleepId: Long? = null) {
            val intent = Intent(context, RecordMoodActivity::class.java).apply {
                this.putExtra("key_from_mood_agent_from_type", agentFrom.ordinal)
                this.putExtra("key_from_type", source)
                this.putExtra("key_from_sleep_id", sleepId)
                this.putExtra("key_from_record_time", recordTimeLong)
            }
            context.startActivity(intent)
        }
    }
}
