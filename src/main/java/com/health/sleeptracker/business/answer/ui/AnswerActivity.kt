/*
 * Runs a screen with three pages, tracked by step: 1 is home, 2 is ask and 3 is answer. initView
 * sets up listener objects on the views and fades in the home page. Helper classes in this package
 * then call hideOneLayout to fade out the ask page, and showThreeLayout to play a waiting
 * animation and reveal the answer. answerCache, adShown and delayMillis are state shared with
 * those helpers. Because mViewBind is lateinit, createContentView must run before initView or any
 * helper touches a view.
 */
package com.health.sleeptracker.business.answer.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.facebook.AnswerTypingRunnable
import com.health.sleeptracker.databinding.ActivityAnswerBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.delay

class AnswerActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivityAnswerBinding
    
    // 缓存已获取的答案
    val answerCache = HashMap<String, String>()
    
    override fun isAnimalRank(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.imageView)
        EventReport.reportEvent(emptyArray(), "Aofbook", true)
        
        MMKVUtils.putBoolean("key_use_Aofbook", true, true)
        
        // 处理返回键事件
        val onBack = AnswerClickHandler(this, 1)
        // The callback object that the dispatcher returns is kept and passed to the image view's
        // handler below.
        val backCallback = onBackPressedDispatcher.addCallback(onBackPressed = { onBack.invoke(this) })

        // 设置各种点击监听器
        mViewBind.imageView.setDebouncedClickListener(AnswerHintDialogHandler(backCallback, 2))
        mViewBind.answerOneBinding.answerText.setDebouncedClickListener(AnswerClickHandler(this, 2))
        mViewBind.answerTwoBinding.submitButton.setDebouncedClickListener(AnswerClickHandler(this, 0))
        mViewBind.answerTwoBinding.inputText.filters = arrayOf(AnswerInputFilter(this))
        mViewBind.answerThreeBinding.labelText.setDebouncedClickListener(AnswerClickHandler(this, 3))
        // Starts on the home page; currentPage reads and writes this same field.
        step = 1
        // Alpha is set to 0 before the view becomes visible, so the page fades in over delayMillis
        // (1000 ms) instead of appearing at full opacity.
        mViewBind.answerOneBinding.root.alpha = 0f
        mViewBind.answerOneBinding.root.visibility = View.VISIBLE
        mViewBind.answerOneBinding.root.animate().setDuration(delayMillis).alpha(1f)
        EventReport.reportEventToAll("Book_Home_Show")

    }

    override fun onDestroy() {
        // Stops the waiting animation that showThreeLayout may have started.
        mViewBind.animationView.cancelAnimation()
        super.onDestroy()
    }

    override fun createContentView(): View {
        mViewBind = ActivityAnswerBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * Initialized when the object is built, so it already exists when initView runs, even though
     * it is declared later.
     */
    private var step = 1

    /** The page shown: 1 home, 2 ask, 3 answer (the same as step). */
    var currentPage: Int
        get() = step
        set(value) { step = value }

    /** After a rewarded ad was watched, leaving shows no interstitial. */
    val skipBackAd: Boolean get() = adShown

    /**
     * Fades out the ask page (answerTwoBinding) over 1000 ms. It also clears typingText, so text
     * from an earlier answer is gone before the next one appears.
     */
    internal fun hideOneLayout() {
        mViewBind.answerTwoBinding.root.animate().setDuration(delayMillis)
            .alpha(0f).withEndAction(HideAnswerViewRunnable(mViewBind, 0))
        mViewBind.answerThreeBinding.typingText.text = ""
    }

    /**
     * This one value times the fades in initView, hideOneLayout and DealTwoGoAnswer, and the pause
     * in DealTwoGoWait.
     */
    val delayMillis = 1000L

    // 是否已经展示过广告
    var adShown = false
    /**
     * Touches views, so it must run on the main thread; DealTwoGoAnswer calls it under
     * Dispatchers.Main. The typing end action starts about 3000 ms after the call: 2500 ms of
     * waiting, then a 500 ms fade.
     */
    internal suspend fun showThreeLayout(answer: String) {
        step = 3
        // Pause to display a waiting animation
        mViewBind.animationView.playAnimation()
        delay(2500)
        // Show the third layout
        mViewBind.answerThreeBinding.root.alpha = 0f
        mViewBind.answerThreeBinding.root.visibility = View.VISIBLE
        mViewBind.answerThreeBinding.root.animate()
            .setDuration(500).alpha(1f)
            .withEndAction(AnswerTypingRunnable(this, answer, 11))
        EventReport.reportEventToAll("Book_Answer_Show")
    }

    companion object {
        /**
         * DialogAdCallback calls this after its ad finishes, passing adReward as true.
         */
        fun start(context: Context, adReward: Boolean = false) {
            AppHelpers.startActivity(context, AnswerActivity::class.java)
        }
    }
}
