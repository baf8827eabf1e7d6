package com.health.sleeptracker.business.animal.activity;

import android.view.MotionEvent;
import android.view.View;

import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding;

public final class ChartTouchListener implements View.OnTouchListener {

    private final ActivitySleepAnimalAnalyzeBinding binding;

    public ChartTouchListener(ActivitySleepAnimalAnalyzeBinding activitySleepAnimalAnalyzeBinding) {
        this.binding = activitySleepAnimalAnalyzeBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Forward the touch and never consume it; failures are ignored
        try {
            // The empty overlay passes its touches on to the page scroll view.
            this.binding.scrollView.onTouchEvent(motionEvent);
        } catch (Exception e) {
        }
        // Returning false leaves the touched view free to handle the event as well.
        return false;
    }
}
