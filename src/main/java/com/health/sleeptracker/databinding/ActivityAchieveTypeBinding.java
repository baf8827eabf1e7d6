/*
 * Binds a screen layout to typed fields: a scrolling list, a close button, two bold texts, a
 * title, three labels and a loading progress bar. inflate creates the layout detached, adds it to
 * the parent when asked and then calls bind. bind checks eighteen child ids, one inside another.
 * Four of those views are checked for existence only and never stored, so binding still fails when
 * any of them is missing from the layout. The holder is built only when every lookup succeeds;
 * otherwise the first missing view's resource name goes into a NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityAchieveTypeBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Comes from the list lookup made right after the scroll view.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Looked up last, after the guideline, so a layout missing both reports the guideline.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * firstLabel, secondLabel and thirdLabel are filled from three separate text-view lookups,
     * made in that order.
     */
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final BoldTextView primaryText;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final BoldTextView secondaryText;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter is the inflated root; it is searched for each child and finally cast to
     * ConstraintLayout.
     */
    @NonNull
    public static ActivityAchieveTypeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. For example, if the close button is absent, id
        // holds the close button's id when the chain unwinds, and the message names that resource.
        int id = 2131428795;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131428795);
        if (avatarImage != null) {
            id = 2131428799;
            // Found only to prove it exists; the result is dropped, so this view has no field.
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428799) != null) {
                id = 2131429091;
                AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131429091);
                if (closeButton != null) {
                    id = 2131428879;
                    // Another existence-only check, made between the close button and the icon
                    // image.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428879) != null) {
                        id = 2131428967;
                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428967);
                        if (iconImage != null) {
                            id = 2131429401;
                            // The constraint layout checked here is not the one stored as
                            // contentLayout, which is found later.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131429401) != null) {
                                id = 2131429869;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131429869);
                                if (scrollView != null) {
                                    id = 2131429984;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131429984);
                                    if (recyclerView != null) {
                                        id = 2131430225;
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131430225);
                                        if (contentLayout != null) {
                                            id = 2131430837;
                                            // The title and both bold texts are checked before the
                                            // three labels, so a missing title is reported ahead
                                            // of any missing label.
                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131430837);
                                            if (titleText != null) {
                                                id = 2131430840;
                                                BoldTextView primaryText = (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430840);
                                                if (primaryText != null) {
                                                    id = 2131430901;
                                                    BoldTextView secondaryText = (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430901);
                                                    if (secondaryText != null) {
                                                        id = 2131430923;
                                                        AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131430923);
                                                        if (firstLabel != null) {
                                                            id = 2131430530;
                                                            AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131430530);
                                                            if (secondLabel != null) {
                                                                id = 2131430660;
                                                                AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131430660);
                                                                if (thirdLabel != null) {
                                                                    id = 2131431083;
                                                                    RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131431083);
                                                                    if (containerLayout != null) {
                                                                        id = 2131431175;
                                                                        // The guideline only has to exist; it is not kept.
                                                                        if ((Guideline) ViewBindings.findChildViewById(rootView, 2131431175) != null) {
                                                                            id = 2131431108;
                                                                            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, 2131431108);
                                                                            if (progressBar != null) {
                                                                                // Arguments follow the constructor's order, which
                                                                                // differs from the lookup order. closeButton is
                                                                                // second here but was found third, and
                                                                                // containerLayout is passed late although it was
                                                                                // found before the guideline.
                                                                                return new ActivityAchieveTypeBinding((ConstraintLayout) rootView, avatarImage, closeButton, iconImage, scrollView, recyclerView, contentLayout, titleText, primaryText, secondaryText, firstLabel, secondLabel, thirdLabel, containerLayout, progressBar);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the readable name for
        // the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityAchieveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchieveTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. When attachToParent is true, addView
        // attaches it before bind, and the parent must then be non-null.
        View rootView = inflater.inflate(2131623983, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Copies the fifteen views, each already checked by bind, into their fields one for one.
     */
    public ActivityAchieveTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView iconImage, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText, @NonNull BoldTextView primaryText, @NonNull BoldTextView secondaryText, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel, @NonNull RelativeLayout containerLayout, @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind received, so it is the inflated layout's top
        // view.
        return this.rootView;
    }
}
