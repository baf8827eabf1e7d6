/*
 * Binds a task-report layout with an image view, a ContentLoadingProgressBar and three thin text
 * views under a ConstraintLayout root. The inflate overloads inflate the resource and delegate to
 * bind. bind looks up five child ids in sequence and stores every view it finds, so each field
 * corresponds to exactly one required id. A missing view stops binding and raises an exception
 * naming its id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPlanTaskReportBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ThinTextView thinText1;

    @NonNull
    public final ThinTextView thinText2;

    @NonNull
    public final ThinTextView thinText3;

    @NonNull
    public static LayoutPlanTaskReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach; attaching the root is the caller's job.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlanTaskReportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the view is attached only in the z branch, which needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_plan_task_report, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlanTaskReportBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull ThinTextView thinTextView, @NonNull ThinTextView thinTextView2, @NonNull ThinTextView thinTextView3) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.progressBar = contentLoadingProgressBar;
        this.thinText1 = thinTextView;
        this.thinText2 = thinTextView2;
        this.thinText3 = thinTextView3;
    }

    @NonNull
    public static LayoutPlanTaskReportBinding bind(@NonNull View view) {
        // i tracks the lookup in progress. For example, if the progress bar 2131429911 is missing,
        // i holds 2131429911 and the message names it.
        int i = 2131428961;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428961);
        if (appCompatImageView != null) {
            i = 2131429911;
            // This lookup is typed as ContentLoadingProgressBar, so the layout must use that
            // widget or a subclass of it for the cast to hold.
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, 2131429911);
            if (contentLoadingProgressBar != null) {
                i = 2131430633;
                // The three consecutive ids 2131430633, 2131430634 and 2131430635 map in order to
                // thinText1, thinText2 and thinText3.
                ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430633);
                if (thinTextView != null) {
                    i = 2131430634;
                    ThinTextView thinTextView2 = (ThinTextView) ViewBindings.findChildViewById(view, 2131430634);
                    if (thinTextView2 != null) {
                        i = 2131430635;
                        ThinTextView thinTextView3 = (ThinTextView) ViewBindings.findChildViewById(view, 2131430635);
                        if (thinTextView3 != null) {
                            // Every located view is passed through in the constructor's order, and
                            // the root is cast to ConstraintLayout.
                            return new LayoutPlanTaskReportBinding((ConstraintLayout) view, appCompatImageView, contentLoadingProgressBar, thinTextView, thinTextView2, thinTextView3);
                        }
                    }
                }
            }
        }
        // Control reaches this line only after one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
