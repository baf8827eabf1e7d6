/*
 * Hides one of the three answer panels in the answer screen's binding, picked by type: 0 hides the
 * second panel, 1 the first, and any other value the third. As a Runnable it does the hide
 * whenever it is run and returns nothing.
 */
package com.health.sleeptracker.business.answer.ui;

import android.view.View;

import com.health.sleeptracker.databinding.ActivityAnswerBinding;

public final class HideAnswerViewRunnable implements Runnable {
    /**
     * The mapping is not in order: 0 hides answerTwo and 1 hides answerOne.
     */
    public final int type;
    public final ActivityAnswerBinding binding;

    public HideAnswerViewRunnable(ActivityAnswerBinding activityAnswerBinding, int type) {
        this.type = type;
        this.binding = activityAnswerBinding;
    }

    @Override
    public final void run() {
        ActivityAnswerBinding activityAnswerBinding = this.binding;
        switch (this.type) {
            case 0:
                AnswerActivity.Companion twoCompanion = AnswerActivity.Companion;
                // With GONE the view is taken out of layout instead of only becoming
                // invisible.
                activityAnswerBinding.answerTwo.rootView.setVisibility(View.GONE);
                return;
            case 1:
                AnswerActivity.Companion oneCompanion = AnswerActivity.Companion;
                activityAnswerBinding.answerOne.rootView.setVisibility(View.GONE);
                return;
            default:
                AnswerActivity.Companion threeCompanion = AnswerActivity.Companion;
                // Any type other than 0 or 1, including a negative one, hides answerThree.
                activityAnswerBinding.answerThree.rootView.setVisibility(View.GONE);
                return;
        }
    }
}
