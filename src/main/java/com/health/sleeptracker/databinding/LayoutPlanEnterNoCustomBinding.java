/*
 * Wraps an inflated plan-entry layout that has a ConstraintLayout root and exposes one bold and
 * one thin text view. Both inflate overloads end in bind. bind looks up five child ids in a fixed
 * order and builds the binding only when every lookup succeeds, so a caller gets either all
 * non-null fields or an exception. getRoot returns the root view, which is what the caller
 * attaches or displays.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPlanEnterNoCustomBinding implements ViewBinding {

    @NonNull
    public final BoldTextView boldText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ThinTextView thinText;

    @NonNull
    public static LayoutPlanEnterNoCustomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attach=false means no parent supplies layout params and nothing is
        // attached, so the caller must add getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanEnterNoCustomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false, so the parent only supplies layout params, and
        // attaching is left to the z check below. When z is true, viewGroup must be non-null or
        // addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_enter_no_custom, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanEnterNoCustomBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BoldTextView boldTextView, @NonNull ThinTextView thinTextView) {
        this.rootView = constraintLayout;
        this.boldText = boldTextView;
        this.thinText = thinTextView;
    }

    @NonNull
    public static LayoutPlanEnterNoCustomBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the exception names the first
        // missing view. For example, if 2131428837 and 2131430431 are found but 2131430473 is not,
        // i is 2131430473 when control reaches the throw.
        int i = 2131428837;
        // This view, and those checked at 61 and 69, must be present but are not stored. Removing
        // any of them from the layout makes bind throw.
        if (((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428837)) != null) {
            i = 2131430431;
            if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430431)) != null) {
                i = 2131430473;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430473);
                if (boldTextView != null) {
                    i = 2131430474;
                    ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430474);
                    if (thinTextView != null) {
                        i = 2131430652;
                        if (((BoldTextView) ViewBindings.findChildViewById(view, 2131430652)) != null) {
                            // The cast requires the passed view itself to be a ConstraintLayout;
                            // any other root type fails with ClassCastException.
                            return new LayoutPlanEnterNoCustomBinding((ConstraintLayout) view, boldTextView, thinTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
