/*
 * Forwards a click to boldTextView in the full-screen notice guide layout, so that view's own
 * click listener handles it. Mode 0 and every other mode perform the same click, and the invoke
 * argument is ignored.
 */
package com.health.sleeptracker.ui.splash;

import com.health.sleeptracker.databinding.ActivityNoticeGuideFullBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeFullGuideButtonHandler implements Function1 {

    public final int mode;
    public final ActivityNoticeGuideFullBinding binding;

    public NoticeFullGuideButtonHandler(ActivityNoticeGuideFullBinding activityNoticeGuideFullBinding, int mode) {
        this.mode = mode;
        this.binding = activityNoticeGuideFullBinding;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                this.binding.boldTextView.performClick();
                return Unit.INSTANCE;
            default:
                this.binding.boldTextView.performClick();
                return Unit.INSTANCE;
        }
    }
}
