/*
 * Function4 callback that puts the Me screen into a syncing state and starts a sync through
 * SyncRepository. It records the constructor flag as the sign-out-pending state, shows the syncing
 * text, disables the second panel and starts the spin animator if it is idle. The four Boolean
 * arguments are copied into SyncRepository's static fields, and launchSync is called only when no
 * sync job is active. A call made while a sync is running still updates the UI, but its arguments
 * are not applied.
 */
package com.health.sleeptracker.ui.main.me;

import android.animation.ObjectAnimator;

import com.health.sleeptracker.databinding.FragmentMeSleepBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.Job;

public final class MeSyncStarter implements Function4 {

    public final MeFragment fragment;
    public final boolean flag;

    /**
     * flag is passed to setSignOutPending on every invoke.
     */
    public MeSyncStarter(MeFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        boolean sleepChanged = (Boolean) p1;
        boolean pressureEnabled = (Boolean) p2;
        boolean forceUpload = (Boolean) p3;
        boolean verbose = (Boolean) p4;
        boolean flag = this.flag;
        MeFragment fragment = this.fragment;
        fragment.setSignOutPending(flag);
        FragmentMeSleepBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.valueText.setText(fragment.getString(com.health.sleeptracker.R.string.tst_syncing));
        }

        FragmentMeSleepBinding panelBinding = fragment.getBinding();
        if (panelBinding != null) {
            panelBinding.secondPanel.setEnabled(false);
        }

        // The isRunning check keeps a repeated call from restarting the rotation partway through a
        // turn.
        ObjectAnimator spinAnimator = fragment.getSpinAnimator();
        if (!spinAnimator.isRunning()) {
            spinAnimator.start();
        }

        // Start a new sync only when none is running
        SyncRepository repository = SyncRepository.INSTANCE;
        Job syncJob = SyncRepository.syncJob;
        if (syncJob == null || !syncJob.isActive()) {
            // Set just before launchSync; while a job is active these fields are not touched, so
            // the running sync keeps its own settings.
            SyncRepository.sleepChanged = sleepChanged;
            SyncRepository.pressureEnabled = pressureEnabled;
            SyncRepository.forceUpload = forceUpload;
            SyncRepository.verbose = verbose;
            repository.launchSync();
        }

        return Unit.INSTANCE;
    }
}
