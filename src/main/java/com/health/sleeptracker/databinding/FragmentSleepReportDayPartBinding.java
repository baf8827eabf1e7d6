/*
 * Maps the fragment_sleep_report_day_part layout onto typed final fields. The layout has a
 * LinearLayout root holding custom report panels, text views, two included layouts and a footer
 * ConstraintLayout. The inflate overloads build the tree and call bind, which resolves twenty-one
 * ids in a fixed order and throws a NullPointerException naming the first one missing. Seventeen
 * results go to the constructor, with the two includes wrapped in their own binding classes. The
 * remaining four lookups only decide whether binding succeeds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.view.SleepRecordAssemblyView;
import com.health.sleeptracker.ui.main.report.view.SleepSoundAssemblyView;
import com.health.sleeptracker.ui.main.report.view.SleepStagesAssemblyView;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodAssemblyView;
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRecordView;
import com.health.sleeptracker.ui.sleep.music.view.SleepSeeMobileView;

/**
 * Binding for fragment_sleep_report_day_part, rooted at a LinearLayout. Several fields are named
 * apart from their ids: contentLayout is ll_content, sleepRecordView is record_view_1, sleepSoundView
 * is record_view_2, sleepStagesView is record_view_3, and extraSoundView is record_view_4.
 */
public final class FragmentSleepReportDayPartBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind requires the inflated root to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set from the view found under image_view.
     */
    @NonNull
    public final AppCompatImageView shareView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SleepRecordAssemblyView sleepRecordView;

    @NonNull
    public final SleepSoundAssemblyView sleepSoundView;

    @NonNull
    public final SleepStagesAssemblyView sleepStagesView;

    @NonNull
    public final SleepSoundAssemblyView extraSoundView;

    /**
     * The five text fields come from t_40 through t_44 in order: durationText is t_40, scoreText
     * t_41, selectTimeText t_42, titleText t_43 and tipView t_44.
     */
    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView scoreText;

    /**
     * The one text field typed AppCompatTextView, matching the t_42 lookup; the others are plain
     * TextView.
     */
    @NonNull
    public final AppCompatTextView selectTimeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipView;

    /**
     * Binding for the include found under native_binding, not the included view itself.
     */
    @NonNull
    public final LayoutNativeBig1PlaceholderBinding nativeAdLayout;

    /**
     * Comes from mood_assembly_view; sleepSeeMobileView below comes from see_mobile_view.
     */
    @NonNull
    public final RecordMoodAssemblyView recordMoodView;

    /**
     * Binding for the include found under short_binding.
     */
    @NonNull
    public final LayoutReportShortBinding reportShortLayout;

    @NonNull
    public final SleepSeeMobileView sleepSeeMobileView;

    /**
     * Comes from tags_record_view; footerLayout below comes from bottom_layout.
     */
    @NonNull
    public final SleepTagRecordView reportDataView;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Eighteen positional arguments assigned in order; the TextView parameters t40, t41, t43 and
     * t44 share a type, so a reordering among them compiles and rebinds the text fields.
     */
    public FragmentSleepReportDayPartBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull LinearLayout contentLayout,
            @NonNull SleepRecordAssemblyView recordView,
            @NonNull SleepSoundAssemblyView firstSoundView,
            @NonNull SleepStagesAssemblyView stagesView,
            @NonNull SleepSoundAssemblyView secondSoundView, @NonNull TextView t40,
            @NonNull TextView t41, @NonNull AppCompatTextView t42, @NonNull TextView t43,
            @NonNull TextView t44, @NonNull LayoutNativeBig1PlaceholderBinding nativeBinding,
            @NonNull RecordMoodAssemblyView moodAssemblyView,
            @NonNull LayoutReportShortBinding shortBinding,
            @NonNull SleepSeeMobileView seeMobileView,
            @NonNull SleepTagRecordView tagsRecordView, @NonNull ConstraintLayout bottomLayout) {
        this.rootView = rootView;
        this.shareView = imageView;
        this.contentLayout = contentLayout;
        this.sleepRecordView = recordView;
        this.sleepSoundView = firstSoundView;
        this.sleepStagesView = stagesView;
        this.extraSoundView = secondSoundView;
        this.durationText = t40;
        this.scoreText = t41;
        this.selectTimeText = t42;
        this.titleText = t43;
        this.tipView = t44;
        this.nativeAdLayout = nativeBinding;
        this.recordMoodView = moodAssemblyView;
        this.reportShortLayout = shortBinding;
        this.sleepSeeMobileView = seeMobileView;
        this.reportDataView = tagsRecordView;
        this.footerLayout = bottomLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepReportDayPartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepReportDayPartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below does the single attach, and a
        // given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_sleep_report_day_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepReportDayPartBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that a break reports it: if ll_layout_two is absent,
        // image_view, image_view_one and ll_content resolve first and the message names
        // ll_layout_two.
        int id;
        missingId: {
            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Looked up as ShapeableImageView only to require its presence; it isn't passed to the
            // constructor, yet removing it from the layout still makes bind throw.
            id = R.id.image_view_one;
            ShapeableImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // Same presence-only requirement as image_view_one.
            id = R.id.ll_layout_two;
            LinearLayout llLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutTwo == null) {
                break missingId;
            }

            id = R.id.record_view_1;
            // Each custom view type is cast on assignment, so a layout declaring record_view_1 as
            // a different class fails here with ClassCastException rather than a missing-view
            // error.
            SleepRecordAssemblyView recordView = ViewBindings.findChildViewById(rootView, id);
            if (recordView == null) {
                break missingId;
            }

            id = R.id.record_view_2;
            SleepSoundAssemblyView recordView2 = ViewBindings.findChildViewById(rootView, id);
            if (recordView2 == null) {
                break missingId;
            }

            id = R.id.record_view_3;
            SleepStagesAssemblyView recordView3 = ViewBindings.findChildViewById(rootView, id);
            if (recordView3 == null) {
                break missingId;
            }

            id = R.id.record_view_4;
            SleepSoundAssemblyView recordView4 = ViewBindings.findChildViewById(rootView, id);
            if (recordView4 == null) {
                break missingId;
            }

            id = R.id.t_40;
            TextView t40 = ViewBindings.findChildViewById(rootView, id);
            if (t40 == null) {
                break missingId;
            }

            // t_40_title and, below, t_41_title are also required but not stored.
            id = R.id.t_40_title;
            TextView t40Title = ViewBindings.findChildViewById(rootView, id);
            if (t40Title == null) {
                break missingId;
            }

            id = R.id.t_41;
            TextView t41 = ViewBindings.findChildViewById(rootView, id);
            if (t41 == null) {
                break missingId;
            }

            id = R.id.t_41_title;
            TextView t41Title = ViewBindings.findChildViewById(rootView, id);
            if (t41Title == null) {
                break missingId;
            }

            id = R.id.t_42;
            AppCompatTextView t42 = ViewBindings.findChildViewById(rootView, id);
            if (t42 == null) {
                break missingId;
            }

            id = R.id.t_43;
            TextView t43 = ViewBindings.findChildViewById(rootView, id);
            if (t43 == null) {
                break missingId;
            }

            id = R.id.t_44;
            TextView t44 = ViewBindings.findChildViewById(rootView, id);
            if (t44 == null) {
                break missingId;
            }

            id = R.id.native_binding;
            // Looked up as a plain View because an include's id lands on the included layout's
            // root; the wrapper is built only after the null check.
            View nativeBinding = ViewBindings.findChildViewById(rootView, id);
            if (nativeBinding == null) {
                break missingId;
            }
            LayoutNativeBig1PlaceholderBinding binding_nativeBinding = LayoutNativeBig1PlaceholderBinding.bind(nativeBinding);

            id = R.id.mood_assembly_view;
            RecordMoodAssemblyView moodAssemblyView = ViewBindings.findChildViewById(rootView, id);
            if (moodAssemblyView == null) {
                break missingId;
            }

            id = R.id.short_binding;
            // Same include pattern as native_binding, wrapped by LayoutReportShortBinding.
            View shortBinding = ViewBindings.findChildViewById(rootView, id);
            if (shortBinding == null) {
                break missingId;
            }
            LayoutReportShortBinding binding_shortBinding = LayoutReportShortBinding.bind(shortBinding);

            id = R.id.see_mobile_view;
            SleepSeeMobileView seeMobileView = ViewBindings.findChildViewById(rootView, id);
            if (seeMobileView == null) {
                break missingId;
            }

            id = R.id.tags_record_view;
            SleepTagRecordView tagsRecordView = ViewBindings.findChildViewById(rootView, id);
            if (tagsRecordView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-one ids were found.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout. recordView2 and recordView4 fill sleepSoundView and
            // extraSoundView; both are SleepSoundAssemblyView, so swapping them here would still
            // compile.
            return new FragmentSleepReportDayPartBinding((LinearLayout) rootView, imageView,
                    llContent, recordView, recordView2, recordView3, recordView4, t40, t41, t42,
                    t43, t44, binding_nativeBinding, moodAssemblyView, binding_shortBinding,
                    seeMobileView, tagsRecordView, bottomLayout);
        }
        // getResourceName gives the package:type/entry form, so when bottom_layout is the first
        // missing view the message ends with its package followed by id/bottom_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
