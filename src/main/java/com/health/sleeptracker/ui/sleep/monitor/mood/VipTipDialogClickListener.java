/*
 * Handles the three buttons of a VipTipDialog: mode 0 closes, mode 1 opens the VIP page, and any
 * other mode continues. Each path first tells the dialog's optional reporter which button was hit,
 * and each path ends by dismissing the dialog. Both non-close paths copy the dialog's shown flag
 * into the "not show" setting. They update the in-memory CacheControl value and the MMKV key
 * together, and only when the two differ.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.content.Context;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.ui.sleep.OpenFrom;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click handler for the VipTipDialog buttons; mode selects which button
public final class VipTipDialogClickListener implements Function1 {
    public final int mode;
    public final VipTipDialog dialog;

    public VipTipDialogClickListener(VipTipDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        VipTipDialog dialog = this.dialog;
        int mode = this.mode;
        switch (mode) {
            // Close only reports and dismisses, so the not-show choice is not saved on this path.
            case 0:
                {
                    IAgentReport reporter = dialog.reporter;
                    if (reporter != null) {
                        reporter.onCloseClick();
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    IAgentReport reporter = dialog.reporter;
                    if (reporter != null) {
                        reporter.onVipClick();
                    }
                    boolean shown = dialog.shown;
                    // Cache and MMKV are written together so they stay in step, and nothing is
                    // written when the value is unchanged.
                    if (CacheControl.INSTANCE.getVipTipDialogNotShow() != shown) {
                        CacheControl.INSTANCE.setVipTipDialogNotShow(shown);
                        MMKVUtils.putBool("key_vip_tip_dialog_not_show", shown, true);
                    }
                    Context context = dialog.getContext();
                    // With no context the VIP page is skipped, but the dialog is still dismissed
                    // below.
                    if (context != null) {
                        CustomApp.Companion.getFlavor().openVipPage(context, OpenFrom.MoodRecord);
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            default:
                {
                    IAgentReport reporter = dialog.reporter;
                    if (reporter != null) {
                        reporter.onContinueClick();
                    }
                    boolean shown = dialog.shown;
                    if (CacheControl.INSTANCE.getVipTipDialogNotShow() != shown) {
                        CacheControl.INSTANCE.setVipTipDialogNotShow(shown);
                        MMKVUtils.putBool("key_vip_tip_dialog_not_show", shown, true);
                    }
                    // Only the continue path runs dismissCallback, and it runs before dismiss(),
                    // so closing or opening the VIP page never triggers it.
                    Function0 dismissCallback = dialog.dismissCallback;
                    if (dismissCallback != null) {
                        dismissCallback.invoke();
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
        }
    }
}
