package app.callback

import android.os.Bundle
import android.util.Log
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.room.RoomTrackingLiveData
import androidx.room.`RoomTrackingLiveData$observer$1`
import androidx.work.CoroutineWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.b_2
import com.applovin.impl.sdk.f
import com.applovin.impl.sdk.k
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.util.concurrent.ListenableFuture
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.ui.widget.chart.ChartView
import com.health.sleeptracker.ui.widget.ellipsis.ShowExpandTextView
import com.health.sleeptracker.ui.widget.spring.ImageSpringButton
import com.health.sleeptracker.ui.widget.spring.LinerSpringButton

/**
 * type picks the branch and fixes what target must be, and a mismatched pair throws
 * ClassCastException when run. Every type above 28, and any negative one, goes to the
 * CodelessMatcher branch.
 */
class CallbackRunner(@JvmField val target: Any?, @JvmField val type: Int): Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // reading the lateinit properties throws while they are uninitialized
                val helper = target as AudioClassifyHelper
                // recorder is read only when classifier is non-null, while tensorAudio is read
                // every time.
                if (helper.classifier != null) {
                    helper.recorder
                }
                helper.tensorAudio
            }
            1 -> {
                val chart = target as ChartView
                // The fling advances only while scrollState is 0. Once computeScrollOffset()
                // returns false the scroller is done and flingRunnable is no longer reposted,
                // which ends the per-frame loop.
                if (chart.scrollState == 0) {
                    val scroller = chart.scroller
                    if (scroller.computeScrollOffset()) {
                        chart.offsetX = scroller.currX
                        chart.invalidate()
                        chart.postOnAnimation(chart.flingRunnable)
                    }
                }
            }
            2 -> ShowExpandTextView.runnableInvoke(target as ShowExpandTextView)
            3 -> ImageSpringButton.runnableInvoke(target as ImageSpringButton)
            4 -> LinerSpringButton.runnableInvoke(target as LinerSpringButton)
            5 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            6 -> DeferrableSurfaces.d(target as ListenableFuture<*>)
            7 -> CameraUseCaseAdapter.a(target as List<*>)
            8 -> Carousel.a(target as Carousel)
            9 -> DefaultSpecialEffectsController.g(target as ArrayList<*>)
            10 -> Fragment.g(target as Fragment)
            11 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            12 -> SsMediaSource.a(target as SsMediaSource)
            13 -> CompositingVideoSinkProvider.a(target as CompositingVideoSinkProvider)
            14 -> `RoomTrackingLiveData$observer$1`.a(target as RoomTrackingLiveData<*>)
            15 -> CoroutineWorker.a(target as CoroutineWorker)
            16 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            17 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            18 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            19 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            20 -> b_2.a(target as b_2)
            21 -> f.a(target as f)
            22 -> k.b(target as k)
            23 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            24 -> MaxNativeAdView.c(target as MaxNativeAdView)
            25 -> MaxAdPlacer.c(target as MaxAdPlacer)
            26 -> AFLogger.b(target as Function1<*, *>)
            27 -> {
                val reason = target as FlushReason
                // Nothing runs when AppEventQueue is already in CrashShieldHandler.a. Any
                // Throwable from the call goes to CrashShieldHandler.a instead of escaping this
                // Runnable onto its thread.
                if (!CrashShieldHandler.a.contains(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            28 -> {
                val userData = target as Bundle
                if (!CrashShieldHandler.a.contains(UserDataStore::class.java)) {
                    try {
                        val initialized = UserDataStore.c.get()
                        // If the store is not marked initialized, it warns and calls
                        // UserDataStore.b() first, so e(userData) never runs ahead of that call.
                        if (!initialized) {
                            Log.w("UserDataStore", "initStore should have been called before calling setUserData")
                            UserDataStore.b()
                        }
                        UserDataStore.e(userData)
                        // These writes come after e(userData) and store UserDataStore.d and
                        // UserDataStore.e, each passed through Utility.B, under two separate keys.
                        UserDataStore.f("com.facebook.appevents.UserDataStore.userData", Utility.B(UserDataStore.d))
                        UserDataStore.f("com.facebook.appevents.UserDataStore.internalUserData", Utility.B(UserDataStore.e))
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(UserDataStore::class.java, e)
                    }
                }
            }
            else -> {
                val matcher = target as CodelessMatcher
                // This uses the same guard as the other crash-shielded branches: it is skipped
                // while CodelessMatcher is in the set, and failures are passed to the handler
                // rather than thrown.
                if (!CrashShieldHandler.a.contains(CodelessMatcher::class.java)) {
                    try {
                        matcher.b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, e)
                    }
                }
            }
        }
    }
}
