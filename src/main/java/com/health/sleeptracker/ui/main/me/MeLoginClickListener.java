/*
 * Click listener for the login entry: it logs the login click and then starts sign-in. Kind 0
 * treats the fragment as a MeBaseFragment and calls signIn(false); any other kind treats it as a
 * MeFragment and calls startGoogleSignIn.
 */
package com.health.sleeptracker.ui.main.me;

import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.base.BaseFragment;

public final class MeLoginClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseFragment fragment;

    /**
     * The fragment's type must fit the kind, or the cast in onClick throws ClassCastException.
     */
    public MeLoginClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                EventReport.reportEventToAll("Me_Login_Click");
                ((MeBaseFragment) fragment).signIn(false);
                return;
            default:
                EventReport.reportEventToAll("Me_Login_Click");
                ((MeFragment) fragment).startGoogleSignIn();
                return;
        }
    }
}
