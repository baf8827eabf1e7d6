package com.health.sleeptracker.ui.main.health;

/**
 * Kinds 0 and 1 both refresh the state; any other kind refreshes the layout.
 */
public final class HealthFragmentTask implements Runnable {
    public final int kind;
    public final HealthFragment fragment;

    public HealthFragmentTask(HealthFragment healthFragment, int i) {
        this.kind = i;
        this.fragment = healthFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.refreshState();
                return;
            case 1:
                this.fragment.refreshState();
                return;
            default:
                this.fragment.refreshLayout();
                return;
        }
    }
}
