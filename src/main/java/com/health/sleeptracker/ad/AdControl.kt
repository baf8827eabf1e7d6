package com.health.sleeptracker.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.track.RevenueReport
import com.health.sleeptracker.utils.logDebugWithTag
import com.poly.control.Polymerization
import poly.ad.callback.AdShowCallBack
import poly.ad.callback.IAdPolyInitCallback
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import poly.ad.model.PolyConfig
import poly.ad.params.BannerParams
import poly.ad.params.NativeParams

/**
 * The app's single way to the ad system (Polymerization over the OM ad SDK).
 *
 * Every request first asks [canShowAd]: a VIP user ([UserControl.isVip]) sees no ads, and the
 * remote switch "opt_ads_show_config" ([FirebaseHelper.canShowAd]) decides per format and
 * placement. A request that may not or cannot be served ends on the same callback an empty ad cache
 * gives (onShowStart, or the native/banner placeholder action), so every screen goes on to its
 * content.
 */
object AdControl {

    private const val TAG = "AdControl"

    /** For Java callers that read the singleton as a field. */
    @JvmField
    val instance: AdControl = this

    /** Time (ms) the last interstitial was closed. */
    @JvmField
    var interShowTime: Long = 0L

    /** Placements whose full-screen ad was skipped or is waiting (the splash marks itself here). */
    @JvmField
    val pendingPlacements: MutableList<String> = ArrayList()

    /** Placements (e.g. "WhiteNoiseBack" + sound) whose interstitial was already shown once. */
    @JvmField
    val cachedPlacements: MutableList<String> = ArrayList()

    /** Scenes whose ads were preloaded ahead of their screen. */
    @JvmField
    val preloadScenes: MutableList<String> = ArrayList()

    /** Native shows per placement of the new-user guide screens. */
    @JvmField
    val preNativeShowCounts: MutableMap<String, Int> = HashMap()

    /** Names of the formats the remote switch allows: OpenScreen, Interstitial, Native, Banner, Rewarded. */
    @JvmField
    val enabledAdTypes: MutableSet<String> = LinkedHashSet()

    /** Full-screen and native shows per placement since the placement was last reset. */
    private val showCounts = HashMap<String, Int>()

    private var application: Application? = null

    private val typeNames = linkedMapOf(
        ADType.OPEN to "OpenScreen",
        ADType.INTER to "Interstitial",
        ADType.NATIVE to "Native",
        ADType.BANNER to "Banner",
        ADType.REWARD to "Rewarded"
    )

    // ============================== start and load ==============================

    /**
     * Starts the ad system once (SDK, consent-free config, unit ids) and then calls
     * [IAdPolyInitCallback.onInitComplete]; later calls only answer onInitComplete.
     */
    @JvmStatic
    fun initSdk(app: Application, callback: IAdPolyInitCallback?) {
        val first = application == null
        application = app
        updateEnabledTypes()
        if (!first) {
            callback?.onInitComplete()
            return
        }
        try {
            // onInitComplete is called by Polymerization.init, also when the start fails
            Polymerization.init(app, callback)
        } catch (e: Throwable) {
            logDebugWithTag("ad sdk init failed: $e", TAG)
        }
    }

    /**
     * Asks the SDK to fill its cache for [type] (every format when null) from the unit ids in
     * [FirebaseHelper.getPolyConfig]. [reason] only tells in the log where the request came from
     * (2 a screen about to show, 3 the splash/main refresh).
     */
    @JvmStatic
    @JvmOverloads
    fun refreshAd(type: ADType? = null, reason: Int = 0) {
        val app = application ?: return
        if (isAdFree()) return
        val config = FirebaseHelper.getPolyConfig()
        val types = if (type == null || type == ADType.All) typeNames.keys.toList() else listOf(type)
        logDebugWithTag("refreshAd $types reason:$reason", TAG)
        for (t in types) {
            try {
                Polymerization.updateUnitIds(app, true, unitIds(config, t), t)
            } catch (e: Throwable) {
                logDebugWithTag("refreshAd $t failed: $e", TAG)
            }
        }
    }

    /** Loads the units of the new-user screens (the "Pre" groups) ahead of them. */
    @JvmStatic
    fun preload() {
        val app = application ?: return
        if (isAdFree()) return
        val config = FirebaseHelper.getPolyConfig()
        val groups = listOf(
            ADType.OPEN to config.openPre,
            ADType.INTER to config.intersPre,
            ADType.NATIVE to config.nativePre,
            ADType.BANNER to config.bannerPre
        )
        for ((type, ids) in groups) {
            try {
                Polymerization.updateUnitIds(app, true, ids, type)
            } catch (e: Throwable) {
                logDebugWithTag("preload $type failed: $e", TAG)
            }
        }
    }

    /** After a purchase: forget every placement state, so the VIP check now hides all ads. */
    @JvmStatic
    fun resetAds() {
        showCounts.clear()
        preNativeShowCounts.clear()
        pendingPlacements.clear()
        cachedPlacements.clear()
        preloadScenes.clear()
        updateEnabledTypes()
    }

    private fun unitIds(config: PolyConfig, type: ADType): Array<String> = when (type) {
        ADType.OPEN -> config.open
        ADType.INTER -> config.inters
        ADType.NATIVE -> config.native
        ADType.BANNER -> config.banner
        ADType.REWARD -> config.reward
        ADType.All -> emptyArray()
    }

    private fun updateEnabledTypes() {
        enabledAdTypes.clear()
        if (isAdFree()) return
        for ((type, name) in typeNames) {
            if (FirebaseHelper.canShowAd(type, "")) enabledAdTypes.add(name)
        }
    }

    // ============================== questions ==============================

    /** A VIP user (or one who bought ad removal) gets no ads. */
    private fun isAdFree(): Boolean = try {
        UserControl.isVip()
    } catch (e: Throwable) {
        false
    }

    /** Whether an ad of [type] may be shown at [placement]: not VIP and allowed by remote config. */
    @JvmStatic
    fun canShowAd(type: ADType, placement: String): Boolean =
        !isAdFree() && FirebaseHelper.canShowAd(type, placement)

    @JvmStatic
    fun isAdEnabled(type: ADType, placement: String): Boolean = canShowAd(type, placement)

    @JvmStatic
    fun canShow(type: ADType, placement: String): Boolean = canShowAd(type, placement)

    /** Whether the SDK holds a loaded ad of [type] ready to show. */
    @JvmStatic
    fun isAdReady(type: ADType): Boolean =
        !isAdFree() && Polymerization.adMap[type]?.isReady() == true

    /** Whether the SDK has a handle (loaded or loading) for [type]. */
    @JvmStatic
    fun isAdAvailable(type: ADType): Boolean =
        !isAdFree() && Polymerization.adMap[type]?.isAvailable() == true

    @JvmStatic
    fun hasCachedAd(type: ADType): Boolean = isAdReady(type)

    @JvmStatic
    fun hasCache(type: ADType): Boolean = isAdReady(type)

    @JvmStatic
    fun getShowCount(placement: String): Int = synchronized(showCounts) { showCounts[placement] ?: 0 }

    @JvmStatic
    fun showCount(placement: String): Int = getShowCount(placement)

    @JvmStatic
    fun removePlacement(placement: String) {
        synchronized(showCounts) { showCounts.remove(placement) }
    }

    private fun countShow(placement: String) {
        synchronized(showCounts) { showCounts[placement] = (showCounts[placement] ?: 0) + 1 }
    }

    // ============================== full-screen ads ==============================

    /**
     * Shows an interstitial at [scene]. No ad (not allowed, none cached, show failed) ends on
     * [SimpleAdShowCallBack.onShowStart]; a shown ad ends on onClose(false) → onResult(false).
     */
    @JvmStatic
    fun showInter(activity: Activity, scene: String, showAdCallBack: SimpleAdShowCallBack) {
        showFullScreen(activity, ADType.INTER, scene, showAdCallBack)
    }

    /** [showInter] with a continuation run once when the ad is over or did not show. */
    @JvmStatic
    fun showInter(activity: Activity, adId: String, doNext: () -> Unit) {
        showInter(activity, adId, FinishOnceCallBack { doNext() })
    }

    @JvmStatic
    fun requestInter(activity: Activity, subTag: String, callBack: SimpleAdShowCallBack) {
        showInter(activity, subTag, callBack)
    }

    @JvmStatic
    fun requestInter(activity: Activity, subTag: String, onFinish: () -> Unit) {
        showInter(activity, subTag, FinishOnceCallBack { onFinish() })
    }

    @JvmStatic
    fun showInterstitial(activity: Activity, scene: String, callBack: SimpleAdShowCallBack) {
        showInter(activity, scene, callBack)
    }

    @JvmStatic
    fun showInterstitialAd(activity: Activity, scene: String, callBack: SimpleAdShowCallBack) {
        showInter(activity, scene, callBack)
    }

    /** Interstitial at [scene]; [onDone] runs once when it is over or did not show. */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, scene: String, onDone: (() -> Unit)? = null) {
        showInter(activity, scene, FinishOnceCallBack { onDone?.invoke() })
    }

    /**
     * Interstitial over the top activity; [callback] gets true when an ad was shown and closed,
     * false when none showed.
     */
    @JvmStatic
    fun showInterstitialAndCallback(callback: (Boolean) -> Unit) {
        val activity = CtxActivityManger.getTopActivity()
        if (activity == null) {
            callback(false)
            return
        }
        showInter(activity, "", object : SimpleAdShowCallBack() {
            private var done = false
            override fun onShowStart() = finish(false)
            override fun onResult(isOk: Boolean) = finish(true)
            private fun finish(shown: Boolean) {
                if (done) return
                done = true
                callback(shown)
            }
        })
    }

    /**
     * Rewarded ad at [placement]. No ad ends on onShowStart (the screens' "not ready" path); a
     * shown ad calls onReward/onUserEarnedReward when earned and onResult(earned) when closed.
     */
    @JvmStatic
    fun showReward(activity: Activity, placement: String, callback: AdShowCallBack) {
        if (!canShowAd(ADType.REWARD, placement)) {
            callback.onShowStart()
            return
        }
        EventReport.reportAdShouldShow(ADType.REWARD, placement, false)
        Polymerization.showAd(
            activity, ADType.REWARD, placement, ADType.REWARD, null,
            ForwardCallBack(ADType.REWARD, placement, callback)
        )
    }

    /**
     * The best-paying full-screen ad (rewarded, interstitial or app-open) allowed at [placement];
     * with none cached it ends on onShowStart.
     */
    @JvmStatic
    fun showAd(activity: AppCompatActivity, placement: String, callback: SimpleAdShowCallBack) {
        val candidates = listOf(ADType.REWARD, ADType.INTER, ADType.OPEN)
            .filter { canShowAd(it, placement) }
            .associateWith { Polymerization.getPrice(it) }
        val best = candidates.maxByOrNull { it.value }
        if (best == null || best.value < 0) {
            callback.onShowStart()
            return
        }
        EventReport.reportAdShouldShow(best.key, placement, false)
        Polymerization.showAd(
            activity, best.key, placement, best.key, null,
            ForwardCallBack(best.key, placement, callback)
        )
    }

    /** [showAd] with a continuation run once when the ad is over or did not show. */
    @JvmStatic
    fun showAd(activity: AppCompatActivity, placement: String, onDone: () -> Unit) {
        showAd(activity, placement, FinishOnceCallBack { onDone() })
    }

    private fun showFullScreen(activity: Activity, type: ADType, scene: String, callBack: SimpleAdShowCallBack) {
        if (!canShowAd(type, scene)) {
            callBack.onShowStart()
            return
        }
        EventReport.reportAdShouldShow(type, scene, false)
        Polymerization.showAd(activity, type, scene, type, null, ForwardCallBack(type, scene, callBack))
    }

    // ============================== native and banner ==============================

    /**
     * Renders a native ad of template [type] into [viewGroup]. When no ad may or can be shown,
     * [action] runs (the screens hide their placeholder there) and the slot stays hidden.
     */
    @JvmStatic
    fun showNative(
        viewGroup: ViewGroup,
        type: NativeType,
        placement: String,
        action: () -> Any?,
        callBack: SimpleAdShowCallBack
    ) {
        val activity = activityOf(viewGroup)
        if (activity == null || !canShowAd(ADType.NATIVE, placement)) {
            action()
            return
        }
        EventReport.reportAdShouldShow(ADType.NATIVE, placement, false)
        val forward = object : ForwardCallBack(ADType.NATIVE, placement, callBack) {
            override fun onShowStart() {
                action()
                super.onShowStart()
            }

            override fun canReshow(): Boolean = viewGroup.isAttachedToWindow && callBack.canReshow()

            override fun onCounted() {
                preNativeShowCounts[placement] = (preNativeShowCounts[placement] ?: 0) + 1
            }
        }
        Polymerization.show(activity, ADType.NATIVE, placement, ADType.NATIVE, null, forward, NativeParams(viewGroup, type))
    }

    /** [showNative] for the screens that name the placeholder action `config`. */
    @JvmStatic
    fun showNative(
        container: View,
        type: NativeType,
        placement: String,
        config: () -> Any?,
        callBack: SimpleAdShowCallBack
    ) {
        val group = container as? ViewGroup
        if (group == null) config() else showNative(group, type, placement, config, callBack)
    }

    /** [showNative] for the screens that name the template `typ` and the action `baseLoadListener`. */
    @JvmStatic
    fun showNative(
        container: View,
        typ: NativeType,
        placement: CharSequence,
        baseLoadListener: () -> Any?,
        callBack: SimpleAdShowCallBack
    ) {
        val group = container as? ViewGroup
        if (group == null) baseLoadListener() else showNative(group, typ, placement.toString(), baseLoadListener, callBack)
    }

    @JvmStatic
    fun showNativeAd(
        viewGroup: ViewGroup,
        type: NativeType,
        placement: String,
        action: () -> Any?,
        callBack: SimpleAdShowCallBack
    ) {
        showNative(viewGroup, type, placement, action, callBack)
    }

    /** Native ad in the default template; the container is hidden when none shows. */
    @JvmStatic
    fun showNativeAd(container: ViewGroup, placement: String) {
        showNative(
            container, NativeType.Native1, placement,
            { container.visibility = View.GONE },
            SimpleAdShowCallBack()
        )
    }

    /**
     * Banner at [placement] in [container]; the container is hidden when no banner may or can be
     * shown. A shown banner is handed to [AdRefresh] for timed refreshes.
     */
    @JvmStatic
    fun showDefaultBanner(container: ViewGroup, placement: String) {
        val activity = activityOf(container)
        if (activity == null || !canShowAd(ADType.BANNER, placement)) {
            container.visibility = View.GONE
            return
        }
        EventReport.reportAdShouldShow(ADType.BANNER, placement, false)
        var added = false
        val callBack = object : ForwardCallBack(ADType.BANNER, placement, SimpleAdShowCallBack()) {
            override fun onShowStart() {
                container.visibility = View.GONE
            }

            override fun onPlatformReady(platform: Platform) {
                container.visibility = View.VISIBLE
                if (!added) {
                    added = true
                    AdRefresh.addPlace(placement, platform) { !container.isAttachedToWindow }
                }
            }
        }
        Polymerization.show(activity, ADType.BANNER, placement, ADType.BANNER, null, callBack, BannerParams(container))
    }

    /** [showDefaultBanner] for the screens that name the arguments `bannerView` and `from`. */
    @JvmStatic
    fun showDefaultBanner(bannerView: View, from: String) {
        val group = bannerView as? ViewGroup
        if (group == null) bannerView.visibility = View.GONE else showDefaultBanner(group, from)
    }

    /** [showDefaultBanner] for the screens that name the arguments `mContainer` and `scene`. */
    @JvmStatic
    fun showDefaultBanner(mContainer: ViewGroup, scene: CharSequence) {
        showDefaultBanner(mContainer, scene.toString())
    }

    private fun activityOf(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return CtxActivityManger.getTopActivity()
    }

    // ============================== callbacks ==============================

    /**
     * Passes the SDK's callbacks on to the screen's [target], adding what every show needs: the
     * show count of the placement, the show and revenue reports, the format on onShown, the time an
     * interstitial closed, and for rewarded ads whether the reward was earned.
     */
    private open class ForwardCallBack(
        val type: ADType,
        val placement: String,
        val target: AdShowCallBack
    ) : SimpleAdShowCallBack() {
        private var rewarded = false
        private var counted = false

        /** Called once, on the first paid impression. */
        open fun onCounted() {}

        override fun onPlatformReady(platform: Platform) = target.onPlatformReady(platform)

        override fun onShowStart() = target.onShowStart()

        override fun onShown(platform: Platform?, tId: String?, price: Double, isBidding: Boolean, type: ADType?) {
            val p = platform ?: Platform.UnName
            val id = tId ?: ""
            if (!counted) {
                counted = true
                countShow(placement)
                onCounted()
                try {
                    EventReport.reportAdShow(this.type, placement, p.name, price)
                    RevenueReport.reportAdImpression(p, this.type, id, price)
                } catch (e: Throwable) {
                    logDebugWithTag("ad report failed: $e", TAG)
                }
            }
            target.onShown(p, id, price, isBidding, this.type)
        }

        override fun onShown(platform: Platform?, tId: String?, price: Double, isBidding: Boolean) {
            onShown(platform, tId, price, isBidding, type)
        }

        override fun notifyShown(platform: Platform, tId: String, price: Double, isBidding: Boolean) {
            onShown(platform, tId, price, isBidding, type)
        }

        override fun onRevenue(platform: Platform, tId: String, price: Double, isBidding: Boolean) {
            try {
                RevenueReport.reportAdImpression(platform, type, tId, price)
            } catch (e: Throwable) {
                logDebugWithTag("ad report failed: $e", TAG)
            }
            target.onRevenue(platform, tId, price, isBidding)
        }

        override fun onReward() {
            rewarded = true
            target.onReward()
        }

        override fun onUserEarnedReward() {
            rewarded = true
            target.onReward()
            target.onUserEarnedReward()
        }

        override fun onClose() = target.onClose()

        override fun onClose(isOk: Boolean) {
            if (type == ADType.INTER) interShowTime = System.currentTimeMillis()
            target.onClose(isOk)
        }

        override fun isAutoClose(): Boolean = target.isAutoClose()

        override fun canReshow(): Boolean = target.canReshow()

        override fun onResult(isOk: Boolean) {
            if (type == ADType.INTER || type == ADType.OPEN) interShowTime = System.currentTimeMillis()
            target.onResult(if (type == ADType.REWARD) rewarded || isOk else isOk)
        }
    }

    /** Runs [onFinish] once, on the first of "no ad" (onShowStart) and "ad over" (onResult). */
    private class FinishOnceCallBack(private val onFinish: () -> Unit) : SimpleAdShowCallBack() {
        private var done = false

        override fun onShowStart() = finish()

        override fun onResult(isOk: Boolean) = finish()

        private fun finish() {
            if (done) return
            done = true
            onFinish()
        }
    }
}
