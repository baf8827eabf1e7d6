/*
 * Binds the views of the activity_health_test_result_mbti layout, which include an action text, a
 * header, an image, two lists, and footer, description, title and subtitle texts. inflate inflates
 * the layout detached, attaches it to a parent only on request, and passes the root to bind. bind
 * checks five ids in order and throws a NullPointerException naming the first one it does not
 * find. It then looks up the four remaining texts and builds the binding. The root is stored as
 * both rootView and rootLayout.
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

/**
 * Binding for activity_health_test_result_mbti (added: the screen code uses these views).
 */
public final class ActivityHealthTestResultMbtiBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The first of two separate RecyclerViews, each found under its own id.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * The same object as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull

    public final TextView footerText;



    @NonNull


    public final TextView descriptionText;




    @NonNull



    public final TextView titleText;





    @NonNull




    public final TextView subtitleText;

    /**
     * The fields are assigned in a different order from the parameters; callers such as bind must
     * follow the parameter order.
     */
    public ActivityHealthTestResultMbtiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList, @NonNull ConstraintLayout rootLayout, @NonNull TextView footerText, @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthTestResultMbtiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthTestResultMbtiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_health_test_result_mbti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthTestResultMbtiBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits this block to the throw that follows, and the later lookups never run.
        missingId: {
            // id records the id being checked so that the error message can name it if the view is
            // missing.
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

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

            id = R.id.primaryList;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);

            TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);

            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);

            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);

            // The cast root is passed both as rootView and as rootLayout.
            return new ActivityHealthTestResultMbtiBinding((ConstraintLayout) rootView, actionText, headerLayout, imageView, primaryList, secondaryList, (ConstraintLayout) rootView, footerText, descriptionText, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing id by its resource name as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
