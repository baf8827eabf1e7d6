/*
 * Two actions for the MBTI result activity. Type 0 just finishes it. Any other type reopens the
 * quiz through HealthTestingActivity.Companion.open with the topic info from the activity's view
 * model, then finishes the result screen.
 */
package com.health.sleeptracker.ui.healthtest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HealthTestMbtiAction implements Function0 {

    public final int type;
    public final HealthTestResultMBTIActivity activity;

    public HealthTestMbtiAction(HealthTestResultMBTIActivity healthTestResultMBTIActivity, int type) {
        this.type = type;
        this.activity = healthTestResultMBTIActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        HealthTestResultMBTIActivity healthTestResultMBTIActivity = this.activity;
        switch (i) {
            case 0:
                HealthTestResultMBTIActivity.Companion companion = HealthTestResultMBTIActivity.Companion;
                healthTestResultMBTIActivity.finish();
                return Unit.INSTANCE;
            default:
                HealthTestResultMBTIActivity.Companion companion2 = HealthTestResultMBTIActivity.Companion;
                // The topic info is read while the activity is still open, so the new quiz gets
                // the same topic this result screen showed. The view model must be a
                // HealthTestResultViewModel or the cast throws.
                HealthTestingActivity.Companion.open(healthTestResultMBTIActivity, ((HealthTestResultViewModel) healthTestResultMBTIActivity.getViewModel()).getQuizTopicInfo());
                healthTestResultMBTIActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
