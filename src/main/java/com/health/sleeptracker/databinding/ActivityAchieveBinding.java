/*
 * Holds typed references to the views of one inflated screen layout: a header view, two type
 * views, a sleep-activity view, a title text and their containers. inflate creates the layout
 * detached, attaches it to the parent only when asked, and passes the root to bind. bind checks
 * eleven child ids in turn, each nested inside the last, and builds the holder only when all of
 * them resolve. The first null lookup ends the chain with a NullPointerException naming the
 * missing resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.business.achieve.view.AchieveHeadView;
import com.health.sleeptracker.business.achieve.view.AchieveTypeView;
import com.health.sleeptracker.business.sleepact.widget.SleepActView;

public final class ActivityAchieveBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Filled from the earlier of the two type-view lookups; secondTypeView gets the later one.
     */
    @NonNull
    public final AchieveTypeView firstTypeView;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot hands it back.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AchieveHeadView headView;
    @NonNull
    public final SleepActView sleepActView;
    @NonNull
    public final AchieveTypeView secondTypeView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static ActivityAchieveBinding bind(@NonNull View view) {
        // id is updated before every lookup so that, after a failure, it still names the view that
        // was missing. For example, if the title text is absent, the message names that text
        // view's resource.
        int id = 2131427385;
        AchieveHeadView achieveHeadView = (AchieveHeadView) ViewBindings.findChildViewById(view, 2131427385);
        if (achieveHeadView != null) {
            id = 2131428795;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131428795);
            if (shapeableImageView != null) {
                id = 2131428967;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428967);
                if (appCompatImageView != null) {
                    id = 2131429401;
                    // This constraint layout must exist but is not stored. contentLayout comes
                    // from the later constraint-layout lookup.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131429401);
                    if (constraintLayout != null) {
                        id = 2131429869;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131429869);
                        if (nestedScrollView != null) {
                            id = 2131430225;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131430225);
                            if (constraintLayout2 != null) {
                                id = 2131430351;
                                // The one TextView in the chain, stored as titleText.
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131430351);
                                if (textView != null) {
                                    id = 2131431083;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131431083);
                                    if (relativeLayout != null) {
                                        id = 2131431094;
                                        AchieveTypeView achieveTypeView = (AchieveTypeView) ViewBindings.findChildViewById(view, 2131431094);
                                        if (achieveTypeView != null) {
                                            id = 2131431115;
                                            AchieveTypeView achieveTypeView2 = (AchieveTypeView) ViewBindings.findChildViewById(view, 2131431115);
                                            if (achieveTypeView2 != null) {
                                                id = 2131431120;
                                                SleepActView sleepActView = (SleepActView) ViewBindings.findChildViewById(view, 2131431120);
                                                if (sleepActView != null) {
                                                    // Every found view except the first constraint
                                                    // layout is passed on, in the constructor's
                                                    // parameter order.
                                                    return new ActivityAchieveBinding((ConstraintLayout) view, achieveHeadView, shapeableImageView, appCompatImageView, nestedScrollView, constraintLayout2, textView, relativeLayout, achieveTypeView, achieveTypeView2, sleepActView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the resource name of the remembered id
        // becomes part of the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. When attachToParent is true, addView attaches it
        // before bind runs, and the parent must then be non-null.
        View rootView = inflater.inflate(2131623981, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Stores each view, already checked by bind, in its field one for one.
     */
    public ActivityAchieveBinding(@NonNull ConstraintLayout rootView, @NonNull AchieveHeadView headView, @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconImage, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull RelativeLayout containerLayout, @NonNull AchieveTypeView firstTypeView, @NonNull AchieveTypeView secondTypeView, @NonNull SleepActView sleepActView) {
        this.rootView = rootView;
        this.headView = headView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.firstTypeView = firstTypeView;
        this.secondTypeView = secondTypeView;
        this.sleepActView = sleepActView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
