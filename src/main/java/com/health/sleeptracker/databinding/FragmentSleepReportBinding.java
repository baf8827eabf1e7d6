/*
 * Maps the fragment_sleep_report layout onto typed final fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up four children in a fixed order and stops at
 * the first one it can't find, throwing with that id's resource name. When all four are present it
 * returns a binding whose getRoot is the ConstraintLayout root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSleepReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentSleepReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat linearLayout, @NonNull MagicIndicator magicIndicator,
            @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.magicIndicator = magicIndicator;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the root is added at most once, by
        // addView below; a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_sleep_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepReportBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves it naming the missing view: if
        // linear_layout and magic_indicator resolve but text_view doesn't, the exception names
        // text_view.
        int id;
        missingId: {
            id = R.id.linear_layout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type fails here with
            // ClassCastException instead of the exception below.
            return new FragmentSleepReportBinding((ConstraintLayout) rootView, linearLayout,
                    magicIndicator, textView, viewPager);
        }
        // getResourceName gives the package:type/entry form, so the message ends with id/ followed
        // by the missing view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
