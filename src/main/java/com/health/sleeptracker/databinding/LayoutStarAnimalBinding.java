/*
 * Wraps the layout_star_animal layout, whose ConstraintLayout root holds a ShapeableImageView and
 * a ThinTextView that the binding exposes as image and text. Inflation through either inflate
 * overload ends in bind, which resolves the children by id and fails fast with a
 * NullPointerException naming the first id it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutStarAnimalBinding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

@NonNull
    public final ShapeableImageView image;

/**
 * Filled from the child with id thin_text, not an id named text.
 */
@NonNull
    public final ThinTextView text;

public LayoutStarAnimalBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image,
                                @NonNull ThinTextView text) {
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
    public static LayoutStarAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutStarAnimalBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // casts to ConstraintLayout; attaching happens separately when requested.
    View root = inflater.inflate(R.layout.layout_star_animal, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutStarAnimalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, image1, image2, thin_text, and each has to succeed
    // before a binding is returned; e.g. if image2 is absent, id is left at R.id.image2 and the
    // thrown message names it.
    missingId: {
        id = R.id.image;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.image1;
        AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            break missingId;
        }

        id = R.id.image2;
        AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
        if (image2 == null) {
            break missingId;
        }

        id = R.id.thin_text;
        ThinTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        return new LayoutStarAnimalBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
