/*
 * Binds a question screen layout under a ConstraintLayout root. It holds a FrameLayout content
 * area, an included start sub-layout wrapped in its own binding, an icon, a title, a
 * QuestionProgressView and a ViewStub. inflate builds the tree and calls bind, which resolves
 * seven children by id, stops at the first one absent and throws with its resource name. All but
 * the title's LinearLayout become fields, so holders of the binding can inflate content through
 * the stub later.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.business.plan.widget.QuestionProgressView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityPlanQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LayoutPlanQuestionStartBinding startBinding;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final BoldTextView titleText;

    @NonNull
    public final QuestionProgressView progressView;

    /**
     * After a ViewStub inflates, it removes itself from the hierarchy. This field then refers to a
     * detached view, and calling inflate on it again throws IllegalStateException.
     */
    @NonNull
    public final ViewStub stubView;

    public ActivityPlanQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull LayoutPlanQuestionStartBinding startBinding,
            @NonNull AppCompatImageView iconImage, @NonNull BoldTextView titleText,
            @NonNull QuestionProgressView progressView, @NonNull ViewStub stubView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.startBinding = startBinding;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressView = progressView;
        this.stubView = stubView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below does that, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131624045, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanQuestionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A null lookup breaks out of this block with id holding the id that failed.
        missingId: {
            id = 2131428403;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = 2131428508;
            // The included view is found as a plain View and handed to the nested binding's bind.
            View layoutStart = ViewBindings.findChildViewById(rootView, id);
            if (layoutStart == null) {
                break missingId;
            }
            // This runs before the later lookups, so the nested binding is built even if bind then
            // throws for a later id.
            LayoutPlanQuestionStartBinding binding_layoutStart = LayoutPlanQuestionStartBinding.bind(layoutStart);

            id = 2131428795;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131429257;
            // The LinearLayout must be present for bind to succeed but reaches no field.
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = 2131430508;
            BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131431108;
            QuestionProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = 2131431122;
            // The stub can be found like any other child because bind runs on a freshly inflated
            // tree where it has not yet been replaced.
            ViewStub viewStubContent = ViewBindings.findChildViewById(rootView, id);
            if (viewStubContent == null) {
                break missingId;
            }

            // Argument order follows the field declarations. The root must be a ConstraintLayout
            // or the cast fails.
            return new ActivityPlanQuestionBinding((ConstraintLayout) rootView, flContent,
                    binding_layoutStart, iconImage, titleText, viewProgress, viewStubContent);
        }
        // If the ViewStub is absent, for example, id is 2131431122 and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
