/*
 * Runnable that carries out one of several steps on a BaseActivity, chosen by the type code. Code
 * 0 reloads AnimalRankActivity data, codes 1 and 2 end its back animation, and any other code
 * loads the ad in SleepAnimalActivity. The activity passed in must be of the class that its code
 * casts to.
 */
package com.health.sleeptracker.business.animal.activity;

import android.view.View;

import com.health.sleeptracker.ui.base.BaseActivity;

public final class ActivityRunnable implements Runnable {
    private final int type;
    private final BaseActivity activity;

    public ActivityRunnable(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((AnimalRankActivity) this.activity).loadData();
                return;
            case 1: {
                AnimalRankActivity activity = (AnimalRankActivity) this.activity;
                // Hiding the mask and clearing the flag together end the back
                // animation.
                activity.getBinding().maskView.setVisibility(View.GONE);
                activity.isBackAnimating = false;
                return;
            }
            case 2:
                ((AnimalRankActivity) this.activity).isBackAnimating = false;
                return;
            default:
                ((SleepAnimalActivity) this.activity).loadAd();
                return;
        }
    }
}
