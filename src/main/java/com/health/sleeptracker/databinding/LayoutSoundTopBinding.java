/*
 * Holds typed references to the four image views of the layout_sound_top layout, whose root is a
 * LinearLayoutCompat. Callers either inflate the layout through the inflate overloads, which both
 * end in bind, or call bind on a view already inflated from that layout. bind looks the images up
 * in a fixed order and throws as soon as one is absent, so a returned binding has every field set.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutSoundTopBinding implements ViewBinding {
@NonNull
    public final LinearLayoutCompat root;

@NonNull
    public final AppCompatImageView firstImage;

@NonNull
    public final AppCompatImageView secondImage;

@NonNull
    public final AppCompatImageView thirdImage;

@NonNull
    public final AppCompatImageView fourthImage;

/**
 * Stores the views as given without checking them against root; bind is the path that finds them
 * by id.
 */
public LayoutSoundTopBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutSoundTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutSoundTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it; attaching is done separately below, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_sound_top, parent, false);
    if (attachToParent) {
        // Reached only when attachToParent is true, which needs a non-null parent.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutSoundTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that child, so the code
    // after it reports which view was missing; e.g. if second_image is absent, first_image was
    // found and id equals R.id.second_image when the throw runs.
    missingId: {
        id = R.id.first_image;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            break missingId;
        }

        id = R.id.second_image;
        AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = R.id.third_image;
        AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            break missingId;
        }

        id = R.id.fourth_image;
        AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            break missingId;
        }

        // The cast expects rootView to be the LinearLayoutCompat root of layout_sound_top; any
        // other view type throws ClassCastException.
        return new LayoutSoundTopBinding((LinearLayoutCompat) rootView, firstImage, secondImage,
            thirdImage, fourthImage);
    }
    // getResourceName yields the full name, such as package:id/fourth_image, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
