package com.mitavio.sdk.api

import android.app.Application
import android.content.Context
import com.mitavio.sdk.AdConfigManager
import com.mitavio.sdk.Registries
import com.mitavio.sdk.SdkState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OMAdSdk {
    /**
     * The app's context: the Application stored by [init] when present, otherwise one looked up by
     * reflection. Null when neither is available.
     */
    @JvmStatic
    fun getAppContext(): Context? {
        var context: Context? = storedApplication
        if (context == null) {
            // Each reflective lookup turns any exception into null, so the second lookup is still
            // tried.
            var app: Application? = try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val method = activityThread.getMethod("currentApplication")
                method.invoke(null) as? Application
            } catch (e: Exception) {
                null
            }
            if (app == null) {
                app = try {
                    val appGlobals = Class.forName("android.app.AppGlobals")
                    val method = appGlobals.getMethod("getInitialApplication")
                    method.invoke(null) as? Application
                } catch (e: Exception) {
                    null
                }
            }
            // The result is cached. A null result leaves the field null, so the next call tries
            // reflection again.
            storedApplication = app
            if (app != null) {
                context = app.applicationContext
            }
        }
        // Null when no Application was stored and both lookups failed.
        return context
    }

    @JvmField
    var storedApplication: Application? = null

    /**
     * Starts the SDK: stores the app, empties the ad caches of expired ads, creates the config
     * manager and loads the configuration (stored, bundled, then from the server), and checks it
     * again 10 s later so a stale one is refreshed.
     */
    @JvmStatic
    fun init(application: Application) {

        storedApplication = application

        Registries.bannerRegistry.clearExpired()
        Registries.nativeRegistry.clearExpired()
        Registries.interstitialRegistry.clearExpired()
        Registries.rewardRegistry.clearExpired()
        Registries.splashRegistry.clearExpired()
        Registries.interstitialAdapterRegistry.clearExpired()

        val manager = AdConfigManager().also { SdkState.configManager = it }
        manager.assetPath = SdkState.assetDir
        manager.loadAd(application, null)

        // Runs 10 seconds after init on GlobalScope, so no caller scope cancels it.
        kotlinx.coroutines.GlobalScope.launch {
            delay(10000)
            manager.loadAd(application, null)
        }
    }

    interface UmpResultListener
}
