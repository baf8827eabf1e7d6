/*
 * Binds the recipe details layout, which holds four lists, three plain views, several text and
 * image views, a scroll container, a source info widget and two copies of an included placeholder
 * layout. The inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * child in a fixed order, wraps each placeholder include in its own
 * LayoutRecipePlaceholderBinding, and passes all eighteen results plus the root to the
 * constructor. The first missing view stops the process with an exception naming its id, so a
 * returned binding has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.ui.widget.SourceInfoView;

/**
 * Binding for activity_recipe_details (added: the screen code uses these views).
 */
public final class ActivityRecipeDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView boldTextView1;

    @NonNull
    public final TextView boldTextView2;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * placeholderOne and placeholderTwo are two separate includes of the same layout, each with
     * its own nested binding, so their inner views are distinct objects even though they share
     * ids.
     */
    @NonNull
    public final LayoutRecipePlaceholderBinding placeholderOne;

    @NonNull
    public final LayoutRecipePlaceholderBinding placeholderTwo;

    /**
     * The four lists share the type RecyclerView, so swapping any two in the constructor call
     * would still compile; the field names are the only guide to which list is which.
     */
    @NonNull
    public final RecyclerView recyclerViewFour;

    @NonNull
    public final RecyclerView recyclerViewOne;

    @NonNull
    public final RecyclerView recyclerViewThree;

    @NonNull
    public final RecyclerView recyclerViewTwo;

    /**
     * The scrolling container of the page; the lists inside it are looked up directly from the
     * root rather than through it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final SourceInfoView sourceInfoView;

    @NonNull
    public final TextView thinTextView1;

    @NonNull
    public final TextView thinTextView2;

    /**
     * viewOne, viewTwo and viewThree are typed as plain View, so callers can use only View methods
     * on them without a cast.
     */
    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    /**
     * Stores nineteen views as given, with no checks; argument order must match this parameter
     * list exactly, because several neighbouring parameters share a type.
     */
    public ActivityRecipeDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boldTextView1, @NonNull TextView boldTextView2, @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LayoutRecipePlaceholderBinding placeholderOne, @NonNull LayoutRecipePlaceholderBinding placeholderTwo, @NonNull RecyclerView recyclerViewFour, @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewThree, @NonNull RecyclerView recyclerViewTwo, @NonNull NestedScrollView scrollView, @NonNull ShapeableImageView shapeImage, @NonNull SourceInfoView sourceInfoView, @NonNull TextView thinTextView1, @NonNull TextView thinTextView2, @NonNull View viewOne, @NonNull View viewThree, @NonNull View viewTwo) {
        this.rootView = rootView;
        this.boldTextView1 = boldTextView1;
        this.boldTextView2 = boldTextView2;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.recyclerViewFour = recyclerViewFour;
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewThree = recyclerViewThree;
        this.recyclerViewTwo = recyclerViewTwo;
        this.scrollView = scrollView;
        this.shapeImage = shapeImage;
        this.sourceInfoView = sourceInfoView;
        this.thinTextView1 = thinTextView1;
        this.thinTextView2 = thinTextView2;
        this.viewOne = viewOne;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root; when attachToParent is true
        // the root is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_recipe_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeDetailsBinding bind(@NonNull View rootView) {
        // Records the id being tried, so that after a break it identifies the missing view.
        int id;
        // Lookups run in the order written and the first null ends the block; if viewThree alone
        // were absent, every earlier view would be found, viewTwo would not be tried, and the
        // message would name viewThree.
        missingId: {
            id = R.id.boldTextView1;
            TextView boldTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (boldTextView1 == null) {
                break missingId;
            }

            id = R.id.boldTextView2;
            TextView boldTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (boldTextView2 == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.placeholderOne;
            // The id here belongs to the include, so the view found is the root of the included
            // placeholder layout.
            View placeholderOneView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderOneView == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside the include and can throw with an id
            // from the placeholder layout rather than from this one.
            LayoutRecipePlaceholderBinding placeholderOne = LayoutRecipePlaceholderBinding.bind(placeholderOneView);

            id = R.id.placeholderTwo;
            View placeholderTwoView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderTwoView == null) {
                break missingId;
            }
            // A second, independent nested binding over the second include; the two placeholders
            // do not share views.
            LayoutRecipePlaceholderBinding placeholderTwo = LayoutRecipePlaceholderBinding.bind(placeholderTwoView);

            // recyclerViewFour is checked before recyclerViewOne, so when several lists are
            // missing, Four is the one reported.
            id = R.id.recyclerViewFour;
            RecyclerView recyclerViewFour = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFour == null) {
                break missingId;
            }

            id = R.id.recyclerViewOne;
            RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOne == null) {
                break missingId;
            }

            id = R.id.recyclerViewThree;
            RecyclerView recyclerViewThree = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewThree == null) {
                break missingId;
            }

            id = R.id.recyclerViewTwo;
            RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTwo == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shapeImage;
            ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
            if (shapeImage == null) {
                break missingId;
            }

            id = R.id.sourceInfoView;
            SourceInfoView sourceInfoView = ViewBindings.findChildViewById(rootView, id);
            if (sourceInfoView == null) {
                break missingId;
            }

            id = R.id.thinTextView1;
            TextView thinTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (thinTextView1 == null) {
                break missingId;
            }

            id = R.id.thinTextView2;
            TextView thinTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (thinTextView2 == null) {
                break missingId;
            }

            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.viewThree;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.viewTwo;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // The argument order mirrors the constructor; viewThree comes before viewTwo in both,
            // and the cast requires the layout's top element to be a ConstraintLayout.
            return new ActivityRecipeDetailsBinding((ConstraintLayout) rootView, boldTextView1, boldTextView2, imageView, linearLayout, placeholderOne, placeholderTwo, recyclerViewFour, recyclerViewOne, recyclerViewThree, recyclerViewTwo, scrollView, shapeImage, sourceInfoView, thinTextView1, thinTextView2, viewOne, viewThree, viewTwo);
        }
        // getResourceName gives the full resource name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
