/*
 * Gives typed access to the mood recording layout: navigation images, two next-text views, a list,
 * and two included layouts reached through their own nested bindings. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the seven children in order,
 * wrapping nativeAdLayout and placeholder in LayoutNativeAdItemBinding and LayoutEmptyBinding, and
 * gives everything to the constructor. The first missing view ends the lookups with an exception
 * naming its id, so a returned binding has no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Binding for activity_record_mood (added: the screen code uses these views).
 */
public final class ActivityRecordMoodBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImageView;

    @NonNull
    public final AppCompatImageView topImageView;

    /**
     * nextTextView and boldNextTextView are separate views of different types; the bold one is a
     * BoldTextView, and both must be present for bind to succeed.
     */
    @NonNull
    public final TextView nextTextView;

    @NonNull
    public final BoldTextView boldNextTextView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding over the included native ad layout; its inner views are reached through this
     * object.
     */
    @NonNull
    public final LayoutNativeAdItemBinding nativeAdLayout;

    /**
     * Nested binding over an included empty layout, kept separate from the list so the screen can
     * switch between them.
     */
    @NonNull
    public final LayoutEmptyBinding placeholder;

    /**
     * Stores the eight references without checks; bind has already verified each, and the two
     * nested bindings have run their own checks.
     */
    public ActivityRecordMoodBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backImageView, @NonNull AppCompatImageView topImageView, @NonNull TextView nextTextView, @NonNull BoldTextView boldNextTextView, @NonNull RecyclerView recyclerView, @NonNull LayoutNativeAdItemBinding nativeAdLayout, @NonNull LayoutEmptyBinding placeholder) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.topImageView = topImageView;
        this.nextTextView = nextTextView;
        this.boldNextTextView = boldNextTextView;
        this.recyclerView = recyclerView;
        this.nativeAdLayout = nativeAdLayout;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; a requested attach is
        // done below on a parent that must be non-null.
        View root = inflater.inflate(R.layout.activity_record_mood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordMoodBinding bind(@NonNull View rootView) {
        // Remembers the id under lookup so the failure message can name it.
        int id;
        missingId: {
            id = R.id.backImageView;
            AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.topImageView;
            AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, id);
            if (topImageView == null) {
                break missingId;
            }

            id = R.id.nextTextView;
            TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextTextView == null) {
                break missingId;
            }

            id = R.id.boldNextTextView;
            BoldTextView boldNextTextView = ViewBindings.findChildViewById(rootView, id);
            if (boldNextTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.nativeAdLayout;
            // The include's id locates the root of the included ad layout, which is then passed to
            // that layout's own binding.
            View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayoutView == null) {
                break missingId;
            }
            // LayoutNativeAdItemBinding.bind may throw with one of its own ids, so a failure can
            // name a view inside the include rather than one of this layout's ids.
            LayoutNativeAdItemBinding nativeAdLayout = LayoutNativeAdItemBinding.bind(nativeAdLayoutView);

            id = R.id.placeholder;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            // Same pattern for the empty layout; it is the last lookup, so it is tried only after
            // all six earlier views were found.
            LayoutEmptyBinding placeholder = LayoutEmptyBinding.bind(placeholderView);

            // The cast requires the root element of activity_record_mood to be a ConstraintLayout;
            // another root type throws ClassCastException here.
            return new ActivityRecordMoodBinding((ConstraintLayout) rootView, backImageView, topImageView, nextTextView, boldNextTextView, recyclerView, nativeAdLayout, placeholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
