/*
 * Holds typed references to the views of the activity_animal_rank layout, so screen code can reach
 * them without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * and passes its root to bind, or calls bind on a root that is already inflated. bind finds each
 * child by id and wraps the included matching layout in its own binding. If a required id is not
 * found, bind throws a NullPointerException that names that id. Every field is final and is set
 * only in the constructor, so a binding does not change after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for activity_animal_rank (added: the screen code uses these views).
 */
public final class ActivityAnimalRankBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the inflated root to
     * ConstraintLayout, so the layout's top element has to be one or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final android.view.View maskView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A binding of its own for the included matching layout, built by bind from the view found
     * under the matchingBinding id.
     */
    @NonNull
    public final LayoutAnimalMatchingBinding matchingBinding;

    /**
     * The parameter order differs from the field order, with maskView last; bind passes its
     * arguments in exactly this order, so both must change together.
     */
    public ActivityAnimalRankBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView titleView, @NonNull TextView valueView, @NonNull RecyclerView recyclerView, @NonNull LayoutAnimalMatchingBinding matchingBinding, @NonNull android.view.View maskView) {
        this.rootView = rootView;
        this.maskView = maskView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.recyclerView = recyclerView;
        this.matchingBinding = matchingBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Fulfils the ViewBinding contract, so generic code can attach this screen's root without
        // knowing its concrete type.
        return rootView;
    }

    @NonNull
    public static ActivityAnimalRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnimalRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the root afterwards, because inflating with
        // attachToRoot true returns the parent rather than the layout's root, and bind needs the
        // layout's root; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_animal_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnimalRankBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so that after a break the error message names
        // exactly the view that was missing.
        int id;
        // A labelled block: any break jumps past the return to the throw below, and only a full
        // pass through all the required lookups returns a binding.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.matchingBinding;
            View matchingBindingView = ViewBindings.findChildViewById(rootView, id);
            if (matchingBindingView == null) {
                break missingId;
            }
            // Binding the included layout looks up that layout's own children, so it can throw for
            // an id missing inside it.
            LayoutAnimalMatchingBinding matchingBinding = LayoutAnimalMatchingBinding.bind(matchingBindingView);

            android.view.View maskView = ViewBindings.findChildViewById(rootView, R.id.maskView);

            return new ActivityAnimalRankBinding((ConstraintLayout) rootView, imageView, linearLayout, titleView, valueView, recyclerView, matchingBinding, maskView);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
