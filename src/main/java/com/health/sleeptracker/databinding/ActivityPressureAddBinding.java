/*
 * Holds typed references to the blood pressure entry layout so the screen can read the pickers and
 * wire the rows and actions without repeated lookups. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up thirteen child views by id in declaration order and
 * passes them, with the root, to the constructor. A missing view stops the lookups at that point
 * and raises an exception naming its id, so a returned binding never holds a null field.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Binding for the blood pressure entry screen: three number pickers (systolic, diastolic, pulse), the age,
 * gender and time rows, and the delete / save actions.
 */
public final class ActivityPressureAddBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; unlike several sibling bindings there is
     * no separate rootLayout field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Three pickers of the same type come one after another, so swapping two arguments in the
     * constructor call would still compile while binding the wrong picker to the wrong field.
     */
    @NonNull
    public final NumberPicker firstNumberPicker;

    @NonNull
    public final NumberPicker secondNumberPicker;

    @NonNull
    public final NumberPicker thirdNumberPicker;

    /**
     * Paired by number with the pickers above by name only; nothing in this class ties them
     * together.
     */
    @NonNull
    public final ThinTextView thinTextView1;

    @NonNull
    public final ThinTextView thinTextView2;

    @NonNull
    public final ThinTextView thinTextView3;

    /**
     * The age, gender and time containers are plain LinearLayouts; any click handling or content
     * is set up by the screen code.
     */
    @NonNull
    public final LinearLayout ageLayout;

    @NonNull
    public final LinearLayout genderLayout;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final AppCompatImageView imageView2;

    /**
     * deleteText and saveText share the type BoldTextView, so their order in the constructor call
     * also has to match by hand.
     */
    @NonNull
    public final BoldTextView deleteText;

    @NonNull
    public final BoldTextView saveText;

    /**
     * Takes fourteen views in field order and stores them without checks; bind is the caller that
     * guarantees none is null.
     */
    public ActivityPressureAddBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull NumberPicker firstNumberPicker, @NonNull NumberPicker secondNumberPicker, @NonNull NumberPicker thirdNumberPicker, @NonNull ThinTextView thinTextView1, @NonNull ThinTextView thinTextView2, @NonNull ThinTextView thinTextView3, @NonNull LinearLayout ageLayout, @NonNull LinearLayout genderLayout, @NonNull LinearLayout timeLayout, @NonNull AppCompatImageView imageView2, @NonNull BoldTextView deleteText, @NonNull BoldTextView saveText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstNumberPicker = firstNumberPicker;
        this.secondNumberPicker = secondNumberPicker;
        this.thirdNumberPicker = thirdNumberPicker;
        this.thinTextView1 = thinTextView1;
        this.thinTextView2 = thinTextView2;
        this.thinTextView3 = thinTextView3;
        this.ageLayout = ageLayout;
        this.genderLayout = genderLayout;
        this.timeLayout = timeLayout;
        this.imageView2 = imageView2;
        this.deleteText = deleteText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPressureAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPressureAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root; when attachToParent is true the
        // root is added to parent below, which then must be non-null.
        View root = inflater.inflate(R.layout.activity_pressure_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPressureAddBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that failed.
        int id;
        // Lookups run from toolbar down to saveText and the first null ends the block; if
        // thirdNumberPicker were absent, toolbar and the first two pickers would be found, nothing
        // after would be tried, and the message would name thirdNumberPicker.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.firstNumberPicker;
            NumberPicker firstNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstNumberPicker == null) {
                break missingId;
            }

            id = R.id.secondNumberPicker;
            NumberPicker secondNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondNumberPicker == null) {
                break missingId;
            }

            id = R.id.thirdNumberPicker;
            NumberPicker thirdNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (thirdNumberPicker == null) {
                break missingId;
            }

            id = R.id.thinTextView1;
            ThinTextView thinTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (thinTextView1 == null) {
                break missingId;
            }

            id = R.id.thinTextView2;
            ThinTextView thinTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (thinTextView2 == null) {
                break missingId;
            }

            id = R.id.thinTextView3;
            ThinTextView thinTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (thinTextView3 == null) {
                break missingId;
            }

            id = R.id.ageLayout;
            LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
            if (ageLayout == null) {
                break missingId;
            }

            id = R.id.genderLayout;
            LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.deleteText;
            BoldTextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.saveText;
            BoldTextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ActivityPressureAddBinding((ConstraintLayout) rootView, toolbar, firstNumberPicker, secondNumberPicker, thirdNumberPicker, thinTextView1, thinTextView2, thinTextView3, ageLayout, genderLayout, timeLayout, imageView2, deleteText, saveText);
        }
        // getResourceName converts the int id to the full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
