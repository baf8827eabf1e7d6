/*
 * Holds typed references to the views of layout_achieve_share so callers can fill them without
 * looking each one up again. The two inflate overloads build the view tree from
 * R.layout.layout_achieve_share and hand the root to bind. bind finds ten required child views by
 * id in a fixed order. It then either builds the binding or throws a NullPointerException that
 * names the first id it could not find. getRoot returns the root ConstraintLayout, which the
 * caller attaches or shows, and rootLayout refers to that same object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.sleepact.widget.BadgeView;

/**
 * Binding for layout_achieve_share (added: the screen code uses these views).
 */
public final class LayoutAchieveShareBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view
     * it was given, so the root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final BadgeView badge;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    /**
     * Same object as rootView, because bind passes the root view for both constructor parameters;
     * a change made through either field affects one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View shareArea;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each reference exactly as given, with no checks; only bind confirms that every child
     * exists first, so a direct caller must supply real views itself.
     */
    public LayoutAchieveShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage, @NonNull BadgeView badge, @NonNull TextView countText, @NonNull TextView descText, @NonNull AppCompatImageView iconImage, @NonNull TextView levelText, @NonNull TextView nameText, @NonNull ConstraintLayout rootLayout, @NonNull View shareArea, @NonNull TextView tipText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badge = badge;
        this.countText = countText;
        this.descText = descText;
        this.iconImage = iconImage;
        this.levelText = levelText;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.shareArea = shareArea;
        this.tipText = tipText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAchieveShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAchieveShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the root gets layout params from parent but is not
        // added yet; it is added by hand only when asked. If attachToParent is true, parent must
        // not be null or addView throws.
        View root = inflater.inflate(R.layout.layout_achieve_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAchieveShareBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the constructor call and jump to the error
        // path below, while id still holds the id that was just searched for.
        missingId: {
            id = R.id.avatarImage;
            // findChildViewById has a generic return type, so a view with this id but of another
            // class throws ClassCastException at this assignment instead of taking the
            // missing-view path.
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badge;
            BadgeView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.shareArea;
            View shareArea = ViewBindings.findChildViewById(rootView, id);
            if (shareArea == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all ten lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new LayoutAchieveShareBinding((ConstraintLayout) rootView, avatarImage, badge, countText, descText, iconImage, levelText, nameText, (ConstraintLayout) rootView, shareArea, tipText, titleText);
        }
        // Example: if avatarImage and badge are found but countText is not, the break happens
        // while id equals R.id.countText, so the message names countText in getResourceName's full
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
