/*
 * Packs several small actions of the achievement page header into one Function1 and picks the
 * action by the type code given to the constructor. Types 0 to 2 cast the owner to
 * AchieveHeadView, and any other code casts it to LayoutAchieveHeadBinding. The owner passed in
 * must therefore match the code, or invoke throws ClassCastException. The invoke argument is
 * ignored, and every branch returns Unit.
 */
package com.health.sleeptracker.business.achieve.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.LayoutAchieveHeadBinding;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AchieveHeadAction implements Function1 {
    /**
     * Fixed at construction; it selects which branch of invoke runs.
     */
    private final int type;
    private final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object owner = this.owner;
        switch (this.type) {
            case 0: {
                Context context = ((AchieveHeadView) owner).getContext();
                // The sleep monitor is launched only when the view's context is an
                // AppCompatActivity; otherwise the click does nothing.
                if (context != null && context instanceof AppCompatActivity) {
                    com.health.sleeptracker.business.JavaLaunch.startSleepMonitor(context);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // When alarm setting is disabled in the cache, the click event is not reported and
                // the screen is not opened.
                if (!CacheControl.INSTANCE.getAlarmSettingDisabled()) {
                    EventReport.report(EventReport.INSTANCE, "AchievementPage_SetAlarm_Click");
                    SleepAlarmSettingActivity.Companion.start(((AchieveHeadView) owner).getContext(),
                            SleepAlarmSettingActivity.ClockType.Sleep);
                }
                return Unit.INSTANCE;
            }
            case 2:
                ((AchieveHeadView) owner).updateCountdown();
                return Unit.INSTANCE;
            default: {
                LayoutAchieveHeadBinding binding = (LayoutAchieveHeadBinding) owner;
                // Go back one page unless already on the first one
                if (binding.viewPager.getCurrentItem() != 0) {
                    ViewPager pager = binding.viewPager;
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AchieveHeadAction(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
