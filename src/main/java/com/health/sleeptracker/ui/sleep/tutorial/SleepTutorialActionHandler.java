/*
 * Action callback for SleepTutorialActivity, selected by the mode given at construction. Mode 0
 * reports an acknowledgement event and closes the activity. Any other mode reports a contact
 * event, builds an email subject from string resources and a body holding the user or device
 * identity and the app version, and then opens a mail composer. If starting the composer throws, a
 * contact-info dialog is shown instead.
 */
package com.health.sleeptracker.ui.sleep.tutorial;

import android.content.Intent;
import android.net.Uri;

import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.ContactInfoDialog;
import com.health.sleeptracker.utils.AppUtil;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepTutorialActionHandler implements Function1 {

    public final int mode;
    public final SleepTutorialActivity activity;

    public SleepTutorialActionHandler(SleepTutorialActivity sleepTutorialActivity, int mode) {
        this.mode = mode;
        this.activity = sleepTutorialActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        SleepTutorialActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                EventReport.report(EventReport.INSTANCE, "Sleep_Tutorial_IKnow_ItClick");
                activity.finish();
                return Unit.INSTANCE;
            default:
                {
                    EventReport.report(EventReport.INSTANCE, "Sleep_Tutorial_ContactUs_Click");
                    // The subject is a format string resource filled in with a second string
                    // resource.
                    String subject = activity.getString(2130774259, activity.getString(2130772214));
                    // A logged-in user is identified by UID and anyone else by a device
                    // identifier. Each line ends in a newline, so the body is the identity line
                    // followed by the AppVersion line.
                    String body = "" + (UserControl.isLogin() ? "UID :  " + UserControl.getUid() + "\n"
                            : "DeviceID : " + Identities.d.d() + "\n") + "AppVersion : "
                            + AppUtil.getVersionName(activity) + "\n";
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // Subject and body are URI-encoded so that spaces, colons and newlines survive
                    // inside the mailto query string.
                    intent.setData(Uri.parse("mailto:support@mail.example?subject=" + Uri.encode(subject)
                            + "&body=" + Uri.encode(body)));
                    // Catching Exception rather than only ActivityNotFoundException means any
                    // failure to launch falls back to the dialog.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // No mail app available: show the contact info instead
                        new ContactInfoDialog().show(activity.getSupportFragmentManager(), "ContactInfoDialog");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
