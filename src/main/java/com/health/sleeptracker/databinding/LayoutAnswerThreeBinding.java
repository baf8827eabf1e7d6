/*
 * Binds layout_answer_three: a ConstraintLayout root with two TextViews, labelText and typingText.
 * bind looks them up in that order and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first ID that was not found.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the third step of the answer book: the answer being typed out.
 */
public final class LayoutAnswerThreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView typingText;

    public LayoutAnswerThreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText, @NonNull TextView typingText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.typingText = typingText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because the view is added
        // with addView just below; this keeps the returned root equal to the inflated layout
        // rather than the parent.
        View root = inflater.inflate(R.layout.layout_answer_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerThreeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If labelText is absent, typingText is never looked up and the error names labelText.
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.typingText;
            TextView typingText = ViewBindings.findChildViewById(rootView, id);
            if (typingText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new LayoutAnswerThreeBinding((ConstraintLayout) rootView, labelText, typingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
