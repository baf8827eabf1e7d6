/*
 * Routes clicks in the wake-up task dialog, with one instance per button chosen by index. Two
 * indices save the wake-up task through saveWakeUpTask, differing only in a boolean flag. One
 * index dismisses the dialog, and every other index opens the alarm settings in WakeUp mode. Every
 * branch except dismissal first checks that the host activity is attached, alive and an
 * AppCompatActivity.
 */
package com.health.sleeptracker.business.plan.ui.task;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements Function1 so an instance works as a click lambda. invoke ignores its view argument.
 */
public final class TaskWakeUpDialogClick implements Function1 {
    // 0 and 1: launch the dialog's tasks, 2: close the dialog, otherwise open the wake-up alarm settings
    public final int index;

    public final TaskWakeUpDialog dialog;

    public TaskWakeUpDialogClick(TaskWakeUpDialog taskWakeUpDialog, int index) {
        this.index = index;
        this.dialog = taskWakeUpDialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.index) {
            // Cases 0 and 1 run the same guard and differ only in the flag passed to
            // saveWakeUpTask: true for index 0 and false for index 1.
            case 0: {
                TaskWakeUpDialog taskWakeUpDialog = this.dialog;
                Activity activity = taskWakeUpDialog.getActivity();
                // If the activity is missing, finishing, destroyed or not an AppCompatActivity,
                // the click is ignored and nothing is saved.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && (activity instanceof AppCompatActivity)) {
                    com.health.sleeptracker.business.JavaLaunch.saveWakeUpTask(taskWakeUpDialog, true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TaskWakeUpDialog taskWakeUpDialog = this.dialog;
                Activity activity = taskWakeUpDialog.getActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && (activity instanceof AppCompatActivity)) {
                    com.health.sleeptracker.business.JavaLaunch.saveWakeUpTask(taskWakeUpDialog, false);
                }
                return Unit.INSTANCE;
            }
            // Dismissal needs no activity check, so it runs even when the host activity is gone.
            case 2:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            // Any index of 3 or more, and also a negative index, lands here. It uses the same
            // activity guard before starting the alarm settings.
            default: {
                Activity activity = this.dialog.getActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && (activity instanceof AppCompatActivity)) {
                    SleepAlarmSettingActivity.Companion.start(activity, SleepAlarmSettingActivity.ClockType.WakeUp);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
