/*
 * Runnable that scrolls the achievement type list's RecyclerView to the position captured at
 * construction. Both branches of the type switch make the same scrollToPosition call, so the type
 * code does not change what run does.
 */
package com.health.sleeptracker.business.achieve.view;

import com.health.sleeptracker.databinding.LayoutAchieveTypeBinding;

public final class ScrollToPositionTask implements Runnable {
    private final int type;
    private final LayoutAchieveTypeBinding binding;
    /**
     * Adapter position; scrollToPosition jumps there without a smooth scroll.
     */
    private final int position;

    public ScrollToPositionTask(LayoutAchieveTypeBinding layoutAchieveTypeBinding, int position, int type) {
        this.type = type;
        this.binding = layoutAchieveTypeBinding;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.binding.recyclerView.scrollToPosition(this.position);
                return;
            default:
                this.binding.recyclerView.scrollToPosition(this.position);
                return;
        }
    }
}
