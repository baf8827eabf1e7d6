/*
 * Binds the layout_text_indicator_item layout, a RelativeLayout root around one AppCompatTextView
 * exposed as text, either by inflating the layout or by wrapping an inflated root, and fails with
 * a NullPointerException naming indicator_text when that view is absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutTextIndicatorItemBinding implements ViewBinding {
@NonNull
    public final RelativeLayout root;

/**
 * Filled from the child with id indicator_text.
 */
@NonNull
    public final AppCompatTextView text;

public LayoutTextIndicatorItemBinding(@NonNull RelativeLayout root,
                                       @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutTextIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutTextIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts to
    // RelativeLayout; a parent given here still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_text_indicator_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutTextIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so any exit from this block reports indicator_text.
    missingId: {
        id = R.id.indicator_text;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        return new LayoutTextIndicatorItemBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
