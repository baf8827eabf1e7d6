/*
 * Wraps an inflated article list item in a typed handle that keeps only its root ConstraintLayout.
 * Both inflate overloads end in bind, which checks that the cover, description and title children
 * exist, in that order, and throws on the first one absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemArticlesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is given as a numeric literal. It is always inflated detached and added to
        // parent only when attachToParent is true, which then requires a non-null parent.
        final View root = inflater.inflate(2131624634, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticlesBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the id just tried, so a layout lacking
        // both desc_tv and title_tv is reported as desc_tv.
        missingId: {
            id = R.id.cover_iv;
            CoverShimmerView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            ThinTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemArticlesBinding((ConstraintLayout) rootView);
        }
        // getResourceName gives a name of the form package:id/entry for the message, instead of a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemArticlesBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
