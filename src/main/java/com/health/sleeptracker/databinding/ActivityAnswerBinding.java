/*
 * Binds the views of the activity_answer layout: an animation view, an image and three included
 * answer layouts, each wrapped in its own nested binding. inflate inflates the layout detached,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up the views one
 * by one and builds the nested bindings from the included roots. The first required id that is
 * missing ends the search with a NullPointerException. Each nested binding is stored under two
 * field names that point to the same object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for activity_answer (added: the screen code uses these views).
 */
public final class ActivityAnswerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The binding of the first included answer layout, created by LayoutAnswerOneBinding.bind on
     * the view found under the answerOneBinding id.
     */
    @NonNull
    public final LayoutAnswerOneBinding answerOneBinding;

    /** The same binding as answerOneBinding, under the name HideAnswerViewRunnable reads. */
    @NonNull
    public final LayoutAnswerOneBinding answerOne;

    @NonNull
    public final LayoutAnswerTwoBinding answerTwoBinding;

    /** The same binding as answerTwoBinding, under the name HideAnswerViewRunnable reads. */
    @NonNull
    public final LayoutAnswerTwoBinding answerTwo;

    @NonNull
    public final LayoutAnswerThreeBinding answerThreeBinding;

    /** The same binding as answerThreeBinding, under the name HideAnswerViewRunnable reads. */
    @NonNull
    public final LayoutAnswerThreeBinding answerThree;

    /**
     * Each nested binding is assigned to two fields, so answerOne and answerOneBinding, and
     * likewise the Two and Three pairs, always refer to the same instance.
     */
    public ActivityAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView imageView, @NonNull LayoutAnswerOneBinding answerOneBinding, @NonNull LayoutAnswerTwoBinding answerTwoBinding, @NonNull LayoutAnswerThreeBinding answerThreeBinding) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.answerOneBinding = answerOneBinding;
        this.answerOne = answerOneBinding;
        this.answerTwoBinding = answerTwoBinding;
        this.answerTwo = answerTwoBinding;
        this.answerThreeBinding = answerThreeBinding;
        this.answerThree = answerThreeBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated root.
        return rootView;
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root handed to
        // bind; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block early and falls through to the throw, and the lookups after
        // it are skipped.
        missingId: {
            // id is set before each lookup so that it still holds the failing id when the block is
            // left.
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.answerOneBinding;
            View answerOneBindingView = ViewBindings.findChildViewById(rootView, id);
            if (answerOneBindingView == null) {
                break missingId;
            }
            // Built only after the included root has been found; a missing id inside the included
            // layout makes this call throw.
            LayoutAnswerOneBinding answerOneBinding = LayoutAnswerOneBinding.bind(answerOneBindingView);

            id = R.id.answerTwoBinding;
            View answerTwoBindingView = ViewBindings.findChildViewById(rootView, id);
            if (answerTwoBindingView == null) {
                break missingId;
            }
            LayoutAnswerTwoBinding answerTwoBinding = LayoutAnswerTwoBinding.bind(answerTwoBindingView);

            id = R.id.answerThreeBinding;
            View answerThreeBindingView = ViewBindings.findChildViewById(rootView, id);
            if (answerThreeBindingView == null) {
                break missingId;
            }
            // All three included layouts must be present; a fault in any of them prevents the
            // whole binding from being built.
            LayoutAnswerThreeBinding answerThreeBinding = LayoutAnswerThreeBinding.bind(answerThreeBindingView);

            return new ActivityAnswerBinding((ConstraintLayout) rootView, animationView, imageView, answerOneBinding, answerTwoBinding, answerThreeBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message combines the fixed prefix with the resource name of the first id that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
