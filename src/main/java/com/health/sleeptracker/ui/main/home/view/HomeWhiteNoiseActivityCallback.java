/*
 * Callbacks for the home white-noise view, where the meaning of the captured object changes with
 * the type. Type 0 passes a received noise list, together with the captured activity, to
 * applyNoiseList. Type 1 adds the captured noise to the player with the received Boolean unless it
 * is still downloading. Any other type reloads the noise list with argument 1 when the captured
 * activity is a BaseActivity.
 */
package com.health.sleeptracker.ui.main.home.view;


import androidx.appcompat.app.AppCompatActivity;

import com.health.sleeptracker.network.entity.resp.NoiseData;
import com.health.sleeptracker.ui.base.BaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class HomeWhiteNoiseActivityCallback implements Function1 {
    // Selects which handler this instance runs
    public final int type;
    // The activity for types 0 and 2, the noise item for type 1
    public final Object captured;
    public final HomeWhiteNoiseView homeWhiteNoiseView;

    public HomeWhiteNoiseActivityCallback(Object captured, HomeWhiteNoiseView homeWhiteNoiseView, int type) {
        this.type = type;
        this.captured = captured;
        this.homeWhiteNoiseView = homeWhiteNoiseView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HomeWhiteNoiseView homeWhiteNoiseView = this.homeWhiteNoiseView;
        BaseActivity baseActivity = null;
        Object captured = this.captured;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                // Here the captured object must be a BaseActivity, and the received list is passed
                // on without a check.
                homeWhiteNoiseView.applyNoiseList((BaseActivity) captured, list);
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                NoiseData noiseData = (NoiseData) captured;
                // A noise that is still downloading is not added, so the call has no effect.
                if (!noiseData.isDownloading()) {
                    homeWhiteNoiseView.addNoiseToPlayer(noiseData, booleanValue);
                }
                return unit;
            default:
                AppCompatActivity activity = (AppCompatActivity) captured;
                // Any activity that is not a BaseActivity leaves baseActivity null, so nothing is
                // loaded.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    homeWhiteNoiseView.loadNoiseList(baseActivity, 1);
                }
                return unit;
        }
    }
}
