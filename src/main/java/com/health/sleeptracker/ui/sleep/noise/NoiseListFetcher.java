/*
 * Fetches the noise list for one category with a synchronous request and returns its items as a
 * new ArrayList. It returns null when the request throws IOException or the reply has no body, no
 * data or no list. Because it implements Function0, a caller can pass it where a no-argument
 * producer is expected. execute() runs the call on whichever thread calls invoke.
 */
package com.health.sleeptracker.ui.sleep.noise;

import com.health.sleeptracker.network.NetApi;
import com.health.sleeptracker.network.entity.BaseResponse;
import com.health.sleeptracker.network.entity.req.SoundEffectReq;
import com.health.sleeptracker.network.entity.resp.NoiseAllResp;
import com.health.sleeptracker.network.entity.resp.NoiseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NoiseListFetcher implements Function0 {

    /**
     * Sent as the request's category on every call; it is fixed at construction.
     */
    public final long categoryId;

    public NoiseListFetcher(final long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke() {
        NoiseRepository noiseRepository = NoiseRepository.INSTANCE;
        NetApi.INSTANCE.getClass();
        // categoryId is narrowed to int for SoundEffectReq, so ids outside int range wrap.
        // A failed request (no network) gives no response, as an absent reply does.
        BaseResponse response;
        try {
            response = (BaseResponse) NetApi.getApi().getSoundEffect(new SoundEffectReq((int) this.categoryId))
                    .execute().body();
        } catch (java.io.IOException e) {
            response = null;
        }
        ArrayList result = null;
        NoiseAllResp data;
        List<NoiseData> list;
        if (response != null && (data = (NoiseAllResp) response.getData()) != null) {
            list = data.getList();
        } else {
            list = null;
        }
        if (list != null) {
            Collection collection = (Collection) list;
            // Both branches yield a fresh ArrayList, so a present but empty list gives an empty
            // result rather than null, and a caller can tell "no reply" (null) from "no items"
            // (empty).
            result = !collection.isEmpty() ? new ArrayList(collection) : new ArrayList();
        }
        return result;
    }
}
