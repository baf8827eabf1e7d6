/*
 * Gives the Torvi Mex history screen typed access to its image view, its list and a nested no-data
 * binding from activity_torvi_mex_history. bind finds the two plain views first. It then finds the
 * included layout's root by the noDataBinding id and wraps it with LayoutNoDataBinding.bind, so
 * the nested views are reached through the noDataBinding field. A missing id in this layout throws
 * with that id's resource name.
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
 * Binding for activity_torvi_mex_history (added: the screen code uses these views).
 */
public final class ActivityTorviMexHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field holds a child binding rather than a view, built from the view found under
     * R.id.noDataBinding.
     */
    @NonNull
    public final LayoutNoDataBinding noDataBinding;

    public ActivityTorviMexHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView, @NonNull LayoutNoDataBinding noDataBinding) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.noDataBinding = noDataBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTorviMexHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTorviMexHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the layout root for bind; attachToParent true then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_torvi_mex_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTorviMexHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.noDataBinding;
            // Typed as plain View because this id marks the included layout's root, which is
            // handed to the nested binding below.
            View noDataBindingView = ViewBindings.findChildViewById(rootView, id);
            if (noDataBindingView == null) {
                break missingId;
            }
            // The missingId block here checks only that the included root is present; anything
            // LayoutNoDataBinding.bind throws passes straight out rather than through the throw
            // below.
            LayoutNoDataBinding noDataBinding = LayoutNoDataBinding.bind(noDataBindingView);

            return new ActivityTorviMexHistoryBinding((ConstraintLayout) rootView, imageView, recyclerView, noDataBinding);
        }
        // id holds whichever of the three lookups failed first, for example R.id.recyclerView when
        // the image is found but the list is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
