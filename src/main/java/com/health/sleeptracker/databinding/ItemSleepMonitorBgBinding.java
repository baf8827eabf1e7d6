/*
 * Wraps a layout whose root is a CardView and which must contain five AppCompatImageView children,
 * a LottieAnimationView and an EmptyControlVideo. inflate builds the tree and passes it to bind,
 * which looks the seven children up in a fixed order and throws at the first one that is missing,
 * naming its resource. Only when all seven are found is the root cast and kept, so a missing child
 * is reported before a root of the wrong class.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.ui.widget.EmptyControlVideo;

public final class ItemSleepMonitorBgBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public static ItemSleepMonitorBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepMonitorBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; a null parent with
        // attachToParent true would fail at addView.
        View root = inflater.inflate(2131624745, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepMonitorBgBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        int id;
        // Every lookup first sets id, so a break leaves it at the missing child; if the first six
        // children are found and the video view is not, the message names the seventh ID.
        missingId: {
            id = 2131428799;
            AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = 2131428869;
            AppCompatImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = 2131428902;
            AppCompatImageView ivPoster2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster2 == null) {
                break missingId;
            }

            id = 2131428903;
            AppCompatImageView ivPoster3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster3 == null) {
                break missingId;
            }

            id = 2131428925;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = 2131429478;
            // The animation view must be present here, as a direct or nested child of the root.
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = 2131429716;
            EmptyControlVideo video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The cast to CardView is the last step, after all seven lookups succeed.
            return new ItemSleepMonitorBgBinding((CardView) rootView);
        }
        // Reached only by a break, so id is always one of the seven IDs looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepMonitorBgBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
