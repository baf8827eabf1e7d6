/*
 * Handles three actions on the breathe introduction screen, chosen by type: 0 is the back-press
 * path, 1 a close click, and any other value a settings click. The argument is an
 * OnBackPressedCallback for type 0 and a View otherwise, so the caller must pass the matching kind
 * or the cast fails.
 */
package com.health.sleeptracker.business.breath.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import app.action.ActionFunction0;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BreatheIntroductionClickHandler implements Function1 {
    public final int type;
    public final BreatheIntroductionActivity activity;

    public BreatheIntroductionClickHandler(BreatheIntroductionActivity breatheIntroductionActivity, int type) {
        this.type = type;
        this.activity = breatheIntroductionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BreatheIntroductionActivity breatheIntroductionActivity = this.activity;
        switch (this.type) {
            case 0:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                BreatheIntroductionActivity.Companion backCompanion = BreatheIntroductionActivity.Companion;
                // When the ready screen's companion reports that the breathing interstitial should
                // be shown, the ad is shown under "BreathListBack" with an ActionFunction0 bound
                // to this activity and code 13 as its follow-up. Otherwise the screen closes at
                // once.
                if (BreatheReadyActivity.Companion.isShowBreathInters()) {
                    breatheIntroductionActivity.showInterstitial("BreathListBack", new ActionFunction0(breatheIntroductionActivity, 13));
                } else {
                    breatheIntroductionActivity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                View view = (View) obj;
                BreatheIntroductionActivity.Companion closeCompanion = BreatheIntroductionActivity.Companion;
                // Unlike type 0, the close button never checks for or shows an interstitial.
                breatheIntroductionActivity.finish();
                return Unit.INSTANCE;
            default:
                View settingView = (View) obj;
                BreatheIntroductionActivity.Companion settingCompanion = BreatheIntroductionActivity.Companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Breathe_Home_Set_Click");
                // The settings screen is started through the activity's own startActivityLauncher,
                // not a plain startActivity call.
                BreatheSettingActivity.Companion.start(breatheIntroductionActivity, breatheIntroductionActivity.startActivityLauncher);
                return Unit.INSTANCE;
        }
    }
}
