/*
 * Wraps rewarded-video ad instances from the ad SDK behind the IPolyImpl contract, keeping one
 * OMReward per placement ID in the ads map. loadAds creates the instance for a placement on first
 * use and starts a load with this object as the load listener, whose load callbacks do nothing.
 * findPlatform, isReady, getPrice and show choose among cached instances by the price in their
 * adInfo, ranking a missing adInfo as -1.0. show requires the chosen instance to have adInfo, then
 * gives its worker an anonymous listener that forwards revenue, reward, open, failure and close
 * events to the caller's SimpleAdShowCallBack.
 */
package com.poly.control

import android.app.Activity
import com.mitavio.sdk.BannerPoolFactory
import com.mitavio.sdk.Registries
import com.mitavio.sdk.RewardedShowManager
import com.mitavio.sdk.api.ad.OMReward
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import poly.ad.IPolyImpl
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.IAdShowParams

/**
 * MitaVio 聚合激励视频广告实现。使用 [OMReward] 管理广告实例，
 * 负责加载、展示、收益上报和奖励回调。
 */
class PolymerizationReward() : IPolyImpl, OMAdLoadListener {

    // ==================== 实例属性 ====================

    /** 广告实例缓存映射表，key=placementId，value=对应的 OMReward 广告实例 */
    private val ads = HashMap<String, OMReward>()

    // ==================== 公开方法 ====================

    /**
     * 获取出价最高的广告所属平台
     *
     * @param placementId 广告位 ID，为 null 时在全部广告中查找
     * @return 出价最高的广告平台信息，无可用广告时返回 null
     */
    override fun findPlatform(placementId: String?): Platform? {
        // A null placementId matches every key; otherwise at most one entry survives. Entries
        // without adInfo rank at -1.0, so prices 2.0 and missing select the 2.0 entry; if no entry
        // has adInfo the result is null.
        return ads.filterKeys { it == placementId || placementId == null }
            .maxByOrNull { it.value.adInfo?.price ?: -1.0 }?.value
            ?.adInfo?.let {
                // The platform comes from the adInfo state code through the shared Polymerization
                // helper.
                Polymerization.platformOf(it.state)
            }
    }

    /**
     * 加载激励视频广告
     *
     * @param unitIds     广告单元 ID 数组，取第一个作为唯一标识
     * @param isAutoLoad  是否自动加载的标识
     */
    override fun loadAds(unitIds: Array<String>, isAutoLoad: Boolean) {
        // Only the first unit ID is used, and first() throws NoSuchElementException on an empty
        // array.
        val placementId = unitIds.first()
        // Reusing an existing instance keeps one entry per placement, so repeated loads never
        // create duplicates.
        if (ads[placementId] == null) {
            ads[placementId] = OMReward(
                RewardedShowManager(
                    placementId,
                    BannerPoolFactory.DEFAULT,
                    Registries.nativeRegistry
                )
            )
        }
        // Every call, for a new or a cached instance, starts a load that reports back to this
        // object.
        ads[placementId]?.loadAd(isAutoLoad, this)
    }

    /**
     * 展示出价最高的激励视频广告
     *
     * 无可用广告或广告信息为空时回调 onShowStart；
     * [showPolymerization] 为 false 时先对广告调用 d(placeId)。
     */
    override fun show(
        context: Activity,
        placeId: String,
        param: String?,
        callBack: SimpleAdShowCallBack,
        adParam: IAdShowParams?,
        showPolymerization: Boolean,
        type: ADType
    ) {
        // Selection ignores placeId and takes the highest-priced instance across all placements;
        // if that winner lacks adInfo the pair becomes null, so the caller gets onShowStart even
        // though instances exist.
        val adInfoAndAd = ads.maxByOrNull { it.value.adInfo?.price ?: -1.0 }?.let { entry ->
            val ad = entry.value
            val adInfo = ad.adInfo
            if (adInfo == null || ad == null) null else ad to adInfo
        }
        // Reached with an empty map or with no instance that has adInfo.
        if (adInfoAndAd == null) {
            callBack.onShowStart()   // ← 流程终点（缓存未命中）
            return
        }
        // Only the instance is used below; the paired adInfo serves as the readiness check above.
        val ad = adInfoAndAd.first
        // When showPolymerization is false, show(placeId) runs before the worker displays the ad;
        // the following cast to RewardedShowManager throws ClassCastException if the worker has
        // another type.
        if (!showPolymerization) ad.show(placeId)
        (ad.worker as RewardedShowManager).showAd(
            context,
            placeId,
            Polymerization.toOMSceneType(type),
            object : OMAdShowListener {
                // Show events are not forwarded; the impression reaches the caller through the
                // revenue callback.
                override fun onAdShowed() {
                }

                override fun onAdRevenueReceived(
                    revenue: Double,
                    info: OMAdInfo?
                ) {
                    // Missing info falls back to state 0 and an empty unit ID; the last argument
                    // is the negation of checkAdInfo(info).
                    callBack.onShown(
                        Polymerization.platformOf(info?.state ?: 0),
                        info?.unitId ?: "",
                        revenue,
                        !Polymerization.checkAdInfo(info)
                    )
                }

                override fun onAdClicked(info: OMAdInfo?) {
                    Polymerization.platformOf(info?.state ?: 0)
                    callBack.onUserEarnedReward()
                }

                // A failed show sends onShowStart, the same signal as the no-ad branch.
                override fun onAdShowFailed(info: OMAdInfo?, error: OMAdError?) {
                    callBack.onShowStart()
                }

                // The platform reported on open is derived from the state code, with 0 used when
                // info is null.
                override fun onAdOpened(info: OMAdInfo?) {
                    callBack.onPlatformReady(
                        Polymerization.platformOf(info?.state ?: 0)
                    )
                }

                // Close reports onResult(false) whatever happened during display.
                override fun onAdClose() {
                    callBack.onResult(false)
                }
            }
        )
    }

    /**
     * 对每个广告实例调用 a()
     *
     * @return true 表示至少有一个广告实例
     */
    override fun isAvailable(): Boolean {
        if (ads.isEmpty()) return false
        val available = HashMap<String, OMReward>()
        ads.forEach {
            val ad = it.value

            ad.destroy()
            available[it.key] = it.value
        }
        return available.isNotEmpty()
    }

    /**
     * 检查是否有可以立即展示的广告实例
     *
     * @return true 表示至少有一个实例可以展示
     */
    override fun isReady(): Boolean {
        // An empty map returns false before any temporary map is built.
        if (ads.isEmpty()) return false
        val available = HashMap<String, OMReward>()
        ads.forEach {
            // An instance counts as ready once its adInfo is non-null; the result is true when any
            // instance, for any placement, qualifies.
            if (it.value.adInfo != null) {
                available[it.key] = it.value
            }
        }
        return available.isNotEmpty()
    }

    /**
     * 对第一个广告实例调用 d(placeId)
     *
     * @param placeId 广告位 ID
     */
    override fun clearAds(placeId: String) {
        // Entries are visited in HashMap order; return@forEach moves to the next entry only when
        // the show(placeId) expression is null.
        ads.entries.forEach { entity ->
            entity.value?.show(placeId) ?: return@forEach
            // Leaves clearAds after the first handled entry, so at most one instance is affected.
            return
        }
    }

    /**
     * 获取所有广告实例中的最高报价
     *
     * @param placeId 广告位 ID
     * @return 所有实例中最高的报价，无实例时返回 -1.0
     */
    override fun getPrice(placeId: String?): Double {
        // placeId is not used; the empty check is needed because maxOf throws
        // NoSuchElementException on an empty collection.
        if (ads.isEmpty()) return -1.0
        // Instances without adInfo count as -1.0, so entries priced 0.3 and missing give 0.3, and
        // only missing prices give -1.0.
        return ads.values.maxOf {
            it.adInfo?.price ?: -1.0
        }
    }

    /**
     * 加载回调，无需处理
     */
    override fun onAdLoaded() {
    }

    /**
     * 加载状态回调，无需处理
     */
    override fun onAdLoadFailed(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
    }

    /**
     * 加载状态回调，无需处理
     */
    override fun onAdLoadStatusChanged(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
    }
}
