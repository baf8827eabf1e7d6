/*
 * Watches scrolling on the original-article page and fades its label view out or back in. Each
 * event compares the new vertical offset with the old one. A downward move of more than 30 pixels
 * fades a fully shown label to transparent over 300 ms and then hides it. An upward move brings a
 * hidden label back, and returning to the top brings it back in every case. The alpha checks keep
 * a fade from restarting once the label is already at its end value.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;

import com.health.sleeptracker.databinding.ActivityNewsOriginalBinding;
import com.health.sleeptracker.utils.LogExtKt;

public final class NewsOriginalScrollListener implements View.OnScrollChangeListener {
    public final ActivityNewsOriginalBinding binding;

    public NewsOriginalScrollListener(ActivityNewsOriginalBinding activityNewsOriginalBinding) {
        this.binding = activityNewsOriginalBinding;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ActivityNewsOriginalBinding binding2 = this.binding;
        NewsOriginalActivity.Companion companion = NewsOriginalActivity.Companion;
        LogExtKt.logDebug("setOnScrollChangedCallback scrollY:" + scrollY + "   oldScrollY:" + oldScrollY);
        // Fade the label out when scrolling down, back in when scrolling up or reaching the top
        if (scrollY - oldScrollY > 30 && binding2.labelView.getAlpha() == 1.0f) {
            binding2.labelView.animate().setDuration(300).alpha(0.0f).setListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    binding2.labelView.setVisibility(View.GONE);
                }
            });
        } else if (scrollY - oldScrollY < 0 && binding2.labelView.getAlpha() == 0.0f) {
            binding2.labelView.setVisibility(View.VISIBLE);
            // Clearing the listener stops the fade-out's end callback from setting the label to
            // GONE after it has been made visible again.
            binding2.labelView.animate().setListener(null);
            binding2.labelView.animate().setDuration(300).alpha(1.0f);
        } else if (scrollY == 0 && oldScrollY > 0) {
            binding2.labelView.setVisibility(View.VISIBLE);
            binding2.labelView.animate().setListener(null);
            binding2.labelView.animate().setDuration(300).alpha(1.0f);
        }
    }
}
