/*
 * Gives typed access to a layout built around a date-time picker, three stored text views and an
 * embedded sub-layout whose own binding is made from its root view. inflate creates the layout
 * detached, attaches it when asked and calls bind. bind checks seven children in turn and builds
 * the holder only if all of them resolve; otherwise it throws a NullPointerException naming the
 * first missing resource.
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

import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityAgeBinding implements ViewBinding {
    @NonNull
    public final DateTimePicker dateTimePicker;
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the BoldTextView that the constructor receives as its titleText argument.
     */
    @NonNull
    public final BoldTextView subtitleText;
    /**
     * Holds the ThinTextView that the constructor receives as its subtitleText argument.
     */
    @NonNull
    public final ThinTextView titleText;
    /**
     * Built by passing the included child view to LayoutNative51PlaceholderBinding.bind, rather
     * than stored as a plain view.
     */
    @NonNull
    public final LayoutNative51PlaceholderBinding placeholderBinding;
    @NonNull
    public final BoldTextView valueText;

    @NonNull
    public static ActivityAgeBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception after a failed check names the
        // view that was absent.
        int id = 2131429074;
        // Only existence is checked; the image view is not kept.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = 2131429917;
            DateTimePicker dateTimePicker = (DateTimePicker) ViewBindings.findChildViewById(view, 2131429917);
            if (dateTimePicker != null) {
                id = 2131430727;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131430727);
                if (boldTextView != null) {
                    id = 2131430947;
                    ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, 2131430947);
                    if (thinTextView != null) {
                        id = 2131430984;
                        BoldTextView boldTextView2 = (BoldTextView) ViewBindings.findChildViewById(view, 2131430984);
                        if (boldTextView2 != null) {
                            id = 2131431006;
                            // The second thin text view must be present but is not stored.
                            if (((ThinTextView) ViewBindings.findChildViewById(view, 2131431006)) != null) {
                                id = 2131431130;
                                View placeholderBinding = ViewBindings.findChildViewById(view, 2131431130);
                                if (placeholderBinding != null) {
                                    // The embedded layout is bound last, only after every lookup
                                    // in this method has passed.
                                    LayoutNative51PlaceholderBinding bind = LayoutNative51PlaceholderBinding.bind(placeholderBinding);
                                    // Passes the first bold text view as titleText, the thin one
                                    // as subtitleText and the second bold one as valueText, in
                                    // constructor order.
                                    return new ActivityAgeBinding((ConstraintLayout) view, dateTimePicker, boldTextView, thinTextView, boldTextView2, bind);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the remembered id is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, addView attaches the root before bind
        // runs, and the parent must then be non-null.
        View rootView = inflater.inflate(2131623984, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The titleText argument goes into the subtitleText field and the subtitleText argument into
     * titleText. The field types match: subtitleText is a BoldTextView and titleText a
     * ThinTextView.
     */
    public ActivityAgeBinding(@NonNull ConstraintLayout rootView, @NonNull DateTimePicker dateTimePicker, @NonNull BoldTextView titleText, @NonNull ThinTextView subtitleText, @NonNull BoldTextView valueText, @NonNull LayoutNative51PlaceholderBinding placeholderBinding) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.subtitleText = titleText;
        this.titleText = subtitleText;
        this.valueText = valueText;
        this.placeholderBinding = placeholderBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
