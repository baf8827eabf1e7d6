/*
 * Gives typed access to the dialog_time_picker layout: an image, two bold text views and a
 * CustomWheelView, with the root stored twice. inflate passes the inflated root to bind, which
 * checks five required children in a fixed order, remembering the id under test. It constructs the
 * binding only after every lookup succeeds.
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

public final class DialogTimePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final BoldTextView firstBoldText;

    @NonNull
    public final BoldTextView secondBoldText;

    @NonNull
    public final CustomWheelView wheelView;

    /**
     * Same object as rootView, because bind passes the cast root into both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The two BoldTextView parameters are adjacent, so swapping them compiles; keep the order used
     * in bind.
     */
    public DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView imageView, @NonNull BoldTextView firstBoldText,
                                   @NonNull BoldTextView secondBoldText, @NonNull CustomWheelView wheelView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstBoldText = firstBoldText;
        this.secondBoldText = secondBoldText;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens by hand so the inflater returns the layout root that bind expects. A
        // non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimePickerBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        id = 2131428162;
        // Presence only: the child must exist but is not stored.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428162) != null) {
            id = 2131429031;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131429031);
            if (imageView != null) {
                id = 2131430758;
                BoldTextView firstBoldText = (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430758);
                if (firstBoldText != null) {
                    id = 2131430900;
                    BoldTextView secondBoldText = (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430900);
                    if (secondBoldText != null) {
                        id = 2131431278;
                        CustomWheelView wheelView =
                                (CustomWheelView) ViewBindings.findChildViewById(rootView, 2131431278);
                        if (wheelView != null) {
                            // The root is cast, twice, only after all five lookups. A wrong root
                            // type therefore shows up here as ClassCastException even when every
                            // child exists.
                            return new DialogTimePickerBinding((ConstraintLayout) rootView, imageView, firstBoldText,
                                                               secondBoldText, wheelView, (ConstraintLayout) rootView);
                        }
                    }
                }
            }
        }
        // id carries the value assigned before the failing lookup, for example the second bold
        // text's id if it alone is absent. getResourceName throws Resources.NotFoundException when
        // no resource matches.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
