/*
 * Inflates the item_science_detail_link layout and wraps its root ConstraintLayout once bind has
 * confirmed that the layout holds its one required text child. Both inflate overloads end in bind,
 * and bind can also wrap a view inflated elsewhere.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemScienceDetailLinkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemScienceDetailLinkBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemScienceDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemScienceDetailLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout parameters. Attachment is
        // done below instead, so a true flag needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.item_science_detail_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScienceDetailLinkBinding bind(@NonNull View rootView) {
        AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, 2131430842);
        if (tvUrl == null) {
            // This is reached only when the child is absent. getResourceName turns the numeric ID
            // into a readable resource name for the exception message.
            final String missingId = rootView.getResources().getResourceName(2131430842);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemScienceDetailLinkBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
