/*
 * Holds a dialog and its binding, and when run passes both to JavaLaunch.showAchieveAnim. The work
 * can therefore be scheduled as a plain Runnable and carried out later.
 */
package com.health.sleeptracker.business.achieve.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.databinding.DialogAchieveGetBinding;

import kotlinx.coroutines.BuildersKt;

// Launches the dialog's show animation in its lifecycle scope.
public final class AchieveGetDialogAnimRunnable implements Runnable {
    public final AchieveGetDialog dialog;
    public final DialogAchieveGetBinding binding;

    public AchieveGetDialogAnimRunnable(AchieveGetDialog dialog, DialogAchieveGetBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void run() {
        boolean showing = AchieveGetDialog.Companion.isShowing();
        AchieveGetDialog dialog = this.dialog;
        // The binding is the one captured at construction, not read again from the dialog.
        com.health.sleeptracker.business.JavaLaunch.showAchieveAnim(dialog, binding);
    }
}
