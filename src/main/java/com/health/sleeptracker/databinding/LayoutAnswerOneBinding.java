/*
 * Binds layout_answer_one, exposing its ConstraintLayout root and the single TextView with ID
 * answerText. Callers either inflate it through one of the inflate overloads or bind an existing
 * view, and both paths end in bind.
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
 * Binding for the first step of the answer book: the answer text.
 */
public final class LayoutAnswerOneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView answerText;

    public LayoutAnswerOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerText) {
        this.rootView = rootView;
        this.answerText = answerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnswerOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnswerOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching is done by hand, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_answer_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerOneBinding bind(@NonNull View rootView) {
        int id;
        // Only one child is required, so the block either returns at once or breaks with id set to
        // answerText.
        missingId: {
            id = R.id.answerText;
            TextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            return new LayoutAnswerOneBinding((ConstraintLayout) rootView, answerText);
        }
        // getResourceName turns the numeric ID into its full resource name, which is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
