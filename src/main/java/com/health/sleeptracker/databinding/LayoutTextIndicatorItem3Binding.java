/*
 * Binds the layout_text_indicator_item3 layout, a ConstraintLayout root with two
 * ShapeableImageViews and an AppCompatTextView. Callers obtain it by inflating through either
 * inflate overload, which ends in bind, or by calling bind on an existing root. bind resolves the
 * children in order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutTextIndicatorItem3Binding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

/**
 * Filled from the child with id item_image.
 */
@NonNull
    public final ShapeableImageView firstImage;

/**
 * Filled from the child with id icon.
 */
@NonNull
    public final ShapeableImageView secondImage;

/**
 * Filled from the child with id indicator_text.
 */
@NonNull
    public final AppCompatTextView text;

public LayoutTextIndicatorItem3Binding(@NonNull ConstraintLayout root,
                                        @NonNull ShapeableImageView firstImage,
                                        @NonNull ShapeableImageView secondImage, @NonNull AppCompatTextView text) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutTextIndicatorItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutTextIndicatorItem3Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; parent, if any, only
    // supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.layout_text_indicator_item3, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutTextIndicatorItem3Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is item_image, icon, indicator_text; e.g. if icon is absent the block is left
    // with id equal to R.id.icon and indicator_text is never searched.
    missingId: {
        id = R.id.item_image;
        ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            break missingId;
        }

        id = R.id.icon;
        ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = R.id.indicator_text;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        return new LayoutTextIndicatorItem3Binding((ConstraintLayout) rootView, firstImage,
            secondImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
