/*
 * Gives typed access to the children of the dialog_task_wake_up layout. It exposes three images,
 * four LinearLayouts and three text views as public final fields beside the root. inflate produces
 * the view tree and forwards its root to bind, which may also be called on a root inflated
 * elsewhere. bind demands a Barrier first, then casts the root and checks fourteen more children
 * in a fixed order, keeping the id being tested so the failure path can name it. The binding is
 * built only after all fifteen lookups succeed.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogTaskWakeUpBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind requires the root to be a ConstraintLayout by casting it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * The four layout fields come from four distinct ids looked up one after another, and their
     * names follow that lookup order.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final BoldTextView firstBoldText;

    @NonNull
    public final BoldTextView secondBoldText;

    @NonNull
    public final ThinTextView thinText;

    /**
     * Same object as rootView, since bind passes the cast root into both constructor slots.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Four LinearLayout parameters follow three AppCompatImageView ones, so a swap inside either
     * run still compiles. Arguments must follow bind's call order.
     */
    public DialogTaskWakeUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
            @NonNull LinearLayout fourthLayout, @NonNull BoldTextView firstBoldText,
            @NonNull BoldTextView secondBoldText, @NonNull ThinTextView thinText, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstBoldText = firstBoldText;
        this.secondBoldText = secondBoldText;
        this.thinText = thinText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskWakeUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so the inflater returns the layout root. Letting it
        // attach would return the parent and hand bind the wrong view.
        View root = inflater.inflate(R.layout.dialog_task_wake_up, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskWakeUpBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        id = 2131427904;
        // Barrier is inferred from the assignment, so a different view type under this id throws
        // ClassCastException. The barrier must exist but is not stored.
        Barrier barrier = ViewBindings.findChildViewById(rootView, 2131427904);
        if (barrier != null) {
            // Casting after the barrier check means a missing barrier is reported even when the
            // root also has the wrong type.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
            id = 2131428087;
            // Only existence is checked for this child.
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428087) != null) {
                id = 2131428815;
                AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, 2131428815);
                if (firstImage != null) {
                    id = 2131428816;
                    AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, 2131428816);
                    if (secondImage != null) {
                        id = 2131428962;
                        AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, 2131428962);
                        if (thirdImage != null) {
                            id = 2131429258;
                            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, 2131429258);
                            if (firstLayout != null) {
                                id = 2131429261;
                                LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, 2131429261);
                                if (secondLayout != null) {
                                    id = 2131429276;
                                    LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, 2131429276);
                                    if (thirdLayout != null) {
                                        id = 2131429286;
                                        LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, 2131429286);
                                        if (fourthLayout != null) {
                                            id = 2131430409;
                                            // The first of two bold-text children that must exist
                                            // without being stored; the stored pair is looked up
                                            // next.
                                            if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430409) != null) {
                                                id = 2131430423;
                                                if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430423)
                                                        != null) {
                                                    id = 2131430622;
                                                    BoldTextView firstBoldText = ViewBindings.findChildViewById(rootView, 2131430622);
                                                    if (firstBoldText != null) {
                                                        id = 2131430626;
                                                        BoldTextView secondBoldText = ViewBindings.findChildViewById(rootView, 2131430626);
                                                        if (secondBoldText != null) {
                                                            id = 2131430636;
                                                            ThinTextView thinText = ViewBindings.findChildViewById(rootView, 2131430636);
                                                            if (thinText != null) {
                                                                id = 2131430652;
                                                                if ((BoldTextView) ViewBindings.findChildViewById(rootView,
                                                                        2131430652) != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // Five of them merely confirm presence, and the root
                                                                    // fills both the first and last parameter.
                                                                    return new DialogTaskWakeUpBinding(constraintLayout2,
                                                                            firstImage, secondImage, thirdImage, firstLayout,
                                                                            secondLayout, thirdLayout,
                                                                            fourthLayout, firstBoldText,
                                                                            secondBoldText, thinText, (ConstraintLayout) rootView);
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
        // Each branch sets id right before its lookup, so the value here belongs to the first
        // absent child. For example, it holds the fourth layout's id when only that layout is
        // missing. getResourceName turns it into the resource name in the message, or throws
        // Resources.NotFoundException when none exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
