/*
 * Moves the dialog's ViewPager one page back for kind 0, or forward for any other kind, wrapping
 * around at both ends of the dialog's page list.
 */
package com.health.sleeptracker.ui.exit;

import android.view.View;

import com.health.sleeptracker.databinding.DialogFuncBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * FuncDialog 上/下页按钮导航 — 切换 ViewPager 页码，首尾循环。
 */
public final class PagerNavListener implements Function1<Object, Unit> {

    public final int kind;
    public final DialogFuncBinding binding;
    public final FuncDialog dialog;

    // kind 0: 上页按钮
    // 其它: 下页按钮

    public PagerNavListener(DialogFuncBinding binding, FuncDialog dialog, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object changeEventParam) {
        View change = (View) changeEventParam;
        FuncDialog funcDialog = dialog;
        DialogFuncBinding binding = this.binding;
        int kind = this.kind;
        FuncDialog.Companion companion = FuncDialog.Companion;

        switch (kind) {
            case 0: { // 上页
                // Example with 5 pages: from item 0 the index becomes -1 and wraps to 4; from item
                // 3 it becomes 2. At least one page is required, since the modulo divides by the
                // page count.
                int currentItem = binding.vp.getCurrentItem() - 1;
                if (currentItem < 0) {
                    currentItem = funcDialog.getPages().size() - 1;
                }
                binding.vp.setCurrentItem(Math.max(0, currentItem) % funcDialog.getPages().size());
                break;
            }
            default: { // 下页
                // Example with 5 pages: from item 4, (4 + 1) % 5 gives 0, returning to the first
                // page.
                binding.vp.setCurrentItem((binding.vp.getCurrentItem() + 1) % funcDialog.getPages().size());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
