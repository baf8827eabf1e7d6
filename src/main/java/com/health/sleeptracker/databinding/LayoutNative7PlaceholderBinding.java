/*
 * Inflates or wraps the layout_native_7_placeholder layout and checks that eight named child views
 * exist before it builds a binding that keeps only the root ConstraintLayout. Both inflate()
 * overloads end in bind(). The inflater never attaches the tree itself; when attachment is asked
 * for, a separate addView() runs before bind(). bind() checks the ids in a fixed order and stops
 * at the first one it cannot find. It then throws a NullPointerException naming that resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutNative7PlaceholderBinding implements ViewBinding {
    /**
     * The root is the only view kept; the eight lookups in bind() only check that the layout has
     * those children.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutNative7PlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative7PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root's layout_* attributes have no parent
        // to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative7PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent here lets the inflater make layout params for the root, and false
        // keeps the inflater from attaching. Attaching happens on the next line, so
        // attachToParent=true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_native_7_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative7PlaceholderBinding bind(@NonNull View rootView) {

        // id is set before each lookup, so when a break leaves the labeled block it still holds
        // the id that was not found. Only the first missing id in this order is reported, even if
        // several are absent.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.native3AdChoice;
            AppCompatImageView native3AdChoice = ViewBindings.findChildViewById(rootView, id);
            if (native3AdChoice == null) {
                break missingId;
            }

            id = R.id.native3AdLink;
            AppCompatImageView native3AdLink = ViewBindings.findChildViewById(rootView, id);
            if (native3AdLink == null) {
                break missingId;
            }

            id = R.id.native3AdLogo;
            ShapeableImageView native3AdLogo = ViewBindings.findChildViewById(rootView, id);
            if (native3AdLogo == null) {
                break missingId;
            }

            id = R.id.native3AdMediaView;
            AppCompatImageView native3AdMediaView = ViewBindings.findChildViewById(rootView, id);
            if (native3AdMediaView == null) {
                break missingId;
            }

            id = R.id.native3AdSponsored;
            AppCompatImageView native3AdSponsored = ViewBindings.findChildViewById(rootView, id);
            if (native3AdSponsored == null) {
                break missingId;
            }

            id = R.id.native3AdStar;
            ShapeableImageView native3AdStar = ViewBindings.findChildViewById(rootView, id);
            if (native3AdStar == null) {
                break missingId;
            }

            id = R.id.native3HeadLine;
            ConstraintLayout native3HeadLine = ViewBindings.findChildViewById(rootView, id);
            if (native3HeadLine == null) {
                break missingId;
            }

            id = R.id.placeholderADLayout;
            RelativeLayout placeholderADLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderADLayout == null) {
                break missingId;
            }

            // Reached only once all eight lookups returned a view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutNative7PlaceholderBinding((ConstraintLayout) rootView);
        }
        // getResourceName gives a package:type/entry name. For example, a missing contentLayout
        // yields a message ending in "id/contentLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
