/*
 * Maps the fragment_sleep_report_day layout onto typed final fields, one of which wraps an
 * included layout in its own binding class. The inflate overloads build the tree and call bind,
 * which resolves eight ids in a fixed order. bind aborts on the first missing id with a
 * NullPointerException naming it. Only when every lookup succeeds is a binding created, with the
 * ConstraintLayout root returned by getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.view.ReportWeekView;

/**
 * Binding for fragment_sleep_report_day. Some field names differ from their ids: firstTextView is
 * text_day_first, secondTextView is text_day_second, and viewPager is view_pager_day.
 */
public final class FragmentSleepReportDayBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the constructor's rootView parameter.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds a binding built from the view found under first_empty_binding, not that view itself.
     */
    @NonNull
    public final LayoutReportFirstEmptyBinding firstEmptyBinding;

    @NonNull
    public final AppCompatImageView imageViewFirst;

    @NonNull
    public final AppCompatImageView imageViewSecond;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ReportWeekView weekView;

    /**
     * Arguments map to fields by position; t40 and t41 are both TextView, so swapping them at a
     * call site still compiles.
     */
    public FragmentSleepReportDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutReportFirstEmptyBinding firstEmptyBinding,
            @NonNull AppCompatImageView imageViewFirst,
            @NonNull AppCompatImageView imageViewSecond, @NonNull NestedScrollView scrollView,
            @NonNull TextView t40, @NonNull TextView t41, @NonNull ViewPager2 viewPager,
            @NonNull ReportWeekView weekView) {
        this.rootLayout = rootView;
        this.firstEmptyBinding = firstEmptyBinding;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.scrollView = scrollView;
        this.firstTextView = t40;
        this.secondTextView = t41;
        this.viewPager = viewPager;
        this.weekView = weekView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSleepReportDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepReportDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below does the single attach, and a
        // given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_sleep_report_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepReportDayBinding bind(@NonNull View rootView) {
        // Holds the id under lookup so that a break reports it: if scroll_view is absent, the
        // three earlier lookups pass and the exception names scroll_view.
        int id;
        missingId: {
            id = R.id.first_empty_binding;
            // Fetched as a plain View because an include's id lands on the included layout's root;
            // the typed wrapper is built only after the null check.
            View firstEmptyBinding = ViewBindings.findChildViewById(rootView, id);
            if (firstEmptyBinding == null) {
                break missingId;
            }
            LayoutReportFirstEmptyBinding binding_firstEmptyBinding = LayoutReportFirstEmptyBinding.bind(firstEmptyBinding);

            id = R.id.image_view_first;
            AppCompatImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFirst == null) {
                break missingId;
            }

            id = R.id.image_view_second;
            AppCompatImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSecond == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_day_first;
            TextView t40 = ViewBindings.findChildViewById(rootView, id);
            if (t40 == null) {
                break missingId;
            }

            id = R.id.text_day_second;
            TextView t41 = ViewBindings.findChildViewById(rootView, id);
            if (t41 == null) {
                break missingId;
            }

            id = R.id.view_pager_day;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.week_view;
            // The generic lookup casts on assignment, so a week_view declared in the layout as
            // another class fails here with ClassCastException rather than a missing-view error.
            ReportWeekView weekView = ViewBindings.findChildViewById(rootView, id);
            if (weekView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here rather than the exception below.
            return new FragmentSleepReportDayBinding((ConstraintLayout) rootView,
                    binding_firstEmptyBinding, imageViewFirst, imageViewSecond, scrollView, t40,
                    t41, viewPager, weekView);
        }
        // Reached only through a break; id still holds the first missing view's id, turned into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
