/*
 * Binds an inflated layout whose root is a LinearLayout, checking six ThinTextView children and
 * keeping three of them as fields. Both inflate overloads pass their result to bind, so each
 * instance they return has passed the same ID checks; calling the constructor directly skips those
 * checks. bind walks the IDs in a fixed order, stops at the first one missing and reports it in a
 * NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.ThinTextView;

public final class LayoutWalkInfoBinding implements ViewBinding {
    public final ThinTextView firstText;
    public final LinearLayout rootLayout;
    public final ThinTextView secondText;
    public final ThinTextView thirdText;

    public LayoutWalkInfoBinding(LinearLayout linearLayout, ThinTextView thinTextView, ThinTextView thinTextView2, ThinTextView thinTextView3) {
        this.rootLayout = linearLayout;
        this.firstText = thinTextView;
        this.secondText = thinTextView2;
        this.thirdText = thinTextView3;
    }

    @NonNull
    public static LayoutWalkInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWalkInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the returned View is the layout's own root. z then
        // decides whether that root is added to viewGroup, which must be non-null in that case.
        View inflate = layoutInflater.inflate(2131624977, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWalkInfoBinding bind(@NonNull View view) {
        // The six lookups alternate between kept and checked: the first, third and fifth views
        // found become firstText, secondText and thirdText, while the second, fourth and sixth
        // only have to be present.
        int i = 2131430772;
        ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430772);
        if (thinTextView != null) {
            i = 2131430773;
            if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430773)) != null) {
                i = 2131430824;
                ThinTextView thinTextView3 = (ThinTextView) ViewBindings.findChildViewById(view, 2131430824);
                if (thinTextView3 != null) {
                    i = 2131430825;
                    if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430825)) != null) {
                        i = 2131430995;
                        ThinTextView thinTextView5 = (ThinTextView) ViewBindings.findChildViewById(view, 2131430995);
                        if (thinTextView5 != null) {
                            i = 2131431001;
                            if (((ThinTextView) ViewBindings.findChildViewById(view, 2131431001)) != null) {
                                // thinTextView3 fills secondText and thinTextView5 fills
                                // thirdText. The root is cast to LinearLayout, so any other root
                                // type throws ClassCastException.
                                return new LayoutWalkInfoBinding((LinearLayout) view, thinTextView, thinTextView3, thinTextView5);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID of the failed lookup. For example, if the fourth child is absent, i
        // equals 2131430825 and that ID's resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
