/*
 * Each invoke creates a new RvAdapter, attaches it to the view's RecyclerView, routes its item
 * child clicks through AchieveTypeItemClickListener and returns the adapter.
 */
package com.health.sleeptracker.business.achieve.view;

import kotlin.jvm.functions.Function0;

public final class AdapterFactory implements Function0 {

    private final AchieveTypeView view;

    public AdapterFactory(AchieveTypeView achieveTypeView) {
        this.view = achieveTypeView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AchieveTypeView.RvAdapter rvAdapter = new AchieveTypeView.RvAdapter();
        AchieveTypeView achieveTypeView = this.view;
        achieveTypeView.getBinding().recyclerView.setAdapter(rvAdapter);
        // Each item child click is forwarded to the view's click target.
        rvAdapter.setOnItemChildClickListener(new AchieveTypeItemClickListener(achieveTypeView));
        return rvAdapter;
    }
}
