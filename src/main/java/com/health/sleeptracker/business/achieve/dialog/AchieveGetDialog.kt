/*
 * Shows the popup for a newly earned achievement. initView sends a RewardPopup_Show event, raises
 * the shared isShowing flag, fills the texts and badge from level and starts the entrance
 * animation. onDismiss lowers the flag and runs onDismissCallback. createContentView must run
 * before initView, since every later step reads mViewBind.
 */
package com.health.sleeptracker.business.achieve.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogAchieveGetBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.ALevel
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * 成就获得弹窗 带动画
 */
class AchieveGetDialog(@JvmField val type:ReportAchieveEntity.Companion.AchieveType,//成就类型
                       @JvmField val level:ALevel?,//成就对象
                       val animated:Boolean = false,//是否播放动画
                       @JvmField val timeMillis:Long? = null,//成就达成时间
                       private val onDismissCallback:(()->Unit)? = null
)
    :BaseDialogFragment() {

    private lateinit var mViewBind:DialogAchieveGetBinding

    /** Shows the dialog on [fragmentManager] unless it is already added. */
    fun display(fragmentManager: androidx.fragment.app.FragmentManager) {
        showIfNotAdded(fragmentManager)
    }

    companion object{
        /**
         * One flag shared by every instance, set in initView and cleared in onDismiss.
         */
        var isShowing = false
    }


    /**
     * The badge pops in (scale 0 to 1 in 400 ms); with [animated] the celebration animation plays
     * as well.
     */
    suspend fun showAnim(binding: DialogAchieveGetBinding) {
        val badge = binding.imageViewTwo
        badge.scaleX = 0f
        badge.scaleY = 0f
        badge.animate().scaleX(1f).scaleY(1f).setDuration(400).start()
        if (animated) binding.animationView.playAnimation()
        // Suspends for the same 400 ms as the pop, so the caller resumes once the badge is full
        // size.
        kotlinx.coroutines.delay(400)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogAchieveGetBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The From value depends on type: Level and SleepEarly have their own push names, and
        // every other type reports the get-up-early one.
        val path = if (type == ReportAchieveEntity.Companion.AchieveType.Level)
            PushType.SLEEP_ACHIEVE_NORMAL.reportName
        else if (type == ReportAchieveEntity.Companion.AchieveType.SleepEarly)
            PushType.SLEEP_ACHIEVE_SLEEP_EARLY.reportName
        else
            PushType.SLEEP_ACHIEVE_GETUP_EARLY.reportName
        EventReport.reportEvent(
            arrayOf(Pair("From",path)),
            "RewardPopup_Show",
            false)
        isShowing = true
        mViewBind.imageViewOne.setDebouncedClickListener {
            dismiss()
        }

        when(level){
            // With no level, the texts and badge keep what the layout inflated.
            null -> {}
            else -> {
                val titleView = mViewBind.boldTextTwo
                val timeTextView = mViewBind.appTextViewOne
                // Level achievements take their title and date from timeMillis, or from now when
                // it is null; other types hide the date and use level.title.
                if (type == ReportAchieveEntity.Companion.AchieveType.Level){
                    titleView.text = level.convLeveTitle(
                        timeMillis?:System.currentTimeMillis()
                    )
                    timeTextView.visibility = View.VISIBLE
                    timeTextView.text = DateUtils.formatTimestamp(
                        timeMillis?:System.currentTimeMillis(),
                        DateUtils.yearMonthPattern
                    )
                }
                else{
                    timeTextView.visibility = View.GONE
                    titleView.text = level.title.getStringRes()
                }
                val tipText = level.getAchieveDialogTip(type)
                mViewBind.appTextViewTwo.text = tipText
                mViewBind.appTextViewThree.text = level.desc.getStringRes()
                mViewBind.imageViewTwo.setImageResource(level.reachIcon)
            }
        }
        mViewBind.boldTextThree.setDebouncedClickListener {
            dismiss()
        }

        //animation
        mViewBind.rootLayout.post {
            // post runs the block later from the root view's message queue, and lifecycleScope
            // cancels the animation if the fragment's lifecycle is destroyed first.
            lifecycleScope.launch {
                // Resolves to the member showAnim above, because Kotlin picks a member over an
                // extension with the same signature.
                showAnim(mViewBind)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_RoundColorDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
        onDismissCallback?.invoke()
    }
}
