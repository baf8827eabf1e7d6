package com.health.sleeptracker.ui.main.health

import android.content.Context
import android.os.Handler
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonElement
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.FragmentHealthBinding
import com.health.sleeptracker.databinding.FragmentSleepReportBinding
import com.health.sleeptracker.databinding.FragmentSleepReportMonthBinding
import com.health.sleeptracker.event.HealthSwitch
import com.health.sleeptracker.event.SleepReportSwitch
import com.health.sleeptracker.ui.main.home.view.HomeTopView
import com.health.sleeptracker.ui.main.report.SleepReportFragment
import com.health.sleeptracker.ui.splash.SplashBaseActivity
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo
import com.sensorsdata.analysis.android.sdk.u
import com.sensorsdata.analysis.android.sdk.data.d
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.LogEntry
import iap.IapQueryRunnable
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref

// 按 kind 执行对应的延迟任务
class DispatchRunnable(
    val receiver: Any?, val argument: Any?, val kind: Int, val payload: Any?
) : Runnable {
    /**
     * Each kind fixes the types expected in receiver, argument and payload, and a mismatched
     * pairing throws ClassCastException. Any kind other than 0 to 13 takes the last branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val binding = receiver as FragmentHealthBinding
                val pager = binding.viewPager
                val pageTypes = (argument as HealthFragment).pageTypes
                val healthSwitch = payload as HealthSwitch
                // indexOf gives -1 when the switch type is missing from pageTypes.
                pager.setCurrentItem(pageTypes.indexOf(healthSwitch.type), true)
                binding.appBarLayout.setExpanded(false)
            }
            1 -> {
                val view = argument as HomeTopView
                val url = payload as String
                val imageView = receiver as ShapeableImageView
                // The image stays hidden unless the load below starts, because nothing here makes
                // it visible again.
                imageView.visibility = View.GONE
                try {
                    // Glide rejects loads for a destroyed activity, so the load only starts while
                    // resumed and not finishing or destroyed. A context that is not an
                    // AppCompatActivity skips both activity checks.
                    if (view.lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                        val finishingActivity = view.context as? AppCompatActivity
                        if (finishingActivity == null || !finishingActivity.isFinishing) {
                            val destroyedActivity = view.context as? AppCompatActivity
                            if (destroyedActivity == null || !destroyedActivity.isDestroyed) {
                                Glide.with(view.context).load(url).into(imageView)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            2 -> {
                val pager = (receiver as FragmentSleepReportBinding).viewPager
                val fragment = argument as SleepReportFragment
                val titles = fragment.titles
                // Null titles select page 0, and a title that is not in the list gives -1.
                pager.currentItem = titles?.indexOf(fragment.getString((payload as SleepReportSwitch).titleRes)) ?: 0
            }
            3 -> {
                val chart = (receiver as FragmentSleepReportMonthBinding).barChartView
                val points = (argument as ReportUiInfo).points
                val colors = CTX.getAppContext().resources.getIntArray(2130968593)
                @Suppress("UNCHECKED_CAST")
                chart.setData(points, AxisInfo.convAxisInfo(payload as Array<String>, colors))
            }
            4 -> {
                (receiver as SplashBaseActivity).onSplashFinished()
                @Suppress("UNCHECKED_CAST")
                val ref = argument as Ref.ObjectRef<((Boolean) -> Unit)?>
                val callback = ref.element
                callback?.invoke((payload as Ref.BooleanRef).element)
                // Clearing the reference makes the callback fire at most once through it, so a
                // later run finds null and does nothing.
                ref.element = null
            }
            5 -> {
                (receiver as d).g(argument as JsonElement, payload as u)
            }
            6 -> {
                val message = argument as String
                val entry = payload as LogEntry
                AnalyticsClient.c(receiver as Sdk.SDKError.Reason, message, entry)
            }
            7 -> {
                val downloader = argument as AssetDownloader
                val listener = payload as AssetDownloadListener
                AssetDownloader.a(receiver as DownloadRequest, downloader, listener)
            }
            8 -> {
                val request = argument as DownloadRequest
                val error = payload as AssetDownloadListener.DownloadError
                `BaseAdLoader$assetDownloadListener$1`.b(receiver as BaseAdLoader, request, error)
            }
            9 -> {
                val placement = argument as Placement
                val response = payload as Response<*>
                `DefaultAdLoader$fetchAdMetadata$1`.b(receiver as DefaultAdLoader, placement, response)
            }
            10 -> {
                val webView = argument as WebView
                val script = payload as String
                VungleWebClient.d(receiver as VungleWebClient, webView, script)
            }
            11 -> {
                val handler = argument as Handler
                val webView = payload as WebView
                VungleWebClient.c(receiver as VungleWebClient, handler, webView)
            }
            12 -> {
                val ref = receiver as Ref.ObjectRef<*>
                val version = argument as InAppPurchaseUtils.BillingClientVersion
                val context = payload as Context
                // The query is skipped whenever InAppPurchaseAutoLogger is contained in
                // CrashShieldHandler.a. Any Throwable goes to CrashShieldHandler.a instead of
                // propagating.
                if (!CrashShieldHandler.a.contains(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        (ref.element as InAppPurchaseBillingClientWrapper)
                            .a(InAppPurchaseUtils.IAPProductType.SUBS, IapQueryRunnable(version, context, 1))
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, e)
                    }
                }
            }
            13 -> {
                val wrapper = receiver as InAppPurchaseBillingClientWrapperV2V4
                val type = argument as InAppPurchaseUtils.IAPProductType
                val runnable = payload as Runnable
                if (!CrashShieldHandler.a.contains(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        val args = arrayOfNulls<Any>(2)
                        // The listener interface is held as a class object, so a dynamic proxy
                        // implements wrapper.f and routes every call on it to
                        // PurchaseHistoryResponseListenerWrapper.
                        val listener = Proxy.newProxyInstance(
                            wrapper.f.classLoader, arrayOf(wrapper.f),
                            wrapper.PurchaseHistoryResponseListenerWrapper(type, runnable)
                        )
                        val clientClass = wrapper.b
                        val method: Method = wrapper.j
                        val client = wrapper.d()
                        // The argument order is the product type value, then the listener, and it
                        // must match the parameters of the reflected method wrapper.j.
                        args[0] = type.n
                        args[1] = listener
                        InAppPurchaseUtils.d(clientClass, method, client, *args)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, e)
                    }
                }
            }
            else -> {
                // This is the same reflective call as kind 13, but the listener implements
                // wrapper.o and the product type goes through wrapper.g before wrapper.q is
                // invoked.
                val wrapper = receiver as InAppPurchaseBillingClientWrapperV5V7
                val type = argument as InAppPurchaseUtils.IAPProductType
                val runnable = payload as Runnable
                if (!CrashShieldHandler.a.contains(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val args = arrayOfNulls<Any>(2)
                        val listener = Proxy.newProxyInstance(
                            wrapper.o.classLoader, arrayOf(wrapper.o),
                            wrapper.ListenerWrapper(arrayOf<Any?>(type, runnable))
                        )
                        val clientClass = wrapper.b
                        val method: Method = wrapper.q
                        val client = wrapper.d()
                        args[0] = wrapper.g(type)
                        args[1] = listener
                        InAppPurchaseUtils.d(clientClass, method, client, *args)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, e)
                    }
                }
            }
        }
    }
}
