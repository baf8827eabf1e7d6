/*
 * Binds layout_health_test_placeholder: its root ConstraintLayout, two required FrameLayouts
 * (adContainer and topFrame) and a progress view looked up under the id placeholderProgressView.
 * inflate builds the tree and passes it to bind. bind requires the two frames, in that order, and
 * throws a NullPointerException naming the first one missing. It then reads the progress view
 * without breaking on its absence.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the native-ad placeholder of the health test result: adContainer receives the ad, topFrame is hidden once it shows.
 */
public final class LayoutHealthTestPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout topFrame;


    /**
     * Filled from the id placeholderProgressView, not progressView, and bind does not stop when
     * that lookup finds nothing; the value is passed to the constructor as found.
     */
    @NonNull

    public final View progressView;

    /**
     * Assignment order has no effect; each field is set once from its matching parameter.
     */
    public LayoutHealthTestPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContainer, @NonNull FrameLayout topFrame, @NonNull View progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.topFrame = topFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthTestPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthTestPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only by the explicit addView below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_health_test_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthTestPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.topFrame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            // No break and no update to id here, so this lookup can never produce the missing-view
            // exception.
            View progressView = ViewBindings.findChildViewById(rootView, R.id.placeholderProgressView);

            // Runs once both required frames are found; the root must be a ConstraintLayout for
            // the double cast to succeed.
            return new LayoutHealthTestPlaceholderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, adContainer, topFrame, progressView);
        }
        // Reached only from the adContainer or topFrame checks, so the message names one of those
        // two ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
