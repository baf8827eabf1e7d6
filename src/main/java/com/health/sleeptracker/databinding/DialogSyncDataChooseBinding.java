/*
 * Binds R.layout.dialog_sync_data_choose, exposing its ConstraintLayout root and eleven child
 * views as final fields, among them four option layouts, five icons and a ShimmerFrameLayout.
 * inflate optionally attaches the new tree to a parent and hands it to bind. bind looks up
 * twenty-six IDs in the order written and builds the binding only after all of them resolve. The
 * first null ends the labeled block, and the method throws with that ID's resource name. After
 * construction the references never change, and getRoot returns the root that bind cast.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSyncDataChooseBinding implements ViewBinding {
    /**
     * The root is held as ConstraintLayout because bind casts its argument to that type. Any other
     * root type makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The four option layouts are separate ConstraintLayout fields, found under the IDs
     * optionOneLayout through optionFourLayout, in that order.
     */
    @NonNull
    public final ConstraintLayout optionOneLayout;

    @NonNull
    public final ConstraintLayout optionTwoLayout;

    @NonNull
    public final ConstraintLayout optionThreeLayout;

    @NonNull
    public final ConstraintLayout optionFourLayout;

    /**
     * iconOne to iconFour match IDs of the same names. iconFive does not follow that pattern.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Holds the view found under R.id.iconImage, not under an ID named iconFive.
     */
    @NonNull
    public final AppCompatImageView iconFive;

    /**
     * A ShimmerFrameLayout from the Facebook shimmer library, found under R.id.shimmerLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Holds the BoldTextView found under R.id.syncActionText.
     */
    @NonNull
    public final BoldTextView actionText;

    @NonNull
    public static DialogSyncDataChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given LayoutParams
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSyncDataChooseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the call returns the layout's own root, which bind needs for
        // its cast. When a parent is given, it still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_sync_data_choose, parent, false);
        // Attachment happens only on request. A true flag requires a non-null parent, since
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any failure in bind propagates out of inflate. When attachToParent is true, the root has
        // already been added to the parent before bind runs.
        return bind(root);
    }

    @NonNull
    public static DialogSyncDataChooseBinding bind(@NonNull View rootView) {
        // Receives each ID just before its lookup. After a break it identifies the view that was
        // missing.
        int id;
        // Labeled block used as a forward jump. Because all twenty-six checks share one exit, the
        // error names only the first missing ID in written order. If optionTwoLayout and iconOne
        // are both absent, optionTwoLayout is reported.
        missingId: {
            id = R.id.optionOneLayout;
            // findChildViewById returns null when no view under rootView has this ID. That null is
            // what each check below reacts to.
            ConstraintLayout optionOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionOneLayout == null) {
                break missingId;
            }

            id = R.id.optionTwoLayout;
            ConstraintLayout optionTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoLayout == null) {
                break missingId;
            }

            id = R.id.optionThreeLayout;
            ConstraintLayout optionThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionThreeLayout == null) {
                break missingId;
            }

            id = R.id.optionFourLayout;
            ConstraintLayout optionFourLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionFourLayout == null) {
                break missingId;
            }

            id = R.id.iconOne;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.iconThree;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconFour;
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            // The local iconFive comes from R.id.iconImage. Renaming either side must keep this
            // pairing, because the constructor stores it as the iconFive field.
            id = R.id.iconImage;
            AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.leftImage;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.bubbleOne;
            AppCompatImageView bubbleOne = ViewBindings.findChildViewById(rootView, id);
            if (bubbleOne == null) {
                break missingId;
            }

            id = R.id.bubbleTwo;
            AppCompatImageView bubbleTwo = ViewBindings.findChildViewById(rootView, id);
            if (bubbleTwo == null) {
                break missingId;
            }

            id = R.id.rightImage;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.decorImageOne;
            AppCompatImageView decorImageOne = ViewBindings.findChildViewById(rootView, id);
            if (decorImageOne == null) {
                break missingId;
            }

            id = R.id.decorImageTwo;
            AppCompatImageView decorImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (decorImageTwo == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            // A ShapeableImageView is expected here. Because findChildViewById returns a generic
            // type, a view of another class under this ID throws ClassCastException at this
            // assignment rather than taking the null path.
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.backImage;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            // A LinearLayoutCompat is expected under R.id.footerLayout. A view of another class
            // under that ID fails at this assignment.
            LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            // The shimmer container has to exist under this ID, or bind throws before any binding
            // is built.
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.gameTitleText;
            AppCompatTextView gameTitleText = ViewBindings.findChildViewById(rootView, id);
            if (gameTitleText == null) {
                break missingId;
            }

            id = R.id.gameDescText;
            AppCompatTextView gameDescText = ViewBindings.findChildViewById(rootView, id);
            if (gameDescText == null) {
                break missingId;
            }

            id = R.id.syncTitleText;
            // The local is named titleText while the ID is syncTitleText. The next lookup pairs
            // subtitleText with syncSubtitleText in the same way.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.syncSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.optionOneText;
            BoldTextView optionOneText = ViewBindings.findChildViewById(rootView, id);
            if (optionOneText == null) {
                break missingId;
            }

            id = R.id.remainTimeText;
            BoldTextView remainTimeText = ViewBindings.findChildViewById(rootView, id);
            if (remainTimeText == null) {
                break missingId;
            }

            id = R.id.syncActionText;
            // Last lookup. Its result is stored in the actionText field, even though its ID is
            // syncActionText.
            BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Only reached once all twenty-six lookups succeeded. Argument order must follow the
            // constructor's parameter list, where the four layouts and the five icons share their
            // types, so a swap would still compile.
            return new DialogSyncDataChooseBinding(
                    (ConstraintLayout) rootView,
                    optionOneLayout,
                    optionTwoLayout,
                    optionThreeLayout,
                    optionFourLayout,
                    iconOne,
                    iconTwo,
                    iconThree,
                    iconFour,
                    iconFive,
                    shimmerLayout,
                    actionText
            );
        }
        // The break leaves id holding the ID of the failed lookup. getResourceName turns it into a
        // readable qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull return promise, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the twelve references by position without checks of its own. Their non-null state is
     * guaranteed by bind.
     */
    public DialogSyncDataChooseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout optionOneLayout,
            @NonNull ConstraintLayout optionTwoLayout,
            @NonNull ConstraintLayout optionThreeLayout,
            @NonNull ConstraintLayout optionFourLayout,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull BoldTextView actionText
    ) {
        this.rootView = rootView;
        this.optionOneLayout = optionOneLayout;
        this.optionTwoLayout = optionTwoLayout;
        this.optionThreeLayout = optionThreeLayout;
        this.optionFourLayout = optionFourLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.shimmerLayout = shimmerLayout;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that bind received and cast.
        return rootView;
    }
}
