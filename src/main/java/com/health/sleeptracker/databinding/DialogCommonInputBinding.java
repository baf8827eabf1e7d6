/*
 * Binds the dialog_common_input layout, exposing 26 child views and four extra fields that share
 * references with four of them. inflate creates the tree under a FrameLayout root and calls bind.
 * bind resolves all 26 ids one after another and stops at the first null with a
 * NullPointerException naming that id. The constructor copies each found view into its field. It
 * sets inputEdit, secondInputEdit, leftIcon and rightIcon from already-assigned fields, so each
 * pair of fields holds the same object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatEditText et2;

  /**
   * A ConstraintLayout Group, which is a helper view holding a set of referenced view ids rather
   * than drawing content of its own.
   */
  @NonNull
  public final Group g;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the view with id title_t_v.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view with id tvMsg.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvInputT;

  @NonNull
  public final TextView tvTextT;

  @NonNull
  public final TextView tvTip;

  /**
   * Holds the view with id button_t_v.
   */
  @NonNull
  public final BoldTextView tvTryAgain;

  /**
   * Holds the view with id v_line_1.
   */
  @NonNull
  public final View vLine1;

  /**
   * Holds the view with id v_line_2.
   */
  @NonNull
  public final View vLine2;


  /**
   * Holds the view with id editText, a separate view from et.
   */
  @NonNull

  public final AppCompatEditText editText;



  /**
   * Holds the view with id secondEditText, a separate view from et2.
   */
  @NonNull


  public final AppCompatEditText secondEditText;




  /**
   * Holds the view with id group, another Group besides g.
   */
  @NonNull



  public final Group group;





  /**
   * Holds the view with id clearButton.
   */
  @NonNull




  public final AppCompatImageView clearButton;






  /**
   * Holds the view with id secondClearButton.
   */
  @NonNull





  public final AppCompatImageView secondClearButton;







  /**
   * Holds the view with id closeButton, looked up apart from iv_close.
   */
  @NonNull






  public final AppCompatImageView closeButton;








  /**
   * Holds the view with id confirmButton, typed as a plain TextView.
   */
  @NonNull







  public final TextView confirmButton;









  /**
   * Holds the view with id counterText.
   */
  @NonNull








  public final TextView counterText;










  /**
   * Holds the view with id messageText.
   */
  @NonNull









  public final TextView messageText;











  /**
   * Holds the view with id hintText.
   */
  @NonNull










  public final TextView hintText;












  /**
   * Holds the view with id errorText.
   */
  @NonNull











  public final BoldTextView errorText;













  /** The same view as editText. */












  @NonNull












  public final AppCompatEditText inputEdit;













  /** The same view as secondEditText. */












  @NonNull












  public final AppCompatEditText secondInputEdit;













  /** The same view as clearButton. */












  @NonNull












  public final AppCompatImageView leftIcon;













  /** The same view as secondClearButton. */












  @NonNull












  public final AppCompatImageView rightIcon;

  /**
   * The parameters follow the order in which bind resolves the ids, so a new child must go in the
   * same position in both places.
   */
  public DialogCommonInputBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText et, @NonNull AppCompatEditText et2, @NonNull Group g,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TextView tvMsg, @NonNull TextView tvInputT,
      @NonNull TextView tvTextT, @NonNull TextView tvTip, @NonNull BoldTextView tvTryAgain,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull AppCompatEditText editText, @NonNull AppCompatEditText secondEditText, @NonNull Group group, @NonNull AppCompatImageView clearButton, @NonNull AppCompatImageView secondClearButton, @NonNull AppCompatImageView closeButton, @NonNull TextView confirmButton, @NonNull TextView counterText, @NonNull TextView messageText, @NonNull TextView hintText, @NonNull BoldTextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.hintText = hintText;
    this.messageText = messageText;
    this.counterText = counterText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.secondClearButton = secondClearButton;
    // Each alias is assigned right after its source field. Reading a final field through this
    // before it is set would not compile, so this order is required.
    this.rightIcon = this.secondClearButton;
    this.clearButton = clearButton;
    this.leftIcon = this.clearButton;
    this.group = group;
    this.secondEditText = secondEditText;
    this.secondInputEdit = this.secondEditText;
    this.editText = editText;
    this.inputEdit = this.editText;
    this.et = et;
    this.et2 = et2;
    this.g = g;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.tvInputT = tvInputT;
    this.tvTextT = tvTextT;
    this.tvTip = tvTip;
    this.tvTryAgain = tvTryAgain;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root, not any of the child containers.
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent supplies layout params only; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // All 26 lookups are required, and each one runs only after the previous one succeeded. A
      // tree missing both et2 and errorText reports only et2.
      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et2;
      AppCompatEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.g;
      Group g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The tvTitle field is filled from id title_t_v, not from an id named tvTitle.
      id = R.id.title_t_v;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvInputT;
      TextView tvInputT = ViewBindings.findChildViewById(rootView, id);
      if (tvInputT == null) {
        break missingId;
      }

      id = R.id.tvTextT;
      TextView tvTextT = ViewBindings.findChildViewById(rootView, id);
      if (tvTextT == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The tvTryAgain field is filled from id button_t_v.
      id = R.id.button_t_v;
      BoldTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.clearButton;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.secondClearButton;
      AppCompatImageView secondClearButton = ViewBindings.findChildViewById(rootView, id);
      if (secondClearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.errorText;
      BoldTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root; any other root throws ClassCastException once every
      // lookup has passed.
      return new DialogCommonInputBinding((FrameLayout) rootView, et, et2, g, iv, iv2, ivAdd,
          ivClose, tvTitle, tvMsg, tvInputT, tvTextT, tvTip, tvTryAgain, vLine1, vLine2, editText, secondEditText, group, clearButton, secondClearButton, closeButton, confirmButton, counterText, messageText, hintText, errorText);
    }
    // Reached only through a break, so id names the lookup that failed, for example
    // R.id.counterText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
