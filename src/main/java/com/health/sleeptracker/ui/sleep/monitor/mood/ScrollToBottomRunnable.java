/*
 * When run, smooth-scrolls the scroll view of the tag-and-content screen to the y value of
 * getBottom. That value is the view's bottom edge within its parent, not the height of its
 * content, so the scroll goes as far as that coordinate allows.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import com.health.sleeptracker.databinding.ActivityRecordTagAndContent2Binding;
import com.health.sleeptracker.ui.widget.AsParentNestedScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final ActivityRecordTagAndContent2Binding binding;

    public ScrollToBottomRunnable(ActivityRecordTagAndContent2Binding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {

        RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
        AsParentNestedScrollView view = this.binding.scrollView;
        view.smoothScrollTo(0, view.getBottom());
    }
}
