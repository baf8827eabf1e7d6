/*
 * Click handler for SleepActRewardDialog that takes the clicked View and returns Unit. Kind 0 only
 * dismisses the dialog. Any other kind branches on the dialog's compact flag. When it is set, an
 * AchieveShareDialog built from rewardInfo is shown. Otherwise a claim event is reported, the
 * dialog is dismissed and its dismissAction runs.
 */
package com.health.sleeptracker.business.sleepact.ui;

import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.AchieveType;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.health.sleeptracker.business.achieve.dialog.AchieveShareDialog;
import com.health.sleeptracker.dp.table.ReportAchieveEntity;
import com.health.sleeptracker.network.entity.resp.SleepActLastRewardInfo;
import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardDialogClickHandler implements Function1 {
    public final int kind;
    public final SleepActRewardDialog dialog;

    public RewardDialogClickHandler(SleepActRewardDialog sleepActRewardDialog, int kind) {
        this.kind = kind;
        this.dialog = sleepActRewardDialog;
    }

    @Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
        int i = this.kind;
        // The View is cast but not used by either branch.
        View view = (View) obj;
		SleepActRewardDialog dialog = this.dialog;
		switch (i) {
		case 0:
			dialog.dismiss();
			return Unit.INSTANCE;
		default:
			// In compact mode the reward dialog is not dismissed; the share dialog is shown
			// through the host activity's fragment manager.
			if (dialog.compact) {
				SleepActLastRewardInfo rewardInfo = dialog.rewardInfo;
				// The achievement level is 1 with the reward's rank in the second slot and zeros
				// in the rest, and it is paired with the reward's creation time.
				AchieveShareDialog achieveShareDialog = new AchieveShareDialog(AchieveType.TOP, new ReportAchieveEntity.Companion.ALevel(1, rewardInfo.getRank(), 0, 0, 0, 0), rewardInfo.getCreateTime());
				FragmentManager supportFragmentManager = dialog.requireActivity().getSupportFragmentManager();
				achieveShareDialog.showDialog(supportFragmentManager);
			} else {
				EventReport.reportEventToAll(EventReport.INSTANCE, "SleepCheckIn_RewardsPopup_Claim_Click");
				dialog.dismiss();
				// dismissAction runs only if set, after dismiss() has been called.
				Function0 function0 = dialog.dismissAction;
				if (function0 != null) {
					function0.invoke();
				}
			}
			return Unit.INSTANCE;
		}
	}
}
