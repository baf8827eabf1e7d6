package com.health.sleeptracker.ui.main.health;

/**
 * Checks whether the health hub's native ad placeholder is on screen (after a scroll settles, after
 * the first layout, or after the start-up delay) and fills it.
 */
public final class HealthFragmentTask implements Runnable {
    public final int kind;
    public final HealthFragment fragment;

    public HealthFragmentTask(HealthFragment healthFragment, int kind) {
        this.kind = kind;
        this.fragment = healthFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.checkShowNative();
                return;
            case 1:
                this.fragment.checkShowNative();
                return;
            default:
                this.fragment.checkShowNative();
                return;
        }
    }
}
