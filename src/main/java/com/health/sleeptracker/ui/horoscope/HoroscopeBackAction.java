/*
 * Back-style click handler shared by three horoscope screens, with the target's class chosen by
 * type. Type 0 dismisses a ChooseConstellationDialog. Type 1 logs the horoscope home back event
 * and runs an OnBackPressedCallback. Any other value calls onBackPressed on a
 * HoroscopeArticleDetailActivity.
 */
package com.health.sleeptracker.ui.horoscope;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HoroscopeBackAction implements Function1 {

    public final int type;
    /**
     * Untyped, so a target that does not match type makes the cast in invoke throw
     * ClassCastException on click.
     */
    public final Object target;

    public HoroscopeBackAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.target;
        int i = this.type;
        View view = (View) obj;
        switch (i) {
            case 0:
                ((ChooseConstellationDialog) target).dismiss();
                return Unit.INSTANCE;
            case 1: {
                HoroscopeActivity.Companion companion = HoroscopeActivity.Companion;
                EventReport.logEvent(EventReport.INSTANCE, "Horoscope_Home_Back_Click");
                ((OnBackPressedCallback) target).handleOnBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                HoroscopeArticleDetailActivity.Companion companion = HoroscopeArticleDetailActivity.Companion;
                ((HoroscopeArticleDetailActivity) target).onBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
