/*
 * Binds a layout with an icon and a RecyclerView under a ConstraintLayout root, exposing both as
 * final typed fields. inflate produces the view tree and passes its root to bind. bind resolves
 * both children by id, in order, and throws naming the first one absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recordList;

    public ActivityPermissionManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recordList) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the root, so the only attachment is the
        // explicit addView below. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(2131624041, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionManagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A null lookup breaks out of this block with id still set to the id that failed. The code
        // after the block turns that id into the exception.
        missingId: {
            id = 2131429009;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131430000;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast requires the inflated root to be
            // a ConstraintLayout.
            return new ActivityPermissionManagerBinding((ConstraintLayout) rootView, iconImage,
                    recordList);
        }
        // If the list's id 2131430000 is absent, for example, id is 2131430000 here and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
