/*
 * One-argument callback whose type code chooses between opening the health test list from a quiz
 * view and forwarding a list to another callback. Type 0 starts HealthTestListActivity from the
 * quiz view's context and logs a click event. Every other type passes the argument on, unchanged,
 * to a wrapped Function1.
 */
package com.health.sleeptracker.ui.healthtest;

import android.content.Intent;
import android.view.View;

import com.health.sleeptracker.track.EventReport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HealthQuizListener implements Function1 {

    // Selects which action this instance performs
    public final int type;

    /**
     * The runtime class must match type: a HealthQuizView for 0 and a Function1 otherwise. A
     * mismatch makes the cast in invoke throw ClassCastException.
     */
    public final Object target;

    public HealthQuizListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                HealthQuizView quizView = (HealthQuizView) target;
                quizView.getContext().startActivity(new Intent(quizView.getContext(), HealthTestListActivity.class));
                EventReport.logEvent(EventReport.INSTANCE, "Home_HealthTestList_More_Click");
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                ((Function1) target).invoke(list);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                ((Function1) target).invoke(list);
                return Unit.INSTANCE;
            }
        }
    }
}
