/*
 * Wraps one inflated layout so that callers reach its ConstraintLayout root and five child views
 * through typed, final fields. Both inflate overloads build the view tree from a layout resource
 * and hand its root to bind. bind looks up every required child by id in a fixed order, throws on
 * the first one absent, and otherwise calls the constructor. A binding therefore exists only for a
 * tree that has all of these children.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class ActivityPartnerProgramBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final BoldTextView titleText;

    /**
     * Arguments come in a different order from the field declarations: titleText comes before
     * labelText and descriptionText, so positional callers must follow this order.
     */
    public ActivityPartnerProgramBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull ImageView imageView,
            @NonNull BoldTextView titleText, @NonNull TextView labelText,
            @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.titleText = titleText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPartnerProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout parameters;
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPartnerProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // parameters and attaching happens through addView below. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(2131624040, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPartnerProgramBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id just
        // searched. For example, if the lookup for 2131429170 returns null, id is 2131429170 when
        // control reaches the resource-name lookup after the block.
        missingId: {
            id = 2131429009;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131429170;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131429312;
            // This child must be present for bind to succeed, although no field keeps it.
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = 2131430738;
            BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131430740;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = 2131430741;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast requires the root
            // itself to be a ConstraintLayout.
            return new ActivityPartnerProgramBinding((ConstraintLayout) rootView, iconImage,
                    imageView, titleText, tvLabel, tvDescription);
        }
        // Turns the failing numeric id into its resource name, so the exception message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
