/*
 * Binds a layout with a LinearLayout root that must contain one TextView, the same value ID
 * checked by the update head and small bindings but from its own layout resource. The cast comes
 * first, so a ClassCastException is raised before the NullPointerException thrown when the
 * TextView is absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyUpdateNormal31Binding implements ViewBinding {
    @NonNull
    public static NotifyUpdateNormal31Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view inflated without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyUpdateNormal31Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Leaving attachment to addView keeps inflate returning the layout root, and attachToRoot
        // true requires a non-null parent.
        View root = inflater.inflate(2131625257, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public final LinearLayout rootView;

    public NotifyUpdateNormal31Binding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyUpdateNormal31Binding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout)rootView;

        TextView value = ViewBindings.findChildViewById(rootView, 2131431006);
        if (value == null) {
            String resourceId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        return new NotifyUpdateNormal31Binding(linearLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
