/*
 * Binds the views of the activity_health_test_list layout: a content area, an image, a list and an
 * included empty-state layout. inflate inflates detached and passes the root to bind, and it adds
 * the root to the parent only when asked to. bind looks up four required ids in turn and throws a
 * NullPointerException naming the first one it does not find. The root view is exposed under two
 * fields that hold the same object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for activity_health_test_list (added: the screen code uses these views).
 */
public final class ActivityHealthTestListBinding implements ViewBinding {
    /**
     * The top view, returned by getRoot; bind casts the inflated root to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * A nested binding for the included empty-state layout, created from the view found under the
     * noContentBinding id.
     */
    @NonNull
    public final LayoutCommonNoContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityHealthTestListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView, @NonNull LayoutCommonNoContentBinding noContentBinding, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.noContentBinding = noContentBinding;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthTestListBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_health_test_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthTestListBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break leads to the throw; only a complete pass returns.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.noContentBinding;
            View noContentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (noContentBindingView == null) {
                break missingId;
            }
            // This binds the included layout's children and can throw by itself if one of them is
            // missing.
            LayoutCommonNoContentBinding noContentBinding = LayoutCommonNoContentBinding.bind(noContentBindingView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast root is passed twice, once as rootView and once as rootLayout.
            return new ActivityHealthTestListBinding((ConstraintLayout) rootView, contentLayout, imageView, noContentBinding, recyclerView, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing id found, by its resource name, in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
