package com.health.sleeptracker.ui.sleep.alarm

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepReportPushBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Full-screen page of the morning sleep report push (SLEEP_REPORT): last night's stage chart and
 * times, its snoring clips and the sleep animal of the day. Any tap opens the app on the report.
 */
class SleepReportPushActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivitySleepReportPushBinding

    /** Today's sleep animal, or null before it is loaded. */
    var animalEntity: SleepAnimalEntity? = null

    val recordLoader = lazy { ReportPushSetup(this, 1).invoke() as RecordAdapter }
    private val animalAdapter by lazy { ReportPushSetup(this, 2).invoke() as RvAnimalAdapter }

    /** The snoring clips of the night being shown. */
    private var nightRecords: List<SleepRecordData>? = null

    override fun needsViewModel(): Boolean = false

    override fun createContentView(): View {
        mViewBind = ActivitySleepReportPushBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showOverLockScreen()
        mViewBind.confirmText.setDebouncedClickListener(ReportPushClickHandler(this, 0))
        mViewBind.contentLayout.setDebouncedClickListener(ReportPushClickHandler(this, 1))
        mViewBind.closeImageView.setDebouncedClickListener(ReportPushClickHandler(this, 2))
        mViewBind.animalLayout.setDebouncedClickListener(ReportPushClickHandler(this, 3))
        mViewBind.moreText.setDebouncedClickListener { ReportPushClickHandler(this, 6).invoke(true) }
        lifecycleScope.launch(Dispatchers.IO) {
            queryReport()
            queryAnimal()
        }
    }

    /** Loads the snoring clips recorded during the night [sleepId] (see querySnoreReport). */
    suspend fun getRecordList(sleepId: Long) {
        nightRecords = SleepConfigRepository.getRecordList(1, sleepId)
    }

    suspend fun querySnoreReport(): List<SleepRecordData>? = nightRecords

    fun showEmptyUI() {
        mViewBind.animalLayout.isVisible = false
    }

    fun setUIData() {
        val animal = animalEntity ?: return showEmptyUI()
        mViewBind.animalLayout.isVisible = true
        mViewBind.animalNameText.text = animal.name
        Glide.with(this).load(animal.coverUrl).into(mViewBind.animalImage)
        animalAdapter.setList(animal.sleepEntities)
    }

    /** Opens the app (through the lock screen) with the push type in the intent. */
    fun unlockThenFinish() {
        afterKeyguardDismissed { ReportPushSetup(this, 0).invoke() }
    }

    /** The night's snoring clips. */
    class RecordAdapter : BaseQuickAdapter<SleepRecordData, BaseViewHolder>(R.layout.item_push_sleep_record) {
        var records: List<SleepRecordData>
            get() = data
            set(value) = setList(value)

        override fun convert(holder: BaseViewHolder, item: SleepRecordData) {
            val bean = item.recordPlayBean ?: return
            holder.setText(R.id.timeText, DateFormatUtil.formatTimeShort(bean.startTime))
            holder.setText(R.id.durationText, "${(bean.endTime - bean.startTime) / 1000}s")
        }
    }

    /** The week of nights behind the sleep animal, one cell per night. */
    class RvAnimalAdapter : BaseQuickAdapter<com.health.sleeptracker.dp.table.SleepEntity, BaseViewHolder>(R.layout.item_push_animal_day) {
        override fun convert(holder: BaseViewHolder, item: com.health.sleeptracker.dp.table.SleepEntity) {
            holder.setText(R.id.dayText, DateFormatUtil.formatTimeShort(item.startTime))
        }
    }

    companion object {
        @JvmField
        var INITIAL_STATE = 0
    }
}
