/*
 * Binds the views of one inflated screen layout to typed fields, so callers avoid repeated
 * lookups. inflate creates the layout without attaching it, adds it to the parent when asked and
 * then hands the root to bind. bind looks up each required child by id in a fixed order, each
 * lookup nested inside the last, and builds the holder only when all of them succeed. The first
 * missing view ends the chain with a NullPointerException that names that view's resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.achieve.view.AchieveUserInfoView;

public final class ActivityAchieveAllBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AchieveUserInfoView userInfoView;

    /**
     * Unlike the other fields, this view is found by its named id after every required lookup has
     * passed, and a missing one does not stop binding.
     */
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public static ActivityAchieveAllBinding bind(@NonNull View view) {
        // id is set before each lookup, so when the chain stops it still holds the id of the view
        // that was missing.
        int id = 2131427386;
        AchieveUserInfoView achieveUserInfoView = (AchieveUserInfoView) ViewBindings.findChildViewById(view, 2131427386);
        if (achieveUserInfoView != null) {
            id = 2131428795;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131428795);
            if (shapeableImageView != null) {
                id = 2131428796;
                // This lookup and the next one only confirm that the views exist; the holder keeps
                // neither. The first constraint layout looked up below is likewise checked but not
                // stored.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428796);
                if (appCompatImageView != null) {
                    id = 2131428799;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428799);
                    if (appCompatImageView2 != null) {
                        id = 2131428967;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428967);
                        if (appCompatImageView3 != null) {
                            id = 2131429401;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131429401);
                            if (constraintLayout != null) {
                                id = 2131429869;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131429869);
                                if (nestedScrollView != null) {
                                    id = 2131429988;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131429988);
                                    if (recyclerView != null) {
                                        id = 2131430225;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131430225);
                                        if (constraintLayout2 != null) {
                                            id = 2131431083;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131431083);
                                            if (relativeLayout != null) {
                                                // The result goes straight to the constructor with
                                                // no null check.
                                                AppCompatImageView backImage = ViewBindings.findChildViewById(view, R.id.backImage);
                                                // Arguments follow the constructor's order, not the
                                                // lookup order: the third image view found becomes
                                                // iconImage and the second constraint layout becomes
                                                // contentLayout.
                                                return new ActivityAchieveAllBinding((ConstraintLayout) view, achieveUserInfoView, shapeableImageView, appCompatImageView3, nestedScrollView, recyclerView, constraintLayout2, relativeLayout, backImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // the resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityAchieveAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent and no attach means the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchieveAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. When attachToParent is true,
        // addView attaches the root before bind runs, and the parent must then be non-null because
        // addView is called on it directly.
        View rootView = inflater.inflate(2131623982, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * bind calls this after checking every argument except backImage for null, and each argument
     * is stored one for one.
     */
    public ActivityAchieveAllBinding(@NonNull ConstraintLayout rootView, @NonNull AchieveUserInfoView userInfoView, @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconImage, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout containerLayout, @NonNull AppCompatImageView backImage) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.userInfoView = userInfoView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
