/*
 * Binds a ConstraintLayout-rooted layout that must contain six TextView children, and keeps three
 * of them. The lookups alternate between a view that is only checked for presence and one that is
 * stored, so the second, fourth and sixth views found become firstText, secondText and thirdText.
 * Both inflate overloads pass their result to bind, which throws a NullPointerException naming the
 * first missing ID.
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

public final class LayoutWeightLastRecordBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order is root, then the three texts in field order; bind passes them in lookup
     * order.
     */
    public LayoutWeightLastRecordBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @NonNull
    public static LayoutWeightLastRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWeightLastRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the new root. A true z requires a non-null
        // viewGroup for addView.
        View inflate = layoutInflater.inflate(2131624984, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWeightLastRecordBinding bind(@NonNull View view) {
        // i is updated before each lookup. If the fifth child is missing, i is 2131431047 and the
        // three kept views never reach the constructor.
        int i = 2131430715;
        if (((TextView) ViewBindings.findChildViewById(view, 2131430715)) != null) {
            i = 2131430718;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131430718);
            if (textView != null) {
                i = 2131430828;
                if (((TextView) ViewBindings.findChildViewById(view, 2131430828)) != null) {
                    i = 2131430829;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131430829);
                    if (textView2 != null) {
                        i = 2131431047;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131431047)) != null) {
                            i = 2131431048;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131431048);
                            if (textView3 != null) {
                                // The cast requires the given view to be a ConstraintLayout, or it
                                // throws ClassCastException.
                                return new LayoutWeightLastRecordBinding((ConstraintLayout) view, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
