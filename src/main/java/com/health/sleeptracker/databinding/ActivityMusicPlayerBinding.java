/*
 * Gives the music player screen typed access to its views. inflate builds
 * R.layout.activity_music_player, attaches it to a parent if asked, and hands the root to bind.
 * bind finds each required child by ID in a fixed order and passes them to the constructor, which
 * only stores them in public final fields. The first absent view stops the bind with a
 * NullPointerException that names its resource. The first group of lookups uses a labelled block
 * that breaks to one shared throw; the second group uses requireView, which throws on its own.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import android.widget.FrameLayout;
import com.health.sleeptracker.R;

/**
 * Every field is set once, in the constructor. When an instance comes from bind, each field holds
 * a view that bind found and checked beneath the root, so callers can use the fields without null
 * checks.
 */
public final class ActivityMusicPlayerBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it was given to ConstraintLayout only
   * after all lookups succeed, so a root of any other type fails with ClassCastException at that
   * point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields from btnPlayOrPause through widgetContainer27 come from the lookups in bind's
   * labelled block, checked in the same order as they are declared here.
   */
  @NonNull
  public final AppCompatImageView btnPlayOrPause;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final ShapeableImageView btnSongPic;

  @NonNull
  public final AppCompatImageView btnSongPicBg;

  @NonNull
  public final AppCompatImageView controView1;

  @NonNull
  public final AppCompatImageView controView2;

  @NonNull
  public final AppCompatImageView controll1;

  @NonNull
  public final AppCompatImageView controll2;

  @NonNull
  public final AppCompatImageView controll3;

  @NonNull
  public final AppCompatImageView controll4;

  @NonNull
  public final AppCompatImageView controll5;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final AppCompatSeekBar seekbarSong;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvSongDuration;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final TextView tvSongProcess;

  @NonNull
  public final View view8;

  @NonNull
  public final RelativeLayout widgetContainer27;

  /**
   * The fields from progressLayout through ivCover come from requireView calls, so a missing one
   * throws from inside requireView and not through the labelled block's shared throw.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final AppCompatImageView controlImageViewOne;

  @NonNull
  public final AppCompatImageView controlImageViewTwo;

  @NonNull
  public final AppCompatImageView controlImageViewThree;

  @NonNull
  public final AppCompatImageView controlImageViewFour;

  @NonNull
  public final AppCompatImageView controlImageViewFive;

  @NonNull
  public final AppCompatImageView controlImageViewSix;

  @NonNull
  public final AppCompatImageView controlImageViewSeven;

  @NonNull
  public final AppCompatImageView controlImageViewEight;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView elapsedTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  /**
   * Different from seekbarSong. Each is looked up by its own ID (R.id.seekBar and
   * R.id.seekbarSong), so the two fields hold two separate seek bars.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView primaryImageView;

  @NonNull
  public final AppCompatImageView collectImageView;


  @NonNull

  public final AppCompatImageView ivCover;

  /**
   * Only stores its arguments and does no lookups or checks, so views passed here directly, and
   * not through bind, are taken as given. Keep the argument order in step with the call in bind:
   * many parameters share the type AppCompatImageView, so swapping two of them would still
   * compile.
   */
  public ActivityMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnPlayOrPause, @NonNull ImageView btnRepeat,
      @NonNull ShapeableImageView btnSongPic, @NonNull AppCompatImageView btnSongPicBg,
      @NonNull AppCompatImageView controView1, @NonNull AppCompatImageView controView2,
      @NonNull AppCompatImageView controll1, @NonNull AppCompatImageView controll2,
      @NonNull AppCompatImageView controll3, @NonNull AppCompatImageView controll4,
      @NonNull AppCompatImageView controll5,
      @NonNull LinearLayout llSeekBar, @NonNull AppCompatSeekBar seekbarSong,
      @NonNull TextView tvAuthor, @NonNull TextView tvSongDuration,
      @NonNull AppCompatTextView tvSongName, @NonNull TextView tvSongProcess,
      @NonNull View view8,
      @NonNull RelativeLayout widgetContainer27, @NonNull LinearLayout progressLayout, @NonNull TextView artistText, @NonNull AppCompatImageView controlImageViewOne, @NonNull AppCompatImageView controlImageViewTwo, @NonNull AppCompatImageView controlImageViewThree, @NonNull AppCompatImageView controlImageViewFour, @NonNull AppCompatImageView controlImageViewFive, @NonNull AppCompatImageView controlImageViewSix, @NonNull AppCompatImageView controlImageViewSeven, @NonNull AppCompatImageView controlImageViewEight, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView elapsedTimeText, @NonNull TextView titleText, @NonNull TextView durationText, @NonNull AppCompatSeekBar seekBar, @NonNull FrameLayout contentLayout, @NonNull View dividerView, @NonNull AppCompatImageView primaryImageView, @NonNull AppCompatImageView collectImageView, @NonNull AppCompatImageView ivCover) {
    // The order of these assignments does not matter, because each field is set once from its own
    // parameter.
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.collectImageView = collectImageView;
    this.primaryImageView = primaryImageView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.titleText = titleText;
    this.elapsedTimeText = elapsedTimeText;
    this.shapeableImageView = shapeableImageView;
    this.controlImageViewEight = controlImageViewEight;
    this.controlImageViewSeven = controlImageViewSeven;
    this.controlImageViewSix = controlImageViewSix;
    this.controlImageViewFive = controlImageViewFive;
    this.controlImageViewFour = controlImageViewFour;
    this.controlImageViewThree = controlImageViewThree;
    this.controlImageViewTwo = controlImageViewTwo;
    this.controlImageViewOne = controlImageViewOne;
    this.artistText = artistText;
    this.progressLayout = progressLayout;
    this.btnPlayOrPause = btnPlayOrPause;
    this.btnRepeat = btnRepeat;
    this.btnSongPic = btnSongPic;
    this.btnSongPicBg = btnSongPicBg;
    this.controView1 = controView1;
    this.controView2 = controView2;
    this.controll1 = controll1;
    this.controll2 = controll2;
    this.controll3 = controll3;
    this.controll4 = controll4;
    this.controll5 = controll5;
    this.llSeekBar = llSeekBar;
    this.seekbarSong = seekbarSong;
    this.tvAuthor = tvAuthor;
    this.tvSongDuration = tvSongDuration;
    this.tvSongName = tvSongName;
    this.tvSongProcess = tvSongProcess;
    this.view8 = view8;
    this.widgetContainer27 = widgetContainer27;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the outermost view of the
   * layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The root gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout's own root and not the
    // parent. If a parent is given, it is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens the same way whether or not the root was attached.
    return bind(root);
  }

  /**
   * Also works for a root inflated elsewhere, as long as it is a ConstraintLayout with every
   * required ID beneath it. ViewBindings.findChildViewById searches the root's children and their
   * subtrees, not the root itself.
   */
  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends at the throw below.
    int id;
    // Any failed lookup breaks out of this block and skips the return, reaching the shared throw
    // with id still set to the failing ID. For example, if btnRepeat is absent, id equals
    // R.id.btnRepeat and the message names that resource.
    missingId: {
      // id is set again before every lookup because it is the only record of which view was being
      // looked for when the block is left.
      id = R.id.btnPlayOrPause;
      AppCompatImageView btnPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOrPause == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSongPic;
      ShapeableImageView btnSongPic = ViewBindings.findChildViewById(rootView, id);
      if (btnSongPic == null) {
        break missingId;
      }

      id = R.id.btnSongPicBg;
      AppCompatImageView btnSongPicBg = ViewBindings.findChildViewById(rootView, id);
      if (btnSongPicBg == null) {
        break missingId;
      }

      id = R.id.controView1;
      AppCompatImageView controView1 = ViewBindings.findChildViewById(rootView, id);
      if (controView1 == null) {
        break missingId;
      }

      id = R.id.controView2;
      AppCompatImageView controView2 = ViewBindings.findChildViewById(rootView, id);
      if (controView2 == null) {
        break missingId;
      }

      id = R.id.controll1;
      AppCompatImageView controll1 = ViewBindings.findChildViewById(rootView, id);
      if (controll1 == null) {
        break missingId;
      }

      id = R.id.controll2;
      AppCompatImageView controll2 = ViewBindings.findChildViewById(rootView, id);
      if (controll2 == null) {
        break missingId;
      }

      id = R.id.controll3;
      AppCompatImageView controll3 = ViewBindings.findChildViewById(rootView, id);
      if (controll3 == null) {
        break missingId;
      }

      id = R.id.controll4;
      AppCompatImageView controll4 = ViewBindings.findChildViewById(rootView, id);
      if (controll4 == null) {
        break missingId;
      }

      id = R.id.controll5;
      AppCompatImageView controll5 = ViewBindings.findChildViewById(rootView, id);
      if (controll5 == null) {
        break missingId;
      }

      id = R.id.llSeekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbarSong;
      AppCompatSeekBar seekbarSong = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSong == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvSongDuration;
      TextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongProcess;
      TextView tvSongProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvSongProcess == null) {
        break missingId;
      }

      // widgetContainer25 is required: if it is absent, the bind stops here just as it would for
      // any other view in this block.
      id = R.id.widgetContainer25;
      ShapeableImageView widgetContainer25 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer25 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.widgetContainer27;
      RelativeLayout widgetContainer27 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer27 == null) {
        break missingId;
      }

      // From here on, each lookup goes through requireView, which throws itself. The shared throw
      // below is reached only from the checks above.
      LinearLayout progressLayout = requireView(rootView, R.id.progressLayout);
      TextView artistText = requireView(rootView, R.id.artistText);
      AppCompatImageView controlImageViewOne = requireView(rootView, R.id.controlImageViewOne);
      AppCompatImageView controlImageViewTwo = requireView(rootView, R.id.controlImageViewTwo);
      AppCompatImageView controlImageViewThree = requireView(rootView, R.id.controlImageViewThree);
      AppCompatImageView controlImageViewFour = requireView(rootView, R.id.controlImageViewFour);
      AppCompatImageView controlImageViewFive = requireView(rootView, R.id.controlImageViewFive);
      AppCompatImageView controlImageViewSix = requireView(rootView, R.id.controlImageViewSix);
      AppCompatImageView controlImageViewSeven = requireView(rootView, R.id.controlImageViewSeven);
      AppCompatImageView controlImageViewEight = requireView(rootView, R.id.controlImageViewEight);
      ShapeableImageView shapeableImageView = requireView(rootView, R.id.shapeableImageView);
      TextView elapsedTimeText = requireView(rootView, R.id.elapsedTimeText);
      TextView titleText = requireView(rootView, R.id.titleText);
      TextView durationText = requireView(rootView, R.id.durationText);
      AppCompatSeekBar seekBar = requireView(rootView, R.id.seekBar);
      FrameLayout contentLayout = requireView(rootView, R.id.contentLayout);
      View dividerView = requireView(rootView, R.id.dividerView);
      AppCompatImageView primaryImageView = requireView(rootView, R.id.primaryImageView);
      AppCompatImageView collectImageView = requireView(rootView, R.id.collectImageView);
      AppCompatImageView ivCover = requireView(rootView, R.id.ivCover);
      // The cast runs after every presence check. A root of another type therefore passes all the
      // lookups first and only then fails with ClassCastException.
      return new ActivityMusicPlayerBinding((ConstraintLayout) rootView, btnPlayOrPause, btnRepeat,
          btnSongPic, btnSongPicBg, controView1, controView2, controll1, controll2, controll3,
          controll4, controll5, llSeekBar, seekbarSong, tvAuthor, tvSongDuration, tvSongName,
          tvSongProcess, view8, widgetContainer27, progressLayout, artistText, controlImageViewOne, controlImageViewTwo, controlImageViewThree, controlImageViewFour, controlImageViewFive, controlImageViewSix, controlImageViewSeven, controlImageViewEight, shapeableImageView, elapsedTimeText, titleText, durationText, seekBar, contentLayout, dividerView, primaryImageView, collectImageView, ivCover);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Generic lookup that takes T from the assignment target. The cast is unchecked, so if an ID
   * points to a view of a different class, the ClassCastException happens at the caller's
   * assignment and not here.
   */
  @NonNull
  private static <T extends View> T requireView(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // Uses the same message text as bind's shared throw, so both paths report a missing view the
    // same way.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
