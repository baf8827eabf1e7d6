/*
 * Binds a plan-entry layout that holds two bold/thin text pairs under a ConstraintLayout root. The
 * inflate overloads inflate the layout resource and hand the result to bind. bind walks five
 * required ids in a fixed order and constructs the binding only after all of them resolve; the
 * first miss raises an exception naming that id. The constructor takes its views in thin, bold,
 * thin, bold order, which differs from the field declaration order, so direct callers must follow
 * the parameter list.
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

public final class LayoutPlanEnterPlanOverBinding implements ViewBinding {

    @NonNull
    public final BoldTextView boldText1;

    @NonNull
    public final BoldTextView boldText2;

    @NonNull
    public final ThinTextView thinText1;

    @NonNull
    public final ThinTextView thinText2;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static LayoutPlanEnterPlanOverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the returned root has no parent layout params
        // until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanEnterPlanOverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is never attached during inflation. With z true it is added to viewGroup
        // afterwards, which then must not be null.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_enter_plan_over, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanEnterPlanOverBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ThinTextView thinTextView, @NonNull BoldTextView boldTextView, @NonNull ThinTextView thinTextView2, @NonNull BoldTextView boldTextView2) {
        this.rootView = constraintLayout;
        this.thinText1 = thinTextView;
        this.boldText1 = boldTextView;
        this.thinText2 = thinTextView2;
        this.boldText2 = boldTextView2;
    }

    @NonNull
    public static LayoutPlanEnterPlanOverBinding bind(@NonNull View view) {
        // i is updated before each lookup so that, on a miss, getResourceName(i) reports the id
        // that failed rather than the first one tried.
        int i = 2131428837;
        // This view has to exist but no field keeps it; bind fails if the layout loses it.
        if (((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428837)) != null) {
            i = 2131430399;
            ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430399);
            if (thinTextView != null) {
                i = 2131430562;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430562);
                if (boldTextView != null) {
                    i = 2131430634;
                    ThinTextView thinTextView2 = (ThinTextView) ViewBindings.findChildViewById(view, 2131430634);
                    if (thinTextView2 != null) {
                        // The id 2131430652 also appears among the views required by the other
                        // plan-entry bindings. Here its view is kept as boldText2.
                        i = 2131430652;
                        BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, 2131430652);
                        if (boldTextView2 != null) {
                            // The arguments follow the constructor's parameter order, not the
                            // field order: thinText1, boldText1, thinText2, boldText2.
                            return new LayoutPlanEnterPlanOverBinding((ConstraintLayout) view, thinTextView, boldTextView, thinTextView2, boldTextView2);
                        }
                    }
                }
            }
        }
        // Control reaches this line only when some lookup returned null. The NullPointerException
        // carries the full resource name resolved from i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
