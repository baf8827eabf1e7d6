/*
 * Binds the layout_native_big_1_placeholder layout. It keeps the root, three child containers and
 * one extra view that may be absent. inflate() creates the tree detached, attaches it through
 * addView if asked, then hands it to bind(). bind() requires eight ids in a fixed order and
 * reports the first missing one with a NullPointerException. The averageChartSecond lookup comes
 * after those checks and is not checked itself.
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

public final class LayoutNativeBig1PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Null when the layout has no view with id averageChartSecond, because bind() stores the
     * lookup result without a check.
     */
    @NonNull
    public final android.view.View averageChartSecond;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    /**
     * averageChartSecond is the last parameter even though it is the first field, so callers must
     * pass it after infoLayout.
     */
    public LayoutNativeBig1PlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull RelativeLayout infoLayout, @NonNull android.view.View averageChartSecond) {
        this.rootView = rootView;
        this.averageChartSecond = averageChartSecond;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeBig1PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeBig1PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the inflater itself never attaches.
        View root = inflater.inflate(R.layout.layout_native_big_1_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeBig1PlaceholderBinding bind(@NonNull View rootView) {

        // id records the lookup in progress, so after a break it identifies the first missing
        // required child.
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

            id = R.id.native3AdStar;
            ShapeableImageView native3AdStar = ViewBindings.findChildViewById(rootView, id);
            if (native3AdStar == null) {
                break missingId;
            }

            id = R.id.native3HeadLine;
            ConstraintLayout headLine = ViewBindings.findChildViewById(rootView, id);
            if (headLine == null) {
                break missingId;
            }

            id = R.id.placeholderADLayout;
            RelativeLayout placeholderADLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderADLayout == null) {
                break missingId;
            }

            // Uses the id directly and does not set id, so an absent view neither breaks out nor
            // gets reported; the result is simply null.
            android.view.View averageChartSecond = ViewBindings.findChildViewById(rootView, R.id.averageChartSecond);
            // contentLayout, native3HeadLine and placeholderADLayout fill contentLayout,
            // headerLayout and infoLayout. A root that is not a ConstraintLayout throws
            // ClassCastException.
            return new LayoutNativeBig1PlaceholderBinding((ConstraintLayout) rootView, contentLayout, headLine,
                    placeholderADLayout, averageChartSecond);
        }
        // Reached only through a break. The message ends in the entry name, for example
        // "id/native3AdMediaView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
