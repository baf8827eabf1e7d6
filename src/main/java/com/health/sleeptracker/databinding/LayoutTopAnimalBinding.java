/*
 * Exposes typed references to the views of the layout_top_animal layout: a ConstraintLayout root,
 * three AppCompatImageViews, two BoldTextViews and a TextView. The inflate overloads build the
 * hierarchy unattached, optionally add it to a parent, then pass the root to bind. bind resolves
 * six children in a fixed order and throws a NullPointerException naming the first missing id, so
 * a returned binding has all seven fields set.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutTopAnimalBinding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

/**
 * Filled from the child with id top_image.
 */
@NonNull
    public final AppCompatImageView firstImage;

/**
 * Filled from the child with id image.
 */
@NonNull
    public final AppCompatImageView secondImage;

/**
 * Filled from the child with id image2.
 */
@NonNull
    public final AppCompatImageView thirdImage;

@NonNull
    public final BoldTextView titleText;

/**
 * Filled from subTitle_text, whose id keeps that capitalisation.
 */
@NonNull
    public final BoldTextView subtitleText;

/**
 * Typed as TextView rather than BoldTextView, so value_text may be any TextView subclass in the
 * layout.
 */
@NonNull
    public final TextView valueText;

public LayoutTopAnimalBinding(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageView firstImage,
                               @NonNull AppCompatImageView secondImage,
                               @NonNull AppCompatImageView thirdImage,
                               @NonNull BoldTextView titleText, @NonNull BoldTextView subtitleText,
                               @NonNull TextView valueText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutTopAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutTopAnimalBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root that bind casts to
    // ConstraintLayout; attachment, when requested, is done by addView.
    View root = inflater.inflate(R.layout.layout_top_animal, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutTopAnimalBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as top_image, image, image2, title_text, subTitle_text, value_text;
    // e.g. if title_text is absent, the three images were found, id stays R.id.title_text and the
    // later two are never looked up.
    missingId: {
        id = R.id.top_image;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            break missingId;
        }

        id = R.id.image;
        AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = R.id.image2;
        AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            break missingId;
        }

        id = R.id.title_text;
        BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.subTitle_text;
        BoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            break missingId;
        }

        return new LayoutTopAnimalBinding((ConstraintLayout) rootView, firstImage, secondImage,
            thirdImage, titleText, subtitleText, valueText);
    }
    // The resource name includes package and type, such as package:id/title_text, giving the full
    // identifier in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
