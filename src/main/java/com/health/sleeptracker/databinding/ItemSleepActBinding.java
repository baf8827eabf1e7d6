/*
 * Validates and wraps the item_sleep_act layout, a ConstraintLayout holding a record image, a
 * BadgeView, two small images, a tag container and five styled text views. inflate creates the
 * tree, optionally attaches it to the parent, and always delegates to bind. bind looks up the ten
 * required children in a fixed order, throws on the first absent one, and builds the binding from
 * the root it cast midway. Only the root is retained, reachable through the public field or
 * getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.sleepact.widget.BadgeView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemSleepActBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemSleepActBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemSleepActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters. Attachment is decided by
        // attachToParent alone, and true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_sleep_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepActBinding bind(@NonNull View rootView) {
        // Each block follows one pattern: find the child by ID below the root, and on null throw a
        // NullPointerException whose message carries the ID's resource name from getResourceName.
        ShapeableImageView ivRecord = ViewBindings.findChildViewById(rootView, 2131428783);
        if (ivRecord == null) {
            final String missingId = rootView.getResources().getResourceName(2131428783);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The found view must really be a BadgeView, because the generic lookup is cast to the
        // variable's type. A plain view under this ID gives ClassCastException rather than the
        // missing-view error.
        BadgeView ivRecommend = ViewBindings.findChildViewById(rootView, 2131428797);
        if (ivRecommend == null) {
            final String missingId = rootView.getResources().getResourceName(2131428797);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, 2131428919);
        if (ivStar == null) {
            final String missingId = rootView.getResources().getResourceName(2131428919);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, 2131428920);
        if (ivVip == null) {
            final String missingId = rootView.getResources().getResourceName(2131428920);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout layoutTagContainer = ViewBindings.findChildViewById(rootView, 2131429240);
        if (layoutTagContainer == null) {
            final String missingId = rootView.getResources().getResourceName(2131429240);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast sits after five checks, so a root that is not a ConstraintLayout is reported
        // only once those five children have been found. A layout missing one of them fails with
        // NullPointerException first.
        ConstraintLayout root = (ConstraintLayout) rootView;

        // The last five checks cover the text views. The first absent one ends bind, and later
        // ones are never looked up.
        ThinTextView tvIntonation = ViewBindings.findChildViewById(rootView, 2131430424);
        if (tvIntonation == null) {
            final String missingId = rootView.getResources().getResourceName(2131430424);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        BoldTextView tvName = ViewBindings.findChildViewById(rootView, 2131430505);
        if (tvName == null) {
            final String missingId = rootView.getResources().getResourceName(2131430505);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        BoldTextView tvTimeDes = ViewBindings.findChildViewById(rootView, 2131430537);
        if (tvTimeDes == null) {
            final String missingId = rootView.getResources().getResourceName(2131430537);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ThinTextView tvViews = ViewBindings.findChildViewById(rootView, 2131430548);
        if (tvViews == null) {
            final String missingId = rootView.getResources().getResourceName(2131430548);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ThinTextView tvViewsDes = ViewBindings.findChildViewById(rootView, 2131430557);
        if (tvViewsDes == null) {
            final String missingId = rootView.getResources().getResourceName(2131430557);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Uses the root cast earlier instead of casting again.
        return new ItemSleepActBinding(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
