/*
 * Binds the root ConstraintLayout of layout_music_play_control_view_new and 45 required child
 * views: image buttons, shapeable images, text views, two SeekBars, FrameLayout containers and
 * plain Views. inflate creates the tree from that layout and passes its root to bind. bind
 * searches for each child by id in the order listed and stops at the first id it cannot find,
 * throwing a NullPointerException that carries that id's resource name. Only when every lookup
 * succeeds does bind call the constructor, which stores the references as given. Because many
 * fields share a type, the lookups, the constructor parameters and the constructor call must stay
 * in the same order.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the music play control card (MusicPlayControlViewNew inflates it into itself): collapsed and
 * expanded states, cover, progress and the playback buttons.
 */
public final class LayoutMusicPlayControlViewNewBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value of getRoot; bind fills it by casting the passed
     * view, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView stopIcon;

    @NonNull
    public final ImageView playModeButton;

    @NonNull
    public final ImageView collectButton;

    @NonNull
    public final ImageView imgExpandDown;

    @NonNull
    public final ImageView imgSing;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivTopAction;

    @NonNull
    public final ImageView ivDefaultIcon;

    /**
     * coverImage and ivCover are separate views with separate ids, both ShapeableImageViews;
     * updating one leaves the other unchanged.
     */
    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ShapeableImageView volumeImage;

    @NonNull
    public final ShapeableImageView controlImage;

    @NonNull
    public final ShapeableImageView ivCardBg;

    @NonNull
    public final ShapeableImageView ivCardBgCover;

    @NonNull
    public final TextView titleText;

    /**
     * tvSongName, tvPlayTime, tvSinged, tvTitle and titleText are distinct TextViews found under
     * their own ids; sharing a type, they are told apart only by position in the constructor call.
     */
    @NonNull
    public final TextView tvSongName;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvSinged;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView speedButton;

    /**
     * One of two SeekBars in this binding; playProgress is the other and is found under a
     * different id, so setting progress on one does not move the other.
     */
    @NonNull
    public final SeekBar sbPlayProgress;

    /**
     * Bound as a plain View, unlike the ImageView stopIcon, so only View methods are available on
     * it without a cast.
     */
    @NonNull
    public final View stopButton;

    @NonNull
    public final FrameLayout cardLayout;

    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout containerCard;

    @NonNull
    public final FrameLayout controlArea;

    @NonNull
    public final FrameLayout flChooseSing;

    @NonNull
    public final FrameLayout flSingled;

    @NonNull
    public final FrameLayout playCard;

    @NonNull
    public final FrameLayout layoutList;

    @NonNull
    public final FrameLayout rlBottom;

    @NonNull
    public final FrameLayout layoutExpanded;

    @NonNull
    public final FrameLayout layoutCollapsed;

    @NonNull
    public final FrameLayout layoutControls;

    @NonNull
    public final View viewCollapsedMask;

    @NonNull
    public final View collapsedInfoView;

    @NonNull
    public final View collapsedActionView;

    @NonNull
    public final View rotatingView;

    @NonNull
    public final View backgroundView;


    /**
     * Second SeekBar, found last but one in bind under the id playProgress; it is independent of
     * sbPlayProgress.
     */
    @NonNull

    public final SeekBar playProgress;



    /**
     * TextView under the id playTime, separate from tvPlayTime; the two are found by different
     * ids.
     */
    @NonNull


    public final TextView playTime;

    /**
     * Takes the root plus all 45 children positionally and stores them without checks. Many
     * parameters share a type, such as eleven ImageViews and six ShapeableImageViews in a row. A
     * swapped argument therefore still compiles but binds the wrong view, so any new view must be
     * added at the same position here, in the fields and in bind.
     */
    public LayoutMusicPlayControlViewNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playButton, @NonNull ImageView nextButton, @NonNull ImageView previousButton, @NonNull ImageView stopIcon, @NonNull ImageView playModeButton, @NonNull ImageView collectButton, @NonNull ImageView imgExpandDown, @NonNull ImageView imgSing, @NonNull ImageView ivArrow, @NonNull ImageView ivTopAction, @NonNull ImageView ivDefaultIcon, @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView ivCover, @NonNull ShapeableImageView volumeImage, @NonNull ShapeableImageView controlImage, @NonNull ShapeableImageView ivCardBg, @NonNull ShapeableImageView ivCardBgCover, @NonNull TextView titleText, @NonNull TextView tvSongName, @NonNull TextView tvPlayTime, @NonNull TextView tvSinged, @NonNull TextView tvTitle, @NonNull TextView speedButton, @NonNull SeekBar sbPlayProgress, @NonNull View stopButton, @NonNull FrameLayout cardLayout, @NonNull FrameLayout cardContainer, @NonNull FrameLayout container, @NonNull FrameLayout containerCard, @NonNull FrameLayout controlArea, @NonNull FrameLayout flChooseSing, @NonNull FrameLayout flSingled, @NonNull FrameLayout playCard, @NonNull FrameLayout layoutList, @NonNull FrameLayout rlBottom, @NonNull FrameLayout layoutExpanded, @NonNull FrameLayout layoutCollapsed, @NonNull FrameLayout layoutControls, @NonNull View viewCollapsedMask, @NonNull View collapsedInfoView, @NonNull View collapsedActionView, @NonNull View rotatingView, @NonNull View backgroundView, @NonNull SeekBar playProgress, @NonNull TextView playTime) {
        // Assignment order is free: each field is final and set exactly once from its own
        // parameter, so playTime and playProgress being assigned first changes nothing.
        this.rootView = rootView;
        this.playTime = playTime;
        this.playProgress = playProgress;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.stopIcon = stopIcon;
        this.playModeButton = playModeButton;
        this.collectButton = collectButton;
        this.imgExpandDown = imgExpandDown;
        this.imgSing = imgSing;
        this.ivArrow = ivArrow;
        this.ivTopAction = ivTopAction;
        this.ivDefaultIcon = ivDefaultIcon;
        this.coverImage = coverImage;
        this.ivCover = ivCover;
        this.volumeImage = volumeImage;
        this.controlImage = controlImage;
        this.ivCardBg = ivCardBg;
        this.ivCardBgCover = ivCardBgCover;
        this.titleText = titleText;
        this.tvSongName = tvSongName;
        this.tvPlayTime = tvPlayTime;
        this.tvSinged = tvSinged;
        this.tvTitle = tvTitle;
        this.speedButton = speedButton;
        this.sbPlayProgress = sbPlayProgress;
        this.stopButton = stopButton;
        this.cardLayout = cardLayout;
        this.cardContainer = cardContainer;
        this.container = container;
        this.containerCard = containerCard;
        this.controlArea = controlArea;
        this.flChooseSing = flChooseSing;
        this.flSingled = flSingled;
        this.playCard = playCard;
        this.layoutList = layoutList;
        this.rlBottom = rlBottom;
        this.layoutExpanded = layoutExpanded;
        this.layoutCollapsed = layoutCollapsed;
        this.layoutControls = layoutControls;
        this.viewCollapsedMask = viewCollapsedMask;
        this.collapsedInfoView = collapsedInfoView;
        this.collapsedActionView = collapsedActionView;
        this.rotatingView = rotatingView;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout that bind received, not a copy; the caller adds it to
        // a hierarchy or uses it as content.
        return rootView;
    }

    @NonNull
    public static LayoutMusicPlayControlViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attachment, so the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMusicPlayControlViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the root picks up parent's layout params without being added.
        // The addView below attaches it only when asked, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_music_play_control_view_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMusicPlayControlViewNewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor call; id
        // then still holds the last id searched, which is the one reported.
        missingId: {
            id = R.id.playButton;
            // findChildViewById returns a generic type, so a view with this id but of an
            // incompatible class throws ClassCastException on assignment instead of reaching the
            // missing-view path; the same holds for every lookup below.
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.previousButton;
            ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.stopIcon;
            ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
            if (stopIcon == null) {
                break missingId;
            }

            id = R.id.playModeButton;
            ImageView playModeButton = ViewBindings.findChildViewById(rootView, id);
            if (playModeButton == null) {
                break missingId;
            }

            id = R.id.collectButton;
            ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
            if (collectButton == null) {
                break missingId;
            }

            id = R.id.imgExpandDown;
            ImageView imgExpandDown = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandDown == null) {
                break missingId;
            }

            id = R.id.imgSing;
            ImageView imgSing = ViewBindings.findChildViewById(rootView, id);
            if (imgSing == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivTopAction;
            ImageView ivTopAction = ViewBindings.findChildViewById(rootView, id);
            if (ivTopAction == null) {
                break missingId;
            }

            id = R.id.ivDefaultIcon;
            ImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultIcon == null) {
                break missingId;
            }

            // The six ShapeableImageView lookups start here, from coverImage to ivCardBgCover,
            // followed by the TextViews, in the same order as the constructor parameters.
            id = R.id.coverImage;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.volumeImage;
            ShapeableImageView volumeImage = ViewBindings.findChildViewById(rootView, id);
            if (volumeImage == null) {
                break missingId;
            }

            id = R.id.controlImage;
            ShapeableImageView controlImage = ViewBindings.findChildViewById(rootView, id);
            if (controlImage == null) {
                break missingId;
            }

            id = R.id.ivCardBg;
            ShapeableImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBg == null) {
                break missingId;
            }

            id = R.id.ivCardBgCover;
            ShapeableImageView ivCardBgCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBgCover == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvSongName;
            TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            id = R.id.tvPlayTime;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tvSinged;
            TextView tvSinged = ViewBindings.findChildViewById(rootView, id);
            if (tvSinged == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.speedButton;
            TextView speedButton = ViewBindings.findChildViewById(rootView, id);
            if (speedButton == null) {
                break missingId;
            }

            id = R.id.sbPlayProgress;
            // A view with id sbPlayProgress that is a plain ProgressBar rather than a SeekBar
            // would fail this assignment with ClassCastException.
            SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbPlayProgress == null) {
                break missingId;
            }

            id = R.id.stopButton;
            // Assigned to View, so whatever class the layout uses for stopButton is accepted as
            // long as the id exists.
            View stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.containerCard;
            FrameLayout containerCard = ViewBindings.findChildViewById(rootView, id);
            if (containerCard == null) {
                break missingId;
            }

            id = R.id.controlArea;
            FrameLayout controlArea = ViewBindings.findChildViewById(rootView, id);
            if (controlArea == null) {
                break missingId;
            }

            id = R.id.flChooseSing;
            FrameLayout flChooseSing = ViewBindings.findChildViewById(rootView, id);
            if (flChooseSing == null) {
                break missingId;
            }

            id = R.id.flSingled;
            FrameLayout flSingled = ViewBindings.findChildViewById(rootView, id);
            if (flSingled == null) {
                break missingId;
            }

            id = R.id.playCard;
            FrameLayout playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = R.id.layoutList;
            FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            FrameLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.layoutExpanded;
            FrameLayout layoutExpanded = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpanded == null) {
                break missingId;
            }

            id = R.id.layoutCollapsed;
            FrameLayout layoutCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollapsed == null) {
                break missingId;
            }

            id = R.id.layoutControls;
            FrameLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
            if (layoutControls == null) {
                break missingId;
            }

            id = R.id.viewCollapsedMask;
            View viewCollapsedMask = ViewBindings.findChildViewById(rootView, id);
            if (viewCollapsedMask == null) {
                break missingId;
            }

            id = R.id.collapsedInfoView;
            View collapsedInfoView = ViewBindings.findChildViewById(rootView, id);
            if (collapsedInfoView == null) {
                break missingId;
            }

            id = R.id.collapsedActionView;
            View collapsedActionView = ViewBindings.findChildViewById(rootView, id);
            if (collapsedActionView == null) {
                break missingId;
            }

            id = R.id.rotatingView;
            View rotatingView = ViewBindings.findChildViewById(rootView, id);
            if (rotatingView == null) {
                break missingId;
            }

            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            // playProgress and playTime are searched last, so a layout missing one of them fails
            // only after every earlier lookup has succeeded.
            id = R.id.playProgress;
            SeekBar playProgress = ViewBindings.findChildViewById(rootView, id);
            if (playProgress == null) {
                break missingId;
            }

            id = R.id.playTime;
            TextView playTime = ViewBindings.findChildViewById(rootView, id);
            if (playTime == null) {
                break missingId;
            }

            // Runs only once all 45 lookups succeed; argument order must match the constructor
            // exactly, and the root must be a ConstraintLayout for the cast.
            return new LayoutMusicPlayControlViewNewBinding((ConstraintLayout) rootView, playButton, nextButton, previousButton, stopIcon, playModeButton, collectButton, imgExpandDown, imgSing, ivArrow, ivTopAction, ivDefaultIcon, coverImage, ivCover, volumeImage, controlImage, ivCardBg, ivCardBgCover, titleText, tvSongName, tvPlayTime, tvSinged, tvTitle, speedButton, sbPlayProgress, stopButton, cardLayout, cardContainer, container, containerCard, controlArea, flChooseSing, flSingled, playCard, layoutList, rlBottom, layoutExpanded, layoutCollapsed, layoutControls, viewCollapsedMask, collapsedInfoView, collapsedActionView, rotatingView, backgroundView, playProgress, playTime);
        }
        // Example: if every view through speedButton is found but sbPlayProgress is not, id equals
        // R.id.sbPlayProgress at the break, and the message ends with that resource name in
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
