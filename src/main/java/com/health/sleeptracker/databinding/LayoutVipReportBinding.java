/*
 * Wraps the layout_vip_report layout, whose ConstraintLayout root holds the views exposed as
 * image, content and text. Either inflate overload builds the hierarchy and passes its root to
 * bind. bind checks five children by id in order, throws a NullPointerException naming the first
 * one it cannot find, and builds the binding from report_image, content and text2.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutVipReportBinding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

/**
 * Filled from the child with id report_image, not from vip_image.
 */
@NonNull
    public final ShapeableImageView image;

@NonNull
    public final LinearLayoutCompat content;

/**
 * Filled from the child with id text2.
 */
@NonNull
    public final TextView text;

public LayoutVipReportBinding(@NonNull ConstraintLayout root,
                               @NonNull ShapeableImageView image,
                               @NonNull LinearLayoutCompat content,
                               @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.content = content;
    this.text = text;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutVipReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutVipReportBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root itself; a parent passed in only shapes
    // its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.layout_vip_report, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutVipReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // Lookup order is vip_image, report_image, content, text1, text2, and all five have to be
        // present; e.g. with text1 absent, id stays R.id.text1 and text2 is never searched.
        id = R.id.vip_image;
        ImageView image1 = ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            break missingId;
        }

        id = R.id.report_image;
        ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
        if (image2 == null) {
            break missingId;
        }

        id = R.id.content;
        LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            break missingId;
        }

        id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            break missingId;
        }

        id = R.id.text2;
        TextView text2 = ViewBindings.findChildViewById(rootView, id);
        if (text2 == null) {
            break missingId;
        }

        return new LayoutVipReportBinding((ConstraintLayout) rootView, image2, content, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
