/*
 * Binds the layout_top_navigator_item layout, a ConstraintLayout root with a ShapeableImageView
 * and a TextView exposed as image and text. Both inflate overloads end in bind, which finds the
 * two children by id and throws a NullPointerException naming the missing one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutTopNavigatorItemBinding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

/**
 * Filled from the child with id icon.
 */
@NonNull
    public final ShapeableImageView image;

/**
 * Filled from the child with id label_text.
 */
@NonNull
    public final TextView text;

public LayoutTopNavigatorItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull ShapeableImageView image, @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutTopNavigatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutTopNavigatorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root comes back directly for bind; parent, when non-null,
    // only contributes layout params before the optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_navigator_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutTopNavigatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // icon is checked before label_text, so when both are absent the message names icon.
        id = R.id.icon;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.label_text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        return new LayoutTopNavigatorItemBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
