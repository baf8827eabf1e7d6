/*
 * Gives typed access to the children of the dialog_task_sleep layout through twelve public final
 * fields that are set once, in the constructor. The inflate overloads inflate the layout, attach
 * it by hand if asked, and pass the root to bind, which can also be called directly on an already
 * inflated root. bind first requires a Barrier child, then casts the root and walks fourteen
 * further required children in order. It tracks the id under test so a failure can be reported.
 * Only when all fifteen lookups succeed is the binding built, with the root stored in two fields.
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

public final class DialogTaskSleepBinding implements ViewBinding {
    /**
     * Returned by getRoot. It must be a ConstraintLayout, since bind casts the root before
     * building the binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Comes from an id looked up before the bold texts, while secondThinText comes from one looked
     * up after them.
     */
    @NonNull
    public final ThinTextView firstThinText;

    @NonNull
    public final BoldTextView firstBoldText;

    @NonNull
    public final BoldTextView secondBoldText;

    @NonNull
    public final BoldTextView thirdBoldText;

    @NonNull
    public final ThinTextView secondThinText;

    /**
     * Points to the same object as rootView, because bind supplies the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The ThinTextView parameter sits between the LinearLayouts and the BoldTextViews, and the
     * images and bold texts each come in same-typed runs. Arguments must therefore follow this
     * exact order, because a swap within a run compiles silently.
     */
    public DialogTaskSleepBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatImageView thirdImage, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull ThinTextView firstThinText,
            @NonNull BoldTextView firstBoldText, @NonNull BoldTextView secondBoldText,
            @NonNull BoldTextView thirdBoldText, @NonNull ThinTextView secondThinText, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstThinText = firstThinText;
        this.firstBoldText = firstBoldText;
        this.secondBoldText = secondBoldText;
        this.thirdBoldText = thirdBoldText;
        this.secondThinText = secondThinText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. If it
        // attached, it would return the parent, which bind would then cast and search in place of
        // the layout root.
        View root = inflater.inflate(R.layout.dialog_task_sleep, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskSleepBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        id = 2131427904;
        // The generic findChildViewById infers Barrier from the assignment, so a view of another
        // type under this id throws ClassCastException here. The barrier is required but not kept.
        Barrier barrier = ViewBindings.findChildViewById(rootView, 2131427904);
        if (barrier != null) {
            // The root is cast only after the barrier check, so a missing barrier is reported
            // before a wrong root type would be.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
            id = 2131428087;
            // Existence alone is required for this child; it is not stored.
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
                            id = 2131429271;
                            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, 2131429271);
                            if (firstLayout != null) {
                                id = 2131429276;
                                LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, 2131429276);
                                if (secondLayout != null) {
                                    id = 2131430409;
                                    // These two bold-text children must exist but are not stored.
                                    // The stored bold texts are looked up after firstThinText.
                                    if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430409) != null) {
                                        id = 2131430423;
                                        if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430423) != null) {
                                            id = 2131430434;
                                            ThinTextView firstThinText = ViewBindings.findChildViewById(rootView, 2131430434);
                                            if (firstThinText != null) {
                                                id = 2131430572;
                                                BoldTextView firstBoldText = ViewBindings.findChildViewById(rootView, 2131430572);
                                                if (firstBoldText != null) {
                                                    id = 2131430622;
                                                    BoldTextView secondBoldText = ViewBindings.findChildViewById(rootView, 2131430622);
                                                    if (secondBoldText != null) {
                                                        id = 2131430626;
                                                        BoldTextView thirdBoldText = ViewBindings.findChildViewById(rootView, 2131430626);
                                                        if (thirdBoldText != null) {
                                                            id = 2131430636;
                                                            ThinTextView secondThinText = ViewBindings.findChildViewById(rootView, 2131430636);
                                                            if (secondThinText != null) {
                                                                id = 2131430652;
                                                                if ((BoldTextView) ViewBindings.findChildViewById(rootView,
                                                                        2131430652) != null) {
                                                                    // Reached only when all fifteen lookups succeed.
                                                                    // Five of the found views are checked and discarded,
                                                                    // and the root appears twice, as first and last
                                                                    // argument.
                                                                    return new DialogTaskSleepBinding(constraintLayout2,
                                                                            firstImage, secondImage, thirdImage, firstLayout,
                                                                            secondLayout, firstThinText,
                                                                            firstBoldText, secondBoldText,
                                                                            thirdBoldText, secondThinText, (ConstraintLayout) rootView);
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
        // id names the step that failed, because each branch assigns it just before its lookup. If
        // the first LinearLayout is absent, id holds that layout's value. getResourceName converts
        // it for the message, and itself throws Resources.NotFoundException when no resource
        // matches.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
