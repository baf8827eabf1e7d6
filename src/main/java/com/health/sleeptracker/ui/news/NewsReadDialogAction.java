/*
 * Handles two view callbacks of NewsReadActivity, chosen by mode. Mode 0 finishes the activity.
 * Any other mode shows a CommonTipsDialog that asks the user to confirm deleting records forever.
 * Both ignore the clicked view and return Unit.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.bmi.BMILazyFactory;
import com.health.sleeptracker.ui.dialog.CommonTipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsReadDialogAction implements Function1 {
    public final NewsReadActivity target;
    public final int mode;

    public NewsReadDialogAction(NewsReadActivity newsReadActivity, int mode) {
        this.mode = mode;
        this.target = newsReadActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View it = (View) obj;
                NewsReadActivity activity = this.target;
                NewsReadActivity.Companion companion = NewsReadActivity.Companion;
                activity.finish();
                return Unit.INSTANCE;
            default:
                View it2 = (View) obj;
                NewsReadActivity activity2 = this.target;
                NewsReadActivity.Companion companion2 = NewsReadActivity.Companion;
                // Ask for confirmation before deleting the read history
                CommonTipsDialog commonTipsDialog = new CommonTipsDialog(activity2.getString(R.string.are_you_sure_want_delete), activity2.getString(R.string.records_deleted_forever));
                String string = activity2.getString(R.string.cancel);
                commonTipsDialog.setCancelButton(string, new BMILazyFactory(26));
                String string2 = activity2.getString(R.string.alert_delete_btn);
                // Confirming runs NewsReadAdapterAction in mode 0, which calls the view model's
                // delete, so nothing is deleted until the user presses this button.
                commonTipsDialog.setConfirmButton(string2, new NewsReadAdapterAction(activity2, 0));
                // The dialog is shown through the activity's support fragment manager, which ties
                // it to this activity.
                commonTipsDialog.show(activity2.getSupportFragmentManager());
                return Unit.INSTANCE;
        }
    }
}
