/*
 * Binds the views of a scrollable layout whose root is a NestedScrollView, giving an activity
 * typed references to its icons, switches, text labels and plain View elements. The inflate
 * overloads build the tree from a fixed layout resource and pass its root to bind, which resolves
 * the children in a fixed order and calls the constructor once. If a required child is missing,
 * bind throws an exception carrying that id's resource name. All references are final, so an
 * instance stays tied to the one tree it was bound to, and rootView and rootScrollView refer to
 * the same root object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.health.sleeptracker.R;
import androidx.viewbinding.ViewBindings;

/**
 * The public constructor performs no lookups or checks and stores each argument as given; bind is
 * the path that resolves the views from an inflated tree.
 */
public final class ActivityBreatheSettingBinding implements ViewBinding {
  /**
   * The layout root cast to NestedScrollView, so getRoot hands out a scrolling container rather
   * than the content inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * This field starts a group of nine AppCompatImageView fields, imgAutoDetectIcon through
   * imgVibrationIcon, that bind fills from literal resource ids in the order they are declared.
   */
  @NonNull
  public final AppCompatImageView imgAutoDetectIcon;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBreathIcon;

  @NonNull
  public final AppCompatImageView imgChoiceIcon;

  @NonNull
  public final AppCompatImageView imgForwardGuideIcon;

  @NonNull
  public final AppCompatImageView imgLanguageIcon;

  @NonNull
  public final AppCompatImageView imgLastPageIcon;

  @NonNull
  public final AppCompatImageView imgRemindersIcon;

  @NonNull
  public final AppCompatImageView imgVibrationIcon;

  /**
   * SwitchCompat references into the live tree, so reading or changing their checked state through
   * these fields acts directly on the displayed switches.
   */
  @NonNull
  public final SwitchCompat switchAutoDetect;

  @NonNull
  public final SwitchCompat switchForwardGuide;

  @NonNull
  public final SwitchCompat switchVibration;

  /**
   * Starts a group of eight TextView fields, tvAdvancedSettings through tvRemindersScreen, filled
   * in bind from literal ids right after the switches.
   */
  @NonNull
  public final TextView tvAdvancedSettings;

  @NonNull
  public final TextView tvAutoShowLastPage;

  @NonNull
  public final TextView tvAutomaticallyDetect;

  @NonNull
  public final TextView tvBreathChoice;

  @NonNull
  public final TextView tvForwardGuide;

  @NonNull
  public final TextView tvGeneralSettings;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvRemindersScreen;

  /**
   * v1 through v9 are typed only as View, so anything beyond base View methods needs a cast; bind
   * finds them under nine consecutive literal ids.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v7;

  @NonNull
  public final View v8;

  @NonNull
  public final View v9;

  /**
   * Starts the groups resolved through R.id constants: nine icons, then eight labels and three
   * switches below.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatImageView seventhIcon;

  @NonNull
  public final AppCompatImageView eighthIcon;

  @NonNull
  public final AppCompatImageView ninthIcon;

  /**
   * Eight TextView labels, firstLabel through eighthLabel, each found by its own R.id constant in
   * bind.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * Three SwitchCompat fields resolved by R.id constants, separate from the switchAutoDetect,
   * switchForwardGuide and switchVibration fields above.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments;
   * either field can be used to scroll the screen.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Takes 51 arguments, most sharing a handful of types, so the order must match the call at the
   * end of bind exactly; a swap between two TextView or View arguments would compile and bind the
   * wrong views.
   */
  public ActivityBreatheSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imgAutoDetectIcon, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBreathIcon, @NonNull AppCompatImageView imgChoiceIcon,
      @NonNull AppCompatImageView imgForwardGuideIcon, @NonNull AppCompatImageView imgLanguageIcon,
      @NonNull AppCompatImageView imgLastPageIcon, @NonNull AppCompatImageView imgRemindersIcon,
      @NonNull AppCompatImageView imgVibrationIcon, @NonNull SwitchCompat switchAutoDetect,
      @NonNull SwitchCompat switchForwardGuide, @NonNull SwitchCompat switchVibration,
      @NonNull TextView tvAdvancedSettings, @NonNull TextView tvAutoShowLastPage,
      @NonNull TextView tvAutomaticallyDetect, @NonNull TextView tvBreathChoice,
      @NonNull TextView tvForwardGuide, @NonNull TextView tvGeneralSettings,
      @NonNull TextView tvLanguage, @NonNull TextView tvRemindersScreen,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5,
      @NonNull View v6, @NonNull View v7, @NonNull View v8, @NonNull View v9, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatImageView fifthIcon, @NonNull AppCompatImageView sixthIcon, @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatImageView eighthIcon, @NonNull AppCompatImageView ninthIcon, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel, @NonNull SwitchCompat firstSwitch, @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch, @NonNull NestedScrollView rootScrollView) {
    this.rootView = rootView;
    this.rootScrollView = rootScrollView;
    this.thirdSwitch = thirdSwitch;
    this.secondSwitch = secondSwitch;
    this.firstSwitch = firstSwitch;
    this.eighthLabel = eighthLabel;
    this.seventhLabel = seventhLabel;
    this.sixthLabel = sixthLabel;
    this.fifthLabel = fifthLabel;
    this.fourthLabel = fourthLabel;
    this.thirdLabel = thirdLabel;
    this.secondLabel = secondLabel;
    this.firstLabel = firstLabel;
    this.ninthIcon = ninthIcon;
    this.eighthIcon = eighthIcon;
    this.seventhIcon = seventhIcon;
    this.sixthIcon = sixthIcon;
    this.fifthIcon = fifthIcon;
    this.fourthIcon = fourthIcon;
    this.thirdIcon = thirdIcon;
    this.secondIcon = secondIcon;
    this.firstIcon = firstIcon;
    this.imgAutoDetectIcon = imgAutoDetectIcon;
    this.imgBack = imgBack;
    this.imgBreathIcon = imgBreathIcon;
    this.imgChoiceIcon = imgChoiceIcon;
    this.imgForwardGuideIcon = imgForwardGuideIcon;
    this.imgLanguageIcon = imgLanguageIcon;
    this.imgLastPageIcon = imgLastPageIcon;
    this.imgRemindersIcon = imgRemindersIcon;
    this.imgVibrationIcon = imgVibrationIcon;
    this.switchAutoDetect = switchAutoDetect;
    this.switchForwardGuide = switchForwardGuide;
    this.switchVibration = switchVibration;
    this.tvAdvancedSettings = tvAdvancedSettings;
    this.tvAutoShowLastPage = tvAutoShowLastPage;
    this.tvAutomaticallyDetect = tvAutomaticallyDetect;
    this.tvBreathChoice = tvBreathChoice;
    this.tvForwardGuide = tvForwardGuide;
    this.tvGeneralSettings = tvGeneralSettings;
    this.tvLanguage = tvLanguage;
    this.tvRemindersScreen = tvRemindersScreen;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
    this.v9 = v9;
  }

  /**
   * Returns the NestedScrollView root, which is the view to attach when showing this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved and nothing is
   * attached.
   */
  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching
    // happens below, so bind always receives the NestedScrollView root.
    View root = inflater.inflate(2131624003, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheSettingBinding bind(@NonNull View rootView) {
    // id is assigned before each checked lookup so that, after a break, it names the view that was
    // not found; for example, a missing switchVibration leaves id set to that switch's id for the
    // message below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several required views are absent the exception
      // reports only the earliest one in this sequence.
      id = 2131429009;
      AppCompatImageView imgAutoDetectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoDetectIcon == null) {
        break missingId;
      }

      id = 2131429010;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = 2131429023;
      AppCompatImageView imgBreathIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBreathIcon == null) {
        break missingId;
      }

      id = 2131429047;
      AppCompatImageView imgChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChoiceIcon == null) {
        break missingId;
      }

      id = 2131429059;
      AppCompatImageView imgForwardGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardGuideIcon == null) {
        break missingId;
      }

      id = 2131429068;
      AppCompatImageView imgLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageIcon == null) {
        break missingId;
      }

      id = 2131429111;
      AppCompatImageView imgLastPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLastPageIcon == null) {
        break missingId;
      }

      id = 2131429127;
      AppCompatImageView imgRemindersIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRemindersIcon == null) {
        break missingId;
      }

      id = 2131429135;
      AppCompatImageView imgVibrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrationIcon == null) {
        break missingId;
      }

      id = 2131430169;
      // findChildViewById casts its result to the declared type, so a non-SwitchCompat view under
      // this id fails with ClassCastException here rather than being reported as missing.
      SwitchCompat switchAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDetect == null) {
        break missingId;
      }

      id = 2131430170;
      SwitchCompat switchForwardGuide = ViewBindings.findChildViewById(rootView, id);
      if (switchForwardGuide == null) {
        break missingId;
      }

      id = 2131430172;
      SwitchCompat switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = 2131430713;
      TextView tvAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSettings == null) {
        break missingId;
      }

      id = 2131430719;
      TextView tvAutoShowLastPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowLastPage == null) {
        break missingId;
      }

      id = 2131430767;
      TextView tvAutomaticallyDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticallyDetect == null) {
        break missingId;
      }

      id = 2131430791;
      TextView tvBreathChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathChoice == null) {
        break missingId;
      }

      id = 2131430804;
      TextView tvForwardGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardGuide == null) {
        break missingId;
      }

      id = 2131430875;
      TextView tvGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralSettings == null) {
        break missingId;
      }

      id = 2131430927;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = 2131430934;
      TextView tvRemindersScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindersScreen == null) {
        break missingId;
      }

      id = 2131430938;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      id = 2131430953;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = 2131431006;
      TextView tvVoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCount == null) {
        break missingId;
      }

      id = 2131431028;
      TextView tvVoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceHint == null) {
        break missingId;
      }

      id = 2131431178;
      // Assigning to plain View accepts a view of any class under this id, so only absence can
      // fail here, never a type mismatch.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = 2131431179;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = 2131431180;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = 2131431181;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = 2131431182;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = 2131431183;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = 2131431184;
      View v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      id = 2131431185;
      View v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = 2131431186;
      View v9 = ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) {
        break missingId;
      }

      id = 2131431253;
      ConstraintLayout viewI8 = ViewBindings.findChildViewById(rootView, id);
      if (viewI8 == null) {
        break missingId;
      }

      // From here on the ids come from R.id constants, and each result is passed straight into the
      // matching constructor argument.
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, R.id.firstIcon);
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.secondIcon);
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.thirdIcon);
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, R.id.fourthIcon);
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, R.id.fifthIcon);
      AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, R.id.sixthIcon);
      AppCompatImageView seventhIcon = ViewBindings.findChildViewById(rootView, R.id.seventhIcon);
      AppCompatImageView eighthIcon = ViewBindings.findChildViewById(rootView, R.id.eighthIcon);
      AppCompatImageView ninthIcon = ViewBindings.findChildViewById(rootView, R.id.ninthIcon);
      TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.firstLabel);
      TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.secondLabel);
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, R.id.thirdLabel);
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, R.id.fourthLabel);
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, R.id.fifthLabel);
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, R.id.sixthLabel);
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, R.id.seventhLabel);
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, R.id.eighthLabel);
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, R.id.firstSwitch);
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, R.id.secondSwitch);
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, R.id.thirdSwitch);
      // the scroll view the activity shows is the layout's root
      NestedScrollView rootScrollView = (NestedScrollView) rootView;
      // Reached only after every checked lookup succeeded; the cast requires a NestedScrollView
      // root and throws ClassCastException for any other root type, as does the cast just above.
      return new ActivityBreatheSettingBinding((NestedScrollView) rootView, imgAutoDetectIcon,
          imgBack, imgBreathIcon, imgChoiceIcon, imgForwardGuideIcon, imgLanguageIcon,
          imgLastPageIcon, imgRemindersIcon, imgVibrationIcon, switchAutoDetect, switchForwardGuide,
          switchVibration, tvAdvancedSettings, tvAutoShowLastPage, tvAutomaticallyDetect,
          tvBreathChoice, tvForwardGuide, tvGeneralSettings, tvLanguage, tvRemindersScreen,
          v1, v2, v3, v4, v5, v6, v7, v8, v9, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, ninthIcon, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, firstSwitch, secondSwitch, thirdSwitch, rootScrollView);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the thrown
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
