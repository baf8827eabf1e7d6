/*
 * Holds a ConstraintLayout root together with one LinearLayout and two plain View children of an
 * inflated layout. bind requires six children in a fixed order: two LinearLayouts, a BoldTextView,
 * a ThinTextView and two Views. It keeps only the second LinearLayout and the two Views. Both
 * inflate overloads pass their result to bind, so every instance returned from them has non-null
 * fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutWalkPerLockBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final View firstDivider;
    public final ConstraintLayout rootLayout;
    public final View secondDivider;

    /**
     * Parameter order is root, content layout, first divider, second divider; swapping the two
     * View arguments swaps the fields.
     */
    public LayoutWalkPerLockBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, View view, View view2) {
        this.rootLayout = constraintLayout;
        this.contentLayout = linearLayout;
        this.firstDivider = view;
        this.secondDivider = view2;
    }

    @NonNull
    public static LayoutWalkPerLockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWalkPerLockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned View is the inflated root itself. Adding it is
        // left to z, which needs a non-null viewGroup when true.
        View inflate = layoutInflater.inflate(2131624978, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWalkPerLockBinding bind(@NonNull View view) {
        // The first LinearLayout, the BoldTextView and the ThinTextView are each required and then
        // dropped; only the later lookups are kept.
        int i = 2131429335;
        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429335)) != null) {
            i = 2131429347;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131429347);
            if (linearLayout != null) {
                i = 2131430845;
                if (((BoldTextView) ViewBindings.findChildViewById(view, 2131430845)) != null) {
                    i = 2131430846;
                    if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430846)) != null) {
                        i = 2131431142;
                        // These two lookups are not cast, so a child of any View type with the
                        // matching ID satisfies them.
                        View findChildViewById = ViewBindings.findChildViewById(view, 2131431142);
                        if (findChildViewById != null) {
                            i = 2131431207;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, 2131431207);
                            if (findChildViewById2 != null) {
                                // The given view must be a ConstraintLayout, or the cast throws
                                // ClassCastException after every child check has passed.
                                return new LayoutWalkPerLockBinding((ConstraintLayout) view, linearLayout, findChildViewById, findChildViewById2);
                            }
                        }
                    }
                }
            }
        }
        // i names whichever lookup returned null first, turned into a resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
