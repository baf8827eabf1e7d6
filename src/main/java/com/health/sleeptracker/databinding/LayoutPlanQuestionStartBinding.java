/*
 * Binds a question-start layout and keeps only its ConstraintLayout root. bind still requires two
 * child views, an image view and a bold text view, to exist before it creates the binding. This
 * way a layout that lacks either fails at bind time rather than later. Inflation always routes
 * through bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutPlanQuestionStartBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static LayoutPlanQuestionStartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller adds the root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanQuestionStartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, only supplies layout params here. With z true, viewGroup must be
        // non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_question_start, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanQuestionStartBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LayoutPlanQuestionStartBinding bind(@NonNull View view) {
        // i starts at the image id and moves to 2131430535 only after the image is found, so the
        // exception names whichever of the two is missing first.
        int i = 2131428912;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131428912)) != null) {
            i = 2131430535;
            if (((BoldTextView) ViewBindings.findChildViewById(view, 2131430535)) != null) {
                // Neither child is passed on, so the binding exposes only the root, and the root
                // must be a ConstraintLayout for the cast to succeed.
                return new LayoutPlanQuestionStartBinding((ConstraintLayout) view);
            }
        }
        // Control reaches this line when either required child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
