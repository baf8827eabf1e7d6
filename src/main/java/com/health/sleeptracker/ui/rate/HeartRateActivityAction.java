/*
 * Runs one of three heart-rate screen actions by id. Id 0 closes the activity, and id 1 reads from
 * the launch intent which Source opened it. Any other id defers camera setup until the preview
 * frame is about to draw.
 */
package com.health.sleeptracker.ui.rate;

import android.widget.FrameLayout;

import androidx.core.view.OneShotPreDrawListener;

import kotlin.Unit;
import com.health.sleeptracker.ui.rate.HeartRateActivity.Companion.Source;
import kotlin.jvm.functions.Function0;

public final class HeartRateActivityAction implements Function0 {
    public final int actionId;
    public final HeartRateActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                HeartRateActivity heartRateActivity = this.activity;
                // A missing "key_source" extra gives index 0, the first Source. A value outside
                // the enum's range throws ArrayIndexOutOfBoundsException.
                return Source.values()[heartRateActivity.getIntent().getIntExtra("key_source", 0)];
            }
            default: {
                final HeartRateActivity heartRateActivity = this.activity;
                // OneShotPreDrawListener runs the runnable once and then removes itself, so the
                // frame is laid out before the camera is set up.
                final FrameLayout frameLayout = heartRateActivity.getBinding().frameLayout;
                // Set up the camera once the preview container is about to be drawn
                OneShotPreDrawListener.add(frameLayout, new InitCameraRunnable(frameLayout, heartRateActivity));
                return Unit.INSTANCE;
            }
        }
    }

    public HeartRateActivityAction(HeartRateActivity heartRateActivity, int actionId) {
        this.actionId = actionId;
        this.activity = heartRateActivity;
    }
}
