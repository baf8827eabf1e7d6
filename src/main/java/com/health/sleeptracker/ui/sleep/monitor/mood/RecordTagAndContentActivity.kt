package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityRecordTagAndContent2Binding
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.LanguageUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * Writes or edits a mood entry: the mood icon, tags, a note of up to 2000 characters and the time.
 * Opened from the mood picker (new entry), the calendar or the home card (existing entry by its
 * local id), saving may pass an interstitial; non-VIP users may see the VIP tip first.
 */
class RecordTagAndContentActivity : BaseActivity<RecordTagAndContentViewModel>() {

    /** Where the page was opened from, as sent with its events ([from] and [eventValue]). */
    enum class AgentFromType(val from: String) {
        Home("Home"),
        Calendar("Calendar"),
        WakeUpMood("WakeUpMood"),
        Push("Push"),
        ;

        val eventValue: String
            get() = from
    }

    lateinit var mViewBind: ActivityRecordTagAndContent2Binding

    val fromType: AgentFromType by lazy { RecordTagAndContentAction(this, 7).invoke() as AgentFromType }

    /** 1: a new entry, 2: an existing one. */
    val sourcePage: Int by lazy { RecordTagAndContentAction(this, 1).invoke() as Int }

    /** The mood icon's tag, sent with the save events. */
    @get:JvmName("style1Value")
    val style1: String
        get() = viewModel.record?.dbMoodIconBean?.tag ?: ""

    /** The tags picked, sent with the save events. */
    @get:JvmName("style2Value")
    val style2: String
        get() = viewModel.displayTags?.filter { it.isSelect }?.joinToString(",") { it.tag ?: "" } ?: ""

    /** The entry's time, shown and edited with DateTimeDialog. */
    val recordTimeState = MutableLiveData<Long>()

    /** Returns from the mood picker with another mood or time. */
    lateinit var result: ActivityResultLauncher<Intent>

    private val tagAdapter = RvTagAdapter()

    /** How far the page is scrolled for the toolbar tint: 1 at the top .. 0 scrolled past the range. */
    var scrollRatio: Float = 1f

    /** The spacer's original height and the height of the content above it (keyboard handling). */
    var spacerHeight: Int = 0
    var otherContentHeight: Int = 0

    /** Tints the header by [scrollRatio]: clear at the top, opaque once scrolled. */
    fun applyScrollRatio() {
        mViewBind.headerLayout.setBackgroundColor(
            androidx.core.graphics.ColorUtils.blendARGB(android.graphics.Color.WHITE, android.graphics.Color.TRANSPARENT, scrollRatio.coerceIn(0f, 1f))
        )
    }

    override fun createContentView(): View {
        mViewBind = ActivityRecordTagAndContent2Binding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnimalRankMode(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        result = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecordTagAndContentResultCallback(this, 0))
        viewModel.pageMode = sourcePage
        val back = onBackPressedDispatcher.addCallback(this) { RecordTagAndContentHandler(this@RecordTagAndContentActivity, 5).invoke(null) }
        mViewBind.iconOne.setDebouncedClickListener(BackPressedClickHandler(back, 1))
        mViewBind.iconTwo.setDebouncedClickListener { RecordTagAndContentHandler(this, 3).invoke(it) }
        mViewBind.iconThree.setDebouncedClickListener { RecordTagAndContentHandler(this, 13).invoke(it) }
        mViewBind.textOne.setDebouncedClickListener { RecordTagAndContentHandler(this, 6).invoke(it) }
        mViewBind.textSix.setDebouncedClickListener { RecordTagAndContentHandler(this, 14).invoke(it) }
        mViewBind.textSeven.setDebouncedClickListener { RecordTagAndContentHandler(this, 15).invoke(it) }
        mViewBind.textEight.setDebouncedClickListener { RecordTagAndContentHandler(this, 4).invoke(it) }
        mViewBind.tagList.layoutManager = FlexboxLayoutManager(this)
        mViewBind.tagList.adapter = tagAdapter
        tagAdapter.setOnItemClickListener(com.health.sleeptracker.player.CallbackRouter(tagAdapter, this, 15))
        mViewBind.inputEdit.doAfterTextChanged { RecordTagAndContentHandler(this, 2).invoke(it?.toString() ?: "") }
        mViewBind.iconThree.visibility = if (sourcePage == 2) View.VISIBLE else View.GONE
    }

    override fun createObserver() {
        val ui = viewModel.uiObserver
        ui.dataLoaded.observe(this, ObserverAdapter(0, RecordTagAndContentHandler(this, 7)))
        ui.iconUpdated.observe(this, ObserverAdapter(1, RecordTagAndContentHandler(this, 8)))
        ui.tagsUpdated.observe(this, ObserverAdapter(2, RecordTagAndContentHandler(this, 9)))
        ui.saveCompleted.observe(this, ObserverAdapter(3, RecordTagAndContentHandler(this, 10)))
        ui.recordDeleted.observe(this, ObserverAdapter(4, RecordTagAndContentHandler(this, 11)))
        // Tags removed on the delete page (SleepTagDeleteActivity) come back as DeleteMoodTag.
        (com.common.android.flowbus.ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as com.common.android.flowbus.EventBusCore).observeEvent<Any>(
            this, com.health.sleeptracker.event.DeleteMoodTag::class.java.name, androidx.lifecycle.Lifecycle.State.CREATED,
            kotlinx.coroutines.Dispatchers.Main.immediate, false, RecordTagAndContentHandler(this, 0)
        )
    }

    override fun initData() {
        lifecycleScope.launch {
            viewModel.loadData(
                // A new entry (no record id, -1) is built from the mood tag.
                (RecordTagAndContentAction(this@RecordTagAndContentActivity, 3).invoke() as Int).takeIf { it != -1 },
                RecordTagAndContentAction(this@RecordTagAndContentActivity, 2).invoke() as String,
                RecordTagAndContentAction(this@RecordTagAndContentActivity, 5).invoke() as Long,
                System.currentTimeMillis(),
            )
        }
    }

    fun getAgentFromType(): AgentFromType = fromType

    fun getStyle1(): String = style1

    fun getStyle2(): String = style2

    /** The mood icon and the tags of the entry. */
    fun refreshViews() {
        val record = viewModel.record ?: return
        Glide.with(this).load(record.dbMoodIconBean.iconUrl).into(mViewBind.iconTwo)
        mViewBind.textTwo.text = record.dbMoodIconBean.nameMap?.get(LanguageUtils.currentLanguage()) ?: ""
        tagAdapter.setList(viewModel.displayTags ?: emptyList())
        mViewBind.textEight.isEnabled = true
    }

    fun refreshTagState() = refreshViews()

    fun updateTitle() {
        mViewBind.titleText.setText(if (sourcePage == 2) R.string.mood_edit_title else R.string.mood_record_title)
    }

    fun updateRecordTime() {
        val time = viewModel.record?.recordTime ?: System.currentTimeMillis()
        recordTimeState.value = time
        mViewBind.textOne.text = DateFormatUtil.formatDateTimeFromDate(java.util.Date(time))
    }

    fun updateInput() {
        val length = viewModel.record?.recordContent?.length ?: 0
        mViewBind.textFive.text = "$length/2000"
    }

    /** Shows the save interstitial (when one may show), then saves. */
    fun showAdAndSave() {
        RecordTagAndContentAction(this, 4).invoke()
    }

    /** Stores the entry (after the save interstitial closed); saveCompleted then closes the page. */
    fun saveAfterAd() {
        // A wake-up mood opened from a night's report is saved under that night.
        (RecordTagAndContentAction(this, 6).invoke() as Long).takeIf { it != -1L }?.let { viewModel.record?.sleepId = it }
        lifecycleScope.launch { viewModel.saveData() }
    }

    /** The tags of the entry as chips; tapping one selects or unselects it. */
    class RvTagAdapter : BaseQuickAdapter<MoodTagEntity, BaseViewHolder>(R.layout.item_mood_tag) {
        override fun convert(holder: BaseViewHolder, item: MoodTagEntity) {
            holder.setText(R.id.tagText, item.modifyTagName ?: item.convOutContentToStr(item))
            holder.itemView.isSelected = item.isSelect
        }
    }

    companion object {
        /** Lets Java callers reach the companion as RecordTagAndContentActivity.companion. */
        @JvmField
        val companion = this

        /**
         * Opens the page: [type] 1 writes a new entry with [tagEntity] (the mood icon tag) at
         * [moodRecordTime], 2 edits the entry [recordId]; [sleepId] ties a wake-up mood to its night.
         */
        @JvmStatic
        @JvmOverloads
        fun open(
            from: Context,
            type: Int = 1,
            fromType: AgentFromType,
            recordId: Int? = -1,
            tagEntity: String? = null,
            moodRecordTime: Long = System.currentTimeMillis(),
            sleepId: Long = -1L,
        ) {
            val intent = Intent(from, RecordTagAndContentActivity::class.java).apply {
                putExtra("key_from_type", type)
                putExtra("key_from_mood_agent_from_type", fromType.ordinal)
                putExtra("key_from_record_id", recordId ?: -1)
                putExtra("key_from_mood_tag", tagEntity)
                putExtra("key_from_record_time", moodRecordTime)
                putExtra("key_from_sleep_id", sleepId)
            }
            if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}
