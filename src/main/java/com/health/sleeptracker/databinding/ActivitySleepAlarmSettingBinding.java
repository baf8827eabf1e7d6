/*
 * Holds typed references to the views of the activity_sleep_alarm_setting layout. An instance is
 * built either by inflate, which inflates that layout, or by calling bind on an existing tree.
 * bind resolves forty-one child views in a fixed order, mixing R.id constants with literal integer
 * IDs, and stops at the first one that is absent. Thirty-three of the views it finds go to the
 * constructor along with the root, and are stored in final fields; the other eight must exist but
 * are not kept. getRoot returns the ConstraintLayout root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import android.widget.ImageView;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivitySleepAlarmSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmScheduleSwitch;

  @NonNull
  public final LinearLayout llAlarmToneChoose;

  /**
   * A ConstraintLayout Group is a helper rather than a visible container; it applies visibility
   * changes to the views it references.
   */
  @NonNull
  public final Group loAlarmMode;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final LinearLayout llAlarmTypeChoose;

  @NonNull
  public final LinearLayout llAlarmOption;

  @NonNull
  public final NumberPicker numPickerDays;

  @NonNull
  public final NumberPicker numPickerHours;

  @NonNull
  public final NumberPicker numPickerMins;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final BoldTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvAlarmLabel;

  @NonNull
  public final AppCompatTextView tvToneLabel;

  @NonNull
  public final BoldTextView tvSubheader;

  @NonNull
  public final AppCompatTextView tvTypeLabel;

  @NonNull
  public final TextView tvAlarmTime;

  /**
   * Typed as plain View, so the lookup accepts any view class under its ID.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout firstSwitchLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout settingsGroup;

  /**
   * Takes the root and thirty-three children in the order bind passes them; all fields are final
   * and each is assigned once, so the order of the assignments below has no effect.
   */
  public ActivitySleepAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmScheduleSwitch, @NonNull LinearLayout llAlarmToneChoose,
      @NonNull Group loAlarmMode, @NonNull AppCompatImageView cancelIv,
      @NonNull LinearLayout llAlarmTypeChoose, @NonNull LinearLayout llAlarmOption,
      @NonNull NumberPicker numPickerDays, @NonNull NumberPicker numPickerHours,
      @NonNull NumberPicker numPickerMins, @NonNull SwitchCompat alarmSwitch,
      @NonNull SwitchCompat optionSwitch, @NonNull BoldTextView tvHeader,
      @NonNull AppCompatTextView tvAlarmLabel, @NonNull AppCompatTextView tvToneLabel,
      @NonNull BoldTextView tvSubheader, @NonNull AppCompatTextView tvTypeLabel,
      @NonNull TextView tvAlarmTime, @NonNull View dividerView, @NonNull RecyclerView rvOptions, @NonNull TextView titleText, @NonNull TextView actionText, @NonNull TextView firstLabelText, @NonNull TextView timeText, @NonNull TextView previewText, @NonNull SwitchCompat firstSwitch, @NonNull SwitchCompat secondSwitch, @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker, @NonNull RecyclerView listView, @NonNull ImageView backImageView, @NonNull LinearLayout firstSwitchLayout, @NonNull LinearLayout actionLayout, @NonNull LinearLayout settingsGroup) {
    this.rootView = rootView;
    this.settingsGroup = settingsGroup;
    this.actionLayout = actionLayout;
    this.firstSwitchLayout = firstSwitchLayout;
    this.backImageView = backImageView;
    this.listView = listView;
    this.minutePicker = minutePicker;
    this.hourPicker = hourPicker;
    this.secondSwitch = secondSwitch;
    this.firstSwitch = firstSwitch;
    this.previewText = previewText;
    this.timeText = timeText;
    this.firstLabelText = firstLabelText;
    this.actionText = actionText;
    this.titleText = titleText;
    this.alarmScheduleSwitch = alarmScheduleSwitch;
    this.llAlarmToneChoose = llAlarmToneChoose;
    this.loAlarmMode = loAlarmMode;
    this.cancelIv = cancelIv;
    this.llAlarmTypeChoose = llAlarmTypeChoose;
    this.llAlarmOption = llAlarmOption;
    this.numPickerDays = numPickerDays;
    this.numPickerHours = numPickerHours;
    this.numPickerMins = numPickerMins;
    this.alarmSwitch = alarmSwitch;
    this.optionSwitch = optionSwitch;
    this.tvHeader = tvHeader;
    this.tvAlarmLabel = tvAlarmLabel;
    this.tvToneLabel = tvToneLabel;
    this.tvSubheader = tvSubheader;
    this.tvTypeLabel = tvTypeLabel;
    this.tvAlarmTime = tvAlarmTime;
    this.dividerView = dividerView;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root receives no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching happens in the check
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws even though the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAlarmSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break fires it still holds the ID of the view that was
    // not found.
    int id;
    // Forty-one lookups run in sequence; a null from any of them breaks out of this block to the
    // throw, and the constructor call is reached only when all succeed.
    missingId: {
      // Literal integer IDs are matched exactly like R.id constants; the number must equal the ID
      // the layout's view carries, or the lookup returns null.
      id = 2131428084;
      // Presence check only: loSelectedAlarm is not passed to the constructor, yet its absence
      // fails the whole bind.
      ConstraintLayout loSelectedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (loSelectedAlarm == null) {
        break missingId;
      }

      id = 2131428090;
      ConstraintLayout alarmScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmScheduleSwitch == null) {
        break missingId;
      }

      id = 2131428160;
      // contentLayout, like iconView, settingsLayout, pickerLayout, tvThinLabel, tvBoldLabel and
      // bottomSpace further down, only has to exist; none of them is stored.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428170;
      LinearLayout llAlarmToneChoose = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmToneChoose == null) {
        break missingId;
      }

      id = 2131428471;
      Group loAlarmMode = ViewBindings.findChildViewById(rootView, id);
      if (loAlarmMode == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      AppCompatImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = 2131428801;
      // Only checked for presence; iconView is not passed to the constructor.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131429319;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = 2131429320;
      LinearLayout llAlarmTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTypeChoose == null) {
        break missingId;
      }

      id = 2131429369;
      LinearLayout llAlarmOption = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmOption == null) {
        break missingId;
      }

      id = 2131429384;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = 2131429857;
      NumberPicker numPickerDays = ViewBindings.findChildViewById(rootView, id);
      if (numPickerDays == null) {
        break missingId;
      }

      id = 2131429858;
      NumberPicker numPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numPickerHours == null) {
        break missingId;
      }

      id = 2131429859;
      NumberPicker numPickerMins = ViewBindings.findChildViewById(rootView, id);
      if (numPickerMins == null) {
        break missingId;
      }

      id = 2131430164;
      // Assigning the generic lookup result to SwitchCompat inserts a cast, so a view of another
      // class under this ID throws ClassCastException instead of returning null.
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = 2131430171;
      SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = 2131430364;
      // ThinTextView is imported only for this presence check; the view is not kept.
      ThinTextView tvThinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThinLabel == null) {
        break missingId;
      }

      id = 2131430365;
      BoldTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = 2131430759;
      AppCompatTextView tvAlarmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLabel == null) {
        break missingId;
      }

      id = 2131430774;
      BoldTextView tvBoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoldLabel == null) {
        break missingId;
      }

      id = 2131430853;
      AppCompatTextView tvToneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToneLabel == null) {
        break missingId;
      }

      id = 2131430920;
      BoldTextView tvSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheader == null) {
        break missingId;
      }

      id = 2131430954;
      AppCompatTextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The lookups are not in ascending ID order, so the sequence of checks, not the numeric
      // value, decides which missing ID gets reported first.
      id = 2131430652;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = 2131431233;
      // A Space must be present under this ID for bind to succeed, though the binding keeps no
      // reference to it.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131431123;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131431247;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // From here on the IDs come from R.id again; the one-line checks behave exactly like the
      // block form above.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) { break missingId; }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) { break missingId; }
      id = R.id.firstLabelText;
      TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) { break missingId; }
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) { break missingId; }
      id = R.id.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) { break missingId; }
      id = R.id.firstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) { break missingId; }
      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) { break missingId; }
      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) { break missingId; }
      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) { break missingId; }
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) { break missingId; }
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) { break missingId; }
      id = R.id.firstSwitchLayout;
      LinearLayout firstSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitchLayout == null) { break missingId; }
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) { break missingId; }
      id = R.id.settingsGroup;
      LinearLayout settingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroup == null) { break missingId; }
      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the TextView run from titleText to previewText or the three day, hour and minute
      // pickers, so swapping two of them still compiles but fills the wrong fields.
      return new ActivitySleepAlarmSettingBinding((ConstraintLayout) rootView, alarmScheduleSwitch,
          llAlarmToneChoose, loAlarmMode, cancelIv, llAlarmTypeChoose, llAlarmOption,
          numPickerDays, numPickerHours, numPickerMins, alarmSwitch, optionSwitch, tvHeader,
          tvAlarmLabel, tvToneLabel, tvSubheader, tvTypeLabel, tvAlarmTime, dividerView,
          rvOptions, titleText, actionText, firstLabelText, timeText, previewText, firstSwitch, secondSwitch, hourPicker, minutePicker, listView, backImageView, firstSwitchLayout, actionLayout, settingsGroup);
    }
    // Example: if alarmSwitch is the first absent view, id still holds its ID when the break
    // fires, and the message carries that resource name; if the ID is not a known resource,
    // getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
