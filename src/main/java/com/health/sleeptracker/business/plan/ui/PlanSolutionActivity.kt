/*
 * Shows the personalized sleep plan summary. initView reads the stored answers in
 * PlanRepository.plan and substitutes a default for each missing one. It fills the text rows and a
 * five-sided radar chart from the chosen types. Both action buttons pass the click to
 * PlanSolutionClickHandler with this activity and 3. savePlan persists the plan off the main
 * thread and opens PlanActivity only when the save returns true. Back press and the top image both
 * just finish the activity without saving.
 */
package com.health.sleeptracker.business.plan.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.PlanRepository.QuestionSleepHardType
import com.health.sleeptracker.business.plan.PlanRepository.QuestionSleepLongType
import com.health.sleeptracker.business.plan.PlanRepository.QuestionSleepQualityType
import com.health.sleeptracker.business.plan.PlanRepository.QuestionSleepTimeType
import com.health.sleeptracker.business.plan.PlanRepository.QuestionTargetType
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.databinding.ActivityPlanSolutionBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlanSolutionActivity : BaseActivity<PlanQuestionViewModel>() {
    override fun onContentReady() {
    }

    override fun isAnimalRank(): Boolean {
        return true;
    }

    override fun createContentView(): View {
        mViewBind = ActivityPlanSolutionBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.imageView)
        EventReport.reportEventToAll("SleepPlan_Plan_Show")
        // Kept in backPressedCallback; pressing back only finishes the screen, with no save.
        backPressedCallback =
            onBackPressedDispatcher.addCallback {
                finish()
            }
        mViewBind.imageView.setDebouncedClickListener {
            finish()
        }

        // 方案推荐
        val text = resources.getString(R.string.your_personalized_solition_is_ready, "28")
        val value = "28"
        val spanText = SpannableStringBuilder(text)
        // Colors only the first occurrence of "28" in the formatted text; if it starts at index
        // 10, the span covers 10 up to 12 exclusive.
        val start = text.indexOf(value)
        val end = start + value.length
        spanText.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.color_1A967D)
            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBind.textView.text = spanText

        // This row is a fixed literal, not derived from any stored answer.
        mViewBind.fifthText.text = "< 5H"
        mViewBind.thinTextView.setDebouncedClickListener {
            PlanSolutionClickHandler(this, 3).invoke(it)
        }

        val bitmapList = listOf(
            BitmapFactory.decodeResource(resources, R.mipmap.svg_icon_plan_q1),
            BitmapFactory.decodeResource(resources, R.mipmap.svg_icon_plan_q2),
            BitmapFactory.decodeResource(resources, R.mipmap.svg_icon_plan_q3),
            BitmapFactory.decodeResource(resources, R.mipmap.svg_icon_plan_q4),
            BitmapFactory.decodeResource(resources, R.mipmap.svg_icon_plan_q5)
        )
        // 睡眠时长
        var sleepLongType: PlanRepository.QuestionSleepLongType? = null
        // Takes the first entry, in declaration order, whose hours range contains the saved sleep
        // length; with no match, Normal is used instead.
        for (item in QuestionSleepLongType.entries) {
            if (item.hours.contains(PlanRepository.plan.sleepLong)) {
                sleepLongType = item
                break
            }
        }
        if (null == sleepLongType) {
            sleepLongType = QuestionSleepLongType.Normal
        }
        val showSleepLongString = resources.getString(sleepLongType.labelRes)
        mViewBind.firstText.text = showSleepLongString
        // 睡眠质量
        var sleepQualityType = PlanRepository.plan.qualityType
        if (null == sleepQualityType) {
            sleepQualityType = QuestionSleepQualityType.Quality1
        }
        val showSleepQualityString = resources.getString(sleepQualityType.labelRes)
        mViewBind.secondText.text = showSleepQualityString
        // 计划目标
        var targetTypeList = PlanRepository.plan.targetTypeList
        if (targetTypeList == null) {
            targetTypeList = emptyList()
        }
        // A null or empty list shows Target1's label, one target shows its own label, and two or
        // more show the blend string.
        val first = targetTypeList.firstOrNull() ?: QuestionTargetType.Target1
        val showTargetTypeString = if (targetTypeList.size > 1) {
            val string = resources.getString(R.string.blend)
            string
        } else {
            resources.getString(first.labelRes)
        }
        mViewBind.thirdText.text = showTargetTypeString
        // 目标时长
        val showFuTitle =
            resources.getString(R.string.suggest_after_gradual_adjust_sleep_time_to, "4")
        mViewBind.summaryText.text = showFuTitle
        // 睡眠时间
        var sleepTimeType = PlanRepository.plan.timeType
        if (null == sleepTimeType) {
            sleepTimeType = QuestionSleepTimeType.Time1
        }
        val showSleepTimeString = resources.getString(sleepTimeType.labelRes)
        mViewBind.fourthText.text = showSleepTimeString
        // 睡眠困难
        val sleepHardType = PlanRepository.plan.hardType ?: QuestionSleepHardType.Hard2
        // Each percent is scaled to 0..1 for the chart, so percent 60 becomes 0.6. The third axis
        // is fixed at 1.0 whatever targets were chosen. Values pair with the icons by position.
        val valueList = listOf(
            sleepLongType.percent / 100f,
            sleepQualityType.percent / 100f,
            100 / 100f,
            sleepHardType.percent / 100f,
            sleepTimeType.percent / 100f,
        )
        // sideCount 5 matches the five icons and five values; invalidate redraws the chart with
        // the new data.
        mViewBind.radarChart.apply {
            icons = bitmapList
            values = valueList
            sideCount = 5
            invalidate()
        }
        // 28 days from now, shown as month.day
        val futureMillis = System.currentTimeMillis() + 28 * 24 * 60 * 60 * 1000L
        // Only the last factor is Long, so 28*24*60*60 = 2,419,200 is computed as Int and then
        // multiplied as Long, giving 2,419,200,000 ms without Int overflow.
        val showFutureString =
            "${DateUtils.getMonth(futureMillis)}.${DateUtils.getDayOfMonth(futureMillis)}"
        mViewBind.boldTitleText.text = showFutureString
        mViewBind.boldTextView.setDebouncedClickListener {
            PlanSolutionClickHandler(this, 3).invoke(it)
        }
    }

    fun savePlan() {
        // Saving runs on IO. Navigation returns to Main because activity calls need the UI thread.
        // Both buttons reach here for a VIP (PlanSolutionClickHandler), others after unlocking.
        lifecycleScope.launch(Dispatchers.IO) {
            // 落地存储
            val firstPlan = PlanRepository.savePlan()
            withContext(Dispatchers.Main) {
                // When the save returns false, nothing navigates and the user stays on this
                // screen.
                if (firstPlan) {
                    PlanActivity.start(this@PlanSolutionActivity)
                    finish()
                }
            }
        }
    }

    override fun observeNetworkState() {
    }

    @JvmField
    var backPressedCallback: OnBackPressedCallback? = null

    private lateinit var mViewBind: ActivityPlanSolutionBinding

    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, PlanSolutionActivity::class.java)
        }
    }
}
