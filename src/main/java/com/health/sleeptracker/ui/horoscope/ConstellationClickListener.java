/*
 * Click handler for one constellation row that keeps a single item selected in
 * ChooseConstellationAdapter. A click on the item already selected does nothing. Otherwise every
 * item is cleared, this one is marked and the list is redrawn. When an item click listener is set,
 * the chosen index is also cached, persisted under "key_constellation_select_index", and then
 * passed to the listener.
 */
package com.health.sleeptracker.ui.horoscope;

import android.view.View;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.utils.MMKVUtils;
import com.ui.basers.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ConstellationClickListener implements Function1 {

    public final ConstellationBean bean;
    public final ChooseConstellationAdapter adapter;

    public ConstellationClickListener(ConstellationBean constellationBean, ChooseConstellationAdapter chooseConstellationAdapter, int i) {
        this.bean = constellationBean;
        this.adapter = chooseConstellationAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        ConstellationBean constellationBean = this.bean;
        View it = (View) view;
        Unit unit = Unit.INSTANCE;
        if (!constellationBean.isSelect()) {
            ChooseConstellationAdapter chooseAdapter = this.adapter;
            // Single selection: clear all, then select the clicked item
            for (ConstellationBean constellationBean2 : chooseAdapter.getItems()) {
                constellationBean2.setSelect(false);
            }
            constellationBean.setSelect(true);
            chooseAdapter.notifyDataSetChanged();
            ChooseConstellationAdapter.OnItemClickListener itemClickListener = chooseAdapter.getItemClickListener();
            // With no listener the selection changes on screen but nothing is cached or persisted.
            // For example, clicking index 3 while 1 is selected clears 1, selects 3, then stores 3
            // in CacheControl and MMKV before onItemClick.
            if (itemClickListener != null) {
                CacheControl.INSTANCE.setConstellationSelectIndex(constellationBean.getIndex());
                MMKVUtils.putInt(constellationBean.getIndex(), "key_constellation_select_index", true);
                itemClickListener.onItemClick(constellationBean);
            }
        }
        return unit;
    }
}
