/*
 * Gives typed access to the views of the health testing layout, including an included no-network
 * layout reached through its own nested binding. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks up bottomLayout, contentLayout and the included view in that
 * order, stopping at the first missing one with an exception that names its id. The remaining
 * views are then looked up and everything goes to the constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.TextView;

/**
 * Binding for activity_health_testing (added: the screen code uses these views).
 */
public final class ActivityHealthTestingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Nested binding for the included no-network layout; its inner views are reached through this
     * object rather than as fields here.
     */
    @NonNull
    public final LayoutCommonNoNetworkBinding notNetBinding;

    /**
     * Filled by bind with the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull

    public final TextView statusText;



    @NonNull


    public final AppCompatImageView iconImage;




    @NonNull



    public final ProgressBar progressBar;





    @NonNull




    public final ViewPager2 pager;

    /**
     * Parameter order matters to bind's call: rootView comes first and again in fifth place as
     * rootLayout.
     */
    public ActivityHealthTestingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout, @NonNull LayoutCommonNoNetworkBinding notNetBinding, @NonNull ConstraintLayout rootLayout, @NonNull TextView statusText, @NonNull AppCompatImageView iconImage, @NonNull ProgressBar progressBar, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.notNetBinding = notNetBinding;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthTestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root rather than the
        // parent; attaching, when asked, is done by hand below.
        View root = inflater.inflate(R.layout.activity_health_testing, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthTestingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The id belongs to the include tag, so the view found here is the root of the
            // included layout.
            id = R.id.notNetBinding;
            View notNetBindingView = ViewBindings.findChildViewById(rootView, id);
            if (notNetBindingView == null) {
                break missingId;
            }
            // LayoutCommonNoNetworkBinding.bind runs its own lookups on the included view and can
            // throw with one of its own ids, distinct from the message built below.
            LayoutCommonNoNetworkBinding notNetBinding = LayoutCommonNoNetworkBinding.bind(notNetBindingView);

            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);

            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);

            ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);

            // rootView is cast to ConstraintLayout and passed twice, once as the root and once as
            // rootLayout.
            return new ActivityHealthTestingBinding((ConstraintLayout) rootView, bottomLayout, contentLayout, notNetBinding, (ConstraintLayout) rootView, statusText, iconImage, progressBar, pager);
        }
        // id still holds the last id that was tried, so the message names the first required view
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
