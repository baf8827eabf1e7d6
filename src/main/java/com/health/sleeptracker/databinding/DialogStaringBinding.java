/*
 * Exposes the LinearLayout root of R.layout.dialog_staring and ten child views, including a
 * TextInputEditText and a NiceRatingBar, as final fields. Callers reach bind through either
 * inflate overload or by passing a root they inflated themselves. bind runs fifteen lookups in a
 * fixed order. The first null breaks out of the labeled block and leads to a NullPointerException
 * naming that ID. Otherwise the constructor receives the cast root and ten of the found views.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.rating.NiceRatingBar;

public final class DialogStaringBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from R.id.ratingContentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from R.id.ratingCloseImage.
     */
    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final TextInputEditText commentInput;

    /**
     * Filled from R.id.ratingTitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.ratingSubtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    /**
     * Holds the view found under R.id.secondaryText. The field name does not follow that ID.
     */
    @NonNull
    public final TextView starLabel;

    /**
     * Holds the view found under R.id.qualityText.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * Holds the view found under R.id.actionText.
     */
    @NonNull
    public final TextView footerText;

    /**
     * A NiceRatingBar found under R.id.ratingBar. If a view of another class has that ID, bind
     * fails at the assignment with ClassCastException.
     */
    @NonNull
    public final NiceRatingBar ratingBar;

    @NonNull
    public static DialogStaringBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. The caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStaringBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so the result is the LinearLayout root itself and not the parent. The
        // parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_staring, parent, false);
        // A true flag needs a non-null parent, because the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStaringBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the throw below can name the first view that is
        // absent.
        int id;
        // Every null check below breaks out of this block and skips the final return. With fifteen
        // lookups, the reported ID is whichever missing view comes earliest in this list.
        missingId: {
            id = R.id.ratingContentLayout;
            // The local is named contentLayout while the ID is ratingContentLayout. The
            // constructor parameter name becomes the field name, not the ID.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ratingCloseImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.commentInput;
            TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.ratingLeftText;
            TextView ratingLeftText = ViewBindings.findChildViewById(rootView, id);
            if (ratingLeftText == null) {
                break missingId;
            }

            id = R.id.ratingTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ratingRightText;
            TextView ratingRightText = ViewBindings.findChildViewById(rootView, id);
            if (ratingRightText == null) {
                break missingId;
            }

            id = R.id.tag1;
            TextView tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            TextView tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.tag3;
            TextView tag3 = ViewBindings.findChildViewById(rootView, id);
            if (tag3 == null) {
                break missingId;
            }

            id = R.id.ratingSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The ID and the local name differ here and in the next two lookups: secondaryText
            // becomes starLabel, qualityText becomes descriptionText, and actionText becomes
            // footerText.
            id = R.id.secondaryText;
            TextView starLabel = ViewBindings.findChildViewById(rootView, id);
            if (starLabel == null) {
                break missingId;
            }

            id = R.id.qualityText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            NiceRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // All fifteen lookups have succeeded at this point. The root is cast to LinearLayout,
            // which throws ClassCastException for any other root type.
            return new DialogStaringBinding(
                    (LinearLayout) rootView,
                    contentLayout,
                    closeImage,
                    commentInput,
                    titleText,
                    subtitleText,
                    hintText,
                    starLabel,
                    descriptionText,
                    footerText,
                    ratingBar
            );
        }
        // Reached only by a break. getResourceName converts the stored integer into the qualified
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Assigns parameters by position. Seven of them are plain TextViews, so their order has to
     * match bind's call exactly, or text would land in the wrong view without any compile error.
     */
    public DialogStaringBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView closeImage,
            @NonNull TextInputEditText commentInput,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView starLabel,
            @NonNull TextView descriptionText,
            @NonNull TextView footerText,
            @NonNull NiceRatingBar ratingBar
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.commentInput = commentInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.starLabel = starLabel;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.ratingBar = ratingBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout root given to the constructor.
        return rootView;
    }
}
