/*
 * Holds typed references to the views of the activity_body layout, so callers can reach them
 * without doing their own lookups. The static inflate methods build the view tree from that layout
 * and pass its root to bind. bind resolves thirty child views by id in a fixed order and either
 * returns a fully populated instance or throws on the first id it cannot find. Every field is
 * final and set once in the constructor, so an instance stays tied to the one view tree it was
 * bound to, and getRoot hands back that tree's ConstraintLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.TitleBarView;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances come from bind, directly or through inflate, which checks that every view exists
 * before the constructor runs; the constructor itself does no checking.
 */
public final class ActivityBodyBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind gets it by casting the view it receives,
   * so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addBloodPressureLayout;

  /**
   * First of five EditText references (ageEt, broodPressureEt, broodSuagrEt, heightEt, weightEt),
   * each bound from the id of the same name.
   */
  @NonNull
  public final EditText ageEt;

  @NonNull
  public final EditText broodPressureEt;

  @NonNull
  public final EditText broodSuagrEt;

  @NonNull
  public final EditText heightEt;

  @NonNull
  public final EditText weightEt;

  /**
   * Although most of these names end in Et, xiaoliangEt through zhongduyouhuanmieEt are ten
   * AppCompatImageView references, xueyaBt among them, so text calls such as getText are not
   * available on them.
   */
  @NonNull
  public final AppCompatImageView xiaoliangEt;

  @NonNull
  public final AppCompatImageView xueliangEt;

  @NonNull
  public final AppCompatImageView xueyangEt;

  @NonNull
  public final AppCompatImageView xueyaBt;

  @NonNull
  public final AppCompatImageView xueyaEt;

  @NonNull
  public final AppCompatImageView younuohuanmieEt;

  @NonNull
  public final AppCompatImageView youwuhuanmieEt;

  @NonNull
  public final AppCompatImageView zhongdushiheEt;

  @NonNull
  public final AppCompatImageView zhongdushiwangEt;

  @NonNull
  public final AppCompatImageView zhongduyouhuanmieEt;

  /**
   * These LinearLayout fields are bound from ids spelled with underscores (drugs_layout,
   * yanwu_layout, yinjjiu_layout, zhenjiu_laye), except sexLinearlayout, whose id matches its
   * name; renaming an id means changing the constant used in bind.
   */
  @NonNull
  public final LinearLayout drugsLayout;

  @NonNull
  public final LinearLayout sexLinearlayout;

  @NonNull
  public final LinearLayout yanwuLayout;

  @NonNull
  public final LinearLayout yinjjiuLayout;

  @NonNull
  public final LinearLayout zhenjiuLaye;

  /**
   * The RecyclerView and the TitleBarView keep the underscore names of their ids,
   * body_familyRecyclerView and body_title_bar.
   */
  @NonNull
  public final RecyclerView body_familyRecyclerView;

  @NonNull
  public final TitleBarView body_title_bar;

  /**
   * deleteText and saveText are BoldTextView instances, bound from the deleteText and saveText
   * ids.
   */
  @NonNull
  public final BoldTextView deleteText;

  @NonNull
  public final BoldTextView saveText;

  /**
   * yaowuLayout1 to yaowuLayout5 are five separate LinearLayout references, the last views bind
   * resolves; a missing one still fails the whole bind.
   */
  @NonNull
  public final LinearLayout yaowuLayout1;

  @NonNull
  public final LinearLayout yaowuLayout2;

  @NonNull
  public final LinearLayout yaowuLayout3;

  @NonNull
  public final LinearLayout yaowuLayout4;

  @NonNull
  public final LinearLayout yaowuLayout5;

  /**
   * Arguments are positional and many share a type, so two swapped EditText or image view
   * arguments would compile and silently bind the wrong views; bind passes them in the declared
   * order.
   */
  public ActivityBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addBloodPressureLayout, @NonNull EditText ageEt,
      @NonNull EditText broodPressureEt, @NonNull EditText broodSuagrEt, @NonNull EditText heightEt,
      @NonNull EditText weightEt, @NonNull AppCompatImageView xiaoliangEt,
      @NonNull AppCompatImageView xueliangEt, @NonNull AppCompatImageView xueyangEt,
      @NonNull AppCompatImageView xueyaBt, @NonNull AppCompatImageView xueyaEt,
      @NonNull AppCompatImageView younuohuanmieEt, @NonNull AppCompatImageView youwuhuanmieEt,
      @NonNull AppCompatImageView zhongdushiheEt, @NonNull AppCompatImageView zhongdushiwangEt,
      @NonNull AppCompatImageView zhongduyouhuanmieEt, @NonNull LinearLayout drugsLayout,
      @NonNull LinearLayout sexLinearlayout, @NonNull LinearLayout yanwuLayout,
      @NonNull LinearLayout yinjjiuLayout, @NonNull LinearLayout zhenjiuLaye,
      @NonNull RecyclerView body_familyRecyclerView, @NonNull TitleBarView body_title_bar,
      @NonNull BoldTextView deleteText, @NonNull BoldTextView saveText,
      @NonNull LinearLayout yaowuLayout1, @NonNull LinearLayout yaowuLayout2,
      @NonNull LinearLayout yaowuLayout3, @NonNull LinearLayout yaowuLayout4,
      @NonNull LinearLayout yaowuLayout5) {
    // Plain assignments; their order has no effect, because nothing reads a field until the
    // constructor returns.
    this.rootView = rootView;
    this.addBloodPressureLayout = addBloodPressureLayout;
    this.ageEt = ageEt;
    this.broodPressureEt = broodPressureEt;
    this.broodSuagrEt = broodSuagrEt;
    this.heightEt = heightEt;
    this.weightEt = weightEt;
    this.xiaoliangEt = xiaoliangEt;
    this.xueliangEt = xueliangEt;
    this.xueyangEt = xueyangEt;
    this.xueyaBt = xueyaBt;
    this.xueyaEt = xueyaEt;
    this.younuohuanmieEt = younuohuanmieEt;
    this.youwuhuanmieEt = youwuhuanmieEt;
    this.zhongdushiheEt = zhongdushiheEt;
    this.zhongdushiwangEt = zhongdushiwangEt;
    this.zhongduyouhuanmieEt = zhongduyouhuanmieEt;
    this.drugsLayout = drugsLayout;
    this.sexLinearlayout = sexLinearlayout;
    this.yanwuLayout = yanwuLayout;
    this.yinjjiuLayout = yinjjiuLayout;
    this.zhenjiuLaye = zhenjiuLaye;
    this.body_familyRecyclerView = body_familyRecyclerView;
    this.body_title_bar = body_title_bar;
    this.deleteText = deleteText;
    this.saveText = saveText;
    this.yaowuLayout1 = yaowuLayout1;
    this.yaowuLayout2 = yaowuLayout2;
    this.yaowuLayout3 = yaowuLayout3;
    this.yaowuLayout4 = yaowuLayout4;
    this.yaowuLayout5 = yaowuLayout5;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout on every call; it is never replaced after construction.
    return rootView;
  }

  @NonNull
  public static ActivityBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: parent, if given, only supplies layout params for the root, and
    // attaching is done separately below so that bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_body, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here, before
      // any binding happens.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root may already
    // be added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree follows activity_body; it throws if the root is not a
   * ConstraintLayout or if any of the thirty ids has no matching descendant.
   */
  @NonNull
  public static ActivityBodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, when a break fires, it still holds the id that
    // failed; for example, if ageEt is absent, addBloodPressureLayout has already resolved and id
    // equals R.id.ageEt when control reaches the throw.
    missingId: {
      id = R.id.addBloodPressureLayout;
      RelativeLayout addBloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.ageEt;
      EditText ageEt = ViewBindings.findChildViewById(rootView, id);
      if (ageEt == null) {
        break missingId;
      }

      id = R.id.broodPressureEt;
      EditText broodPressureEt = ViewBindings.findChildViewById(rootView, id);
      if (broodPressureEt == null) {
        break missingId;
      }

      id = R.id.broodSuagrEt;
      EditText broodSuagrEt = ViewBindings.findChildViewById(rootView, id);
      if (broodSuagrEt == null) {
        break missingId;
      }

      id = R.id.heightEt;
      EditText heightEt = ViewBindings.findChildViewById(rootView, id);
      if (heightEt == null) {
        break missingId;
      }

      id = R.id.weightEt;
      EditText weightEt = ViewBindings.findChildViewById(rootView, id);
      if (weightEt == null) {
        break missingId;
      }

      id = R.id.xiaoliangEt;
      AppCompatImageView xiaoliangEt = ViewBindings.findChildViewById(rootView, id);
      if (xiaoliangEt == null) {
        break missingId;
      }

      id = R.id.xueliangEt;
      AppCompatImageView xueliangEt = ViewBindings.findChildViewById(rootView, id);
      if (xueliangEt == null) {
        break missingId;
      }

      id = R.id.xueyangEt;
      AppCompatImageView xueyangEt = ViewBindings.findChildViewById(rootView, id);
      if (xueyangEt == null) {
        break missingId;
      }

      id = R.id.xueyaBt;
      AppCompatImageView xueyaBt = ViewBindings.findChildViewById(rootView, id);
      if (xueyaBt == null) {
        break missingId;
      }

      id = R.id.xueyaEt;
      AppCompatImageView xueyaEt = ViewBindings.findChildViewById(rootView, id);
      if (xueyaEt == null) {
        break missingId;
      }

      id = R.id.younuohuanmieEt;
      AppCompatImageView younuohuanmieEt = ViewBindings.findChildViewById(rootView, id);
      if (younuohuanmieEt == null) {
        break missingId;
      }

      id = R.id.youwuhuanmieEt;
      AppCompatImageView youwuhuanmieEt = ViewBindings.findChildViewById(rootView, id);
      if (youwuhuanmieEt == null) {
        break missingId;
      }

      id = R.id.zhongdushiheEt;
      AppCompatImageView zhongdushiheEt = ViewBindings.findChildViewById(rootView, id);
      if (zhongdushiheEt == null) {
        break missingId;
      }

      id = R.id.zhongdushiwangEt;
      AppCompatImageView zhongdushiwangEt = ViewBindings.findChildViewById(rootView, id);
      if (zhongdushiwangEt == null) {
        break missingId;
      }

      id = R.id.zhongduyouhuanmieEt;
      AppCompatImageView zhongduyouhuanmieEt = ViewBindings.findChildViewById(rootView, id);
      if (zhongduyouhuanmieEt == null) {
        break missingId;
      }

      // The drugsLayout field is bound from the id drugs_layout, not from an id matching the field
      // name.
      id = R.id.drugs_layout;
      LinearLayout drugsLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugsLayout == null) {
        break missingId;
      }

      id = R.id.sexLinearlayout;
      LinearLayout sexLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLinearlayout == null) {
        break missingId;
      }

      id = R.id.yanwu_layout;
      LinearLayout yanwuLayout = ViewBindings.findChildViewById(rootView, id);
      if (yanwuLayout == null) {
        break missingId;
      }

      id = R.id.yinjjiu_layout;
      LinearLayout yinjjiuLayout = ViewBindings.findChildViewById(rootView, id);
      if (yinjjiuLayout == null) {
        break missingId;
      }

      id = R.id.zhenjiu_laye;
      LinearLayout zhenjiuLaye = ViewBindings.findChildViewById(rootView, id);
      if (zhenjiuLaye == null) {
        break missingId;
      }

      id = R.id.body_familyRecyclerView;
      RecyclerView body_familyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (body_familyRecyclerView == null) {
        break missingId;
      }

      id = R.id.body_title_bar;
      TitleBarView body_title_bar = ViewBindings.findChildViewById(rootView, id);
      if (body_title_bar == null) {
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

      // The five yaowuLayout ids are checked one at a time like the others, so a layout that drops
      // only the fifth still fails at R.id.yaowuLayout5.
      id = R.id.yaowuLayout1;
      LinearLayout yaowuLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (yaowuLayout1 == null) {
        break missingId;
      }

      id = R.id.yaowuLayout2;
      LinearLayout yaowuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (yaowuLayout2 == null) {
        break missingId;
      }

      id = R.id.yaowuLayout3;
      LinearLayout yaowuLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (yaowuLayout3 == null) {
        break missingId;
      }

      id = R.id.yaowuLayout4;
      LinearLayout yaowuLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (yaowuLayout4 == null) {
        break missingId;
      }

      id = R.id.yaowuLayout5;
      LinearLayout yaowuLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (yaowuLayout5 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have returned non-null; the cast throws
      // ClassCastException if the layout's root is some other view type.
      return new ActivityBodyBinding((ConstraintLayout) rootView, addBloodPressureLayout, ageEt,
          broodPressureEt, broodSuagrEt, heightEt, weightEt, xiaoliangEt, xueliangEt, xueyangEt,
          xueyaBt, xueyaEt, younuohuanmieEt, youwuhuanmieEt, zhongdushiheEt, zhongdushiwangEt,
          zhongduyouhuanmieEt, drugsLayout, sexLinearlayout, yanwuLayout, yinjjiuLayout,
          zhenjiuLaye, body_familyRecyclerView, body_title_bar, deleteText, saveText, yaowuLayout1,
          yaowuLayout2, yaowuLayout3, yaowuLayout4, yaowuLayout5);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means a caller never receives a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
