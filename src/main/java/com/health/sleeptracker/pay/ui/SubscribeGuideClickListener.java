/*
 * Handles a click on the subscription guide dialog's action. When the dialog still has a Context,
 * it opens the flavor's subscription screen tagged OpenFrom.SubscriptionGuide. It then dismisses
 * the dialog either way.
 */
package com.health.sleeptracker.pay.ui;

import android.content.Context;
import android.view.View;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.ui.sleep.OpenFrom;

public final class SubscribeGuideClickListener implements View.OnClickListener{
    public final GuideSubscribeDialog dialog;

    public SubscribeGuideClickListener(GuideSubscribeDialog guideSubscribeDialog) {
        this.dialog = guideSubscribeDialog;
    }

    @Override
    public final void onClick(View view) {
        GuideSubscribeDialog guideSubscribeDialog = this.dialog;
        Context context = guideSubscribeDialog.getContext();
        // With no Context the subscription screen is not opened, but dismiss still runs.
        if (context != null) {
            CustomApp.Companion.getFlavor().openSubscription(context, OpenFrom.SubscriptionGuide);
        }
        guideSubscribeDialog.dismiss();
    }
}
