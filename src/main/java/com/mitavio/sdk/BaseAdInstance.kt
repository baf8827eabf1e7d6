/*
 * Runs one ad load-and-show attempt: it tracks the attempt's state and timestamps, builds the
 * parameter map for the subclass's requestAd, and turns the subclass's callbacks into listener
 * calls, analytics events and coroutines on the main thread. Control starts at initPlatform, which
 * finds the adapter for adInfo.format and, once that adapter is initialized, reaches loadAd
 * through InitListener. loadAd checks the network, fills the map, calls requestAd and arms a timer
 * whose LoadTimeoutTask fails the load if it is still pending after loadTimeout. The state, timers
 * and timestamps are written from the caller's thread, the Timer thread and coroutines, so
 * onLoadSuccess and onLoadFailed are synchronized.
 */
package com.mitavio.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.gson.JsonObject
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.api.listener.OMAdShowListener
import com.mitavio.sdk.api.renderview.IRenderView
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * adInfo is the SDK-side record and publicInfo is its copy for callers; the methods below write
 * state and price changes to both.
 */
abstract class BaseAdInstance(
    @JvmField val adInfo: OMAdInfoInner,
    val bidPrice: Double,
    @JvmField val listener: AdInstanceEventListener?,
) : IRenderView {

    /**
     * 展示回调
     */
    @JvmField var showListener: OMAdShowListener? = null

    /**
     * 功能描述：是否已过期
     * */
    open fun isExpired(): Boolean = successTime > 0 && System.currentTimeMillis() - successTime >= validDuration
    /**
     * Moves from OM_NONE to OM_PENDING in loadAd, then to OM_SUCCESS or OM_FAILED; isLoaded is
     * true only in OM_SUCCESS.
     */
    var state: AdState = AdState.OM_NONE
    fun isLoaded(): Boolean = state == AdState.OM_SUCCESS
    /**
     * Drawn once per instance and sent as request_id in the load parameters, pingbacks, show
     * results and the close and click events, so all of them share one id.
     */
    @JvmField
    val requestId: UUID = UUID.randomUUID()

    /**
     * requestTime 请求开始时间
     */
    var requestTime = 0L
    /**
     * showTime 展示开始时间
     */
    var showTime = 0L
    /**
     * successTime 广告加载成功时间
     */
    var successTime = 0L
    /**
     * loadTimeout 加载超时时间
     */
    val loadTimeout: Long = 20 * 1000L

    /**
     * 缓存有效时间
     */
    var validDuration = 50 * 60 * 1000L  // 默认50分钟有效期

    /**
     * Filled from adInfo only at construction, so each later state or price change must also be
     * written here, as updateAdnId, onLoadResult and the setPrice calls do.
     */
    @JvmField val publicInfo: OMAdInfo =  OMAdInfo(adInfo.unitId, adInfo.price,  adInfo.format, adInfo.state)

    /**
     * validDuration drives isExpired, which is true only after a successful load (successTime > 0)
     * and once that many ms have passed: rank 5 with format 4 gives 46*5*60*1000 = 13,800,000 ms
     * (230 minutes), and anything else gives 3,000,000 ms (50 minutes).
     */
    init {
        validDuration = if (adInfo.rank == 5 && adInfo.format == 4) {
            46 * 5 * 60 * 1000L // 230分钟有效期
        } else {
            50 * 60 * 1000L  // 默认50分钟有效期
        }
        adInfo.setFinal(false, publicInfo)
    }

    /**
     * Armed only by loadAd while the load is pending, and cancelled and cleared by every
     * load-outcome path.
     */
    @JvmField var loadTimer: Timer? = null
    /**
     * Cancelled through cancelExpireTimer when the ad shows or fails to show.
     */
    @JvmField var expireTimer: Timer? = null
    @JvmField var retryInterval: Long  = 5 * 1000L

    /**
     * Writes the code to both state fields; with rank 5 and code 4 it raises validDuration to 230
     * minutes, and any other code leaves validDuration as it was.
     */
    fun updateAdnId(code: Int) {
        this.adInfo.state = code
        this.publicInfo.state = code
        if (this.adInfo.rank == 5) {
            if (code == 4) {
                // 230分钟有效期
                validDuration = 46 * 5 * 60 * 1000L
            }
        }
    }

    /**
     * 功能描述：开始加载
     */
    fun loadAd() {
        // Set before anything else so that the no-network failure and any callback that requestAd
        // makes right away pass the pending check in onLoadFailed.
        state = AdState.OM_PENDING
        val context = OMAdSdk.getAppContext()
        var netWorkValid = false
        // Without an app context netWorkValid stays false, so the load fails as if there were no
        // network.
        if (context != null) {
            try {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni = cm.activeNetworkInfo
                netWorkValid = ni != null && ni.isAvailable
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        if (!netWorkValid) {
            // Set on the failure path too, so onLoadFailed reports about 0 seconds instead of a
            // span measured from zero.
            requestTime = System.currentTimeMillis()
            onLoadFailed(-10001, "ERROR_NO_NETWORK")
        } else {
            requestTime = System.currentTimeMillis()
            // Both keys start as empty strings so they are in the map even without a source ad id
            // or a bid.
            val map = hashMapOf<String, Any?>(
                "B7bTdaPaT" to "",
                "dpBoKzy2" to "",
            )
            map["cpNAXnyF"] = ""
            val inner = adInfo.source
            if (inner != null) {
                val platformAdId = inner.adId
                if (platformAdId != null) {
                    map["B7bTdaPaT"] = platformAdId
                }
            }
            // Only a positive bid is written, in two forms: bidPrice 1.234 gives ceil(123.4) =
            // 124, sent as "124", plus the raw "1.234".
            if (bidPrice > 0.0) {
                map["dpBoKzy2"] = ceil(bidPrice * 100).toInt().toString()
                map["cpNAXnyF"] = bidPrice.toString()
            }
            // Only format 6 gets the whole adInfo object in the map.
            if (adInfo.format ==  6) {
                map["ad_info"] = adInfo
            }
            val placementId = adInfo.extraData
            map["placement_id"] = placementId
            // Stays "0" when SdkState holds no placement for extraData.
            var strategyId: Any = "0"
            val placement = SdkState.getPlacement(placementId)
            if (placement != null) {
                strategyId = placement.strategyId
            }
            map["strategy"] = strategyId
            map["request_id"] = requestId.toString()
            // The subclass may report success or failure before this returns.
            requestAd(map)
            // The timer is armed only if the load is still pending after requestAd, so an
            // immediate outcome leaves no timer behind.
            if (state == AdState.OM_PENDING) {
                loadTimer?.cancel()
                loadTimer = null
                if (loadTimer == null) {
                    loadTimer = Timer()
                    // Fires once after 20,000 ms on the Timer's own thread.
                    loadTimer?.schedule(LoadTimeoutTask(this@BaseAdInstance), loadTimeout)
                }
            }
        }
    }

    /**
     * 功能描述：加载广告，由子类实现具体任务
     */
    abstract fun requestAd(params: HashMap<String, Any?>)

    /**
     * 功能描述：初始化平台
     */
    fun initPlatform() {
        val format = adInfo.format
        val adapter = AdapterRegistry.INSTANCE.getAdapter(format)
        if (adapter != null) {
            val runnable = InitListener(this)
            // An initialized adapter lets the load start at once through the same InitListener
            // path.
            if (adapter.isInitialized) {
                runnable.onInitSuccess()
            } else {
                // The listener is queued first; only a caller that finds the adapter not
                // INITIALIZING starts initialization, and later callers wait in initListeners.
                adapter.initListeners.add(runnable)
                // 未在初始化中时才发起初始化
                if (adapter.initState != AdService.InitState.INITIALIZING) {
                    adapter.initState = AdService.InitState.INITIALIZING
                    try {
                        adapter.initialize(InitCallbackWrapper(adapter))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // An exception thrown by initialize goes to adapter.onInitResult as a
                        // failed result with the exception's message.
                        adapter.onInitResult(false, e.message)
                    }
                }
            }
        } else {
            // With no adapter for the format the load fails with -10003; unlike onLoadFailed this
            // skips the pending check and the duration report.
            loadTimer?.cancel()
            loadTimer = null
            state = AdState.OM_FAILED
            listener?.onLoadFailed(
                this,
                adInfo,
                -10003,
                "ERROR_NOT_SUPPORTED_PLATFORM",
            )
        }
    }

    // region 广告回调
    /**
     * 功能描述：取消过期任务
     */
    fun cancelExpireTimer() {
        expireTimer?.cancel()
        expireTimer = null
    }

    /**
     * 功能描述：更新广告价格
     * @param price 广告价格
     */
    fun reportBidPrice(price: Double) {
        adInfo.setPrice(price, publicInfo)
    }

    /**
     * 功能描述：报价回调
     * @param price 广告竞价价格
     * @param status 竞价结果状态
     */
    fun notifyBid(price: Double, status: Int) {
        listener?.onBid(price, status)
    }

    /**
     * 功能描述：广告展示回调
     */
    fun postStateChange(state: Int) {
        // The state change is handled on the main thread, not the caller's.
        GlobalScope.launch(Dispatchers.Main) {
            AdShowCallbackCoroutine(this@BaseAdInstance, state).run()
        }
    }

    /**
     * 功能描述：广告加载失败回调
     * @param code 错误码
     * @param message 错误信息
     */
    @Synchronized
    fun onLoadFailed(code: Int, message: String) {
        // The timer is cancelled even when the state is no longer pending.
        loadTimer?.cancel()
        loadTimer = null
        // Only a pending load is reported, so a timeout after a success or an earlier failure
        // changes nothing; the duration uses whole seconds, so 2,900 ms gives 2.
        if (state == AdState.OM_PENDING) {
            val seconds = (System.currentTimeMillis() - requestTime) / 1000
            AdEventReporter.reportInstanceRequest(seconds, 0, adInfo)
            state = AdState.OM_FAILED
            listener?.onLoadFailed(this, adInfo, code, message)
        }
    }

    /**
     *  功能描述：广告加载结果回调
     *  @param ecpmInfo 广告加载价格
     */
    fun onLoadResult(ecpmInfo: EcpmInfo) {
        val finalPrice: Double
        // ecpmInfo.count becomes the new state of both info objects before the price is set.
        val status = ecpmInfo.count
        adInfo.state = status
        publicInfo.state = status
        adInfo.setPrice(ecpmInfo.price, publicInfo)
        val format = adInfo.format
        // The pingback flag is 1 only for format 4 with bidding, and 0 otherwise.
        if (format == 4 && adInfo.isBidding) {
            AdEventReporter.reportPingBack(requestId.toString(), 1, adInfo)
        } else {
            AdEventReporter.reportPingBack(requestId.toString(), 0, adInfo)
        }
        // For format 4 with count 4, the reported price is passed through a per-unit EcpmRecord
        // and replaced by what addSample returns.
        if (format == 4 && ecpmInfo.count == 4) {
            val records = EcpmCache.cache
            var adId = ecpmInfo.price
            val adId1 = adInfo.unitId
            // The record is looked up in the in-memory cache, then in MmkvStore under a prefixed
            // unitId key (only when there is an app context), and is created and saved only when
            // both give nothing.
            var record: EcpmCache.EcpmRecord? = records[adId1]
            if (record == null) {
                val context = OMAdSdk.getAppContext()
                if (context != null) {
                    val recordsKey = "mXjfXlsJ$adId1"
                    var recordsStr = MmkvStore.getString(recordsKey)
                    if (recordsStr == null) {
                        recordsStr = ""
                    }
                    record = GsonHelper.gson.fromJson(recordsStr, EcpmCache.EcpmRecord::class.java)
                }
                if (record == null) {
                    record = EcpmCache.EcpmRecord(adId1)
                    EcpmCache.saveEcpm(adId1, record)
                }
                // Cached in memory so later results for this unitId skip the stored lookup.
                records[adId1] = record
            }
            finalPrice = record.addSample(adId)
            adInfo.setPrice(finalPrice, publicInfo)
        }
        // Listeners are told the result on the main thread after the price has been updated.
        GlobalScope.launch(Dispatchers.Main) {
            ShowResultCoroutine(this@BaseAdInstance, ecpmInfo).run()
        }
    }

    /**
     * 功能描述：自定义事件回调
     * @param event 自定义事件
     */
    fun notifyCustomEvent(event: String) {
        listener?.onCustomEvent(event)
    }

    /**
     * 功能描述：错误码回调
     * @param code 错误码
     */
    fun notifyCode(code: String, errorCode: Int, message: String) {
        // Only errorCode reaches the listener.
        listener?.onCode(errorCode)
    }

    /**
     * 功能描述：价格回调
     * @param type 类型，不用关注
     * @param pType 价格
     */
    fun notifyPriceEvent(type: String, callbackName: String, pType: Double, pValue: Int) {
        listener?.onPriceEvent(pType, type)
    }

    /**
     * 功能描述：cpm价格回调
     */
    fun onPriceUpdate(price: Double) {
        // Unlike onLoadResult, this pingback is always sent with flag 0, whether or not adInfo is
        // bidding.
        adInfo.setPrice(price, publicInfo)
        AdEventReporter.reportPingBack(requestId.toString(), 0, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            ShowListenerNotifyTask(this@BaseAdInstance, price).execute()
        }
    }

    /**
     * 功能描述：状态变化回调
     * @param state 状态
     */
    fun notifyProgress(state: Int) {
        listener?.onProgress(state)

    }

    /**
     * 功能描述：错误回调
     * @param code 错误码
     * @param message 错误信息
     */
    fun onShowFailed(code: Int, message: String) {
        // The show result is reported as 0 before the listener is called, and the notifier runs
        // afterwards on the main thread.
        cancelExpireTimer()
        val requestId = requestId.toString()
        AdEventReporter.reportShowResult(requestId, 0, adInfo)
        listener?.onShowError(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            ShowErrorNotifier(this@BaseAdInstance, code, message).report()
        }
    }

    /**
     * 功能描述：信息回调
     * @param errorCode 错误码
     * @param message 信息
     */
    fun notifyInfo(errorCode: Int, message: String, extra: String) {
        listener?.onInfo(message)
    }

    /**
     * 功能描述：信息回调
     */
    fun notifyMessage(message: String) {
        listener?.onMessage(message)
    }

    /**
     * 功能描述：错误码和message回调
     * @param errorCode 错误码
     * @param code 错误码
     * @param message 错误信息
     */
    fun notifyDetail(errorCode: Int, code: String, message: String) {
        listener?.onDetail(code, message)
    }

    /**
     * 功能描述：cost回调
     * @param cost 数值
     */
    fun notifyCost(cost: Double) {
        listener?.onCost(cost)
    }

    /**
     * 功能描述：广告关闭
     */
    fun onAdClose() {
        // cashTime is the time since onAdShow set showTime, sent as close_time in ms.
        val cashTime = System.currentTimeMillis() - showTime
        val requestId = requestId.toString()
        val currentTime = System.currentTimeMillis()
        val event = JsonObject()
        event.addProperty("event", "ad_close")
        event.addProperty("timestamp", currentTime)
        event.addProperty("ad_app_id", SdkState.appId)
        // adInfo.timestamp is sent as instance_id, rank as both ad_type and placement_ad_type, and
        // state as sub_adn_id.
        event.addProperty("instance_id", adInfo.timestamp)
        event.addProperty("adn_id", adInfo.format)
        event.addProperty("ad_type", adInfo.rank)
        event.addProperty("placement_ad_type", adInfo.rank)
        event.addProperty("scene_name", adInfo.requestId)
        event.addProperty("sub_adn_id", adInfo.state)
        event.addProperty(
            "placement_id",
            AdEventReporter.parsePlacementId(adInfo.extraData),
        )
        event.addProperty("close_time", cashTime)
        event.addProperty("request_id", requestId)
        AdEventReporter.sendEvent(event)

        // 广告关闭
        listener?.onClosed(this, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            AdCloseNotifyCoroutine(this@BaseAdInstance).run()
        }
    }

    /**
     * 功能描述：广告被点击
     */
    fun onAdClick() {
        val cashTime = System.currentTimeMillis() - showTime
        // The last click time and ad are stored in SdkState.
        SdkState.lastClickTime = System.currentTimeMillis()
        SdkState.lastClickAd = adInfo
        val requestId = requestId.toString()
        val loadTime = System.currentTimeMillis() - successTime
        // The record carries adInfo's fields into the event; eventTime and appId are not set here,
        // so the event gets whatever AdStatsRecord provides.
        val record = AdStatsRecord()
            record.tag = ""
            record.message = ""
            record.timestamp = adInfo.timestamp
            record.requestCount = adInfo.format
            record.successCount = adInfo.rank
            record.failCount = record.successCount
            record.tag = adInfo.requestId
            record.type = adInfo.state
            record.message = adInfo.extraData
        val adnId = record.requestCount

        val event = JsonObject()
        event.addProperty("event", "ad_click")
        event.addProperty("timestamp", record.eventTime)
        event.addProperty("ad_app_id", record.appId)
        event.addProperty("instance_id", record.timestamp)
        event.addProperty("adn_id", record.requestCount)
        event.addProperty("ad_type", record.successCount)
        event.addProperty("placement_ad_type", record.failCount)
        event.addProperty("scene_name", record.tag)
        event.addProperty("sub_adn_id", record.type)
        event.addProperty(
            "placement_id",
            AdEventReporter.parsePlacementId(record.message),
        )
        event.addProperty("show_time", cashTime)
        // load_time counts from successTime, the moment the load succeeded.
        event.addProperty("load_time", loadTime)
        event.addProperty("request_id", requestId)
        AdEventReporter.sendEvent(event)

        // A click less than 2,500 ms after showing also sends ad_show_click with break_time: 1,800
        // ms sends it, 3,000 ms does not.
        if (cashTime < 2500L) {
            val waste = ShowClickEvent()
                waste.instanceId = adInfo.timestamp
                waste.adnId = adnId
                waste.adType = adInfo.rank
                waste.placementAdType = waste.adType
                waste.sceneName = adInfo.requestId
                waste.subAdnId = adInfo.state
                waste.placementId = adInfo.extraData
                waste.breakTime = cashTime
            val wasteObj = JsonObject()
            wasteObj.addProperty("event", "ad_show_click")
            // timestamp and appId are not set on waste here, so they come from ShowClickEvent
            // itself.
            wasteObj.addProperty("timestamp", waste.timestamp)
            wasteObj.addProperty("ad_app_id", waste.appId)
            wasteObj.addProperty("instance_id", waste.instanceId)
            wasteObj.addProperty("adn_id", waste.adnId)
            wasteObj.addProperty("ad_type", waste.adType)
            wasteObj.addProperty("placement_ad_type", waste.placementAdType)
            wasteObj.addProperty("scene_name", waste.sceneName)
            wasteObj.addProperty("sub_adn_id", waste.subAdnId)
            wasteObj.addProperty(
                "placement_id",
                AdEventReporter.parsePlacementId(waste.placementId),
            )
            wasteObj.addProperty("break_time", waste.breakTime)
            AdEventReporter.sendEvent(wasteObj)
        }
        GlobalScope.launch(Dispatchers.Main) {
            ShowListenerNotifier(this@BaseAdInstance).run()
        }
    }

    /**
     * 功能描述：广告加载成功
     * */
    @Synchronized
    fun onLoadSuccess() {
        loadTimer?.cancel()
        loadTimer = null
        // The duration is reported with result 1 in both branches below, even when the load had
        // already failed or timed out.
        val timeInSeconds = (System.currentTimeMillis() - requestTime) / 1000
        AdEventReporter.reportInstanceRequest(timeInSeconds, 1, adInfo)
        // This starts the expiry period checked by isExpired.
        successTime = System.currentTimeMillis()
        // A pending load gets onLoadedWithInfo; a success arriving in any other state, such as
        // after a timeout, still sets OM_SUCCESS but gets onLoaded.
        if (state == AdState.OM_PENDING) {
            state = AdState.OM_SUCCESS
            listener?.onLoadedWithInfo(this, adInfo)
        } else {
            state = AdState.OM_SUCCESS
            listener?.onLoaded(this)
        }
    }

    /**
     * 功能描述：广告展示回调方法
     */
    fun onAdShow() {
        // showTime is the base for the close_time and show_time values sent later.
        showTime = System.currentTimeMillis()
        cancelExpireTimer()
        val requestId = requestId.toString()
        AdEventReporter.reportShowResult(requestId, 1, adInfo)
        // 展示
        listener?.onShowStart(this, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            ShowCallbackNotifier(this@BaseAdInstance).report()
        }
    }

    // endregion

    /**
     * 加载超时任务
     */
    class LoadTimeoutTask(private val adInstance: BaseAdInstance) : TimerTask() {
        override fun run() {
            val instance = adInstance
            // Checks again that the load is pending, and onLoadFailed checks once more under its
            // lock, so a load that finished just before the timer fired is not failed.
            if (instance.state == AdState.OM_PENDING) {
                instance.onLoadFailed(
                    -10004,
                    "ERROR_LOAD_TIME_OUT"
                )
            }
        }
    }

    /**
     * 初始化平台回调
     */
    class InitListener(
        private val adInstance: BaseAdInstance,
    ) : InitCallback {

        override fun onInitSuccess() {
            val instance = adInstance
            // For format 20 called on the main thread, loadAd runs on the IO dispatcher; in every
            // other case it runs on the calling thread.
            if (instance.adInfo.format ==  20 && Looper.myLooper() == Looper.getMainLooper()) {
                GlobalScope.launch(Dispatchers.IO) {
                    instance.loadAd()
                }
            } else {
                instance.loadAd()
            }
        }

        /**
         * An init failure ends the load with -10002 and the adapter's message, without checking
         * the state or reporting a duration.
         */
        override fun onInitFailed(s: String) {
            val instance = adInstance
            instance.loadTimer?.cancel()
            instance.loadTimer = null
            instance.state = AdState.OM_FAILED
            instance.listener?.onLoadFailed(
                instance,
                instance.adInfo,
                -10002,
                s,
            )
        }
    }
}
