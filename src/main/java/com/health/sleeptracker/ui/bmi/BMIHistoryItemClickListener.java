/*
 * Handles taps on child views of a history row: it looks up the row's bean by position, opens the
 * result screen for one view id, and for any other id shows a confirmation dialog whose confirm
 * button deletes the entry through BMIDeleteAction.
 */
package com.health.sleeptracker.ui.bmi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.health.sleeptracker.ui.dialog.CommonTipsDialog;

/**
 * Opens a history entry, or asks for confirmation before deleting it.
 */
public final class BMIHistoryItemClickListener implements OnItemChildClickListener {

    public final BMIHistoryListActivity.HistoryAdapter historyAdapter;

    public final BMIHistoryListActivity activity;

    public BMIHistoryItemClickListener(BMIHistoryListActivity.HistoryAdapter historyAdapter, BMIHistoryListActivity bMIHistoryListActivity) {
        this.historyAdapter = historyAdapter;
        this.activity = bMIHistoryListActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read from historyAdapter rather than the adapter argument; rows whose
        // MultiItem holds no bean are ignored.
        BMIViewModel.BMIBean bean = ((BMIViewModel.MultiItem) this.historyAdapter.getData().get(position)).bean;
        if (bean != null) {
            int id = view.getId();
            BMIHistoryListActivity it = this.activity;
            if (id == 2131429011) {
                BMICalculateResultActivity.Companion.start(it, bean.entity);
            } else {
                CommonTipsDialog dialog = new CommonTipsDialog(it.getString(2130772772), it.getString(2130772998));
                // BMILazyFactory kind 0 only returns Unit, so the cancel button runs no action of
                // its own.
                dialog.setCancelButton(it.getString(2130772939), new BMILazyFactory(0));
                dialog.setConfirmButton(it.getString(2130772996), new BMIDeleteAction(it, bean));
                dialog.showDialog(it.getSupportFragmentManager());
            }
        }
    }
}
