/*
 * Click handler for a FuncDialog that runs the dialog's onConfirm callback first and then
 * dismisses the dialog, so the callback runs before the dialog closes.
 */
package com.health.sleeptracker.ui.exit;

import android.view.View;

/**
 * FuncDialog 点击监听 — 执行回调后关闭弹窗。
 */
public final class DismissClickListener implements View.OnClickListener {

    public final FuncDialog dialog;

    public DismissClickListener(FuncDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view2) {
        this.dialog.onConfirm.invoke();
        this.dialog.dismiss();
    }
}
