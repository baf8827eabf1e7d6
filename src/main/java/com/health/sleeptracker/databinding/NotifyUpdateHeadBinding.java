/*
 * Binds a layout whose LinearLayout root must contain a single TextView. bind casts the root
 * first, so a wrong root type fails with ClassCastException before the child lookup. If that
 * TextView is missing, bind throws NullPointerException naming the resource.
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

public final class NotifyUpdateHeadBinding implements ViewBinding {
    @NonNull
    public static NotifyUpdateHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyUpdateHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout root for bind. addView attaches it
        // only on request and needs a non-null parent.
        View root = inflater.inflate(2131625255, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public final LinearLayout rootView;

    public NotifyUpdateHeadBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyUpdateHeadBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout)rootView;

        // Once the cast succeeds, this lone check is the only way bind can fail.
        TextView value = ViewBindings.findChildViewById(rootView, 2131431006);
        if (value == null) {
            String resourceId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        return new NotifyUpdateHeadBinding(linearLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
