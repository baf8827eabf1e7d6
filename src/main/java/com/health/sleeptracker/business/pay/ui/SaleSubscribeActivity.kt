package com.health.sleeptracker.business.pay.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.databinding.ActivityScSaleSubscribeBinding
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.LoadingPopupView
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The discount (sale) subscription page: one product, its prices, a countdown to the end of the
 * offer, "buy now" and "restore". Its clicks and results go through [SaleSubscribeDispatcher]
 * (0 restore, 1 goods loaded, 2 back/close, 3 buy, 4 system time changed). Billing answers unpaid
 * here like everywhere, so "buy" never unlocks anything by itself.
 *
 * Extras: [EXTRA_FROM] (where the page was opened from, reported with every event) and
 * [EXTRA_LEFT_TIME] (milliseconds left in the offer; 0 or none hides the countdown).
 */
class SaleSubscribeActivity : BaseActivity<SaleSubscribeActivity.SaleSubscribeViewModel>() {

    /** Holds the page's source tag. */
    class SaleSubscribeViewModel : BaseViewModel() {
        var from: String = "Home"
    }

    /** What the page reports itself as. */
    class PageInfo(val pageFrom: String)

    lateinit var mViewBind: ActivityScSaleSubscribeBinding

    /** The product on sale (the first of the discount goods), set by [applyGoods]. */
    var productGoods: ProductGoods? = null

    /** The product "buy now" purchases. */
    val selectedGoods: ProductGoods? get() = productGoods

    private var downTimer: SaleSubscribeDownTimer? = null

    private val timeChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            SaleSubscribeDispatcher(this@SaleSubscribeActivity, 4).invoke(intent)
        }
    }

    fun pageInfo(): PageInfo = PageInfo(viewModel.from)

    override fun createContentView(): View {
        mViewBind = ActivityScSaleSubscribeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun shouldShowRemoveAdGuide() = false

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.from = intent.getStringExtra(EXTRA_FROM) ?: "Home"
        EventReport.reportEvent(arrayOf(Pair("from", viewModel.from)), "SubscriptionPage_Discount_Show", false)
        val back = SaleSubscribeDispatcher(this, 2)
        onBackPressedDispatcher.addCallback(this) { back.invoke(null) }
        mViewBind.closeView.setDebouncedClickListener { back.invoke(it) }
        mViewBind.restoreView.setDebouncedClickListener { SaleSubscribeDispatcher(this, 0).invoke(it) }
        mViewBind.buyView.setDebouncedClickListener { SaleSubscribeDispatcher(this, 3).invoke(it) }
        startCountDown(intent.getLongExtra(EXTRA_LEFT_TIME, 0L))
        registerReceiver(
            timeChangedReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }
        )
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadGoodsForInit()
        }
    }

    private fun startCountDown(leftMillis: Long) {
        downTimer?.cancel()
        downTimer = null
        if (leftMillis <= 0L) {
            mViewBind.originalPriceView.visibility = View.GONE
            return
        }
        mViewBind.originalPriceView.visibility = View.VISIBLE
        downTimer = SaleSubscribeDownTimer(this, leftMillis).also { it.start() }
    }

    override fun onDestroy() {
        downTimer?.cancel()
        runCatching { unregisterReceiver(timeChangedReceiver) }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FROM = "from"
        const val EXTRA_LEFT_TIME = "left_time"

        fun start(context: Context, from: String, leftTimeMillis: Long) {
            context.startActivity(
                Intent(context, SaleSubscribeActivity::class.java)
                    .putExtra(EXTRA_FROM, from)
                    .putExtra(EXTRA_LEFT_TIME, leftTimeMillis)
            )
        }

        /** Close / back: reports the close and leaves the page. */
        fun handleBackPressed(activity: SaleSubscribeActivity): Any {
            EventReport.reportEvent(
                arrayOf(Pair("from", activity.viewModel.from)),
                "SubscriptionPage_Discount_Close_Click", false
            )
            activity.finish()
            return Unit
        }

        /**
         * The offer's countdown runs on the device clock; once the clock or zone is changed the
         * remaining time can no longer be trusted, so the countdown is dropped.
         */
        fun onSystemTimeChanged(activity: SaleSubscribeActivity): Any {
            activity.startCountDown(0L)
            return Unit
        }
    }
}

/** Closes the loading popup when restoring has not answered in time. */
internal fun timeoutLoading(loadingPopupView: LoadingPopupView) {
    if (loadingPopupView.popupStatus != PopupStatus.Dismiss) {
        loadingPopupView.dismiss()
    }
}

// The page's views under the names its helpers use.
/** The discount line (product's month price). */
internal val ActivityScSaleSubscribeBinding.discountView: TextView get() = mTv1
/** The price line (product's discount). */
internal val ActivityScSaleSubscribeBinding.priceView: TextView get() = mTv2
/** The offer countdown, hh:mm:ss. */
internal val ActivityScSaleSubscribeBinding.originalPriceView: TextView get() = mTv3
/** The restore-purchase link. */
internal val ActivityScSaleSubscribeBinding.restoreView: TextView get() = mTv4
/** The footer text; the post-purchase note is posted on it. */
internal val ActivityScSaleSubscribeBinding.footerView: TextView get() = mTvFooter
/** The close icon. */
internal val ActivityScSaleSubscribeBinding.closeView: View get() = mIv
/** The shimmering "buy now" button. */
internal val ActivityScSaleSubscribeBinding.buyView: View get() = mSLayout
