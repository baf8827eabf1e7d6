/*
 * Runs one view update on a ConstraintLayout subclass, chosen by type. Types 0 and 1 both cast the
 * layout to CoverShimmerView and set its paint colour from one colour resource. Any other type
 * casts it to HomeNoticeGuideView and sets its visibility from the notification setting. The
 * layout's real class must match the type, or the cast throws ClassCastException.
 */
package com.health.sleeptracker.ui.main.home.view;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.health.sleeptracker.ext.ResourceExtKt;
import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.ui.widget.CoverShimmerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeViewUpdater implements Function0 {
    // Selects which update this instance runs
    public final int type;
    public final ConstraintLayout layout;

    public HomeViewUpdater(ConstraintLayout constraintLayout, int type) {
        this.type = type;
        this.layout = constraintLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConstraintLayout layout = this.layout;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // Types 0 and 1 are identical, and the colour is looked up on each call rather
                // than stored.
                int color = ResourceExtKt.getColor(2131165325);
                ((CoverShimmerView) layout).setPaintColor(color);
                return unit;
            case 1:
                int color2 = ResourceExtKt.getColor(2131165325);
                ((CoverShimmerView) layout).setPaintColor(color2);
                return unit;
            default:
                // Show the guide only while notifications are disabled
                HomeNoticeGuideView homeNoticeGuideView = (HomeNoticeGuideView) layout;
                // The check runs on every call, so enabling
                // notifications hides the guide on the next run.
                homeNoticeGuideView.setVisibility(NotificationUtils.INSTANCE.areNotificationsEnabled(homeNoticeGuideView.getContext()) ? View.GONE : View.VISIBLE);
                return unit;
        }
    }
}
