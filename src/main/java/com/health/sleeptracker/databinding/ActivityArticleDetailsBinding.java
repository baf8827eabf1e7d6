/*
 * Binds the three child views of the activity_article_details layout to typed fields under a
 * LinearLayout root. inflate inflates the layout detached, attaches it to a parent only on
 * request, and then calls bind. bind checks the three ids in turn, and the first one not found
 * ends in a NullPointerException naming it. The fields are final and are set once by the
 * constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the article details page: back button, the page list, and a hidden TextView that measures the text lines.
 */
public final class ActivityArticleDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public ActivityArticleDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that bind receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_article_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the remaining lookups and goes straight to the throw after the block.
        missingId: {
            // The ids in this layout are snake_case resource names, while the field names are
            // camelCase.
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast relies on the layout's top
            // element.
            return new ActivityArticleDetailsBinding((LinearLayout) rootView, backButton, recyclerView, textView);
        }
        // Resolves the failing numeric id, still held in id, to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
