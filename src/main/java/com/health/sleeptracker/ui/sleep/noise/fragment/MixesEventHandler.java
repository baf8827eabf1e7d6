/*
 * Reacts to events and data for WhiteNoiseMixesFragment, with type choosing both the kind of input
 * and the response. Type 0 passes a loaded list to onMixesLoaded, and 1 redraws the rows whose mix
 * id equals the reward id. Types 2, 3 and 5 reload the fragment, the first two after calling
 * CacheControl.clearFirstHomeWhitenoise. Type 4 redraws everything for event type 1. Type 6 and
 * any other value ask the adapter to refresh each row's mix by id. Each branch returns Unit.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.event.AdStatusRefresh;
import com.health.sleeptracker.event.NoiseRewardEvent;
import com.health.sleeptracker.event.RefreshHomeAudioEvent;
import com.health.sleeptracker.event.SecondPageSplashEvent;
import com.health.sleeptracker.event.VipChangeEvent;
import com.health.sleeptracker.network.entity.resp.NoiseMixed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


public final class MixesEventHandler implements Function1 {

    /**
     * Must match the class of the input given to invoke, since each case casts obj to its own type
     * and a mismatch throws ClassCastException.
     */
    public final int type;
    public final WhiteNoiseMixesFragment fragment;

    public MixesEventHandler(WhiteNoiseMixesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Row position shared by the loops below; it starts at 0 and counts every adapter item,
        // including rows without a mix, so it lines up with adapter positions.
        int index = 0;
        WhiteNoiseMixesFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                List list = (List) obj;
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                fragment.onMixesLoaded(list);
                return Unit.INSTANCE;
            }
            case 1: {
                NoiseRewardEvent event = (NoiseRewardEvent) obj;
                for (Object item : fragment.getAdapter().getData()) {
                    int next = index + 1;
                    // The index turns negative only if the count passes Integer.MAX_VALUE, which
                    // the Kotlin helper reports by throwing; the throw null after it is never
                    // reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NoiseMixed noiseMixed = ((WhiteNoiseMixesFragment.NoiseMultiItem) item).getNoiseMixed();
                    // Rows without a mix are skipped, and every row carrying the rewarded id is
                    // redrawn, not only the first.
                    if (noiseMixed != null && noiseMixed.getId() == event.getRewardId()) {
                        fragment.getAdapter().notifyItemChanged(index);
                    }
                    index = next;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SecondPageSplashEvent event = (SecondPageSplashEvent) obj;
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                String fcmToken = CacheControl.INSTANCE.getFcmToken();
                // The clear comes before refresh, so the reload starts with CacheControl's state
                // already cleared.
                CacheControl.INSTANCE.clearFirstHomeWhitenoise();
                fragment.refresh();
                return Unit.INSTANCE;
            }
            case 3: {
                RefreshHomeAudioEvent event = (RefreshHomeAudioEvent) obj;
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                String fcmToken = CacheControl.INSTANCE.getFcmToken();
                CacheControl.INSTANCE.clearFirstHomeWhitenoise();
                fragment.refresh();
                return Unit.INSTANCE;
            }
            case 4: {
                AdStatusRefresh refresh = (AdStatusRefresh) obj;
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                // Any other event type leaves the list untouched.
                if (refresh.getEventType() == 1) {
                    fragment.getAdapter().notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                VipChangeEvent vipChangeEvent = (VipChangeEvent) obj;
                WhiteNoiseMixesFragment.Companion companion = WhiteNoiseMixesFragment.Companion;
                fragment.refresh();
                return Unit.INSTANCE;
            }
            case 6: {
                // Every row holding a mix is refreshed through refreshItemById, whatever the
                // integer is; rows without a mix are skipped.
                Integer value = (Integer) obj;
                for (Object item : fragment.getAdapter().getData()) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NoiseMixed noiseMixed = ((WhiteNoiseMixesFragment.NoiseMultiItem) item).getNoiseMixed();
                    if (noiseMixed != null) {
                        int id = noiseMixed.getId();
                        fragment.getAdapter().refreshItemById(id);
                    }
                    index = next;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same walk as the integer case, started by a Unit signal.
                Unit unit = (Unit) obj;
                for (Object item : fragment.getAdapter().getData()) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NoiseMixed noiseMixed = ((WhiteNoiseMixesFragment.NoiseMultiItem) item).getNoiseMixed();
                    if (noiseMixed != null) {
                        int id = noiseMixed.getId();
                        fragment.getAdapter().refreshItemById(id);
                    }
                    index = next;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
