/*
 * Zero-argument callbacks for the Me screen's account and sync actions, with the branch chosen by
 * the type given at construction. Type 0 asks the fragment to confirm sign-out and reports the
 * click, and type 1 signs out of the Google client and then confirms account exit. Type 2 builds
 * the header icon's rotation animator, type 3 exits, and any other type opens the sync-choice
 * dialog.
 */
package com.health.sleeptracker.ui.main.me;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;


import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.health.sleeptracker.databinding.FragmentMeSleepBinding;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.SyncDataChooseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class MeFragmentMenuAction implements Function0 {
    public final int type;
    public final MeFragment fragment;

    public MeFragmentMenuAction(MeFragment meFragment, int type) {
        this.type = type;
        this.fragment = meFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                final MeFragment meFragment = this.fragment;
                meFragment.confirmSignOut();
                EventReport.reportEventToAll("Me_Logout_Dialoge_Logout_Click");
                return Unit.INSTANCE;
            case 1:
                MeFragment meFragment2 = this.fragment;
                // Builds default sign-in options that request an ID token for
                // default_web_client_id plus the email, then signs that client out. The signOut
                // task is not awaited before the exit confirmation.
                GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(meFragment2.getString(com.health.sleeptracker.R.string.default_web_client_id)).requestEmail().build();
                GoogleSignIn.getClient(meFragment2.requireAppActivity(), build).signOut();
                meFragment2.confirmExitAccount();
                return Unit.INSTANCE;
            case 2:
                MeFragment meFragment3 = this.fragment;
                FragmentMeSleepBinding fragmentMeSleepBinding = meFragment3.getBinding();
                // A null binding gives the animator a null target. The animator is returned
                // unstarted, so the caller must start it and, since it repeats forever, cancel it.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(fragmentMeSleepBinding != null ? fragmentMeSleepBinding.iconImage : null, "rotation", 0.0f, 360.0f);
                ofFloat.setDuration(2000L);
                // One linear turn every 2000 ms, forever.
                ofFloat.setRepeatCount(ValueAnimator.INFINITE);
                ofFloat.setInterpolator(new LinearInterpolator());
                return ofFloat;
            case 3:
                this.fragment.doExit();
                return Unit.INSTANCE;
            default:
                MeFragment meFragment4 = this.fragment;
                // Opens the same dialog as the logged-in data-sync click, but without any login
                // check here.
                new SyncDataChooseDialog(new MeSyncStarter(meFragment4, false)).showIfNotAdded(meFragment4.getParentFragmentManager());
                return Unit.INSTANCE;
        }
    }
}
