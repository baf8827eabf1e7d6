/*
 * Runs in-app purchases through the pay SDK: one-time setup, loading the server's goods, pricing
 * them from Play, buying, verifying with the server and finishing with Google. Goods pass from
 * getGoods through refreshData, which filters them for VIP state and the discount flag, into
 * queryProduct, which fetches missing ProductDetails into productDetailsMap and copies prices onto
 * each ProductGoods. A purchase runs startPay, then realPay, then the SDK pay task, then
 * payVerify. goodsList and productDetailsMap are kept in this object and reused across calls. init
 * builds the billing client and connection that the other methods reach through
 * PaySDK.instance.dispatcher, so it comes first.
 */
package com.health.sleeptracker.pay

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.health.sleeptracker.utils.logDebug
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.model.UserPower
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import com.brisarex.googlepay.PayHandler
import com.brisarex.googlepay.PayListenerTask
import com.brisarex.googlepay.PaySDK
import com.brisarex.googlepay.PurchaseHistoryTask
import com.brisarex.googlepay.PurchasesQueryTask
import com.brisarex.googlepay.listener.AcknowledgeListener
import com.brisarex.googlepay.listener.IOnPurchases
import com.brisarex.googlepay.listener.IPayListener
import com.brisarex.googlepay.model.AckGoogleParams
import com.brisarex.googlepay.model.PayParams
import com.brisarex.googlepay.model.PayProductType
import com.brisarex.googlepay.model.PayTask
import com.brisarex.googlepay.model.QueryProductTask
import com.brisarex.googlepay.model.UpOrDownParams
import com.ui.basers.ioScope
import java.util.TreeMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PayUtil {

    /**
     * Outcome of a purchase: the Play sheet succeeded, then the pay server confirmed it (or it
     * failed with a code; -1 when verification failed).
     */
    interface PayCallback {
        fun onGooglePaySuccess()
        fun onConfirmedSuccess()
        fun onFail(code: Int)

        /**
         * These forward to the three abstract methods, so implementers override only those;
         * realPay reports through them, and onCancel arrives as onFail(-1).
         */
        fun onPaid() = onConfirmedSuccess()
        fun onFailed(code: Int) = onFail(code)
        fun onCancel() = onFail(-1)
    }

    /**
     * Play details keyed by productId and filled by queryProduct; nothing here removes entries,
     * and clearCache leaves this map alone.
     */
    val productDetailsMap: TreeMap<String, ProductDetails> = TreeMap<String, ProductDetails>()
    /**
     * Drops the SDK's cached product details, pending task and queued requests so the next pay
     * flow queries afresh.
     */
    fun clearCache() {
        val manager = PaySDK.instance.dispatcher
        manager.productDetailsCache.clear()
        val dispatcher = manager.connection
        if (dispatcher != null) {
            if (dispatcher.pendingTask != null) {
                dispatcher.pendingTask = null
            }
            dispatcher.pendingRequests.clear()
        }
    }

    /** ProductGoods.productType of a subscription (2 is an in-app item). */
    const val PRODUCT_TYPE_SUBS = 1

    /**
     * Sets up the pay SDK once at app start: the app hooks, the pay server address and the Play
     * billing connection. Without a Play store (for example under a test runner) the connection
     * never comes up, so nothing can be bought and every purchase reports a failure.
     */
    fun init(app: Application) {
        val sdk = PaySDK.instance
        // An existing context means setup already ran, so repeated calls keep the first
        // configuration.
        if (sdk.context != null) return
        sdk.context = app.applicationContext
        com.brisarex.googlepay.PrefsStore.appContext = sdk.context
        sdk.config = PayUtilInitProvider()
        sdk.baseUrl = NetApi.BASE_URL
        sdk.payPath = "/api/pay/googlePay"
        sdk.channel = "google"
        sdk.currentUserId = UserControl.getUserId()
        val manager = sdk.dispatcher
        manager.defaultPackageName = app.packageName
        // Purchase updates go to the dispatcher's purchaseListener; the connection is then built
        // around this same client, so the client must exist first.
        manager.billingClient = BillingClient.newBuilder(app)
            .setListener(manager.purchaseListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        manager.connection = manager.BillingConnection(manager.billingClient)
    }

    /**
     * Server goods from getGoods' first successful fetch; null before that, then reused instead of
     * fetching again.
     */
    var goodsList: ArrayList<ProductGoods>? = null
    // 过滤未优惠
    fun ProductGoods.hasDiscount(isNew: Boolean): Boolean {
        // Passes when discount presence matches isNew: true keeps only goods with a non-empty
        // discount, false only those with none.
        return if (isNew) {
            !discount.isNullOrEmpty()
        } else {
            discount.isNullOrEmpty()
        }
    }
    /**
     * Fills Play prices into these goods, then runs action once. Play is queried only when some
     * productId lacks cached details, and then for every id in the list. An empty list returns
     * without running action. The list itself is re-sorted.
     */
    fun ArrayList<ProductGoods>.queryProduct(action: Runnable) {
        if (isEmpty()) return
        var listCacheIsNull = false
        forEach { goods ->
            if (productDetailsMap[goods.productId] == null) {
                listCacheIsNull = true
            }
        }
        // Same map object, not a copy, so details the queries store are visible to fillPrices.
        val resultMap = productDetailsMap
        // Both sorts are stable, so goods end ordered by monthType with ties in productType order:
        // (type 2, month 1), (1, 12), (1, 1) become (1, 1), (2, 1), (1, 12).
        if (size > 1) {
            this.sortBy { it.productType }
        }
        if (size > 1) {
            this.sortBy { it.monthType }
        }
        // Writes the Play prices of the goods that have details, then calls back once.
        val fillPrices = Runnable {
            forEach { goods ->
                resultMap[goods.productId]?.let { detail ->
                    if (detail.productType == BillingClient.ProductType.SUBS) {
                        // Subscriptions take their price from the first phase of their first
                        // offer; without one, currency falls back to US$, text to empty and micros
                        // to 0.
                        val price = detail.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        logDebug("googleGood=========" + GsonUtils.toJson(price))

                        goods.currency = price?.priceCurrencyCode ?: "US$"
                        goods.formattedPrice = price?.formattedPrice ?: ""
                        goods.priceAmountMicros = price?.priceAmountMicros ?: 0L
                    } else {
                        val price = detail.oneTimePurchaseOfferDetails
                        logDebug("googleGood=========" + GsonUtils.toJson(price))
                        // A one-time item without offer details keeps its old currency but loses
                        // its price text and micros.
                        goods.currency = price?.priceCurrencyCode ?: goods.currency
                        goods.formattedPrice = price?.formattedPrice ?: ""
                        goods.priceAmountMicros = price?.priceAmountMicros ?: 0L

                    }
                }
            }
            action.run()
        }
        // Subscriptions (type 1) are queried first and the in-app query starts from their
        // callback, so fillPrices runs once, after both. A failed query stores nothing yet still
        // continues, leaving those goods' prices as they were.
        if (listCacheIsNull) {
            val onResult = { _: Map<String, ProductDetails> ->
                fillPrices.run()
            }

            val subs = ArrayList<String>()
            val inapp = ArrayList<String>()
            forEach {
                // Every type other than 1 is queried as in-app.
                if (it.productType == 1) {
                    subs.add(it.productId)
                } else {
                    inapp.add(it.productId)
                }
            }
            if (subs.isNotEmpty()) {
                PaySDK.instance.dispatcher.connection.queueProductQuery(object : QueryProductTask(BillingClient.ProductType.SUBS, subs) {
                    override fun onResult(success: Boolean, list: List<ProductDetails>?) {
                        if (success && list != null) {
                            list.forEach { product ->
                                productDetailsMap[product.productId] = product
                            }
                        }
                        if (inapp.isNotEmpty()) {
                            PaySDK.instance.dispatcher.connection.queueProductQuery(object : QueryProductTask(BillingClient.ProductType.INAPP, inapp) {
                                override fun onResult(success: Boolean, list: List<ProductDetails>?) {
                                    if (success && list != null) {
                                        list.forEach { product ->
                                            productDetailsMap[product.productId] = product
                                        }
                                    }
                                    onResult.invoke(productDetailsMap)
                                }
                            })
                        } else {
                            onResult.invoke(productDetailsMap)
                        }
                    }
                })
            } else if (inapp.isNotEmpty()) {
                PaySDK.instance.dispatcher.connection.queueProductQuery(object : QueryProductTask(BillingClient.ProductType.INAPP, inapp) {
                    override fun onResult(success: Boolean, list: List<ProductDetails>?) {
                        if (success && list != null) {
                            list.forEach { product ->
                                productDetailsMap[product.productId] = product
                            }
                        }
                        onResult.invoke(productDetailsMap)
                    }
                })
            } else {
                onResult(resultMap)
            }
        } else {
            fillPrices.run()
        }
    }

    /**
     * 修复
     */
    interface RestoreListener {
        fun onConfirmedSuccess()
        fun onNoOrder()
        fun onFail()

        /**
         * All named entry points forward to the three abstract methods; onNoAuth and onFailure
         * both end in onFail.
         */
        fun onRestored() = onConfirmedSuccess()
        fun onRestoreFailed() = onFail()
        /** Restoring needs a signed-in user. */
        fun onNoAuth() = onFail()
        fun onFailure() = onFail()
    }

    // 是否查询历史记录
    fun doRepairTask(restoreListener: RestoreListener? = null, isHis: Boolean = true) {
        // Without a token, onNoAuth is reported before any query or user-id update.
        if (UserControl.authResp?.token.isNullOrEmpty()) {
            restoreListener?.onNoAuth()
            return
        }

        val sdk = PaySDK.instance
        sdk.currentUserId = UserControl.getUserId()
        val onRestoreListener = RepairRestoreListener(restoreListener)
        val manager = sdk.dispatcher
        // The count, 3 or 2, equals the number of queries started below that share this collector:
        // SUBS and INAPP purchases, plus history when isHis is true.
        val onQueryResult = RestoreQueryCollector(manager, if (isHis) 3 else 2, onRestoreListener)
        manager.connection.queryPurchases(PurchasesQueryTask(BillingClient.ProductType.SUBS, onQueryResult, "R"))
        manager.connection.queryPurchases(PurchasesQueryTask(BillingClient.ProductType.INAPP, onQueryResult, "R"))
        if (isHis) {
            val dispatcher = manager.connection
            val historyTask = PurchaseHistoryTask(onQueryResult)
            // History runs at once when isConnected is true after ensureConnected; otherwise it
            // waits in pendingRequests.
            dispatcher.ensureConnected()
            if (dispatcher.isConnected) {
                historyTask.run(dispatcher)
            } else {
                dispatcher.pendingRequests.add(historyTask)
            }
        }
    }

    fun realPay(activity: Activity, goods: ProductGoods, oldToken: String, payCallback: PayCallback) {
        val userId = UserControl.getUserId()
        val itemId = goods.productId
        val sdk = PaySDK.instance
        sdk.currentUserId = userId
        // Type 1 buys a subscription, and any other type buys an in-app product.
        val payParams = PayParams(if (goods.productType == 1) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .productId(itemId)

        // A non-empty oldToken makes this a subscription change in mode 1 from that token; an
        // empty one means a plain purchase.
        val upDownParams = if (oldToken.isNotEmpty()) UpOrDownParams().apply {
            setMode(1)
            setOldProductToken(oldToken)
        } else null
        val task = PayTask.Builder()
                .upOrDownParams(upDownParams)
                .payParams(payParams)// buy或 subs
                .activity(activity)
                .userId(userId)
                .profileId(Identities.d.d())
                .payListener(object : IPayListener {
                    override fun onSuccess() {
                        payCallback.onGooglePaySuccess()
                    }

                    override fun onError(type: Int, code: Int) {
                        payCallback.onFailed(code)
                    }

                    // A successful sheet is checked through payVerify: a successful user refresh
                    // ends in onPaid and a failed one in onCancel, that is -1; an unsuccessful
                    // result reports -1 directly.
                    override fun onPayResult(success: Boolean, params: AckGoogleParams?) {
                        if (success) {
                            payVerify(params, { _ -> payCallback.onPaid() }, { payCallback.onCancel() })
                        } else {
                            payCallback.onFailed(-1)
                        }
                    }
                })
                .build()
        PayHandler.handler.post(PayListenerTask(sdk, task))
    }

    /**
     * With a null token nothing happens. Otherwise the purchase is consumed or acknowledged by
     * type, and only an OK response posts PayRepairUtil.doVerify with false; other product types
     * do nothing.
     */
    fun consumeToGoogle(params: AckGoogleParams?, productType: PayProductType) {
        params?.purchaseToken ?: return
        val ackListener = object : AcknowledgeListener {
            override fun onAcknowledge() {
                PayRepairUtil.handler.post {
                    PayRepairUtil.doVerify(params, false)
                }
            }
        }
        val manager = PaySDK.instance.dispatcher
        val token = params.purchaseToken
        // Consumed items can be bought again; non-consumables and subscriptions are only
        // acknowledged.
        if (PayProductType.INAPP_CONSUME == productType) {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
            manager.billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    ackListener.onAcknowledge()
                }
            }
        } else if (PayProductType.INAPP_NON_CONSUME == productType || PayProductType.SUBS == productType) {
            val ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
            manager.billingClient.acknowledgePurchase(ackParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    ackListener.onAcknowledge()
                }
            }
        }
    }


    /**
     * Filters goodsList, which must be non-null, for the user, prices the result and hands it to
     * call.
     */
    private fun ArrayList<ProductGoods>.refreshData(showDiscount: Boolean, call: ((List<ProductGoods>?) -> Unit)?) {
        var tempTopGoodInfo = goodsList!!.filter { itemInfo -> itemInfo.productId == UserControl.getUserPower()?.itemId }.firstOrNull()
        // A VIP sees only plans longer than the held one, plus one-time items: holding monthType 3
        // drops 1 and 3 but keeps 12, and with no match the bar is 0. Non-VIPs see everything.
        val tempGoodsInfo = (if (UserControl.isVip()) ArrayList(goodsList!!.filter { info -> info.monthType > (tempTopGoodInfo?.monthType
                ?: 0) || info.productType == 2 }) else goodsList!!)
                .filter { info -> (info.productType == 2 || info.productType == 1) && info.hasDiscount(showDiscount) }
        // queryProduct sorts a copy; call gets tempGoodsInfo in filter order, priced because both
        // lists share the same ProductGoods objects.
        ArrayList(tempGoodsInfo).queryProduct(Runnable {
            call?.invoke(tempGoodsInfo)
        })
    }

    fun startPay(activity: Activity, goods: ProductGoods, payCallback: PayCallback) {
        // Subscriptions first look up a held auto-renewing one so its token goes to realPay as
        // oldToken; type 2 goods skip the lookup.
        if (goods.productType != 2) {
            val onQuerySubs = { oldToken: String? ->
                realPay(activity, goods, if (oldToken.isNullOrEmpty()) "" else oldToken, payCallback)
            }
            val manager = PaySDK.instance.dispatcher
            // The token of a held auto-renewing subscription, if any.
            val onQueryResult = IOnPurchases { _, _, purchases ->
                onQuerySubs(purchases?.firstOrNull { it != null && it.isAutoRenewing }?.purchaseToken)
            }
            manager.connection.queryPurchases(PurchasesQueryTask(BillingClient.ProductType.SUBS, onQueryResult, "query Cache"))
        } else {
            realPay(activity, goods, "", payCallback)
        }
    }

    /**
     * PayRepairUtil hears of the purchase twice: with true at once, then with false and the
     * elapsed milliseconds after the user refresh succeeds, just before onSuccess gets the token.
     * A failed refresh only calls onFailed.
     */
    fun payVerify(params: AckGoogleParams?, onSuccess: (String?) -> Unit, onFailed: () -> Unit) {
        // elapsedRealtime is monotonic, so clock changes do not skew the measured time.
        val start = SystemClock.elapsedRealtime()
        PayRepairUtil.handler.post {
            PayRepairUtil.doVerify(params, true)
        }
        val needDelay = false
        ioScope.launch {
            if (needDelay) {
                delay(3000L)
            }
            UserControl.refreshUser(success = { _ ->
                PayRepairUtil.doVerify(params, false, SystemClock.elapsedRealtime() - start)
                onSuccess(params?.purchaseToken)
            }, fail = { _ ->
                onFailed()
            })
        }
    }

    /**
     * Asks the server for the user's power until it shows the bought product as VIP, for at most
     * a minute from startTime; then acknowledges the purchase with Google.
     */
    fun payVerify(
        isRetry: Boolean,
        params: AckGoogleParams,
        onSuccess: ((UserPower) -> Unit)?,
        startTime: Long,
        onTimeout: (() -> Unit)?,
    ) {
        ioScope.launch {
            // A retry waits 3 seconds before asking again.
            if (isRetry) {
                delay(3000L)
            }
            // A refresh without userPower counts like a failed one and calls onTimeout; otherwise
            // PayVerifyCallback is invoked with the power.
            UserControl.refreshUser(success = { resp ->
                resp.userPower?.let { PayVerifyCallback(params, onSuccess, startTime, onTimeout).invoke(it) }
                    ?: onTimeout?.invoke()
            }, fail = { _ ->
                onTimeout?.invoke()
            })
        }
    }

    /** Finishes a verified purchase with Google: consume or acknowledge by type. */
    fun ackPurchase(params: AckGoogleParams?, productType: PayProductType) = consumeToGoogle(params, productType)

    /** getGoods for callers holding a plain function object. */
    suspend fun getGoods2(showDiscount: Boolean, call: Function1<Any?, Any?>?) {
        getGoods(showDiscount) { call?.invoke(it) }
    }

    /**
     * The one product the unlock dialogs offer: the first subscription (not the one-time,
     * product type 2) of the goods list; null when there is none or the list failed to load.
     */
    suspend fun loadGoods(call: (ProductGoods?) -> Any?) {
        // With false only undiscounted goods remain, so this is the first undiscounted non-type-2
        // item.
        getGoods(false) { list -> call(list?.firstOrNull { it.productType != 2 }) }
    }

    suspend fun getGoods(showDiscount: Boolean, call: ((List<ProductGoods>?) -> Unit)?) {
        // A non-empty goodsList is served without a request; a null or empty one leads to a server
        // fetch that caches the goods.
        goodsList?.let {
            if (it.isNotEmpty()) {
                goodsList!!.refreshData(showDiscount, call)
                return
            }
        }

        val result = NetApi.instance.request { queryPayGoods() }
        if (result.error == null) {
            result.data?.let { data ->
                goodsList = data.goods
                goodsList!!.refreshData(showDiscount, call)
            }
        }
        // call gets null only on a request error; an error-free response without data calls
        // nothing.
        if (result.error != null) {
            call?.invoke(null)
        }
    }

    suspend fun refreshGoods(call: (List<ProductGoods>?) -> Unit) {
        // Only undiscounted goods come back, from the cache when present.
        getGoods(false) { call(it) }
    }

}
