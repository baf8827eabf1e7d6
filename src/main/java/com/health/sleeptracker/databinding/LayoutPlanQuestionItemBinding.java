/*
 * Binds one question item layout under a ConstraintLayout root, exposing an image view, a
 * LinearLayout, two bold text views and a thin text view. The inflate overloads inflate the
 * resource and pass it to bind. bind walks eight child ids in a fixed sequence and constructs the
 * binding only when all of them resolve. Three of the lookups merely confirm that a view exists,
 * and the other five feed the constructor. On the first miss, the exception reports the id held in
 * i, so changing the layout's ids or widget types directly changes whether bind succeeds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPlanQuestionItemBinding implements ViewBinding {

    @NonNull
    public final BoldTextView boldText1;

    @NonNull
    public final BoldTextView boldText2;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ThinTextView thinText;

    @NonNull
    public static LayoutPlanQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and attach=false mean the returned root carries no parent layout params
        // until the caller attaches it.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so attaching happens only through the z branch below, where
        // viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_question_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanQuestionItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull BoldTextView boldTextView, @NonNull ThinTextView thinTextView, @NonNull BoldTextView boldTextView2) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.linearLayout = linearLayout;
        this.boldText1 = boldTextView;
        this.thinText = thinTextView;
        this.boldText2 = boldTextView2;
    }

    @NonNull
    public static LayoutPlanQuestionItemBinding bind(@NonNull View view) {
        // i is reassigned before each of the eight lookups, so the message always names the id
        // that failed. For example, if everything up to 2131430406 resolves but 2131430431 does
        // not, the thrown message names 2131430431.
        int i = 2131428925;
        // This image view must exist but is not stored. The same holds for the LinearLayouts at
        // 496 and 501.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131428925)) != null) {
            i = 2131428965;
            // The second image lookup, 2131428965, is the one kept as the imageView field. The
            // first, 2131428925, is only a presence check.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428965);
            if (appCompatImageView != null) {
                i = 2131429247;
                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429247)) != null) {
                    i = 2131429254;
                    // Of the three LinearLayout ids, only 2131429254 is kept, as the linearLayout
                    // field.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131429254);
                    if (linearLayout != null) {
                        i = 2131429283;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429283)) != null) {
                            i = 2131430406;
                            BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430406);
                            if (boldTextView != null) {
                                i = 2131430431;
                                ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430431);
                                if (thinTextView != null) {
                                    i = 2131430652;
                                    BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, 2131430652);
                                    if (boldTextView2 != null) {
                                        // The constructor takes imageView, linearLayout,
                                        // boldText1, thinText and boldText2 in that order, with
                                        // the root cast to ConstraintLayout.
                                        return new LayoutPlanQuestionItemBinding((ConstraintLayout) view, appCompatImageView, linearLayout, boldTextView, thinTextView, boldTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
