package com.health.sleeptracker.business.achieve.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Sends every item-child click to the container so the view's own click handler runs. The adapter,
 * the child view and the position are ignored.
 */
public final class AchieveTypeItemClickListener implements OnItemChildClickListener {

    private final AchieveTypeView view;

    public AchieveTypeItemClickListener(AchieveTypeView achieveTypeView) {
        this.view = achieveTypeView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A click on any item child acts as a click on the whole view
        this.view.getBinding().clickView.performClick();
    }
}
