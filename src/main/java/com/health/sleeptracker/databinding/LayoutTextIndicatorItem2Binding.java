/*
 * Gives typed access to the layout_text_indicator_item2 layout: a ConstraintLayout root with a
 * label text and a plain View used as indicator. Both inflate overloads funnel into bind, which
 * looks the two children up by id and throws a NullPointerException naming whichever is absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutTextIndicatorItem2Binding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

/**
 * Filled from the child with id label_text.
 */
@NonNull
    public final AppCompatTextView text;

/**
 * Typed only as View, so any view class carrying the indicator id satisfies the lookup.
 */
@NonNull
    public final View indicator;

public LayoutTextIndicatorItem2Binding(@NonNull ConstraintLayout root,
                                        @NonNull AppCompatTextView text, @NonNull View indicator) {
    this.root = root;
    this.text = text;
    this.indicator = indicator;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutTextIndicatorItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutTextIndicatorItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the return value is the layout root; attaching to parent,
    // when asked, follows as a separate addView.
    View root = inflater.inflate(R.layout.layout_text_indicator_item2, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutTextIndicatorItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // label_text is checked first, so if both children are missing the message names
        // label_text.
        id = R.id.label_text;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        id = R.id.indicator;
        View indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            break missingId;
        }

        return new LayoutTextIndicatorItem2Binding((ConstraintLayout) rootView, text, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
