/*
 * Binds the item_sleep_act_guide layout, whose root is a LinearLayout, after bind confirms that
 * two ThinTextView children exist. inflate produces the view, attaches it to the parent when
 * asked, and delegates to bind. The finished binding keeps only the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemSleepActGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemSleepActGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepActGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemSleepActGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater so that attachment happens solely through the
        // addView below.
        View root = inflater.inflate(R.layout.item_sleep_act_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepActGuideBinding bind(@NonNull View rootView) {
        // A view under this ID that is not a ThinTextView makes the assignment throw
        // ClassCastException instead of returning.
        ThinTextView tvText = ViewBindings.findChildViewById(rootView, 2131430548);
        if (tvText == null) {
            final String missingId = rootView.getResources().getResourceName(2131430548);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ThinTextView tvTime = ViewBindings.findChildViewById(rootView, 2131430652);
        if (tvTime == null) {
            final String missingId = rootView.getResources().getResourceName(2131430652);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Both children were found; a root of any type other than LinearLayout now fails the cast.
        return new ItemSleepActGuideBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
