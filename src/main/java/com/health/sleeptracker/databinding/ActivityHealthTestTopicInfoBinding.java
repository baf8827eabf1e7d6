/*
 * Wraps the views of the health test topic info layout in typed final fields, so screen code reads
 * them directly instead of searching the tree each time. Both inflate overloads build the layout
 * from resources and end in bind; bind can also be called on a tree that already exists. bind
 * looks up each required child by id in a fixed order and hands them all to the constructor. It
 * either returns an instance whose every field holds a view or throws, and the instance keeps no
 * state beyond these references.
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

/**
 * Binding for activity_health_test_topic_info (added: the screen code uses these views).
 */
public final class ActivityHealthTestTopicInfoBinding implements ViewBinding {
    /**
     * Top view of the inflated layout and the value getRoot returns; bind passes this same object
     * as rootLayout, so the two fields refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given without checking them; bind has already rejected nulls, so a
     * direct caller must supply matching non-null views itself.
     */
    public ActivityHealthTestTopicInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView coverImage, @NonNull TextView footerText, @NonNull AppCompatImageView leftImage, @NonNull TextView noteText, @NonNull AppCompatImageView rightImage, @NonNull ConstraintLayout rootLayout, @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.footerText = footerText;
        this.leftImage = leftImage;
        this.noteText = noteText;
        this.rightImage = rightImage;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthTestTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent the root gets no container layout params, and the
        // caller adds it to a window, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthTestTopicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true LayoutInflater.inflate
        // returns the parent instead of the inflated root, and bind needs the root; a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_health_test_topic_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthTestTopicInfoBinding bind(@NonNull View rootView) {
        // Holds the id tried most recently, so after a break it names the view that was not found.
        int id;
        // The first null lookup breaks out of this labeled block and later ids are never tried, so
        // only the first missing view in this order is reported; if footerText were absent,
        // bodyText through coverImage would succeed and the error would name footerText.
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.coverImage;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.leftImage;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.rightImage;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top element is another type
            // fails with a ClassCastException rather than the missing-view error.
            return new ActivityHealthTestTopicInfoBinding((ConstraintLayout) rootView, bodyText, bottomLayout, contentLayout, coverImage, footerText, leftImage, noteText, rightImage, (ConstraintLayout) rootView, subtitleText, summaryText, titleText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the R.id entry instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
