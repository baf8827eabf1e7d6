/*
 * Click handler that toggles the selection of every record sharing one date in the fragment's
 * record list. It looks up the group stored under the bean's time and compares the group with the
 * current selection by record URI. It either adds the group's unselected records or removes the
 * group. After either change it calls the fragment's selection callback, when one is set, and
 * refreshes the whole record adapter.
 */
package com.health.sleeptracker.ui.record.fragment;

import com.health.sleeptracker.model.MyRecordSizeBean;
import com.health.sleeptracker.model.SleepRecordPlayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordMergeAction implements Function1 {
    public final SleepMyRecordFragment fragment;
    public final MyRecordSizeBean bean;

    public RecordMergeAction(SleepMyRecordFragment fragment, MyRecordSizeBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public final Object invoke(Object view) {
        // The click argument is ignored; the bean's time alone picks the group. When no group is
        // stored for that time, nothing changes and no callback fires.
        long time = bean.getTime();
        SleepMyRecordFragment fragment = this.fragment;
        List group = (List) fragment.getRecordsByDate().get(time);
        if (group != null) {
            ArrayList selected = fragment.getSelectedRecords();
            ArrayList uriList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (SleepRecordPlayBean record : (ArrayList<SleepRecordPlayBean>) selected) {
                uriList.add(record.getUri());
            }
            Set uris = CollectionsKt.toSet(uriList);
            // True when every record of this group is already in the list
            boolean allPresent = true;
            for (SleepRecordPlayBean record : (List<SleepRecordPlayBean>) group) {
                if (!uris.contains(record.getUri())) {
                    allPresent = false;
                    break;
                }
            }
            // For example, with group A,B and a selection holding A, only B is added; a second
            // click finds both present and removes them. An empty group counts as all present and
            // takes the removal branch.
            if (!allPresent) {
                ArrayList missing = new ArrayList<>();
                for (SleepRecordPlayBean record : (List<SleepRecordPlayBean>) group) {
                    if (!uris.contains(record.getUri())) {
                        missing.add(record);
                    }
                }
                selected.addAll(missing);
            } else {
                CollectionsKt.removeAll((List) selected, new RecordFragmentFunction(group, 12));
            }
            Function0 callback = fragment.getOnSelectChanged();
            if (callback != null) {
                callback.invoke();
            }
            fragment.getRecordAdapter().notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
