/*
 * Wraps the item_news_detail_content layout, whose only required child is tvNewContent. inflate
 * delegates to bind, which checks for that view and then casts the root to ConstraintLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemNewsDetailContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Inflates with no parent, leaving the root detached.
     */
    @NonNull
    public static ItemNewsDetailContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static ItemNewsDetailContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsDetailContentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsDetailContentBinding bind(@NonNull android.view.View rootView) {
        int id;
        // With a single lookup there is one break, and id still holds R.id.tvNewContent when the
        // message is built.
        missingId: {
            id = R.id.tvNewContent;
            AppCompatTextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNewContent == null) {
                break missingId;
            }

            // The root is cast only after tvNewContent is found.
            return new ItemNewsDetailContentBinding((ConstraintLayout) rootView);
        }
        // The failure message carries the full resource name of tvNewContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
