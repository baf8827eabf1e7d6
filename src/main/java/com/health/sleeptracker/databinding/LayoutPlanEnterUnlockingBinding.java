/*
 * Binds a plan-entry layout that shows a StepProgressView alongside one thin and two bold text
 * views under a ConstraintLayout root. The inflate overloads produce the view tree and pass it to
 * bind. bind confirms five child ids in sequence and creates the binding only after all are found;
 * the first id whose lookup returns null ends up in the exception message. The four located
 * widgets become fields, and a required image view is only checked for presence.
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
import com.health.sleeptracker.business.plan.widget.StepProgressView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPlanEnterUnlockingBinding implements ViewBinding {

    @NonNull
    public final BoldTextView boldText1;

    @NonNull
    public final BoldTextView boldText2;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StepProgressView stepProgress;

    @NonNull
    public final ThinTextView thinText;

    @NonNull
    public static LayoutPlanEnterUnlockingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attach, so the caller positions and attaches the returned
        // root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanEnterUnlockingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so any parent only provides layout params. Adding happens
        // afterward and needs a non-null viewGroup when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_enter_unlocking, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanEnterUnlockingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ThinTextView thinTextView, @NonNull BoldTextView boldTextView, @NonNull BoldTextView boldTextView2, @NonNull StepProgressView stepProgressView) {
        this.rootView = constraintLayout;
        this.thinText = thinTextView;
        this.boldText1 = boldTextView;
        this.boldText2 = boldTextView2;
        this.stepProgress = stepProgressView;
    }

    @NonNull
    public static LayoutPlanEnterUnlockingBinding bind(@NonNull View view) {
        // i is set before each lookup so that a failure names exactly the id whose lookup returned
        // null, not an earlier one that succeeded.
        int i = 2131428837;
        // The image view must be present for binding to continue, but it is not stored.
        if (((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428837)) != null) {
            i = 2131430431;
            ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430431);
            if (thinTextView != null) {
                i = 2131430652;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430652);
                if (boldTextView != null) {
                    i = 2131430664;
                    BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, 2131430664);
                    if (boldTextView2 != null) {
                        i = 2131431121;
                        // The StepProgressView is the last required lookup. If it is absent, i is
                        // 2131431121 when control reaches the throw.
                        StepProgressView stepProgressView = (StepProgressView) ViewBindings.findChildViewById(view, 2131431121);
                        if (stepProgressView != null) {
                            // The argument order is thinText, boldText1, boldText2, stepProgress,
                            // matching the constructor parameters rather than the field
                            // declarations.
                            return new LayoutPlanEnterUnlockingBinding((ConstraintLayout) view, thinTextView, boldTextView, boldTextView2, stepProgressView);
                        }
                    }
                }
            }
        }
        // Control reaches this line only when some lookup returned null; the message shows the
        // resource name for i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
