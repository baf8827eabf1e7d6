/*
 * Turns the inflated monthly sleep report layout into one object holding typed references to its
 * charts, text views, images, scroll container and the bindings of its included sub-layouts.
 * Callers either pass a LayoutInflater to inflate, which inflates the layout resource, may add it
 * to a parent and then calls bind, or hand an already inflated root straight to bind. bind looks
 * up each required view by ID in a fixed order, wraps each included layout in its own binding
 * class, and passes the results to the constructor. If a required view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.view.ReportMonthView;
import com.health.sleeptracker.ui.widget.chart.BarChartView;

/**
 * Holds one fixed set of view references for a single inflated copy of the layout. Every field is
 * final and set once in the constructor, so each new inflation needs a new binding, and the
 * references stay tied to that one view tree.
 */
public final class FragmentSleepReportMonthBinding implements ViewBinding {
    /**
     * Top of the inflated layout and the value getRoot returns. bind casts the root it is given to
     * ConstraintLayout, so the layout's outermost element must be one; any other class fails with
     * ClassCastException at that cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First of seven bar charts, barChart1 through barChart7. bind requires all seven and checks
     * them in that numeric order, so when several are missing the error names the lowest-numbered
     * one.
     */
    @NonNull
    public final BarChartView barChart1;

    @NonNull
    public final BarChartView barChart2;

    @NonNull
    public final BarChartView barChart3;

    @NonNull
    public final BarChartView barChart4;

    @NonNull
    public final BarChartView barChart5;

    @NonNull
    public final BarChartView barChart6;

    @NonNull
    public final BarChartView barChart7;

    /**
     * Binding of an included sub-layout rather than a raw view. bind finds the include's root by
     * ID and then calls LayoutReportFirstEmptyBinding.bind on it, so the included views are
     * reached through this object's fields.
     */
    @NonNull
    public final LayoutReportFirstEmptyBinding firstEmptyLayout;

    /**
     * First of six bindings that share one class. Each is built separately from the root found at
     * its own ID, so vipReportLayout1 through vipReportLayout6 each wrap a different found view.
     */
    @NonNull
    public final LayoutVipReportBinding vipReportLayout1;

    @NonNull
    public final LayoutVipReportBinding vipReportLayout2;

    @NonNull
    public final LayoutVipReportBinding vipReportLayout3;

    @NonNull
    public final LayoutVipReportBinding vipReportLayout4;

    @NonNull
    public final LayoutVipReportBinding vipReportLayout5;

    @NonNull
    public final LayoutVipReportBinding vipReportLayout6;

    /**
     * The lookup result is assigned to a typed local, so if the view at this ID is not an
     * AppCompatImageView, bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final AppCompatImageView iconImage1;

    @NonNull
    public final AppCompatImageView iconImage2;

    /**
     * Six included label layouts, bound like the VIP report blocks: each is found as a plain View,
     * then wrapped by LayoutReportLabelBinding.bind.
     */
    @NonNull
    public final LayoutReportLabelBinding reportLabelLayout1;

    @NonNull
    public final LayoutReportLabelBinding reportLabelLayout2;

    @NonNull
    public final LayoutReportLabelBinding reportLabelLayout3;

    @NonNull
    public final LayoutReportLabelBinding reportLabelLayout4;

    @NonNull
    public final LayoutReportLabelBinding reportLabelLayout5;

    @NonNull
    public final LayoutReportLabelBinding reportLabelLayout6;

    @NonNull
    public final ReportMonthView reportMonthView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * titleText is typed AppCompatTextView while subtitleText is a plain TextView. The view at
     * each ID must be an instance of its field's type, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Eight value text views; valueText2 and valueText8 are plain TextView and the rest
     * AppCompatTextView. bind checks them from valueText1 to valueText8, interleaved with the
     * label text lookups.
     */
    @NonNull
    public final AppCompatTextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final AppCompatTextView valueText3;

    @NonNull
    public final AppCompatTextView valueText4;

    @NonNull
    public final AppCompatTextView valueText5;

    @NonNull
    public final AppCompatTextView valueText6;

    @NonNull
    public final AppCompatTextView valueText7;

    @NonNull
    public final TextView valueText8;

    public FragmentSleepReportMonthBinding(@NonNull ConstraintLayout rootView,
            @NonNull BarChartView barChart1, @NonNull BarChartView barChart2,
            @NonNull BarChartView barChart3, @NonNull BarChartView barChart4,
            @NonNull BarChartView barChart5, @NonNull BarChartView barChart6,
            @NonNull BarChartView barChart7, @NonNull LayoutReportFirstEmptyBinding firstEmptyLayout,
            @NonNull LayoutVipReportBinding vipReportLayout1,
            @NonNull LayoutVipReportBinding vipReportLayout2,
            @NonNull LayoutVipReportBinding vipReportLayout3,
            @NonNull LayoutVipReportBinding vipReportLayout4,
            @NonNull LayoutVipReportBinding vipReportLayout5,
            @NonNull LayoutVipReportBinding vipReportLayout6,
            @NonNull AppCompatImageView iconImage1, @NonNull AppCompatImageView iconImage2,
            @NonNull LayoutReportLabelBinding reportLabelLayout1,
            @NonNull LayoutReportLabelBinding reportLabelLayout2,
            @NonNull LayoutReportLabelBinding reportLabelLayout3,
            @NonNull LayoutReportLabelBinding reportLabelLayout4,
            @NonNull LayoutReportLabelBinding reportLabelLayout5,
            @NonNull LayoutReportLabelBinding reportLabelLayout6,
            @NonNull ReportMonthView reportMonthView, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText,
            @NonNull AppCompatTextView valueText1, @NonNull TextView valueText2,
            @NonNull AppCompatTextView valueText3, @NonNull AppCompatTextView valueText4,
            @NonNull AppCompatTextView valueText5, @NonNull AppCompatTextView valueText6,
            @NonNull AppCompatTextView valueText7, @NonNull TextView valueText8) {
        this.rootView = rootView;
        this.barChart1 = barChart1;
        this.barChart2 = barChart2;
        this.barChart3 = barChart3;
        this.barChart4 = barChart4;
        this.barChart5 = barChart5;
        this.barChart6 = barChart6;
        this.barChart7 = barChart7;
        this.firstEmptyLayout = firstEmptyLayout;
        this.vipReportLayout1 = vipReportLayout1;
        this.vipReportLayout2 = vipReportLayout2;
        this.vipReportLayout3 = vipReportLayout3;
        this.vipReportLayout4 = vipReportLayout4;
        this.vipReportLayout5 = vipReportLayout5;
        this.vipReportLayout6 = vipReportLayout6;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.reportLabelLayout1 = reportLabelLayout1;
        this.reportLabelLayout2 = reportLabelLayout2;
        this.reportLabelLayout3 = reportLabelLayout3;
        this.reportLabelLayout4 = reportLabelLayout4;
        this.reportLabelLayout5 = reportLabelLayout5;
        this.reportLabelLayout6 = reportLabelLayout6;
        this.reportMonthView = reportMonthView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
    }

    /**
     * Returns the same rootView on every call; for a binding made by inflate this is the inflated
     * layout itself, not the parent it may have been added to.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepReportMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepReportMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sleep_report_month, parent, false);
        // Adding happens before bind, so if bind then throws for a missing view, the inflated root
        // stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required IDs and does no inflation itself. Each check
     * assigns id before searching, so when a search returns null the variable already holds the
     * failing ID for the error code below the block.
     */
    @NonNull
    public static FragmentSleepReportMonthBinding bind(@NonNull View rootView) {
        // Every listed view is required; the first one missing is reported by its ID.
        int id;
        // Labeled block used as a jump: break missingId leaves the block and skips the return,
        // landing on the error code, while passing every check returns the finished binding.
        // Example: if barChart1 and barChart2 are found but barChart3 is not, id equals
        // R.id.barChart3 when the break runs, and no later check executes.
        missingId: {
            id = R.id.barChart1;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, so an ID placed on the root element is not found
            // here. Its generic result is cast to the local's type.
            BarChartView barChart1 = ViewBindings.findChildViewById(rootView, id);
            if (barChart1 == null) {
                break missingId;
            }

            id = R.id.barChart2;
            BarChartView barChart2 = ViewBindings.findChildViewById(rootView, id);
            if (barChart2 == null) {
                break missingId;
            }

            id = R.id.barChart3;
            BarChartView barChart3 = ViewBindings.findChildViewById(rootView, id);
            if (barChart3 == null) {
                break missingId;
            }

            id = R.id.barChart4;
            BarChartView barChart4 = ViewBindings.findChildViewById(rootView, id);
            if (barChart4 == null) {
                break missingId;
            }

            id = R.id.barChart5;
            BarChartView barChart5 = ViewBindings.findChildViewById(rootView, id);
            if (barChart5 == null) {
                break missingId;
            }

            id = R.id.barChart6;
            BarChartView barChart6 = ViewBindings.findChildViewById(rootView, id);
            if (barChart6 == null) {
                break missingId;
            }

            id = R.id.barChart7;
            BarChartView barChart7 = ViewBindings.findChildViewById(rootView, id);
            if (barChart7 == null) {
                break missingId;
            }

            // These three containers are checked only for presence; bind fails if the layout drops
            // any of them, so the XML has to keep these IDs for the binding to be built.
            id = R.id.bar_chart_layout1;
            ConstraintLayout barChartLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (barChartLayout1 == null) {
                break missingId;
            }

            id = R.id.bar_chart_layout2;
            ConstraintLayout barChartLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (barChartLayout2 == null) {
                break missingId;
            }

            id = R.id.bar_chart_layout3;
            ConstraintLayout barChartLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (barChartLayout3 == null) {
                break missingId;
            }

            // Include roots are fetched as plain View, so only their ID is checked here, not their
            // class.
            id = R.id.firstEmptyLayout;
            View firstEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstEmptyLayout == null) {
                break missingId;
            }
            // The nested bind runs at once, before the remaining checks in this method, so any
            // exception it throws ends this method early with that call's own message.
            LayoutReportFirstEmptyBinding binding_firstEmptyLayout = LayoutReportFirstEmptyBinding.bind(firstEmptyLayout);

            // Same find-then-bind pattern for six VIP report blocks, each nested binding built
            // from the root found at its own ID.
            id = R.id.vipReportLayout1;
            View vipReportLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (vipReportLayout1 == null) {
                break missingId;
            }
            LayoutVipReportBinding binding_vipReportLayout1 = LayoutVipReportBinding.bind(vipReportLayout1);

            id = R.id.vipReportLayout2;
            View vipReportLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (vipReportLayout2 == null) {
                break missingId;
            }
            LayoutVipReportBinding binding_vipReportLayout2 = LayoutVipReportBinding.bind(vipReportLayout2);

            id = R.id.vipReportLayout3;
            View vipReportLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (vipReportLayout3 == null) {
                break missingId;
            }
            LayoutVipReportBinding binding_vipReportLayout3 = LayoutVipReportBinding.bind(vipReportLayout3);

            id = R.id.vipReportLayout4;
            View vipReportLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (vipReportLayout4 == null) {
                break missingId;
            }
            LayoutVipReportBinding binding_vipReportLayout4 = LayoutVipReportBinding.bind(vipReportLayout4);

            id = R.id.vipReportLayout5;
            View vipReportLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (vipReportLayout5 == null) {
                break missingId;
            }
            LayoutVipReportBinding binding_vipReportLayout5 = LayoutVipReportBinding.bind(vipReportLayout5);

            id = R.id.vipReportLayout6;
            View vipReportLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (vipReportLayout6 == null) {
                break missingId;
            }
            LayoutVipReportBinding binding_vipReportLayout6 = LayoutVipReportBinding.bind(vipReportLayout6);

            id = R.id.iconImage1;
            AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage1 == null) {
                break missingId;
            }

            id = R.id.iconImage2;
            AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 == null) {
                break missingId;
            }

            id = R.id.reportLabelLayout1;
            View reportLabelLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayout1 == null) {
                break missingId;
            }
            LayoutReportLabelBinding binding_reportLabelLayout1 = LayoutReportLabelBinding.bind(reportLabelLayout1);

            id = R.id.reportLabelLayout2;
            View reportLabelLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayout2 == null) {
                break missingId;
            }
            LayoutReportLabelBinding binding_reportLabelLayout2 = LayoutReportLabelBinding.bind(reportLabelLayout2);

            id = R.id.reportLabelLayout3;
            View reportLabelLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayout3 == null) {
                break missingId;
            }
            LayoutReportLabelBinding binding_reportLabelLayout3 = LayoutReportLabelBinding.bind(reportLabelLayout3);

            id = R.id.reportLabelLayout4;
            View reportLabelLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayout4 == null) {
                break missingId;
            }
            LayoutReportLabelBinding binding_reportLabelLayout4 = LayoutReportLabelBinding.bind(reportLabelLayout4);

            id = R.id.reportLabelLayout5;
            View reportLabelLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayout5 == null) {
                break missingId;
            }
            LayoutReportLabelBinding binding_reportLabelLayout5 = LayoutReportLabelBinding.bind(reportLabelLayout5);

            id = R.id.reportLabelLayout6;
            View reportLabelLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayout6 == null) {
                break missingId;
            }
            LayoutReportLabelBinding binding_reportLabelLayout6 = LayoutReportLabelBinding.bind(reportLabelLayout6);

            // Twelve month label containers, typed as a mix of LinearLayoutCompat and
            // ConstraintLayout to match the layout. Like the bar chart containers they are checked
            // only for presence, and the view at each ID must still match its local's type or the
            // assignment throws ClassCastException.
            id = R.id.report_label_layout_month1;
            LinearLayoutCompat reportLabelLayoutMonth1 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth1 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month2;
            ConstraintLayout reportLabelLayoutMonth2 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth2 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month3;
            LinearLayoutCompat reportLabelLayoutMonth3 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth3 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month4;
            ConstraintLayout reportLabelLayoutMonth4 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth4 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month5;
            LinearLayoutCompat reportLabelLayoutMonth5 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth5 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month6;
            LinearLayoutCompat reportLabelLayoutMonth6 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth6 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month7;
            LinearLayoutCompat reportLabelLayoutMonth7 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth7 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month8;
            ConstraintLayout reportLabelLayoutMonth8 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth8 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month9;
            LinearLayoutCompat reportLabelLayoutMonth9 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth9 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month10;
            ConstraintLayout reportLabelLayoutMonth10 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth10 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month11;
            LinearLayoutCompat reportLabelLayoutMonth11 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth11 == null) {
                break missingId;
            }

            id = R.id.report_label_layout_month12;
            ConstraintLayout reportLabelLayoutMonth12 = ViewBindings.findChildViewById(rootView, id);
            if (reportLabelLayoutMonth12 == null) {
                break missingId;
            }

            // The custom month view is found by ID like the stock widgets and gets no extra setup
            // here.
            id = R.id.reportMonthView;
            ReportMonthView reportMonthView = ViewBindings.findChildViewById(rootView, id);
            if (reportMonthView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Label texts are looked up between the value texts and, like the containers, are
            // checked only for presence.
            id = R.id.labelText1;
            AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.valueText1;
            AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }

            id = R.id.valueText2;
            TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }

            id = R.id.labelText3;
            AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = R.id.valueText3;
            AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }

            id = R.id.labelText4;
            AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = R.id.valueText4;
            AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }

            id = R.id.labelText5;
            AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            id = R.id.valueText5;
            AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }

            id = R.id.labelText6;
            AppCompatTextView labelText6 = ViewBindings.findChildViewById(rootView, id);
            if (labelText6 == null) {
                break missingId;
            }

            id = R.id.valueText6;
            AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
            if (valueText6 == null) {
                break missingId;
            }

            id = R.id.labelText7;
            AppCompatTextView labelText7 = ViewBindings.findChildViewById(rootView, id);
            if (labelText7 == null) {
                break missingId;
            }

            id = R.id.valueText7;
            AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
            if (valueText7 == null) {
                break missingId;
            }

            // labelText8 is typed as a plain TextView, unlike the label texts before it.
            id = R.id.labelText8;
            TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
            if (labelText8 == null) {
                break missingId;
            }

            id = R.id.valueText8;
            TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
            if (valueText8 == null) {
                break missingId;
            }

            // Several arguments share a type, so the compiler cannot catch two of them swapped:
            // this order must follow the constructor's parameter list exactly, or fields would
            // point at the wrong views. The cast of rootView runs only once every lookup has
            // passed.
            return new FragmentSleepReportMonthBinding((ConstraintLayout) rootView, barChart1,
                    barChart2, barChart3, barChart4, barChart5, barChart6, barChart7,
                    binding_firstEmptyLayout, binding_vipReportLayout1, binding_vipReportLayout2,
                    binding_vipReportLayout3, binding_vipReportLayout4, binding_vipReportLayout5,
                    binding_vipReportLayout6, iconImage1, iconImage2, binding_reportLabelLayout1,
                    binding_reportLabelLayout2, binding_reportLabelLayout3,
                    binding_reportLabelLayout4, binding_reportLabelLayout5,
                    binding_reportLabelLayout6, reportMonthView, scrollView, titleText, subtitleText,
                    valueText1, valueText2, valueText3, valueText4, valueText5, valueText6,
                    valueText7, valueText8);
        }
        // Reached only through a break, so id is the first ID whose lookup returned null.
        // getResourceName gives the full resource name in package:type/entry form, making the
        // message readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and other callers pass it on without
        // declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
