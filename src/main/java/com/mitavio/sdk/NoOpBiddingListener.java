/*
 * Bidding listener whose onBiddingStart ignores its argument; every other callback is inherited
 * from LoadLogListener.
 */
package com.mitavio.sdk;

import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * 空实现 竞价接口
 */
public final class NoOpBiddingListener extends LoadLogListener {

    @Override
    public final void onBiddingStart(TPAdInfo adInfo) {
    }

}
