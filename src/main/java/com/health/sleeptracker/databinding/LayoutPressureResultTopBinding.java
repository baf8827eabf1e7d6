/*
 * Binds a layout rooted in a ConstraintLayout that shows four thin text views and a LevelView.
 * bind checks seven child ids in order and throws on the first one missing, then builds the
 * binding from five of them. A content layout and a time text must be present but are not kept as
 * fields. inflate produces the view tree from the layout resource and always routes it through
 * bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.main.record.widget.LevelView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPressureResultTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView firstText;

  @NonNull
  public final ThinTextView secondText;

  @NonNull
  public final ThinTextView thirdText;

  @NonNull
  public final ThinTextView fourthText;

  @NonNull
  public final LevelView levelView;

  public LayoutPressureResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView firstText, @NonNull ThinTextView secondText,
      @NonNull ThinTextView thirdText, @NonNull ThinTextView fourthText,
      @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressureResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressureResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating with false, so the returned binding wraps the
    // inflated root; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(2131624928, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressureResultTopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Any missing child exits this block early, so the constructor runs only when every lookup
    // succeeded and id names the first absent view otherwise.
    missingId: {
      id = 2131429317;
      // Presence check only: this LinearLayout must exist for bind to succeed, but it is not
      // passed to the constructor.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131430755;
      ThinTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131430768;
      ThinTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131430808;
      // Also checked only for presence and then dropped; removing it from the layout makes bind
      // throw.
      ThinTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131430926;
      ThinTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131430987;
      ThinTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131431174;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; all five stored views were confirmed non-null
      // above.
      return new LayoutPressureResultTopBinding((ConstraintLayout) rootView, firstText,
          secondText, thirdText, fourthText, levelView);
    }
    // The numeric id is turned into its resource name so the exception message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
