/*
 * Bundles three one-argument callbacks for NewsFragment, chosen by mode. Mode 0 reacts to a
 * VipChangeEvent by hiding the ad and reloading the list. Mode 1 takes a clicked view and scrolls
 * the news list back to its top. Any other mode takes an Animator and hides the fragment's text
 * view. Every branch reads the fragment binding at call time and skips its work when the binding
 * or the needed view is null.
 */
package com.health.sleeptracker.ui.news;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.databinding.FragmentNewsBinding;
import com.health.sleeptracker.event.VipChangeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsFragmentCallback implements Function1 {
    public final NewsFragment target;
    public final int mode;

    public NewsFragmentCallback(NewsFragment newsFragment, int i) {
        this.mode = i;
        this.target = newsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                VipChangeEvent it = (VipChangeEvent) obj;
                NewsFragment fragment = this.target;
                NewsFragment.Companion companion = NewsFragment.Companion;
                // Only a changed VIP state hides the ad and reloads; an event that reports no
                // change leaves the fragment untouched.
                if (it.isVipChanged()) {
                    fragment.hideAd();
                    ((NewsViewModel) fragment.getViewModel()).loadData(true, fragment.getListPrefix());
                }
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                NewsFragment fragment2 = this.target;
                // Near the top scroll directly; otherwise jump close first, then smooth-scroll up
                if (fragment2.getLastVisibleIndex() < 5) {
                    FragmentNewsBinding binding = fragment2.getBinding();
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                } else {
                    FragmentNewsBinding binding2 = fragment2.getBinding();
                    RecyclerView recyclerView = binding2 != null ? binding2.recyclerView : null;
                    if (recyclerView != null) {
                        // Jumping to position 5 first leaves only about five rows for the smooth
                        // scroll. For example, from index 40 the list jumps to 5 and then animates
                        // up to 0, instead of animating through all 40 rows.
                        recyclerView.scrollToPosition(5);
                    }
                    // The binding is read again instead of reused, so each scroll call does its
                    // own null check.
                    FragmentNewsBinding binding3 = fragment2.getBinding();
                    if (binding3 != null) {
                        RecyclerView recyclerView2 = binding3.recyclerView;
                        if (recyclerView2 != null) {
                            recyclerView2.smoothScrollToPosition(0);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Animator animator = (Animator) obj;
                // The animator argument is not read; only the fragment's current binding decides
                // what is hidden.
                FragmentNewsBinding binding = this.target.getBinding();
                if (binding != null) {
                    View textView = binding.textView;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
