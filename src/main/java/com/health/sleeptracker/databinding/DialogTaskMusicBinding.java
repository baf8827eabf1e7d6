/*
 * Gives typed access to the children of the dialog_task_music layout, filling eleven public final
 * fields once, when the binding is built. Both inflate overloads end in bind, and bind is also the
 * entry point for a root inflated elsewhere. bind walks fifteen required children in a fixed
 * order, keeping the id under test in a local so the failure message can name it. It constructs
 * the binding only when every lookup has succeeded. Nine of the found children are stored,
 * alongside the root, which fills two fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogTaskMusicBinding implements ViewBinding {
    /**
     * View handed back by getRoot. It must be a ConstraintLayout because bind casts it on entry.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * A ConstraintLayout Group, so visibility set on it is applied to the views it references
     * rather than to a view of its own.
     */
    @NonNull
    public final Group musicGroup;

    @NonNull
    public final AppCompatImageView firstImage;

    /**
     * Filled from the local musicCover in bind; the field and that local hold the same view.
     */
    @NonNull
    public final CoverImageView coverImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final BoldTextView firstBoldText;

    @NonNull
    public final BoldTextView secondBoldText;

    @NonNull
    public final BoldTextView thirdBoldText;

    @NonNull
    public final ThinTextView thinText;

    /**
     * Same object as rootView, because bind passes the cast root into both parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Argument order must match the call in bind exactly. The three BoldTextView parameters sit in
     * a row, so a swap among them would still compile.
     */
    public DialogTaskMusicBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout innerLayout, @NonNull Group musicGroup,
                                  @NonNull AppCompatImageView firstImage, @NonNull CoverImageView coverImage,
                                  @NonNull AppCompatImageView secondImage, @NonNull BoldTextView firstBoldText,
                                  @NonNull BoldTextView secondBoldText, @NonNull BoldTextView thirdBoldText,
                                  @NonNull ThinTextView thinText, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.musicGroup = musicGroup;
        this.firstImage = firstImage;
        this.coverImage = coverImage;
        this.secondImage = secondImage;
        this.firstBoldText = firstBoldText;
        this.secondBoldText = secondBoldText;
        this.thirdBoldText = thirdBoldText;
        this.thinText = thinText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call so the returned view is always the layout
        // root. Passing true would return the parent, and bind would search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.dialog_task_music, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskMusicBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        // The cast runs before any search, so a root of the wrong type throws ClassCastException
        // before the first lookup.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
        id = 2131428087;
        // Presence only: this child must be found among rootView's descendants, but it is not
        // stored.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428087) != null) {
            id = 2131428105;
            ConstraintLayout innerLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131428105);
            if (innerLayout != null) {
                id = 2131428465;
                // A null result passes the cast and is rejected by the check below. A view of
                // another type under this id throws ClassCastException here.
                Group musicGroup = (Group) ViewBindings.findChildViewById(rootView, 2131428465);
                if (musicGroup != null) {
                    id = 2131428816;
                    AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                            2131428816);
                    if (firstImage != null) {
                        id = 2131428888;
                        CoverImageView musicCover = (CoverImageView) ViewBindings.findChildViewById(rootView,
                                2131428888);
                        if (musicCover != null) {
                            id = 2131428906;
                            // This image child is required but not stored; bind moves on to the
                            // next image only once it exists.
                            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428906) != null) {
                                id = 2131428962;
                                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                        2131428962);
                                if (secondImage != null) {
                                    id = 2131430409;
                                    if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430409) != null) {
                                        id = 2131430423;
                                        if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430423) != null) {
                                            id = 2131430501;
                                            BoldTextView firstBoldText =
                                                    (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430501);
                                            if (firstBoldText != null) {
                                                id = 2131430622;
                                                // A presence-only check between two stored bold
                                                // texts, so firstBoldText and secondBoldText come
                                                // from the ids on either side of it.
                                                if ((BoldTextView) ViewBindings.findChildViewById(rootView, 2131430622)
                                                        != null) {
                                                    id = 2131430623;
                                                    BoldTextView secondBoldText =
                                                            (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430623);
                                                    if (secondBoldText != null) {
                                                        id = 2131430626;
                                                        BoldTextView thirdBoldText =
                                                                (BoldTextView) ViewBindings.findChildViewById(rootView, 2131430626);
                                                        if (thirdBoldText != null) {
                                                            id = 2131430636;
                                                            ThinTextView thinText =
                                                                    (ThinTextView) ViewBindings.findChildViewById(rootView, 2131430636);
                                                            if (thinText != null) {
                                                                id = 2131430652;
                                                                if ((BoldTextView) ViewBindings.findChildViewById(rootView,
                                                                        2131430652) != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // Six of them only confirm presence, and the root is
                                                                    // passed again, in last position, as rootLayout.
                                                                    return new DialogTaskMusicBinding(constraintLayout2,
                                                                            innerLayout, musicGroup, firstImage, musicCover,
                                                                            secondImage, firstBoldText, secondBoldText,
                                                                            thirdBoldText, thinText, (ConstraintLayout) rootView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still carries the value assigned just before the lookup that came back null, for
        // example the coverImage id if that image is absent. getResourceName maps it to a resource
        // name for the message. If no resource exists for the id, getResourceName throws
        // Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
