/*
 * Function0 callback whose kind picks one of five actions on a MeBaseFragment: logging out and
 * reporting the dialog click, signing out of Google and then leaving the account, building the
 * sync icon's rotation animator, exiting, or starting a sync. Kind 2 differs from the rest by
 * returning the ObjectAnimator instead of Unit, so its caller gets the animator to run.
 */
package com.health.sleeptracker.ui.main.me;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.health.sleeptracker.databinding.FragmentMeBinding;
import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class MeFragmentActionHandler implements Function0 {

    public final int kind;
    public final MeBaseFragment fragment;

    public MeFragmentActionHandler(MeBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Stays null; it is the animation target only when the fragment has no binding.
        AppCompatImageView view = null;
        final MeBaseFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                {
                    fragment.signOut2();
                    EventReport.reportEventToAll("Me_Logout_Dialoge_Logout_Click");
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The client is built from DEFAULT_SIGN_IN plus an ID token request for
                    // default_web_client_id and an email request, and signOut is called on it
                    // before exitAccount runs.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(fragment.getString(com.health.sleeptracker.R.string.default_web_client_id)).requestEmail().build();
                    GoogleSignIn.getClient(fragment.requireAppActivity(), options).signOut();
                    fragment.exitAccount();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Endless rotation for the sync icon
                    FragmentMeBinding binding = fragment.getBinding();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding != null ? binding.iconImage : view, "rotation",
                            new float[]{0.0F, 360.0F});
                    // 0 to 360 degrees in 2000 ms is one full turn every 2 s.
                    // Linear timing keeps the speed even where loops join.
                    animator.setDuration(2000L);
                    // INFINITE keeps it repeating until the caller cancels or ends it.
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    // The animator is not started here; the caller decides when to start it.
                    return animator;
                }
            case 3:
                fragment.doExit();
                return Unit.INSTANCE;
            default:
                // Any kind above 3 starts a sync, passing false.
                fragment.startSync(false);
                return Unit.INSTANCE;
        }
    }
}
