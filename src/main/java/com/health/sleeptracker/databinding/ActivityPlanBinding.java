/*
 * Binds a screen layout with an app bar, two icon views, a title, a tab indicator and a
 * ViewPager2, plus an included sub-layout exposed as its own binding. inflate builds the tree and
 * calls bind. bind resolves eleven children by id in order, stops at the first one absent and
 * reports it by resource name. The included view is found as a plain View and wrapped through
 * LayoutPlanAgainCustomBinding.bind, so contentBinding gives typed access one level down. Four
 * looked-up views, a ConstraintLayout, two Spaces and a CoordinatorLayout, are required but not
 * kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ui.basers.widget.ThinTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a nested binding rather than a view; it is built from the view found under id
     * 2131428498.
     */
    @NonNull
    public final LayoutPlanAgainCustomBinding contentBinding;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ThinTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments follow the field declaration order, with the nested binding third.
     */
    public ActivityPlanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LayoutPlanAgainCustomBinding contentBinding,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
            @NonNull MagicIndicator tabIndicator, @NonNull ThinTextView titleText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentBinding = contentBinding;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; attachment happens only through addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624043, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Any null result breaks out here with id set to the id that was being looked up.
        missingId: {
            id = 2131427349;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131428122;
            ConstraintLayout customContent = ViewBindings.findChildViewById(rootView, id);
            if (customContent == null) {
                break missingId;
            }

            id = 2131428498;
            // The view is found as a plain View; the nested binding's bind then resolves the
            // children inside it.
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so the nested binding is built even when a
            // later id is absent and bind throws.
            LayoutPlanAgainCustomBinding binding_contentBinding = LayoutPlanAgainCustomBinding.bind(contentBinding);

            id = 2131428795;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131428969;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131430112;
            // Both Space views are required for bind to succeed but are not stored.
            Space sIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (sIndicatorView == null) {
                break missingId;
            }

            id = 2131430114;
            Space sIndicatorView1 = ViewBindings.findChildViewById(rootView, id);
            if (sIndicatorView1 == null) {
                break missingId;
            }

            id = 2131430230;
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = 2131430652;
            ThinTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131431092;
            // The CoordinatorLayout is checked for presence only and reaches no field.
            CoordinatorLayout titleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = 2131431256;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout
            // or the cast fails.
            return new ActivityPlanBinding((ConstraintLayout) rootView, appBar, binding_contentBinding,
                    leftIcon, rightIcon, tabIndicator, titleText, viewPager);
        }
        // If the ViewPager2 is absent, for example, id is 2131431256 and its resource name appears
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
