/*
 * Runs one deferred action as a Runnable, chosen by the type code that is paired with a single
 * target object. Each branch casts target to the type it expects. It then calls a method on it,
 * calls a static helper with it, or passes it to LibraryInternals.call with a class name and a
 * method name. Types 27 and 28 and the fallback share one guard: they skip while
 * CrashShieldHandler reports the owner as crashing, and they pass any Throwable to that handler.
 * Both target and type are fixed at construction, so every run of one instance takes the same
 * branch with the same object.
 */
package app.callback

import android.os.Bundle
import android.util.Log
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.work.CoroutineWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.facebook.appevents.UserDataStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.util.concurrent.ListenableFuture
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.ui.widget.chart.ChartView
import com.health.sleeptracker.ui.widget.ellipsis.ShowExpandTextView
import com.health.sleeptracker.ui.widget.spring.ImageSpringButton
import com.health.sleeptracker.ui.widget.spring.LinerSpringButton
import com.health.sleeptracker.utils.AnimationUtil

/**
 * A target whose runtime type does not match the branch selected by type makes run throw
 * ClassCastException. Any type outside 0..28, negative values included, falls to the
 * CodelessMatcher branch.
 */
class CallbackRunner(@JvmField val target: Any?, @JvmField val type: Int): Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // reading the lateinit properties throws while they are uninitialized
                val helper = target as AudioClassifyHelper
                // recorder is read only when classifier is non-null, while tensorAudio is read in
                // every case. The values are discarded, so the branch has effect only through
                // those reads.
                if (helper.classifier != null) {
                    helper.recorder
                }
                helper.tensorAudio
            }
            1 -> {
                val chart = target as ChartView
                // The fling advances only while scrollState is 0. Any other state ends it on this
                // frame, because nothing is reposted.
                if (chart.scrollState == 0) {
                    val scroller = chart.scroller
                    if (scroller.computeScrollOffset()) {
                        // While the scroller reports an unfinished scroll, offsetX follows its
                        // current x. For example, currX 120 gives a frame drawn with offsetX 120.
                        chart.offsetX = scroller.currX
                        chart.invalidate()
                        // Reposting flingRunnable for the next animation frame forms the loop. The
                        // loop stops once computeScrollOffset returns false.
                        chart.postOnAnimation(chart.flingRunnable)
                    }
                }
            }
            2 -> ShowExpandTextView.runnableInvoke(target as ShowExpandTextView)
            // the delayed spring-back posted by the button on release
            3 -> AnimationUtil.springScale(target as ImageSpringButton)
            // Same spring-back as type 3, for the LinerSpringButton.
            4 -> AnimationUtil.springScale(target as LinerSpringButton)
            // The listener is called directly on whatever thread runs this Runnable.
            5 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            6 -> DeferrableSurfaces.d(target as ListenableFuture<*>)
            7 -> CameraUseCaseAdapter.a(target as List<*>)
            8 -> (target as Carousel).refresh()
            // Types 9 to 26 cast target where the callee's parameter type is named here. They pass
            // it uncast otherwise, as in types 14 and 19 to 23, so there only the callee checks
            // its type.
            9 -> LibraryInternals.call("androidx.fragment.app.DefaultSpecialEffectsController", "g", null, target as ArrayList<*>)
            10 -> LibraryInternals.call("androidx.fragment.app.Fragment", "g", null, target as Fragment)
            11 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            12 -> SsMediaSource.a(target as SsMediaSource)
            13 -> CompositingVideoSinkProvider.a(target as CompositingVideoSinkProvider)
            14 -> LibraryInternals.call("androidx.room.RoomTrackingLiveData\$observer\$1", "a", null, target)
            15 -> LibraryInternals.call("androidx.work.CoroutineWorker", "a", null, target as CoroutineWorker)
            16 -> LibraryInternals.call("com.applovin.adview.AppLovinFullscreenActivity", "a", null, target as AppLovinFullscreenActivity)
            17 -> LibraryInternals.call("com.applovin.impl.communicator.MessagingServiceImpl", "d", null, target as CommunicatorMessageImpl)
            18 -> LibraryInternals.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "i", null, target as MaxFullscreenAdImpl)
            19 -> LibraryInternals.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl\$b", "d", null, target)
            20 -> LibraryInternals.call("com.applovin.impl.sdk.b", "a", null, target)
            21 -> LibraryInternals.call("com.applovin.impl.sdk.f", "a", null, target)
            22 -> LibraryInternals.call("com.applovin.impl.sdk.k", "b", null, target)
            23 -> LibraryInternals.call("com.applovin.impl.sdk.network.b", "d", null, target)
            24 -> LibraryInternals.call("com.applovin.mediation.nativeAds.MaxNativeAdView", "c", null, target as MaxNativeAdView)
            25 -> LibraryInternals.call("com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer", "c", null, target as MaxAdPlacer)
            26 -> LibraryInternals.call("com.appsflyer.AFLogger", "b", null, target as Function1<*, *>)
            27 -> {
                // target is passed through uncast as the flush reason.
                val reason = target
                // Nothing runs while the crash shield marks AppEventQueue as crashing. Any
                // Throwable from the call goes to the crash shield instead of escaping this
                // Runnable onto its thread.
                if (!CrashShieldHandler.isObjectCrashing(APP_EVENT_QUEUE)) {
                    try {
                        // AppEventQueue.flush(reason); the queue is Kotlin-internal to the SDK
                        LibraryInternals.call(APP_EVENT_QUEUE, "flush", null, reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, APP_EVENT_QUEUE)
                    }
                }
            }
            28 -> {
                val userData = target as Bundle
                // Same guard as type 27, keyed on the UserDataStore class object rather than on a
                // class-name string.
                if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                    try {
                        // The store initialises itself if needed, hashes the data and writes both
                        // the external and the internal user data to its preferences.
                        UserDataStore.setUserDataAndHash(userData)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
                    }
                }
            }
            else -> {
                // Unlike the other LibraryInternals branches, this one passes target as the
                // receiver and gives only a method name, through callOn.
                val matcher = target
                // This uses the same guard as the other crash-shielded branches: it is skipped
                // while CodelessMatcher is marked as crashing, and failures are passed to the
                // handler rather than thrown.
                if (!CrashShieldHandler.isObjectCrashing(CODELESS_MATCHER)) {
                    try {
                        // CodelessMatcher (Kotlin-internal to the SDK) matching the tracked views
                        LibraryInternals.callOn(matcher, "matchViews")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CODELESS_MATCHER)
                    }
                }
            }
        }
    }

    /**
     * Each string is passed to isObjectCrashing and handleThrowable in its branch, and
     * APP_EVENT_QUEUE is also the class name given to LibraryInternals.call.
     */
    private companion object {
        const val APP_EVENT_QUEUE = "com.facebook.appevents.AppEventQueue"
        const val CODELESS_MATCHER = "com.facebook.appevents.codeless.CodelessMatcher"
    }
}
