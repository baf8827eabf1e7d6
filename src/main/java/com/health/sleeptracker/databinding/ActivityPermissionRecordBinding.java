/*
 * Gives typed access to a layout with an icon, a title and a description under a ConstraintLayout
 * root. inflate creates the tree from a layout resource and delegates to bind. bind checks six
 * children by id in a fixed order and throws on the first absent one, but only three of them reach
 * the constructor and its final fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Argument order matches the field order: icon, then title, then description.
     */
    public ActivityPermissionRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull AppCompatTextView titleText,
            @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here; addView below does that, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624042, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionRecordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Order decides only which id is reported: the first null lookup ends the block with id
        // set to that lookup's id.
        missingId: {
            id = 2131428799;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131430511;
            // This view and the two name views below must exist for bind to succeed, but none of
            // them is passed to the constructor.
            TextView permissionTv = ViewBindings.findChildViewById(rootView, id);
            if (permissionTv == null) {
                break missingId;
            }

            id = 2131430519;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131430571;
            // This lookup fills the descriptionText field.
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = 2131430649;
            TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
            if (tvName0 == null) {
                break missingId;
            }

            id = 2131430650;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed. A root that is not a
            // ConstraintLayout raises ClassCastException instead of the missing-view error.
            return new ActivityPermissionRecordBinding((ConstraintLayout) rootView, iconImage,
                    titleText, tvDescription);
        }
        // id holds whichever lookup failed. If only the last name view is absent, it is 2131430650
        // and that resource's name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
