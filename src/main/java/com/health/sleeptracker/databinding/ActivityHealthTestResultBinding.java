/*
 * Binds the views of the activity_health_test_result layout, which include a header, an image,
 * level, score and type texts, an included placeholder layout, and further description, progress,
 * advice and title views. inflate inflates the layout detached and hands its root to bind. bind
 * checks six ids in turn, and the first one that is not found ends in a NullPointerException
 * naming it. bind then looks up the remaining four views and passes everything to the constructor.
 * The root is exposed both as rootView and as rootLayout.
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
import android.widget.ProgressBar;

/**
 * Binding for activity_health_test_result (added: the screen code uses these views).
 */
public final class ActivityHealthTestResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView levelText;

    /**
     * A nested binding for the included placeholder layout, created by bind from the view under
     * the placeholderBinding id.
     */
    @NonNull
    public final LayoutHealthTestPlaceholderBinding placeholderBinding;

    /**
     * The same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView typeText;


    @NonNull

    public final TextView descriptionText;



    @NonNull


    public final ProgressBar progressView;




    @NonNull



    public final TextView adviceText;





    @NonNull




    public final TextView titleText;

    /**
     * The constructor assigns its fields in a different order from its parameters, and bind has to
     * pass the arguments in this parameter order.
     */
    public ActivityHealthTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imageView, @NonNull TextView levelText, @NonNull LayoutHealthTestPlaceholderBinding placeholderBinding, @NonNull ConstraintLayout rootLayout, @NonNull TextView scoreText, @NonNull TextView typeText, @NonNull TextView descriptionText, @NonNull ProgressBar progressView, @NonNull TextView adviceText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.adviceText = adviceText;
        this.progressView = progressView;
        this.descriptionText = descriptionText;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.levelText = levelText;
        this.placeholderBinding = placeholderBinding;
        this.rootLayout = rootLayout;
        this.scoreText = scoreText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind cast from the inflated root.
        return rootView;
    }

    @NonNull
    public static ActivityHealthTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that the view handed to bind is the layout's root; it is added to
        // the parent afterwards only on request.
        View root = inflater.inflate(R.layout.activity_health_test_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthTestResultBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps to the throw below, and the lookups that follow it are skipped.
        missingId: {
            // id is updated before each checked lookup so that it still names the failing view
            // after a break.
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.placeholderBinding;
            View placeholderBindingView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderBindingView == null) {
                break missingId;
            }
            // Binding the included layout can throw in turn if one of its own children is missing.
            LayoutHealthTestPlaceholderBinding placeholderBinding = LayoutHealthTestPlaceholderBinding.bind(placeholderBindingView);

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);

            ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);

            TextView adviceText = ViewBindings.findChildViewById(rootView, R.id.adviceText);

            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);

            // The cast root fills both the rootView and rootLayout parameters.
            return new ActivityHealthTestResultBinding((ConstraintLayout) rootView, headerLayout, imageView, levelText, placeholderBinding, (ConstraintLayout) rootView, scoreText, typeText, descriptionText, progressView, adviceText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Converts the failing numeric id to its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
