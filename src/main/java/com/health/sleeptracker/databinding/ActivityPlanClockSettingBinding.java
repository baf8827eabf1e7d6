/*
 * Binds a clock-setting layout with six NumberPicker views, an icon, a title and three text labels
 * under a ConstraintLayout root. bind looks up twenty-two children by id in a fixed order and
 * throws with the resource name of the first one absent. Only eleven of those children reach the
 * constructor. inflate builds the tree from a layout resource and always goes through bind, so
 * fields exist only for a layout with every looked-up child present.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

public final class ActivityPlanClockSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * The six pickers map one to one onto ids 2131429851 through 2131429856, with numberPicker1 on
     * the lowest and numberPicker6 on the highest.
     */
    @NonNull
    public final NumberPicker numberPicker1;

    @NonNull
    public final NumberPicker numberPicker2;

    @NonNull
    public final NumberPicker numberPicker3;

    @NonNull
    public final NumberPicker numberPicker4;

    @NonNull
    public final NumberPicker numberPicker5;

    @NonNull
    public final NumberPicker numberPicker6;

    /**
     * Bound from the BoldTextView under id 2131430401, not from the TextView under 2131430652 that
     * bind holds locally as tvName.
     */
    @NonNull
    public final BoldTextView titleText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView middleText;

    /**
     * Field names differ from the lookup names: leftText is filled from tvLeftLabel, middleText
     * from tvMiddleLabel and rightText from tvTimeLabel.
     */
    @NonNull
    public final TextView rightText;

    /**
     * Arguments follow the field declaration order: icon, the six pickers in number order, the
     * title, then the left, middle and right texts.
     */
    public ActivityPlanClockSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull NumberPicker numberPicker1,
            @NonNull NumberPicker numberPicker2, @NonNull NumberPicker numberPicker3,
            @NonNull NumberPicker numberPicker4, @NonNull NumberPicker numberPicker5,
            @NonNull NumberPicker numberPicker6, @NonNull BoldTextView titleText,
            @NonNull TextView leftText, @NonNull TextView middleText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.numberPicker1 = numberPicker1;
        this.numberPicker2 = numberPicker2;
        this.numberPicker3 = numberPicker3;
        this.numberPicker4 = numberPicker4;
        this.numberPicker5 = numberPicker5;
        this.numberPicker6 = numberPicker6;
        this.titleText = titleText;
        this.leftText = leftText;
        this.middleText = middleText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanClockSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment is only the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624044, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlanClockSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Each null lookup breaks out of this block with id still set to the id being searched.
        // The code after the block reports that id.
        missingId: {
            id = 2131428111;
            // The two ConstraintLayouts and three LinearLayouts found first are required for bind
            // to succeed but are not stored.
            ConstraintLayout clockSetting = ViewBindings.findChildViewById(rootView, id);
            if (clockSetting == null) {
                break missingId;
            }

            id = 2131428128;
            ConstraintLayout clNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (clNumberPicker == null) {
                break missingId;
            }

            id = 2131428795;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131429272;
            LinearLayout llName0 = ViewBindings.findChildViewById(rootView, id);
            if (llName0 == null) {
                break missingId;
            }

            id = 2131429274;
            LinearLayout llName1 = ViewBindings.findChildViewById(rootView, id);
            if (llName1 == null) {
                break missingId;
            }

            id = 2131429287;
            LinearLayout llName2 = ViewBindings.findChildViewById(rootView, id);
            if (llName2 == null) {
                break missingId;
            }

            // The pickers are looked up in id order, so when several are absent the
            // lowest-numbered one is reported.
            id = 2131429851;
            NumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker1 == null) {
                break missingId;
            }

            id = 2131429852;
            NumberPicker numberPicker2 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker2 == null) {
                break missingId;
            }

            id = 2131429853;
            NumberPicker numberPicker3 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker3 == null) {
                break missingId;
            }

            id = 2131429854;
            NumberPicker numberPicker4 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker4 == null) {
                break missingId;
            }

            id = 2131429855;
            NumberPicker numberPicker5 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker5 == null) {
                break missingId;
            }

            id = 2131429856;
            NumberPicker numberPicker6 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker6 == null) {
                break missingId;
            }

            id = 2131430401;
            BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131430466;
            TextView tvLabel0 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel0 == null) {
                break missingId;
            }

            id = 2131430572;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = 2131430584;
            // tvLabel0, tvLabel1, tvLabelSelect, tvName, tvSelectDescription and tvSelectLabel are
            // all required but passed nowhere. Only the left, middle and time labels become text
            // fields.
            BoldTextView tvLabelSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSelect == null) {
                break missingId;
            }

            id = 2131430594;
            TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLabel == null) {
                break missingId;
            }

            id = 2131430603;
            TextView tvMiddleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleLabel == null) {
                break missingId;
            }

            id = 2131430652;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131430669;
            TextView tvSelectDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDescription == null) {
                break missingId;
            }

            id = 2131430671;
            BoldTextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLabel == null) {
                break missingId;
            }

            id = 2131430673;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups return non-null. The cast then requires
            // the root to be a ConstraintLayout.
            return new ActivityPlanClockSettingBinding((ConstraintLayout) rootView, iconImage,
                    numberPicker1, numberPicker2, numberPicker3, numberPicker4, numberPicker5,
                    numberPicker6, titleText, tvLeftLabel, tvMiddleLabel, tvTimeLabel);
        }
        // If only the time label is absent, for example, id is 2131430673 here and its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
