/*
 * Runs once a reward for a noise mix is earned. It stores the current time under a key built from
 * the mix id, then posts a NoiseRewardEvent and an AdStatusRefresh through the application-scoped
 * event bus, each keyed by its class name. Last, it reports true to callback. Because the time is
 * stored before the events are posted, a handler that reads the key while reacting sees the new
 * value.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.event.NoiseRewardEvent;
import com.health.sleeptracker.network.entity.resp.NoiseMixed;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdRewardAction implements Function0<Unit> {

    public final NoiseMixed noiseMixed;

    public final WhiteNoiseActionHandler callback;

    public AdRewardAction(NoiseMixed noiseMixed, WhiteNoiseActionHandler callback) {
        this.noiseMixed = noiseMixed;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        NoiseMixed noiseMixed = this.noiseMixed;
        // One key per mix id keeps separate times for each mix; a mix with id 12 gets
        // key_noise_mixes_ad_show_time_12.
        String key = "key_noise_mixes_ad_show_time_" + noiseMixed.getId();
        MMKVUtils.putLong(System.currentTimeMillis(), key, false);

        NoiseRewardEvent event = new NoiseRewardEvent(noiseMixed.getId());
        ((EventBusCore) ApplicationScopeViewModelProvider.getViewModel()).postEvent(event, NoiseRewardEvent.class.getName());
        // MixesEventHandler redraws every row on an AdStatusRefresh only when getEventType()
        // returns 1.
        AdStatusRefresh refresh = new AdStatusRefresh(1);
        ((EventBusCore) ApplicationScopeViewModelProvider.getViewModel()).postEvent(refresh, AdStatusRefresh.class.getName());
        callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
