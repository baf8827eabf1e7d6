/*
 * Answers every native-ad load from TradPlus with a failure through
 * OutlinedHelpers.failAdapterLoad, passing a fixed message and the inherited mLoadAdapterListener.
 * The other overrides return fixed values or do nothing.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import androidx.window.embedding.OutlinedHelpers;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NativeVAdapter  extends TPNativeAdapter {

    @Override
    public void loadCustomAd(@Nullable Context context, @Nullable Map<String, Object> serverExtra, @Nullable Map<String, String> localExtra) {
        // The failure is reported whatever the arguments are, including null.
        OutlinedHelpers.failAdapterLoad("Third-party network failed to provide an ad.",mLoadAdapterListener);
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

    @Override
    public void clean() {

    }

}
