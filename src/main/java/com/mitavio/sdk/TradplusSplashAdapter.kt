/*
 * Drives a TradPlus TPSplash ad for the SDK's adapter base. load may first read a default config
 * file off the main thread; loadSplash then builds the TPSplash once, replaces its manager's load
 * listener with SplashLoadListenerProxy through reflection, attaches callbacks and starts loading.
 * show draws either into a full-screen FrameLayout added to the activity's content view or into a
 * view whose id name comes from an intent extra. Whenever the ad is found not ready, its unit id
 * is removed from the placements of the TradPlusAdapter registered under 22.
 */
package com.mitavio.sdk

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mitavio.sdk.api.OMAdSdk
import com.tradplus.ads.base.GlobalTradPlus
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.splash.SplashMgr
import com.tradplus.ads.open.splash.TPSplash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class TradplusSplashAdapter(listener: AdEventListener) : AdapterBase(listener) {
    var splashAd: TPSplash? = null
    /**
     * Activity root view that the fallback full-screen container is attached to.
     */
    var contentView: ViewGroup? = null
    var splashContainer: ViewGroup? = null
    @JvmField var adUnitId: String? = null

    var price: Double = 0.0
    @JvmField var requestId: String? = null


    /**
     * Loads the splash ad. For placements matched by [AdEcpmUtils.isAssetUnused] the default
     * config is read in the background first and the load then runs on the main thread.
     */
    override fun load(placement_id: String, params: HashMap<String, Any?>) {
        // Without an app context the call returns with no failure callback.
        val context = OMAdSdk.getAppContext() ?: return
        if (AdEcpmUtils.isAssetUnused(placement_id)) {
            // The file is read on the default dispatcher, and loadSplash is then switched to the
            // main thread.
            GlobalScope.launch {
                val apkName = AdEcpmUtils.readAssetFile(context, placement_id)
                withContext(Dispatchers.Main) {
                    loadSplash(placement_id, params, apkName)
                }
            }
        } else {
            loadSplash(placement_id, params, null)
        }
    }

    override fun show(activity: Activity): Boolean {
        GlobalTradPlus.getInstance().refreshContext(activity)

        if (splashAd == null || splashAd?.isReady == false) {
            return false
        }
        // An activity without an intent is handled as if no container extra were set.
        val spm = activity.intent ?: Intent()
        val container = spm.getStringExtra("N2Mjm04x")

        if (TextUtils.isEmpty(container)) {
            try {
                // The fallback container is created once and reused across shows.
                if (splashContainer == null) {
                    splashContainer = FrameLayout(activity)
                    splashContainer!!.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                }
                splashContainer?.removeAllViews()
                contentView = activity.findViewById(android.R.id.content)
                // Removing the container before adding it keeps it from being added twice to the
                // content view.
                contentView?.removeView(splashContainer)
                contentView?.addView(splashContainer)
                splashAd?.showAd(splashContainer)
            } catch (e: Exception) {
                e.printStackTrace()
                // If building or attaching the container throws, the ad is shown without a
                // container.
                splashAd?.showAd()
            }
        } else {
            // The extra is looked up as an id resource name in the app's package; an unknown name
            // gives 0 and the show fails.
            val resId =
                activity.resources.getIdentifier(container, "id", activity.packageName)
            if (resId <= 0) {
                return false
            }
            // A missing view, or one that is not a ViewGroup, also fails the show.
            splashContainer = activity.findViewById<View>(resId) as? ViewGroup ?: return false
            splashContainer?.visibility = View.VISIBLE
            splashAd?.showAd(splashContainer)
        }

        return true
    }

    override fun destroy() {
        splashAd?.setAdListener(null)
        splashAd?.onDestroy()
        splashAd = null
    }

    override fun onPause() {
        // Pausing removes this unit from the TradPlusAdapter cache.
        removeFromCache()
    }

    fun loadSplash(placement_id:String, params: HashMap<String, Any?>, apkName: String?) {
        TradPlusAdapter.SegmentHelper.applyNoMeta(placement_id)
        adUnitId = placement_id
        // A missing or non-String request_id becomes an empty string.
        requestId = params["request_id"] as? String ?: ""

        val hasPlacementId = params["placement_id"] is String
        val context = OMAdSdk.getAppContext() ?: run {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        // The TPSplash and its hooks are built only on the first load; later loads reuse it and
        // clear the cache only if it is not ready.
        if (splashAd == null) {
            val customSplash = TPSplash(context, placement_id)
            // Swaps the SplashMgr's load listener for a proxy through reflection.
            try {
                // If reading the manager field fails, the cast of null on the next step throws,
                // the outer catch handles it, and the original listener stays in place.
                val splashMgrValue: Any? = try {
                    val mgrField = TPSplash::class.java.getDeclaredField("b")
                    mgrField.isAccessible = true
                    mgrField.get(customSplash)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val splashMgr = splashMgrValue as SplashMgr
                val listenerField = splashMgr.javaClass.getDeclaredField("p")
                listenerField.isAccessible = true
                val loadAdListener = listenerField.get(splashMgr) as LoadAdListener
                val unitIdField = splashMgr.javaClass.getDeclaredField("g")
                unitIdField.isAccessible = true
                val mgrUnitId = unitIdField.get(splashMgr) as String
                // The proxy is given the manager, the manager's unit id and the listener it
                // replaces.
                listenerField.set(splashMgr, SplashLoadListenerProxy(splashMgr, mgrUnitId, loadAdListener))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            splashAd = customSplash
            splashAd!!.setCustomParams(params)
            // A null or blank config name is ignored.
            val apk = apkName?.takeIf { it.isNotBlank() }
            apk?.let { splashAd!!.setDefaultConfig(it) }
            // A new TPSplash that is not yet ready is removed from the cache before loading.
            if (splashAd != null && !splashAd!!.isReady) {
                removeFromCache()
            }
            splashAd?.setAutoLoadCallback(true)
            splashAd?.setAdListener(SplashAdCallback(this, placement_id))
            splashAd?.setAllAdLoadListener(TradPlusBiddingListener(this, placement_id))
        } else {
            if (splashAd?.isReady == false) {
                removeFromCache()
            }
        }
        if (splashAd != null) {
            // loadAd is called with a null argument; the else branch reports the same -10008 error
            // as a missing context.
            splashAd!!.loadAd(null)
        } else {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    fun removeFromCache() {
        // The placements map is changed only if the adapter under 22 is a TradPlusAdapter; any
        // other result is ignored.
        val adapter = AdapterRegistry.INSTANCE.getAdapter(22)
        if (adapter is TradPlusAdapter) {
            adapter.placements.remove(adUnitId)
        }
    }

    override fun isAdNull(): Boolean {
        // A readiness check also evicts a not-ready ad from the cache as a side effect.
        if (splashAd?.isReady == false) {
            removeFromCache()
        }
        return splashAd == null || splashAd?.isReady == false
    }
}
