/*
 * Shows the intro page of one health quiz module passed in the launching Intent, with its cover
 * image, texts and an optional clickable source link. initView reads the module and closes the
 * page at once if it is absent. The buttons lead to the earlier result, to the quiz after an
 * interstitial ad, or back. onResume shows the result button only while a cached QuizResult exists
 * for the module's type, under the key HealthTestResultViewModel writes. An app-wide
 * CloseHealthTestTopicPage event also finishes the page.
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
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityHealthTestTopicInfoBinding
import com.health.sleeptracker.event.CloseHealthTestTopicPage
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.network.entity.resp.QuizResult
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers

class HealthTestTopicInfoActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding:ActivityHealthTestTopicInfoBinding
    /**
     * Set from the Intent in initView; when it is absent the activity finishes before any view is
     * filled.
     */
    var quizModuleInfo:QuizModuleList? = null

    override fun createContentView(): View {
        binding = ActivityHealthTestTopicInfoBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)
        EventReport.reportEvent("SleepTest", true)
        HealthTestListActivity.resetSleepTestInters()
        // Android 13 and later use the type-checked getParcelableExtra overload and older versions
        // the untyped one; both read the key that open writes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            quizModuleInfo = intent.getParcelableExtra("intent_key_quiz_module_info",QuizModuleList::class.java)
        }else {
            quizModuleInfo = intent.getParcelableExtra("intent_key_quiz_module_info")
        }
        if (quizModuleInfo == null) {
            finish()
            return
        }
        val fcm = CacheControl.fcmToken
        MMKVUtils.putBoolean("key_use_SleepTest", true, true)
        // from falls back to Home when the extra is missing.
        EventReport.reportEvent("HealthTest_QuizHome_Show", false, "from" to (intent?.getStringExtra("from")?: "Home"),
            "style" to (quizModuleInfo?.title?:""))
        quizModuleInfo?.let {
            Glide.with(this)
                .load(it.imgUrl)
                .into(binding.coverImage)

            binding.footerText.text = it.healthQuizTitle

            binding.bodyText.text = it.content

            val summary = getString(R.string.healthtest_minute, it.costMinute.toString())
            binding.summaryText.text = summary

            val title = getString(R.string.sleep_test_title_desc, it.questionCount.toString())
            binding.titleText.text = title

            val quote2 = it.quote
            // noteText is only set when the module has a quote; otherwise it keeps its layout
            // content.
            if (!quote2.isNullOrEmpty()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventReport.reportEventToAll("HealthTest_QuizHome_Source_Click")
                        // The quote itself is parsed as the URI, so the tap opens whatever
                        // ACTION_VIEW handler matches it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.quote))
                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = com.health.sleeptracker.ext.getColor(R.color.sky_blue)
                    }
                }
                // The span starts right after the localized prefix, so only the quote is
                // clickable; a 7-character prefix with a 20-character quote gives a span from 7 to
                // 27.
                val quote = getStringRes(R.string.sleep_test_quote)
                val quoteTotal = "${quote}${it.quote}"
                val spannableString = SpannableString(quoteTotal)
                spannableString.setSpan(
                    clickableSpan,
                    quote.length,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                binding.noteText.text = spannableString
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                binding.noteText.movementMethod = LinkMovementMethod.getInstance()
            }
        }


        // System back and the left image both run this callback, which only finishes the page.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.leftImage.setDebouncedClickListener { onBackPressedCallback.handleOnBackPressed() }
        // Finishing before starting the result page keeps this page off the back stack; the guard
        // returns only when the module is null.
        binding.rightImage.setDebouncedClickListener {
            finish()
            val info = quizModuleInfo ?: return@setDebouncedClickListener Unit
            HealthTestResultActivity.open(this@HealthTestTopicInfoActivity, "Test_QuizHome", info)
        }
        // The quiz opens inside the interstitial callback whatever its result, so the ad comes
        // first and this page closes after the quiz starts.
        binding.subtitleText.setDebouncedClickListener {
            //弹出广告
            AdControl.showInterstitialAndCallback { res ->
                quizModuleInfo?.let { module ->
                    HealthTestingActivity.open(this@HealthTestTopicInfoActivity, module)
                    finish()
                }
            }
        }
    }

    /**
     * Checked on every resume so the result button appears once a result has been cached
     * elsewhere; a missing or unreadable entry hides it.
     */
    override fun onResume() {
        super.onResume()
        quizModuleInfo?.let {
            val resultRsp = try {
                val cacheQuizResultStr = MMKVUtils.getString("key_quiz_result_${it.type}").orEmpty()
                GsonUtils.getGson().fromJson(cacheQuizResultStr, QuizResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            binding.rightImage.setVisibility(if(resultRsp == null) View.GONE else View.VISIBLE)
        }
        AdControl.showDefaultBanner(binding.bottomLayout, "SleepTest_Top")
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            CloseHealthTestTopicPage::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: CloseHealthTestTopicPage ->
            finish()
        }
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    companion object {
        /**
         * from defaults to Home, the same label initView reports when the extra is missing.
         */
        fun open(context: Context, list: QuizModuleList, from:String = "Home") {
            val intent = Intent(context, HealthTestTopicInfoActivity::class.java).apply {
                putExtra("from", from)
                putExtra("intent_key_quiz_module_info", list)
            }
            context.startActivity(intent)
        }
    }
}
