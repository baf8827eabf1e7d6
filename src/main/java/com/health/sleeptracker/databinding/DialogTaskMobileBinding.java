/*
 * Gives typed access to the children of the dialog_task_mobile layout through public final fields
 * that are set once, in the constructor. The path runs from inflate to bind. The single-argument
 * overload delegates to the three-argument one, which inflates the layout, attaches it to a parent
 * if asked, and hands the root to bind. bind searches the root for each required child in a fixed
 * order, keeping the id under test in a local, and either returns a fully populated binding or
 * throws. getRoot returns the same root that bind inspected.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogTaskMobileBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot. bind casts the bound root to ConstraintLayout, so a
     * layout with another root type cannot produce a binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BoldTextView firstBoldText;

    @NonNull
    public final BoldTextView secondBoldText;

    @NonNull
    public final ThinTextView firstThinText;

    @NonNull
    public final ThinTextView secondThinText;

    /**
     * Refers to the very same object as rootView, because bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the references without any lookup. The NonNull markers are not enforced at run time
     * here, so a caller that bypasses bind must pass real views.
     */
    public DialogTaskMobileBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
                                   @NonNull LinearLayout contentLayout, @NonNull BoldTextView firstBoldText,
                                   @NonNull BoldTextView secondBoldText, @NonNull ThinTextView firstThinText,
                                   @NonNull ThinTextView secondThinText, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.firstBoldText = firstBoldText;
        this.secondBoldText = secondBoldText;
        this.firstThinText = firstThinText;
        this.secondThinText = secondThinText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root receives no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told false, and attaching is done by hand below. With true it
        // would return the parent instead of the layout root, and bind would then cast and search
        // the wrong view. A non-null parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_task_mobile, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskMobileBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        // The cast comes before any search, so a root of another type fails with
        // ClassCastException before a single child lookup runs.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
        id = 2131428087;
        // findChildViewById searches the descendants of rootView. For this id only the child's
        // existence is required, and the view found is not kept.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428087) != null) {
            id = 2131428816;
            // The explicit cast throws ClassCastException if the view under this id has another
            // type. A null result passes the cast and falls to the check below.
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    2131428816);
            if (firstImage != null) {
                id = 2131428962;
                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        2131428962);
                if (secondImage != null) {
                    id = 2131429276;
                    LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                            2131429276);
                    if (secondLayout != null) {
                        id = 2131430409;
                        // Like the next check, this one only demands that the child exists; no
                        // field receives it.
                        if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430409) != null) {
                            id = 2131430423;
                            if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430423) != null) {
                                id = 2131430622;
                                BoldTextView firstBoldText = (BoldTextView) ViewBindings.findChildViewById(rootView,
                                        2131430622);
                                if (firstBoldText != null) {
                                    id = 2131430626;
                                    BoldTextView secondBoldText = (BoldTextView) ViewBindings.findChildViewById(rootView,
                                            2131430626);
                                    if (secondBoldText != null) {
                                        id = 2131430636;
                                        ThinTextView firstThinText = (ThinTextView) ViewBindings.findChildViewById(rootView,
                                                2131430636);
                                        if (firstThinText != null) {
                                            id = 2131430637;
                                            ThinTextView secondThinText = (ThinTextView) ViewBindings.findChildViewById(rootView,
                                                    2131430637);
                                            if (secondThinText != null) {
                                                id = 2131430652;
                                                if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430652)
                                                        != null) {
                                                    // Reached only after all eleven lookups succeed.
                                                    // Four of the found views are checked but not
                                                    // stored, and the root is passed twice, as rootView
                                                    // and rootLayout.
                                                    return new DialogTaskMobileBinding(constraintLayout2,
                                                            firstImage, secondImage, secondLayout, firstBoldText,
                                                            secondBoldText, firstThinText, secondThinText, (ConstraintLayout) rootView);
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
        // id holds the value assigned just before the lookup that returned null. For example, when
        // secondImage is absent, the chain exits with id set to the value assigned just before
        // that lookup. getResourceName turns that number into the resource's name for the message.
        // An id with no matching resource makes getResourceName throw Resources.NotFoundException
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
