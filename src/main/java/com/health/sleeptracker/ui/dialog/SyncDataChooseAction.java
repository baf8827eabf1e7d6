/*
 * Handles the controls of a SyncDataChooseDialog through one Function1. Each choice is held only
 * in an option view's selected flag. Mode 0 reads the four flags back into the dialog's callback
 * and dismisses, modes 1 and 2 toggle their option unconditionally, and mode 3 and the default
 * mode toggle theirs only when UserControl.isVip() is true. Every toggle then calls
 * updateButtonsVisibility so the dialog can reflect the new selection, and most modes report an
 * analytics event before acting.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.databinding.DialogSyncDataChooseBinding;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.sleep.OpenFrom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncDataChooseAction implements Function1 {
    public final int mode;
    public final DialogSyncDataChooseBinding binding;
    public final SyncDataChooseDialog dialog;

    /**
     * Both constructors set the same three fields and differ only in parameter order; mode is
     * stored exactly as given.
     */
    public SyncDataChooseAction(DialogSyncDataChooseBinding dialogSyncDataChooseBinding, SyncDataChooseDialog syncDataChooseDialog, int i) {
        this.mode = i;
        this.binding = dialogSyncDataChooseBinding;
        this.dialog = syncDataChooseDialog;
    }

    public SyncDataChooseAction(SyncDataChooseDialog syncDataChooseDialog, DialogSyncDataChooseBinding dialogSyncDataChooseBinding, int i) {
        this.mode = i;
        this.dialog = syncDataChooseDialog;
        this.binding = dialogSyncDataChooseBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        SyncDataChooseDialog syncDataChooseDialog = this.dialog;
        DialogSyncDataChooseBinding dialogSyncDataChooseBinding = this.binding;
        switch (i) {
            case 0:
                EventReport.reportEventToAll(EventReport.INSTANCE, "DataSyncPopup_Confirm_Click");
                // Argument order is iconThree, iconOne, iconFour, iconTwo, matching the toggles of
                // modes 1, 2, 3 and the default; reordering would send each selection to the wrong
                // callback parameter.
                syncDataChooseDialog.callback.invoke(Boolean.valueOf(dialogSyncDataChooseBinding.iconThree.isSelected()), Boolean.valueOf(dialogSyncDataChooseBinding.iconOne.isSelected()), Boolean.valueOf(dialogSyncDataChooseBinding.iconFour.isSelected()), Boolean.valueOf(dialogSyncDataChooseBinding.iconTwo.isSelected()));
                syncDataChooseDialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                View firstOption = dialogSyncDataChooseBinding.iconThree;
                firstOption.setSelected(!firstOption.isSelected());
                // Runs after every toggle so the dialog can re-evaluate its buttons against the
                // new selection.
                syncDataChooseDialog.updateButtonsVisibility();
                return Unit.INSTANCE;
            case 2:
                View secondOption = dialogSyncDataChooseBinding.iconOne;
                secondOption.setSelected(!secondOption.isSelected());
                syncDataChooseDialog.updateButtonsVisibility();
                return Unit.INSTANCE;
            case 3:
                EventReport.reportEventToAll(EventReport.INSTANCE, "DataSyncPopup_Record_Click");
                // non-VIP users are sent to the purchase page instead
                if (!UserControl.isVip()) {
                    // The selection is left unchanged, so a non-VIP click never toggles this
                    // option.
                    CustomApp.Companion.getFlavor().openVipPage(syncDataChooseDialog.requireActivity(), OpenFrom.RecordingDataSync);
                } else {
                    View recordOption = dialogSyncDataChooseBinding.iconFour;
                    recordOption.setSelected(!recordOption.isSelected());
                    syncDataChooseDialog.updateButtonsVisibility();
                }
                return Unit.INSTANCE;
            default:
                EventReport.reportEventToAll(EventReport.INSTANCE, "DataSyncPopup_Mood_Click");
                // Same VIP check as mode 3, with MoodRecord as the source passed to the purchase
                // page.
                if (!UserControl.isVip()) {
                    CustomApp.Companion.getFlavor().openVipPage(syncDataChooseDialog.requireActivity(), OpenFrom.MoodRecord);
                } else {
                    View moodOption = dialogSyncDataChooseBinding.iconTwo;
                    moodOption.setSelected(!moodOption.isSelected());
                    syncDataChooseDialog.updateButtonsVisibility();
                }
                return Unit.INSTANCE;
        }
    }
}
