/*
 * Binds layout_answer_two: an EditText for input, an AppCompatImageView, a submit TextView and a
 * FrameLayout submit button under a ConstraintLayout root. bind finds all four children in a fixed
 * order before it builds the object. Both inflate overloads end in bind, so any binding they
 * return has every field set.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the second step of the answer book: the question input and submit button.
 */
public final class LayoutAnswerTwoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final FrameLayout submitButton;

    public LayoutAnswerTwoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputText, @NonNull AppCompatImageView iconImage, @NonNull TextView submitText, @NonNull FrameLayout submitButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.submitText = submitText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent-derived layout
        // params and the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is always false and attaching
        // happens by hand below, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_answer_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerTwoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run inputText, iconImage, submitText, then submitButton. The break leaves id on
        // the first one that came back null, so with iconImage and submitButton both missing, the
        // message names iconImage.
        missingId: {
            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.submitText;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutAnswerTwoBinding((ConstraintLayout) rootView, inputText, iconImage, submitText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
