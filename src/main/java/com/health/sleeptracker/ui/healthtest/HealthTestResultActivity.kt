/*
 * Shows a health test result screen: open() packs the caller label, quiz module and optional type
 * into intent extras, and initView reads them back, asks the view model to load the result for
 * that type, reports a show event and fills the title and source link from the module. The loaded
 * result reaches the screen through resultLiveData, which observeNetworkState attaches to a
 * HealthTestObserver. A native ad is requested into the placeholder container, and back presses
 * may go through an interstitial before the screen closes.
 */
package com.health.sleeptracker.ui.healthtest

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityHealthTestResultBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * Desc: 睡觉测试结果
 */
class HealthTestResultActivity : BaseActivity<HealthTestResultViewModel>() {
    /**
     * Assigned in createContentView. Every other member reads it, so reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityHealthTestResultBinding
    private var from: String = "Test_Answering";
    /**
     * Null when the extra is missing or cannot be read. The title, the source link and the event's
     * style value are then skipped or fall back to an empty string.
     */
    private var quizModuleInfo: QuizModuleList? = null

    override fun isAnimalRank(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.headerLayout)

        // Without the extra, the default "Test_Answering" is kept, which matches the default in
        // open().
        from = intent.getStringExtra("from") ?: "Test_Answering"
        // open() only adds this extra when type is non-null, so a call without a type loads result
        // type 1.
        val intExtra = intent.getIntExtra("intent_key_type", 1)
        // From API 33 the typed getParcelableExtra overload is used; older releases only have the
        // untyped one.
        quizModuleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("intent_key_quiz_module_info", QuizModuleList::class.java)
        } else {
            intent.getParcelableExtra("intent_key_quiz_module_info")
        }

        viewModel.loadResultFromMMKV(intExtra)
        EventReport.reportEvent(
            "from" to from,
            "style" to (quizModuleInfo?.title ?: ""),
            eventName = "HealthTest_Result_Show",
            onlyFirebase = false
        )
        quizModuleInfo?.let {
            mViewBind.typeText.text = it.title
        }

        mViewBind.imageView.setDebouncedClickListener(HealthTestResultCallback(this, 1))
        quizModuleInfo?.let {
            // The source line is only built when the quote is non-empty. Otherwise levelText keeps
            // whatever the layout gives it.
            if (!it.quote.isNullOrEmpty()) {
                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventReport.reportEventToAll(eventName = "HealthTest_Result_Source_Click")
                        // The quote text itself is parsed as the URI to view, so the link opens
                        // exactly what is displayed after the label.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.quote));
                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = getColor(R.color.color_indigo_400)
                    }
                }
                val sourceText = getStringRes(R.string.test_source)
                val source = "$sourceText${it.quote}"
                val spannableString = SpannableString(source)
                // The click span covers only the quote, not the label. For example, with an
                // 8-character label and a 20-character quote, the span runs from index 8 to 28.
                spannableString.setSpan(span, sourceText.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mViewBind.levelText.text = spannableString
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan, and the link would do nothing.
                mViewBind.levelText.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        mViewBind.scoreText.setDebouncedClickListener(HealthTestResultCallback(this, 2))
        //广告
        AdControl.showNative(
            mViewBind.placeholderBinding.adContainer,
            NativeType.NativeBanner,
            "SleepTest_Result",
            ResultPageAction(this, 2),
            object : SimpleAdShowCallBack() {
                override fun onShown(
                    platform: Platform,
                    placement: String,
                    revenue: Double,
                    isBigNative: Boolean,
                    adType: ADType
                ) {
                    // Once an ad is shown the top frame is hidden. Only banner ads also get the
                    // indigo background and zeroed bottom and side margins on the placeholder
                    // root.
                    mViewBind.placeholderBinding.topFrame.visibility = View.GONE
                    if (adType == ADType.BANNER) {
                        mViewBind.placeholderBinding.apply {
                            progressView.setBackgroundColor(getColor(R.color.color_indigo_25))
                            rootLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                bottomMargin = 0
                                marginStart = 0
                                marginEnd = 0
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onBackPressed() {
        EventReport.reportEventToAll(eventName = "HealthTest_Result_Back_Click")
        // Back does not call super. It either shows the interstitial with a ResultPageAction
        // carrying 0, or finishes directly.
        if (HealthTestListActivity.isShowSleepTestInters()) {
            showInterstitial("SleepTest_Back", ResultPageAction(this, 0))
        } else {
            finish()
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Observer mode 0 and callback code 0 distinguish this screen from the MBTI screen, which
        // passes 1 and its own callback.
        viewModel.uiObserver.resultLiveData.observe(
            this,
            HealthTestObserver(0, HealthTestResultCallback(this, 0))
        )
    }

    override fun createContentView(): View {
        // This must run before initView, which reads mViewBind throughout.
        mViewBind = ActivityHealthTestResultBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun isAnimalRankMode(): Boolean = true

    companion object {
        fun open(
            context: Context,
            from: String = "Test_Answering",
            quizModuleInfo: QuizModuleList,
            type: Int? = null
        ) {
            val intent = Intent(context, HealthTestResultActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("intent_key_quiz_module_info", quizModuleInfo)
            // A null type is left out of the intent rather than stored, so the reader's default of
            // 1 applies.
            type?.let {
                intent.putExtra("intent_key_type", it)
            }
            context.startActivity(intent)
        }
    }
}
