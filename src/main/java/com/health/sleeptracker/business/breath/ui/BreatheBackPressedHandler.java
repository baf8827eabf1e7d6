/*
 * Makes a click on a back or close view act like the system back button by calling
 * handleOnBackPressed on the stored OnBackPressedCallback. The same class serves the breathe,
 * meditation, dream, glucose, record, sound, alarm and walk screens. The type only chooses which
 * screen's companion is read before the call. Every branch makes the same call on the same
 * callback, so what the user sees depends only on which callback was passed in.
 */
package com.health.sleeptracker.business.breath.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity;
import com.health.sleeptracker.ui.dream.DreamDetailActivity;
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity;
import com.health.sleeptracker.ui.glucose.GlucoseResultActivity;
import com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity;
import com.health.sleeptracker.ui.record.activity.SleepSoundActivity;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;
import com.health.sleeptracker.ui.walk.WalkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BreatheBackPressedHandler implements Function1 {
    /**
     * Values 0 to 9 each name a screen, and every other value falls to the walk branch; all
     * branches behave the same.
     */
    public final int type;
    /**
     * Because invoke calls this callback directly rather than through the dispatcher, its logic
     * runs even while the callback is disabled.
     */
    public final OnBackPressedCallback callback;

    public BreatheBackPressedHandler(OnBackPressedCallback onBackPressedCallback, int type) {
        this.type = type;
        this.callback = onBackPressedCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback onBackPressedCallback = this.callback;
        View view = (View) obj;
        switch (this.type) {
            case 0:
                BreatheGoActivity.Companion goCompanion = BreatheGoActivity.Companion;
                // Clicking the view and pressing system back run the same callback code.
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 1:
                BreatheIntroductionActivity.Companion introductionCompanion = BreatheIntroductionActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 2:
                BreatheReadyActivity.Companion readyCompanion = BreatheReadyActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 3:
                MeditationDetailsActivity.Companion meditationCompanion = MeditationDetailsActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 4:
                DreamDetailActivity.Companion dreamCompanion = DreamDetailActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 5:
                GlucoseAddActivity.Companion glucoseAddCompanion = GlucoseAddActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 6:
                GlucoseResultActivity.Companion glucoseResultCompanion = GlucoseResultActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 7:
                SleepMyRecordActivity.Companion recordCompanion = SleepMyRecordActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 8:
                SleepSoundActivity.Companion soundCompanion = SleepSoundActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 9:
                SleepAlarmSettingActivity.Companion alarmCompanion = SleepAlarmSettingActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            // Reached for type 10 and above and for any negative type.
            default:
                WalkActivity.Companion walkCompanion = WalkActivity.Companion;
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
        }
    }
}
