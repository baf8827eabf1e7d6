/*
 * Binds a question-end layout that holds a bold text view and a CircleProgressView under a
 * ConstraintLayout root. Both inflate paths end in bind. bind checks three child ids in order: a
 * plain TextView that must exist but is not stored, then the two views that become fields. Any
 * missing view aborts with an exception naming its id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CircleProgressView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutPlanQuestionEndBinding implements ViewBinding {

    @NonNull
    public final BoldTextView boldText;

    @NonNull
    public final CircleProgressView circleProgress;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static LayoutPlanQuestionEndBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, leaving the caller to add getRoot() to a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanQuestionEndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is never attached during inflation. With z true it is added to viewGroup, which
        // must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_question_end, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanQuestionEndBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BoldTextView boldTextView, @NonNull CircleProgressView circleProgressView) {
        this.rootView = constraintLayout;
        this.boldText = boldTextView;
        this.circleProgress = circleProgressView;
    }

    @NonNull
    public static LayoutPlanQuestionEndBinding bind(@NonNull View view) {
        // i follows each lookup, so the exception reports the first id that could not be found.
        // For example, i is 2131430531 if the TextView exists but the bold text does not.
        int i = 2131430827;
        // This TextView is only checked for presence; no field keeps it, yet bind throws if it is
        // gone.
        if (((TextView) ViewBindings.findChildViewById(view, 2131430827)) != null) {
            i = 2131430531;
            BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430531);
            if (boldTextView != null) {
                i = 2131431108;
                CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(view, 2131431108);
                if (circleProgressView != null) {
                    // Requires the root view itself to be a ConstraintLayout, otherwise the cast
                    // throws.
                    return new LayoutPlanQuestionEndBinding((ConstraintLayout) view, boldTextView, circleProgressView);
                }
            }
        }
        // Control reaches this line only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
