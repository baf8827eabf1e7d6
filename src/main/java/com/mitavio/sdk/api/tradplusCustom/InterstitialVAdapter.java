/*
 * Makes every interstitial load fail at once through OutlinedHelpers.failAdapterLoad, passing a
 * fixed message and the inherited mLoadAdapterListener. It never reports itself ready, and showing
 * does nothing.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import androidx.window.embedding.OutlinedHelpers;

import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InterstitialVAdapter extends TPInterstitialAdapter {
    @Override
    public boolean isReady() {
        // Always false, since no load ever succeeds.
        return false;
    }

    @Override
    public void loadCustomAd(@Nullable Context context, @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra) {
        // The failure is sent whatever the arguments are, including null maps.
        OutlinedHelpers.failAdapterLoad("Third-party network failed to provide an ad.",mLoadAdapterListener);
    }

    @Override
    public void showAd() {

    }

    @NotNull
    @Override
    public String getNetworkName() {
        return "V";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        // The version is always empty, while the name is always "V".
        return "";
    }

}
