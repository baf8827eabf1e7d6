/*
 * Initializes the Anythink ATSDK library and keeps its forbidden-network list in step with
 * AdapterRegistry.isAdsAllowed. initSdk reports the outcome through the callback held in the
 * wrapper. ForbidUpdater is run with true during init, which records the state in sdkEnabled;
 * later calls with false change the list only when that state flips. The bid-URL methods return
 * empty strings and the token is null, so AdInfoCallback sends nothing through this adapter.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.mitavio.sdk.api.OMAdSdk;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Anythink 初始化控制
 * 初始化并控制屏蔽列表
 */
public final class AnythinkInitAdapter extends AdService {

    /**
     * Synchronized wrapper around a HashSet, so single calls on it from several threads are
     * serialized.
     */
    public final Set<String> forbiddenNetworks = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    @Override
    public final void initSdk(InitCallbackWrapper validation) {
        // Each path below, including a thrown exception, ends in one onInitResult call on this
        // callback.
        AdService adInitFailed = validation.adInitFailed;
        try {
            Context context = OMAdSdk.getAppContext();
            if (null == context) {
                adInitFailed.onInitResult(false, "init error by context is null");
            } else {
                SettingKeyPair settings = SdkState.settingKeyPair;
                if (null != settings) {
                    String assetPath = settings.assetPath;
                    // Only a non-blank asset path is passed to the library.
                    if (!StringsKt.isBlank(assetPath)) {
                        ATSDK.setLocalStrategyAssetPath(context, assetPath);
                    }
                    ATSDK.setNetworkLogDebug(false);

                    // Runs before ATSDK.init, so in a disallowed state the network list is
                    // forbidden before the library starts; it also seeds sdkEnabled for later
                    // comparisons.
                    ForbidUpdater.updateForbidList(true);

                    // Settings are read again instead of reusing the earlier local; if they are
                    // now null, a null id and key are passed.
                    SettingKeyPair settings_ = SdkState.settingKeyPair;
                    ATSDK.init(context, null != settings_ ? settings_.appId : null, null != settings_ ? settings_.appKey : null);
                    adInitFailed.onInitResult(true, "");
                } else {
                    adInitFailed.onInitResult(false, "init error by empty info");
                }
            }
        } catch (Throwable e) {
            adInitFailed.onInitResult(false, e.getMessage());
        }
    }

    @Override
    public final String buildBidToken(double price, String url) {
        return "";
    }

    @Override
    public final String buildBidRequest(String url, double price, LossReason reason) {
        return "";
    }

    @Override
    public final String notifyBidResult(double price, String url) {
        return "";
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }

    public static final class ForbidUpdater {

        /**
         * 根据是否允许广告更新 ATSDK 屏蔽的渠道列表；首次调用时总是更新，之后仅在状态变化时更新
         */
        public static void updateForbidList(boolean version) {
            // On the first call the list is changed only when ads are disallowed; an allowed state
            // leaves it untouched.
            if (version) {
                sdkEnabled = AdapterRegistry.isAdsAllowed();
                if (!sdkEnabled) {
                    ATSDK.setForbidNetworkFirmIdList(Collections.singletonList("1"));
                }
                return;
            }
            boolean normalValue = AdapterRegistry.isAdsAllowed();
            // Example: with sdkEnabled true and ads now disallowed, the list becomes ["1"]; once
            // allowed again, it is replaced by an empty list.
            if (sdkEnabled != normalValue) {
                sdkEnabled = normalValue;
                if (!normalValue) {
                    ATSDK.setForbidNetworkFirmIdList(Collections.singletonList("1"));
                } else {
                    ATSDK.setForbidNetworkFirmIdList(EmptyList.INSTANCE);
                }
            }
        }
    }

    /**
     * Last known allow state; false until the first updateForbidList(true).
     */
    public static boolean sdkEnabled;
}
