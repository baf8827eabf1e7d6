/*
 * Reorders a noise list so that items for which isShowNewAndLess48Hour is true come first and the
 * rest follow. With showNewFirst set, the other items follow in their input order. Otherwise they
 * are sorted by two keys and cut to size, and the shown-items record in cacheRepository is cleared
 * once no item is left unrecorded. A null input gives an empty list in both modes, and the flagged
 * items are never limited by size.
 */
package com.health.sleeptracker.ui.sleep.noise;

import com.health.sleeptracker.ext.ListKt;
import com.health.sleeptracker.network.entity.resp.NoiseData;
import com.health.sleeptracker.ui.healthtest.CacheRepository;
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorEventCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class NoiseListMapper implements Function1 {

    /**
     * Chooses the mode: true keeps all unflagged items in input order, false sorts and trims them.
     */
    public final boolean showNewFirst;

    /**
     * Holds the shown-items record read by the pending filter below and handed to the first sort
     * key.
     */
    public final CacheRepository cacheRepository;

    /**
     * Maximum number of unflagged items kept in the sorted mode; Kotlin's take rejects a negative
     * value with IllegalArgumentException, and 0 leaves only the flagged items.
     */
    public final int size;

    public NoiseListMapper(boolean showNewFirst, CacheRepository cacheRepository, int size) {
        this.showNewFirst = showNewFirst;
        this.cacheRepository = cacheRepository;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        final List noiseList = (List) obj;
        NoiseRepository noiseRepository = NoiseRepository.INSTANCE;
        boolean showNewFirst = this.showNewFirst;
        // Example with five items, two of them flagged, and size 2: this branch returns all five
        // with the flagged pair first, while the other branch returns the two flagged plus two of
        // the three others, four in all.
        if (showNewFirst) {
            List list = null;
            if (noiseList != null) {
                Iterable<NoiseData> iterable = noiseList;
                list = new ArrayList();
                for (Object element : iterable) {
                    NoiseData data = (NoiseData) element;
                    if (data.isShowNewAndLess48Hour()) {
                        list.add(element);
                    }
                }
            }
            List<NoiseData> newList = list;
            List list2 = null;
            if (noiseList != null) {
                Iterable<NoiseData> iterable2 = noiseList;
                list2 = new ArrayList();
                for (Object element : iterable2) {
                    NoiseData data = (NoiseData) element;
                    if (!data.isShowNewAndLess48Hour()) {
                        list2.add(element);
                    }
                }
            }
            List<NoiseData> oldList = list2;
            // Each partition comes from its own pass over the input, so both keep the input order
            // of their items.
            ArrayList list3 = new ArrayList();
            if (newList != null && !newList.isEmpty()) {
                list3.addAll(newList);
            }
            if (oldList != null && !oldList.isEmpty()) {
                list3.addAll(oldList);
            }
            result = list3;
        } else {
            List list4 = null;
            if (noiseList != null) {
                Iterable<NoiseData> iterable3 = noiseList;
                list4 = new ArrayList();
                for (Object element : iterable3) {
                    NoiseData data = (NoiseData) element;
                    if (data.isShowNewAndLess48Hour()) {
                        list4.add(element);
                    }
                }
            }
            List<NoiseData> newList2 = list4;
            List list5 = null;
            if (noiseList != null) {
                Iterable<NoiseData> iterable4 = noiseList;
                list5 = new ArrayList();
                for (Object element : iterable4) {
                    NoiseData data = (NoiseData) element;
                    if (!data.isShowNewAndLess48Hour()) {
                        list5.add(element);
                    }
                }
            }
            List<NoiseData> oldList2 = list5;
            ArrayList list6 = new ArrayList();
            if (newList2 != null && !newList2.isEmpty()) {
                list6.addAll(newList2);
            }
            // Collects items whose id, as a string, is absent from getShowedItems; only whether it
            // is empty matters below.
            List list7 = null;
            if (noiseList != null) {
                Iterable<NoiseData> iterable5 = noiseList;
                list7 = new ArrayList();
                for (Object element : iterable5) {
                    NoiseData data = (NoiseData) element;
                    if (this.cacheRepository.getShowedItems().indexOf(String.valueOf(data.getId())) == -1) {
                        list7.add(element);
                    }
                }
            }
            // once every item has been shown, the shown-items record starts over
            List<NoiseData> pending = list7;
            // pending is null for a null input, so no reset happens then; the reset runs before
            // the sort below, whose first key is built from the same cacheRepository.
            if (pending != null && pending.isEmpty()) {
                this.cacheRepository.setShowedItems(new ArrayList());
            }
            if (oldList2 != null && !oldList2.isEmpty()) {
                // compareBy applies the keys in turn, so the first comparator sets the order and
                // the second only breaks its ties.
                List sorted = CollectionsKt.sortedWith((Iterable) oldList2, ComparisonsKt.compareBy((Function1) new com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda(this.cacheRepository, 23), (Function1) new SleepMonitorEventCallback(13)));
                // take keeps the first size elements of the sorted list, or all of them when there
                // are fewer.
                ArrayList items = new ArrayList(CollectionsKt.take(sorted, this.size));
                ArrayList list8 = new ArrayList();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // Only NoiseData elements reach the result; any other element the sort passed
                    // through is dropped.
                    if ((element instanceof NoiseData)) {
                        list8.add(element);
                    }
                }
                list6.addAll(list8);
            }
            result = list6;
        }
        return result;
    }
}
