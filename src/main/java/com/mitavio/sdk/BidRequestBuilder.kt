/*
 * Turns a list of ad requests into one bid request to a remote bidding API and returns the ads
 * that won a bid, highest price first. Each ad whose format adapter yields a non-empty token
 * becomes a slot tagged with the ad's timestamp, and device and network details are filled once
 * per request, caching screen size, package name and carrier in DeviceUtils2. Bids come back keyed
 * by seat timestamp and are matched to ads through a LongSparseArray, so each matched ad gets that
 * seat's price and result holder. Coroutine cancellation is rethrown, and other failures yield an
 * empty or partial list.
 */
package com.mitavio.sdk

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import java.util.concurrent.CancellationException
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.DbidApi.DbidApiFactory
import com.mitavio.sdk.api.bean.OMAdInfoInner

object BidRequestBuilder {
    /**
     * Shared API client, created on the first call that reaches the fetch and reused by later
     * calls.
     */
    var manager: DbidApi? = null

    /**
     * Returns an empty list at once for a null context or a null or empty list, and also when no
     * ad yields a token, so no network call is made.
     */
    suspend fun loadBiddingTokens(context: Context?, adList: List<OMAdInfoInner>?): ArrayList<OMAdInfoInner> {
        val resultList = ArrayList<OMAdInfoInner>()
        if (context == null || adList == null || adList.isEmpty()) {
            return resultList
        }
        // Maps a seat timestamp to its bid; a later seat with the same timestamp replaces an
        // earlier one on put.
        val responseMap = LongSparseArray<AdResultHolder>()
        val request = BidRequest()
        val bidRequestSlot = ArrayList<BidRequestSlot>()
        val bidDeviceInfo = BidDeviceInfo()
        request.setSlots(bidRequestSlot)
        request.setDevice(bidDeviceInfo)
        for (adInfo in adList) {
            // Ads whose format has no adapter or an empty token get no slot, so they can never
            // match a bid below and are dropped from the result.
            val adapter = AdapterRegistry.INSTANCE.getAdapter(adInfo.format)
            val token = adapter?.biddingToken
            if (!token.isNullOrEmpty()) {
                val slot = BidRequestSlot()
                slot.setToken(token)
                slot.setTimestamp(adInfo.timestamp)
                slot.setExtraData(adInfo.extraData)
                // The rank picks a format code and size: rank 1 gives 30 and a 320x50 slot, rank 3
                // gives 20 and 1200x627, and any other rank gives 1 and 768x1024.
                val format = when(adInfo.rank) {
                    1 -> 30
                    3 -> 20
                    else -> 1
                }

                when(format) {
                    20 -> {
                        slot.setWidth(1200)
                        slot.setHeight(627)
                    }
                    30 -> {
                        slot.setWidth(320)
                        slot.setHeight(50)
                    }
                    else -> {
                        slot.setWidth(768)
                        slot.setHeight(1024)
                    }
                }
                bidRequestSlot.add(slot)
            }
        }
        // Device info is filled only when at least one slot exists; otherwise the slot check below
        // returns the empty list.
        if (bidRequestSlot.size > 0) {
            bidDeviceInfo.setLocationEnabled(0)
            bidDeviceInfo.setBrand(Build.BRAND)
            bidDeviceInfo.setModel(Build.MODEL)
            // Screen size is read once from the system display metrics and cached; a non-positive
            // cached value means it has not been read yet.
            if (DeviceUtils2.screenWidth <= 0) {
                DeviceUtils2.screenWidth = Resources.getSystem().displayMetrics.widthPixels
            }
            val width = DeviceUtils2.screenWidth
            bidDeviceInfo.setScreenWidth(width)
            if (DeviceUtils2.screenHeight <= 0) {
                DeviceUtils2.screenHeight = Resources.getSystem().displayMetrics.heightPixels
            }
            val height = DeviceUtils2.screenHeight
            bidDeviceInfo.setScreenHeight(height)
            bidDeviceInfo.setAppVersion(DeviceUtils2.getAppVersion(context))
            bidDeviceInfo.setOsVersion(Build.VERSION.RELEASE)
            bidDeviceInfo.setApiLevel(Build.VERSION.SDK_INT)
            // An empty cached package name is replaced once by the context's package name.
            if (DeviceUtils2.appPackageName.length == 0) {
                DeviceUtils2.appPackageName = context.packageName
            }
            val appBundle = DeviceUtils2.appPackageName
            bidDeviceInfo.setPackageName(appBundle)
            // The operator name is read from TelephonyManager only while the cached carrier name
            // is null or empty.
            if (TextUtils.isEmpty(DeviceUtils2.carrierName)) {
                DeviceUtils2.carrierName =
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
            }
            val operatorName = DeviceUtils2.carrierName
            bidDeviceInfo.setCarrier(operatorName)
            val carrier = DeviceUtils2.getNetworkOperator2(context)
            bidDeviceInfo.setNetworkOperator(carrier)
            // Maps the detected network to a string code; anything else, including NT_5G, NT_NO
            // and NT_UNKNOWN, becomes "0".
            val connectionType = when (networkType(context)) {
                NetworkType2.NT_4G -> "1"
                NetworkType2.NT_ETHERNET -> "2"
                NetworkType2.NT_VPN -> "4"
                NetworkType2.NT_WIFI -> "5"
                NetworkType2.NT_2G -> "6"
                NetworkType2.NT_3G -> "7"
                else ->  "0"
            }
            bidDeviceInfo.setConnectionType(connectionType)
            bidDeviceInfo.build()
        }
        val bidRequeslot = request.getSlots()
        // Checks the request's own slot list again, so a request without slots is never sent.
        if (bidRequeslot == null || bidRequeslot.isEmpty()) {
            return resultList
        }
        return try {
            // If the factory throws, the outer catch returns the still-empty list.
            if (manager == null) {
                manager = DbidApiFactory.create()
            }
            manager?.let { manager ->
                try {
                    val bidRequest = manager.fetchDbid(request)
                    bidRequest.let { bid ->
                        val resp = bid?.data?.seats
                        if (resp != null) {
                            // Seats with no seatBid or no bid are skipped; each kept seat stores
                            // its price, advertiser and a callback built from the bid.
                            for (bidResponseSeat in resp) {
                                val bidResponseSeatBid = bidResponseSeat.seatBid
                                if (bidResponseSeatBid != null) {
                                    val bidResponseBid = bidResponseSeatBid.bid
                                    if (bidResponseBid != null) {
                                        val extra = bidResponseSeat.seatBid
                                        val currency = extra?.currency
                                        responseMap.put(
                                            bidResponseSeat.timestamp,
                                            AdResultHolder(
                                                bidResponseBid.price,
                                                bidResponseBid.advertiser,
                                                AdInfoCallback(bidResponseBid)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }catch (e:Exception) {
                    // Cancellation must pass through so the calling coroutine stops rather than
                    // carrying on with an empty result.
                    if (e is CancellationException) throw e
                    // Any other exception during the fetch or while reading the response drops every
                    // bid, even ones already collected.
                    return resultList
                }
            }
            try {
                for (adInfo in adList) {
                    // An ad matches by its own timestamp, so ads that share a timestamp all
                    // receive the same holder and price.
                    if (responseMap.get(adInfo.timestamp) != null) {
                        val value = responseMap[adInfo.timestamp]
                        adInfo.source = value
                        // The price falls back to 0.0 when the holder is null and is set with a
                        // fresh OMAdInfo.
                        adInfo.setPrice(
                            value?.revenue ?: 0.0,
                            OMAdInfo()
                        )
                    }
                }
                // The whole input is copied and unmatched ads are then removed, so three ads with
                // one matched bid yield a one-element list.
                resultList.addAll(adList)

                val removeCache = ArrayList<OMAdInfoInner>()
                for (biddingADS in resultList) {
                    if (responseMap.get(biddingADS.timestamp) == null) removeCache.add(biddingADS)
                }
                resultList.removeAll(removeCache)
                // The sort returns a new list, which is wrapped in an ArrayList to fit the return
                // type.
                ArrayList(resultList.sortedWith(PriceComparator()))
            }catch (e:Exception){
                // If matching or sorting throws, the list is returned as it stands, possibly
                // unsorted or still holding unmatched ads.
                resultList
            }
        } catch (e:Exception){
            // Errors raised outside the fetch block, such as from the factory, end here with the
            // list as built so far.
            if (e is CancellationException) throw e
            return resultList
        }
    }

    /**
     * Sorts by price descending by passing o2 before o1 to compareValues, so prices 1.5 and 2.0
     * come out as 2.0, 1.5.
     */
    class PriceComparator: Comparator<OMAdInfoInner> {
        override fun compare(o1: OMAdInfoInner, o2: OMAdInfoInner): Int {
            return compareValues(o2.price, o1.price)
        }
    }

    /**
     * Checks ethernet, then VPN, then the active network, and returns the first match; each lookup
     * has its own try, so a failing service falls through to the next check.
     */
    private fun networkType(context: Context): NetworkType2 {
        try {
            // NT_ETHERNET
            run {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
                if (networkInfo != null) {
                    val state = networkInfo.state
                    if (state != null && state === NetworkInfo.State.CONNECTED || state === NetworkInfo.State.CONNECTING) {
                        return NetworkType2.NT_ETHERNET
                    }
                }
            }
        } catch (ex: Exception) {
        }
        // NT_VPN
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_VPN)
            if (networkInfo != null) {
                val state = networkInfo.state
                if (state != null && state === NetworkInfo.State.CONNECTED || state === NetworkInfo.State.CONNECTING) {
                    return NetworkType2.NT_VPN
                }
            }
        } catch (ex: Exception) {
        }
        var activeInfo: NetworkInfo? = null
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            activeInfo = manager.activeNetworkInfo
        } catch (ignored: Exception) {
        }
        // No active network, or one that is not available, gives NT_NO before any type check.
        if (activeInfo == null || !activeInfo.isAvailable) {
            return NetworkType2.NT_NO
        }
        if (activeInfo.type == ConnectivityManager.TYPE_WIFI) {
            return NetworkType2.NT_WIFI
        } else if (activeInfo.type == ConnectivityManager.TYPE_MOBILE) {
            // Mobile subtypes are grouped into 2G, 3G, 4G and 5G; any other subtype falls back to
            // a check on its name.
            when (activeInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, 16 -> return NetworkType2.NT_2G
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, 17 -> return NetworkType2.NT_3G
                TelephonyManager.NETWORK_TYPE_LTE, 18 -> return NetworkType2.NT_4G
                20 -> return NetworkType2.NT_5G
                else -> {
                    // An unlisted subtype whose name contains TD-SCDMA, WCDMA or CDMA2000 still
                    // counts as 3G; any other name gives NT_UNKNOWN.
                    val subtypeName = activeInfo.subtypeName
                    return if (subtypeName.contains("TD-SCDMA")
                        || subtypeName.contains("WCDMA")
                        || subtypeName.contains("CDMA2000")
                    ) {
                        NetworkType2.NT_3G
                    } else {
                        NetworkType2.NT_UNKNOWN
                    }
                }
            }
        }
        // Any active network type other than Wi-Fi or mobile ends here as NT_UNKNOWN.
        return NetworkType2.NT_UNKNOWN
    }


}
