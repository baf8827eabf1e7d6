/*
 * Click listener that ignores which view was clicked and lets its kind pick the target. Kind 0
 * opens water settings, kind 1 starts nothing, and any other kind opens the water screen with the
 * home origin.
 */
package com.health.sleeptracker.ui.main.drinkwater;

import android.view.View;

import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType;
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity;
import com.health.sleeptracker.ui.widget.HomeWaterCardView;

public final class WaterClickListener implements View.OnClickListener {
    public final int kind;

    public WaterClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    WaterActivity.Companion companion = WaterActivity.Companion;
                    WaterSettingActivity.Companion.start();
                    return;
                }
            case 1:
                {
                    // Only the companion is read here, so no screen opens for this kind.
                    DevelopingActivity.Companion companion = DevelopingActivity.companion;
                    return;
                }
            default:
                {
                    int cardStyle = HomeWaterCardView.cardStyle;
                    // The origin is always HOME for this branch, whatever view triggered it.
                    WaterActivity.Companion.start(WaterFromType.HOME);
                    return;
                }
        }
    }
}
