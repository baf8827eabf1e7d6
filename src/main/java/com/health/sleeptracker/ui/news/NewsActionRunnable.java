/*
 * Packs several unrelated news-screen actions into one Runnable, choosing the action from mode
 * when run is called. The target's real type depends on the mode. Modes 0, 1 and 3 take a details
 * activity, mode 4 takes NewsFragment, and mode 2 and every value outside 0 to 4 take a view
 * binding. run casts target to that type, so a caller must pair each mode with its matching target
 * or the cast throws ClassCastException.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;

import com.health.sleeptracker.databinding.ActivityNewsOriginalBinding;
import com.health.sleeptracker.databinding.FragmentNewsBinding;
import com.health.sleeptracker.databinding.LayoutNewsDetailsVideoBinding;

// Runs one of several news-screen actions, chosen by mode.
public final class NewsActionRunnable implements Runnable {
    /**
     * Fixed at construction; any value other than 0 to 4 falls to the default branch, which
     * restores the original-page label.
     */
    public final int mode;
    public final Object target;

    public NewsActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NewsDetailsActivity newsDetailsActivity = (NewsDetailsActivity) this.target;
                NewsDetailsActivity.Companion companion = NewsDetailsActivity.Companion;
                newsDetailsActivity.loadDetails();
                return;
            case 1:
                NewsDetailsActivity2 newsDetailsActivity2 = (NewsDetailsActivity2) this.target;
                NewsDetailsActivity2.Companion companion2 = NewsDetailsActivity2.Companion;
                newsDetailsActivity2.loadDetails();
                // Only mode 1 follows loadDetails with showContent, and always in that order.
                newsDetailsActivity2.showContent();
                return;
            case 2:
                ((LayoutNewsDetailsVideoBinding) this.target).thumbnail.setVisibility(View.GONE);
                return;
            case 3:
                NewsDetailsActivityCopy newsDetailsActivityCopy = (NewsDetailsActivityCopy) this.target;
                NewsDetailsActivityCopy.Companion companion3 = NewsDetailsActivityCopy.Companion;
                newsDetailsActivityCopy.loadDetails();
                return;
            case 4:
                FragmentNewsBinding fragmentNewsBinding = ((NewsFragment) this.target).getBinding();
                // The fragment binding can be null, so each step is checked and the action does
                // nothing rather than failing.
                if (fragmentNewsBinding != null) {
                    View imageView = fragmentNewsBinding.imageView;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                NewsOriginalActivity.Companion companion4 = NewsOriginalActivity.Companion;
                ((ActivityNewsOriginalBinding) this.target).labelView.setAlpha(1.0f);
                return;
        }
    }
}
