/*
 * Gives the report-push screen typed access to twelve child views of activity_sleep_report_push
 * plus its root: the vertical sleep chart, value and subtitle text, the animal block, two lists
 * and the close and confirm controls. As with the other bindings, inflate builds the tree and
 * hands it to bind. bind either returns an instance whose every field is a found view or throws on
 * the first absent id. The chart field is typed as SleepChartVerticalView, so the view under
 * R.id.sleepChart must be of that class for bind to succeed.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.widget.SleepChartVerticalView;

/**
 * Binding for the page opened from the sleep report push: the night's chart, score and sleep animal.
 */
public final class ActivitySleepReportPushBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SleepChartVerticalView sleepChart;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView animalNameText;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ImageView animalImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout animalLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Arguments are positional and several share the TextView, ImageView, ConstraintLayout or
     * RecyclerView type, so swapping two of the same type still compiles but wires the fields to
     * the wrong views; keep bind's call in step with this order.
     */
    public ActivitySleepReportPushBinding(@NonNull ConstraintLayout rootView, @NonNull SleepChartVerticalView sleepChart, @NonNull TextView valueText, @NonNull TextView subtitleText, @NonNull TextView confirmText, @NonNull TextView moreText, @NonNull TextView animalNameText, @NonNull ImageView closeImageView, @NonNull ImageView animalImage, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout animalLayout, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.sleepChart = sleepChart;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.confirmText = confirmText;
        this.moreText = moreText;
        this.animalNameText = animalNameText;
        this.closeImageView = closeImageView;
        this.animalImage = animalImage;
        this.contentLayout = contentLayout;
        this.animalLayout = animalLayout;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySleepReportPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepReportPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout root, which bind
        // expects; parent, if given, only supplies layout params unless attachToParent adds the
        // root afterwards, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_sleep_report_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepReportPushBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups share this labeled block; each break leaves id at the view that failed,
        // so the exception names only the first missing view in lookup order, not all of them.
        missingId: {
            id = R.id.sleepChart;
            // findChildViewById is generic, so the target type comes from this local; a view of
            // another class under sleepChart's id makes this assignment throw ClassCastException
            // rather than break out of the block.
            SleepChartVerticalView sleepChart = ViewBindings.findChildViewById(rootView, id);
            if (sleepChart == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.confirmText;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.moreText;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.animalNameText;
            TextView animalNameText = ViewBindings.findChildViewById(rootView, id);
            if (animalNameText == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.animalImage;
            ImageView animalImage = ViewBindings.findChildViewById(rootView, id);
            if (animalImage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.animalLayout;
            ConstraintLayout animalLayout = ViewBindings.findChildViewById(rootView, id);
            if (animalLayout == null) {
                break missingId;
            }

            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // The cast root fills rootView; contentLayout and animalLayout are separate children
            // found by id, not the root itself.
            return new ActivitySleepReportPushBinding((ConstraintLayout) rootView, sleepChart, valueText, subtitleText, confirmText, moreText, animalNameText, closeImageView, animalImage, contentLayout, animalLayout, firstList, secondList);
        }
        // getResourceName turns the int id into <package>:id/<name>, so a missing moreText, for
        // example, gives "Missing required view with ID: <package>:id/moreText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
