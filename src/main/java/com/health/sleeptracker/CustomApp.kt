package com.health.sleeptracker

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.health.sleeptracker.data.ShortRepository
import com.health.sleeptracker.lifecycle.CtxLifeCycleCallBack
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.track.OnCompleteListener
import com.health.sleeptracker.utils.AppUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.sensorsdata.analysis.android.sdk.SAConfigOptions
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import com.ui.basers.ioScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The application. onCreate fills [CTX], installs the crash handler and the activity tracker,
 * opens MMKV, hands itself to the recorder, schedules the keep-alive [LiveWork], installs the
 * launcher shortcuts and starts analytics and the billing connection.
 *
 * The flavor is read everywhere as `CustomApp.flavor` (Kotlin) or
 * `CustomApp.Companion.getFlavor()` / `CustomApp.companion.getFlavor()` (Java).
 */
class CustomApp : Application(), Configuration.Provider {

    /** When the app was first installed; falls back to the first start when the system has none. */
    @get:JvmName("firstInstallTimeProperty")
    val firstInstallTime: Long
        get() {
            if (AppUtil.firstInstallTime == 0L) AppUtil.loadPackageInfo(this)
            val system = AppUtil.firstInstallTime
            if (system > 0L) return system
            val firstStart = MMKVUtils.getLongWithDefault(0L, KEY_FIRST_START, false)
            return if (firstStart > 0L) firstStart else System.currentTimeMillis()
        }

    fun getFirstInstallTime(): Long = firstInstallTime

    private var navViewHeight = 0

    /** Height in pixels of the main bottom navigation, measured by MainActivity. */
    fun getNavViewHeight(): Int = navViewHeight

    fun setNavViewHeight(height: Int) {
        navViewHeight = height
    }

    override fun onCreate() {
        super.onCreate()
        CTX.app = this
        com.blankj.utilcode.util.Utils.init(this) // on a phone utilcode's own provider does this first
        flavor.setupCrashReporting()
        registerActivityLifecycleCallbacks(CtxLifeCycleCallBack())
        initStorage()
        AppUtil.loadPackageInfo(this)
        SleepRecordManager.appInstance = this
        flavor.bindApplication(this)

        // Work below belongs to the main process only (services may run in their own).
        val processName = AppUtil.getProcessName(this)
        if (processName != null && processName != packageName) return

        if (MMKVUtils.getLongWithDefault(0L, KEY_FIRST_START, false) == 0L) {
            MMKVUtils.putLong(System.currentTimeMillis(), KEY_FIRST_START, false)
        }
        SensorsDataAPI.sInstance.init2(this, SAConfigOptions.instance)
        FirebaseHelper.fetchAndActivate(object : OnCompleteListener { override fun onComplete() {} })
        flavor.initNetwork()
        flavor.initAds()
        flavor.onStartup()
        scheduleLiveWork()
        // the phone's unlock: pushes of an interrupted night wait for it
        registerReceiver(com.health.sleeptracker.ui.sleep.monitor.SleepReceiver(), android.content.IntentFilter(android.content.Intent.ACTION_USER_PRESENT))
        ioScope.launch {
            runCatching { ShortRepository.setupShortcuts() }
        }
        com.health.sleeptracker.pay.PayUtil.init(this)
    }

    /**
     * MMKV keeps the app's settings. Its opening must not stop the app: a failure leaves
     * MMKVUtils answering defaults, as it does for every failed read.
     */
    private fun initStorage() {
        try {
            MMKV.initialize(this)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /** The keep-alive check runs every 15 minutes (WorkManager's shortest period). */
    private fun scheduleLiveWork() {
        try {
            val request = PeriodicWorkRequest.Builder(LiveWork::class.java, 15, TimeUnit.MINUTES).build()
            WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork("LiveWork", ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // WorkManager starts on demand with this configuration.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().build()

    companion object {
        private const val KEY_FIRST_START = "key_first_start_app_time"

        @JvmField
        val companion: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val inst: Companion = this

        @JvmField
        val app: Companion = this

        /** The flavor this build runs as. */
        @get:JvmName("flavorProperty")
        val flavor: FlavorEnum = FlavorEnum.FLAVOR_DEFAULT

        @JvmStatic
        fun getFlavor(): FlavorEnum = flavor

        /** Reports that the app process is alive, with what woke it ([name] e.g. "Live_Work"). */
        @JvmStatic
        fun reportLive(name: String) {
            EventReport.logEvent2(name)
        }

        /** Whole days since the install: 0 on the install day. */
        @JvmStatic
        fun installDay(now: Long): Int {
            val first = CTX.app.firstInstallTime
            return if (now <= first) 0 else TimeUnit.MILLISECONDS.toDays(now - first).toInt()
        }
    }
}
