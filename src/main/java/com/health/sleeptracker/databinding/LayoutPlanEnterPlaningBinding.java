/*
 * Binds a plan-entry layout that contains a RecyclerView plus two thin text views and one bold
 * text view inside a ConstraintLayout root. Inflation always goes through bind. bind checks six
 * child ids one after another and builds the binding only when all six resolve. Two of those
 * lookups only confirm that a view exists, while four supply the stored fields. A lookup that
 * returns null stops the chain and reports the missing id through the exception at the end.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPlanEnterPlaningBinding implements ViewBinding {

    @NonNull
    public final BoldTextView boldText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ThinTextView thinText1;

    @NonNull
    public final ThinTextView thinText2;

    @NonNull
    public static LayoutPlanEnterPlaningBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and leaves attaching to the caller.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanEnterPlaningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches to the parent. When z is set the view is added here, so z=true
        // with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_enter_planing, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanEnterPlaningBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull ThinTextView thinTextView, @NonNull BoldTextView boldTextView, @NonNull ThinTextView thinTextView2) {
        this.rootView = constraintLayout;
        this.rv = recyclerView;
        this.thinText1 = thinTextView;
        this.boldText = boldTextView;
        this.thinText2 = thinTextView2;
    }

    @NonNull
    public static LayoutPlanEnterPlaningBinding bind(@NonNull View view) {
        // i names the view under lookup, so the exception reports the first id whose lookup
        // returns null. For example, if 2131430007 is missing, i equals 2131430007 when the chain
        // falls through and the two earlier checks have already passed.
        int i = 2131428118;
        // This nested ConstraintLayout and the image view at 236 are required for bind to succeed,
        // but neither is kept in a field.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131428118)) != null) {
            i = 2131428837;
            if (((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428837)) != null) {
                i = 2131430007;
                // This view becomes the rv field. Callers set its adapter and layout manager
                // through the binding, since bind configures neither.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131430007);
                if (recyclerView != null) {
                    i = 2131430421;
                    ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430421);
                    if (thinTextView != null) {
                        i = 2131430652;
                        BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430652);
                        if (boldTextView != null) {
                            i = 2131430655;
                            ThinTextView thinTextView2 = (ThinTextView) ViewBindings.findChildViewById(view, 2131430655);
                            if (thinTextView2 != null) {
                                // The constructor receives recyclerView, thinText1, boldText and
                                // thinText2 in that order, and the root is cast to
                                // ConstraintLayout.
                                return new LayoutPlanEnterPlaningBinding((ConstraintLayout) view, recyclerView, thinTextView, boldTextView, thinTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only after a null lookup. The message resolves i to its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
