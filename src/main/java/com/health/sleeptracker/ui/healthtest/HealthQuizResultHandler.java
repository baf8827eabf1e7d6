/*
 * Receives a list and returns Unit. It hands the list to HealthQuizView.Companion.applyQuizResult
 * together with the scope, index, view and finish callback captured at construction.
 */
package com.health.sleeptracker.ui.healthtest;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class HealthQuizResultHandler implements Function1 {

    public final LifecycleCoroutineScope scope;
    public final int index;
    public final HealthQuizView quizView;
    public final Function0 onFinish;

    public HealthQuizResultHandler(LifecycleCoroutineScope lifecycleCoroutineScope, int index, HealthQuizView healthQuizView, Function0 function0) {
        this.scope = lifecycleCoroutineScope;
        this.index = index;
        this.quizView = healthQuizView;
        this.onFinish = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a List or this cast throws ClassCastException. Nothing is checked
        // for null or emptiness before the list is passed on.
        List list = (List) obj;
        // Handles the result on the main dispatcher
        HealthQuizView.Companion.applyQuizResult(this.scope, this.index, list, this.quizView, this.onFinish);
        return Unit.INSTANCE;
    }
}
