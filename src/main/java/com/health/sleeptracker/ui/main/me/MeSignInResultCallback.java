/*
 * ActivityResultCallback that turns a Google sign-in activity result into a login call on the
 * fragment, with kind choosing the fragment type and the login signature. A cancelled result shows
 * one toast; otherwise the account is read from the result intent, and a null account or any
 * exception shows another. Kind 0 passes id, ID token, photo and display name to
 * MeBaseFragment.loginWithGoogle, nulls included. Other kinds pass display name, email, id and
 * photo to MeFragment.loginWithGoogle, with each null turned into an empty string, and dismiss the
 * loading indicator on every failure path; a null result does nothing.
 */
package com.health.sleeptracker.ui.main.me;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.health.sleeptracker.ui.base.BaseFragment;


public final class MeSignInResultCallback implements ActivityResultCallback {

    public final int kind;
    public final BaseFragment fragment;

    /**
     * Kind must match the fragment's type, since each branch casts to it.
     */
    public MeSignInResultCallback(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                {
                    MeBaseFragment fragment = (MeBaseFragment) this.fragment;
                    ActivityResult result = (ActivityResult) obj;
                    // Result code 0 means the sign-in was cancelled
                    if (result != null && result.getResultCode() == 0) {
                        ToastUtils.showShort(2130774469);
                    } else if (result != null) {
                        try {
                            // getResult throws when the sign-in task failed, and the catch below
                            // shows the failure toast.
                            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                                    .getResult(ApiException.class);
                            if (account != null) {
                                String id = account.getId();
                                String displayName = account.getDisplayName();
                                Uri photoUrl = account.getPhotoUrl();
                                // The photo Uri becomes a String, or null when the account has no
                                // photo.
                                String photo = photoUrl != null ? photoUrl.toString() : null;
                                String idToken = account.getIdToken();
                                fragment.loginWithGoogle(id, idToken, photo, displayName);
                            } else {
                                ToastUtils.showShort(2130771987);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(2130771987);
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityResult result = (ActivityResult) obj;
                    MeFragment fragment = (MeFragment) this.fragment;
                    // Same cancel check as kind 0, but the loading indicator is also dismissed.
                    if (result != null && result.getResultCode() == 0) {
                        fragment.dismissLoading();
                        ToastUtils.showShort(2130774469);
                    } else if (result != null) {
                        try {
                            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                                    .getResult(ApiException.class);
                            if (account != null) {
                                String id = account.getId();
                                String displayName = account.getDisplayName();
                                Uri photoUrl = account.getPhotoUrl();
                                String photo = photoUrl != null ? photoUrl.toString() : null;
                                String idToken = account.getIdToken();
                                String email = account.getEmail();
                                // The arguments come in a different order from kind 0: display
                                // name, email, id, then photo. For example, an account with no
                                // email sends "" in the second slot.
                                fragment.loginWithGoogle(displayName != null ? displayName : "",
                                        email != null ? email : "", id != null ? id : "",
                                        photo != null ? photo : "");
                            } else {
                                fragment.dismissLoading();
                                ToastUtils.showShort(2130771987);
                            }
                        } catch (Exception e) {
                            fragment.dismissLoading();
                            ToastUtils.showShort(2130771987);
                        }
                    }
                    return;
                }
        }
    }
}
