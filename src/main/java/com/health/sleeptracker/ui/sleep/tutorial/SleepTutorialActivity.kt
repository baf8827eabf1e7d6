/*
 * Shows a numbered sleep guide and reports a show event with the caller's source label. Tapping
 * the content card or the header opens the sleep template dialog, passing initView as its
 * callback. Several lines use bracket-delimited highlights: a phrase is colored only when the
 * formatted text contains it wrapped in square brackets.
 */
package com.health.sleeptracker.ui.sleep.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySleepTutorialBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.SettingDialogManager
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class SleepTutorialActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * Puts the source label in the "from" extra, which initView reads for the show event.
         */
        fun start(context: Context, from: String) {
            val starter = Intent(context, SleepTutorialActivity::class.java)
            starter.putExtra("from", from)
            context.startActivity(starter)
        }

        /**
         * Unlike the abort screen's version, this one searches for "[highlight]" with its brackets
         * and colors the brackets too. For example, "Use %s" formatted with "Templates" colors
         * nothing, because no bracketed token is found; setSpan then throws on -1 and the catch
         * shows plain text.
         */
        private fun TextView.applyHighlightedText(normalText: String, highlightText: String) {
            try {
                val formatted = String.format(normalText, highlightText)
                val spannable = SpannableString(formatted)
                val token = "[$highlightText]"
                val start = formatted.indexOf(token)
                val end = start + token.length
                spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.color_00ff6a)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannable
            } catch (ex: Exception) {
                text = String.format(normalText, highlightText)
            }
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    lateinit var mViewBind: ActivitySleepTutorialBinding
    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(R.color.color_1F0137)

        // Falls back to "SleepTracking" when no source was given.
        val from = intent.getStringExtra("from")?: "SleepTracking"
        EventReport.reportEvent(arrayOf("from" to from),
            "Sleep_Tutorial_Show", false)

        val toolbar = mViewBind.toolbar
        NewBarUtils.fitSystemBarWithMargin(0, toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Shared by two views; the header tap forwards itself as the view argument.
        val sampleClick: (View) -> Unit = {
            EventReport.reportEventToAll("Sleep_Tutorial_ViewTemplate_Click")
            SettingDialogManager.showSleepTemplateDialogWithTemplateList(
                this@SleepTutorialActivity,
                ::initView
            )
        }
        mViewBind.contentCard.setDebouncedClickListener(sampleClick)
        mViewBind.headerText.setDebouncedClickListener {
            sampleClick.invoke(mViewBind.headerText)
        }

        // Numbers the six guide steps 1 to 6 through the shared step format string.
        mViewBind.titleText.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "1")
        mViewBind.boldBodyText.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "2")
        mViewBind.stepTwoTitle.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "3")
        mViewBind.stepThreeTitle.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "4")
        mViewBind.stepFourTitle.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "5")
        mViewBind.footerTitle.text = String.format(getStringRes(R.string.Sleep_Guide_Step), "6")

        mViewBind.stepTwoText.text = String.format(getStringRes(R.string.Entry_title), getStringRes(R.string.app_name))
        // Fills the goal string with the fixed values "8" and "30".
        mViewBind.stepFiveTitle.text = String.format(getStringRes(R.string.Sleep_Guide_Goal), "8", "30")

        // Two format arguments; only the bracketed second one is highlighted
        val recommendedFormat = getStringRes(R.string.Sleep_Guide_Recommended_Text)
        val appName = getStringRes(R.string.app_name)
        val recommended = getStringRes(R.string.Sleep_Guide_Recommended)
        try {
            val formatted = String.format(recommendedFormat, appName, recommended)
            val spannable = SpannableString(formatted)
            val token = "[$recommended]"
            val start = formatted.indexOf(token)
            val end = start + token.length
            spannable.setSpan(
                ForegroundColorSpan(com.health.sleeptracker.ext.getColor(R.color.color_00ff6a)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mViewBind.subHeaderText.text = spannable
        } catch (ex: Exception) {
            mViewBind.subHeaderText.text = String.format(recommendedFormat, appName, recommended)
        }

        // Each of these calls colors its bracketed highlight through the private helper above, or
        // shows plain text when no bracketed token is present.
        mViewBind.stepFiveText.applyHighlightedText(
            getStringRes(R.string.Sleep_Guide_Body),
            getStringRes(R.string.Me_Templates)
        )
        mViewBind.bodyText.applyHighlightedText(
            getStringRes(R.string.Sleep_Guide_Permission_Tip),
            getStringRes(R.string.Sleep_Guide_Permission_Highlight)
        )
        mViewBind.stepOneText.applyHighlightedText(
            getStringRes(R.string.Sleep_Benefit_Body),
            getStringRes(R.string.Global_LetsSleep)
        )
        mViewBind.stepThreeText.applyHighlightedText(
            getStringRes(R.string.Sleep_Guide_Earn_Credits),
            getStringRes(R.string.Global_Credits)
        )
        mViewBind.stepFourText.applyHighlightedText(
            getStringRes(R.string.Sleep_Guide_Avoid_Interrupt),
            getStringRes(R.string.Sleep_Guide_Aviod_Interruptions)
        )
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    override fun createContentView(): View {
        // Assigns mViewBind; initView reads it.
        mViewBind = ActivitySleepTutorialBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
