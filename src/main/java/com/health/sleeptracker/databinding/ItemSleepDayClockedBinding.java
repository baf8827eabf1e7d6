/*
 * Wraps a list-item layout with a LinearLayout root that must hold an AppCompatImageView, two
 * BoldTextView children and an indicator view. inflate builds the tree and hands it to bind, which
 * looks the four children up in order and throws at the first one that is absent, naming its
 * resource. When all four are found it keeps the root and the indicator, the only child exposed as
 * a field.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class ItemSleepDayClockedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set only from bind's lookup or the constructor, and non-null whenever bind returns a
     * binding.
     */
    @NonNull
    public final View indicatorView;

    @NonNull
    public static ItemSleepDayClockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepDayClockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the root is added to the parent only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131624736, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepDayClockedBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        int id;
        // A break leaves id at the failed lookup's ID, so with the image and day text found but
        // the hour text absent, the message names the third ID.
        missingId: {
            id = 2131428815;
            AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = 2131430421;
            BoldTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = 2131430557;
            BoldTextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = 2131431084;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            // The root is cast only after every lookup, so a missing child is reported before a
            // root that is not a LinearLayout could raise ClassCastException.
            return new ItemSleepDayClockedBinding((LinearLayout) rootView, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepDayClockedBinding(@NonNull LinearLayout rootView,
            @NonNull View indicatorView) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
