/*
 * Forwards a click to secondBoldTextView in the notice set guide layout, so that view's own click
 * listener handles it. Mode 0 and every other mode perform the same click, and the invoke argument
 * is ignored.
 */
package com.health.sleeptracker.ui.splash;

import com.health.sleeptracker.databinding.ActivityNoticeSetGuideBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeSetGuideButtonHandler implements Function1 {

    public final int mode;
    public final ActivityNoticeSetGuideBinding binding;

    public NoticeSetGuideButtonHandler(ActivityNoticeSetGuideBinding activityNoticeSetGuideBinding, int mode) {
        this.mode = mode;
        this.binding = activityNoticeSetGuideBinding;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                this.binding.secondBoldTextView.performClick();
                return Unit.INSTANCE;
            default:
                this.binding.secondBoldTextView.performClick();
                return Unit.INSTANCE;
        }
    }
}
