/*
 * Gives typed access to the dialog_text_picker layout: an image, a bold text view and a
 * CustomWheelView, plus the root. inflate forwards the inflated root to bind, which checks four
 * required children in order and builds the binding only when all are present.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CustomWheelView;
import com.ui.basers.widget.BoldTextView;

public final class DialogTextPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final BoldTextView boldText;

    @NonNull
    public final CustomWheelView wheelView;

    /**
     * Only stores the references. Nothing here verifies them, so direct callers must supply real
     * views.
     */
    public DialogTextPickerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView imageView, @NonNull BoldTextView boldText,
                                   @NonNull CustomWheelView wheelView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.boldText = boldText;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout root, not the parent, is returned and bound.
        // attachToParent true then requires a non-null parent below.
        View root = inflater.inflate(R.layout.dialog_text_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextPickerBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        id = 2131428162;
        // This child must exist among rootView's descendants but is not kept.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428162) != null) {
            id = 2131429031;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131429031);
            if (imageView != null) {
                id = 2131430900;
                BoldTextView boldText = (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430900);
                if (boldText != null) {
                    id = 2131431278;
                    CustomWheelView wheelView =
                            (CustomWheelView) ViewBindings.findChildViewById(rootView, 2131431278);
                    if (wheelView != null) {
                        // The root is cast only here, after every lookup. A root that is not a
                        // ConstraintLayout but has all its children therefore fails with
                        // ClassCastException at this point rather than earlier.
                        return new DialogTextPickerBinding((ConstraintLayout) rootView, imageView, boldText,
                                                           wheelView);
                    }
                }
            }
        }
        // id holds the value set before the lookup that returned null, for example the wheel
        // view's id when only that child is absent. getResourceName throws
        // Resources.NotFoundException if the id matches no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
