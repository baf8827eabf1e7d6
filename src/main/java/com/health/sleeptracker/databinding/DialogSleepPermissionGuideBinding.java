/*
 * Wraps the view tree of R.layout.dialog_sleep_permission_guide and keeps its ConstraintLayout
 * root and three child views in final fields. The inflate overloads create the tree and pass its
 * root to bind. bind checks six child IDs one after another and builds the binding only when all
 * six resolve. A null result at any step jumps to the throw, which names that ID.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepPermissionGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by bind with the TextView found under R.id.messageText. Its field name and that ID
     * differ.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Holds the AppCompatTextView that bind found under R.id.actionButton.
     */
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Holds the BoldTextView found under R.id.actionText.
     */
    @NonNull
    public final BoldTextView actionText;

    @NonNull
    public static DialogSleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root in a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleepPermissionGuideBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given to the inflater only so the root gets fitting LayoutParams. The
        // false flag makes the call return the layout root itself.
        View root = inflater.inflate(R.layout.dialog_sleep_permission_guide, parent, false);
        // Attachment is a separate step so that bind always receives the layout's own root. A true
        // flag with a null parent ends at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleepPermissionGuideBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of missingId skips the return and falls through to the error path, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.appDescText;
            AppCompatImageView appDescText = ViewBindings.findChildViewById(rootView, id);
            if (appDescText == null) {
                break missingId;
            }

            id = R.id.guideImage;
            ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
            if (guideImage == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.guideCloseText;
            TextView guideCloseText = ViewBindings.findChildViewById(rootView, id);
            if (guideCloseText == null) {
                break missingId;
            }

            id = R.id.actionText;
            BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Argument order maps the local lookups onto constructor parameters: messageText goes
            // into titleText, actionButton goes into messageText, and actionText stays actionText.
            // The root cast to ConstraintLayout fails with ClassCastException if bind was handed a
            // root of another type.
            return new DialogSleepPermissionGuideBinding(
                    (ConstraintLayout) rootView,
                    messageText,
                    actionButton,
                    actionText
            );
        }
        // Building the name needs the root view's Resources. The thrown message is "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameters are assigned by position. Any change to the order here has to be mirrored in
     * bind's call.
     */
    public DialogSleepPermissionGuideBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull AppCompatTextView messageText,
            @NonNull BoldTextView actionText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
