/*
 * Posts a QuizPageSwitchEvent on the application-wide event bus, keyed by the event class name.
 * Then, if the quiz adapter reports it is on its last item, it sets the UI observer's data changes
 * value to null.
 */
package com.health.sleeptracker.ui.healthtest;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.QuizPageSwitchEvent;

public final class QuizPageSwitchRunnable implements Runnable {

    public final HealthTestingFragment.RvQuizAdapter adapter;

    public QuizPageSwitchRunnable(HealthTestingFragment.RvQuizAdapter rvQuizAdapter) {
        this.adapter = rvQuizAdapter;
    }

    @Override
    public final void run() {
        QuizPageSwitchEvent quizPageSwitchEvent = new QuizPageSwitchEvent();
        ((EventBusCore) ApplicationScopeViewModelProvider.getEventBus()).postEvent(quizPageSwitchEvent, QuizPageSwitchEvent.class.getName());
        HealthTestingFragment.RvQuizAdapter quizAdapter = this.adapter;
        if (quizAdapter.isLastItem()) {
            UIAdapterObserver observer = quizAdapter.getUiObserver();
            if (observer != null) {
                // This is reached only after the event is posted, so bus subscribers see the page
                // switch on the last item too. With no observer attached, the last-item case does
                // nothing more.
                observer.getDataChanges().setValue(null);
            }
        }
    }
}
