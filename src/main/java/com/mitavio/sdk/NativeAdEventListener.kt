/*
 * Forwards TradPlus native ad callbacks to a TradPlusNativeAd owner as report calls. On load it
 * rejects a placement already in the placements set of the adapter registered under 22; otherwise
 * it adds the placement, stores and reports ecpm, reports the network code and show, and launches
 * a report. Impression and show-failure callbacks call owner.clearCache before reporting.
 */
package com.mitavio.sdk

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.nativead.NativeAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 原生广告事件监听器
 * 负责处理 TradPlus 原生广告的生命周期回调、收入上报及缓存管理
 */
class NativeAdEventListener(
    private val placementId: String,
    private val owner: TradPlusNativeAd
) : NativeAdListener() {
    override fun onAdLoaded(ad: TPAdInfo?, baseAd: TPBaseAd?) {
        // 1. 当前广告位 ID
        val combinedPlacementId = placementId
        val adapter = AdapterRegistry.INSTANCE.getAdapter(22)
        // 2. 重复加载拦截机制：如果该广告位已在 Native 缓存中, 抛出错误并终止回调流程
        if (adapter is TradPlusAdapter && adapter.placements.contains(combinedPlacementId)) {
            owner.reportError(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }

        // 3. 将该广告位加入缓存列表
        val adapter2 = AdapterRegistry.INSTANCE.getAdapter(22)
        if (adapter2 is TradPlusAdapter) {
            adapter2.placements.add(owner.placementId)
        }

        // 4. 获取收入：判空保护并进行异常捕获
        if (ad != null) {
            try {
                // If getAdEcpm throws, ecpm keeps its previous value and no price is reported, but
                // the load flow continues.
                owner.ecpm = AdEcpmUtils.getAdEcpm(ad)
                // 上报获取到的 ecpm 收入数据
                owner.reportPrice(owner.ecpm)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // 5. 渠道对齐：映射 TradPlus 的 AdSource 到 Network ID
        val networkFirmId = ad?.adNetworkId ?: ""
        // 6. 上报加载成功：携带 Network ID 并执行广告展示回调逻辑
        owner.reportCode(AdEcpmUtils.getNetworkType(networkFirmId))
        // reportShow runs in a coroutine, so it may happen after launchReport below.
        GlobalScope.launch {
            owner.reportShow()
        }
        // 7. 上报广告位、网络 ID 与请求 ID
        GlobalAdLauncher.launchReport(combinedPlacementId, AdEcpmUtils.getNetworkType(networkFirmId), AdType.TYPE_NATIVE,owner.requestId)
    }

    override fun onAdLoadFailed(error: TPAdError?) {
        // 对接 MitaVio 体系，加载失败时抛出标准错误码和描述
        owner.reportError(error?.errorCode ?: 0, error?.errorMsg)
    }

    override fun onAdImpression(info: TPAdInfo?) {
        // 广告展示时：1. 清理临时缓存 2. 触发展示上报 3. 上报展示瞬间的最终收入详情
        owner.clearCache()
        owner.reportAdShown()
        // Combines the ecpm stored at load time with the impression info.
        owner.reportAdInfo(AdEcpmUtils.createAdPrice(owner.ecpm, info))
    }

    override fun onAdShowFailed(error: TPAdError?, info: TPAdInfo?) {
        // 展示失败时：清理缓存并上报错误
        owner.clearCache()
        // The error code defaults to 0 when the error is null.
        owner.reportFailure(error?.errorCode ?: 0, error?.errorMsg)
    }

    override fun onAdClicked(info: TPAdInfo?) {
        // 上报用户点击事件
        owner.reportClick()
    }

    override fun onAdClosed(info: TPAdInfo?) {
        // 上报广告关闭事件
        owner.reportClosed()
    }
}
