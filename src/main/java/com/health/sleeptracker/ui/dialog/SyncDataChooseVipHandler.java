/*
 * Gives a SyncDataChooseDialog two handlers. Mode 0 reports the close click and dismisses the
 * dialog. Any other mode takes a VipChangeEvent and, once the user is VIP, selects the two options
 * that mode 3 and the default mode of SyncDataChooseAction toggle only for VIP users.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.databinding.DialogSyncDataChooseBinding;
import com.health.sleeptracker.event.VipChangeEvent;
import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncDataChooseVipHandler implements Function1 {
    public final int mode;
    public final SyncDataChooseDialog dialog;

    public SyncDataChooseVipHandler(SyncDataChooseDialog syncDataChooseDialog, int i) {
        this.mode = i;
        this.dialog = syncDataChooseDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        SyncDataChooseDialog syncDataChooseDialog = this.dialog;
        switch (i) {
            case 0:
                EventReport.reportEventToAll(EventReport.INSTANCE, "DataSyncPopup_Close_Click");
                syncDataChooseDialog.dismiss();
                return Unit.INSTANCE;
            default:
                // In this mode the argument must be a VipChangeEvent; a non-VIP event changes
                // nothing, and options already selected are never cleared here.
                if (((VipChangeEvent) obj).isVip()) {
                    // The binding is read from the dialog when the event arrives and may be null,
                    // in which case nothing is selected.
                    DialogSyncDataChooseBinding dialogSyncDataChooseBinding = syncDataChooseDialog.binding;
                    if (dialogSyncDataChooseBinding != null) {
                        View recordOption = dialogSyncDataChooseBinding.iconFour;
                        if (recordOption != null) {
                            // The flag is set straight to true, and updateButtonsVisibility is not
                            // called in this path.
                            recordOption.setSelected(true);
                        }
                    }
                    DialogSyncDataChooseBinding dialogSyncDataChooseBinding2 = syncDataChooseDialog.binding;
                    if (dialogSyncDataChooseBinding2 != null) {
                        View moodOption = dialogSyncDataChooseBinding2.iconTwo;
                        if (moodOption != null) {
                            moodOption.setSelected(true);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
