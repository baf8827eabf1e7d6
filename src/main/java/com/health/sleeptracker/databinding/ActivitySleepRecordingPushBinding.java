/*
 * Gives the recording-push screen typed access to the clip list, confirm text, close icon and
 * content container in activity_sleep_recording_push. The inflate overloads build the tree from
 * that layout and pass it to bind. bind finds every required child in a fixed order and either
 * returns the filled binding or throws, naming the first view not found. Screen code then reads
 * the public final fields, which point into the same tree that getRoot returns.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the page opened from the "sounds recorded" push: the list of recorded clips.
 */
public final class ActivitySleepRecordingPushBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivitySleepRecordingPushBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recordList, @NonNull TextView confirmText, @NonNull ImageView closeImageView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.recordList = recordList;
        this.confirmText = confirmText;
        this.closeImageView = closeImageView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySleepRecordingPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepRecordingPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout's own root rather than parent;
        // attaching, when asked for, happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sleep_recording_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepRecordingPushBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss: if recordList and closeImageView
        // are both absent, id still holds recordList's id when the block is left, so only that
        // view is reported.
        missingId: {
            id = R.id.recordList;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.confirmText;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new ActivitySleepRecordingPushBinding((ConstraintLayout) rootView, recordList, confirmText, closeImageView, contentLayout);
        }
        // The resource name turns the bare int id into a readable package:id/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
