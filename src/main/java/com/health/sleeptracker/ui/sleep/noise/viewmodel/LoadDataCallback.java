/*
 * Adapts a one-argument Kotlin function call into a NoiseViewModel delivery. The argument is cast
 * to a List and passed to deliverLoaded, together with the callback object stored at construction,
 * and the call then returns Unit.
 */
package com.health.sleeptracker.ui.sleep.noise.viewmodel;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LoadDataCallback implements Function1 {

    public final NoiseViewModel viewModel;
    public final Object callback;

    public LoadDataCallback(NoiseViewModel viewModel, Object callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException if the argument is not a List; a null argument passes
        // the cast and reaches deliverLoaded as null.
        List list = (List) p1;
        // Hand the loaded data to the callback on the main thread
        this.viewModel.deliverLoaded(list, this.callback);
        return Unit.INSTANCE;
    }
}
