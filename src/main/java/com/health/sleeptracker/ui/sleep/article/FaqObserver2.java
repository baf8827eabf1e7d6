/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so each emitted value is passed
 * to the held callback.
 */
package com.health.sleeptracker.ui.sleep.article;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FaqObserver2 implements Observer {

  public final int type;
  public final Function1 callback;

  public FaqObserver2(int type, Function1 callback) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object value) {
    Function1 callback = this.callback;
    SleepFaqDetailActivity.Companion companion;
    // Every observer variant forwards the value to its callback
    switch (this.type) {
      case 0:
        companion = SleepFaqDetailActivity.Companion;
        callback.invoke(value);
        break;
      case 1:
        companion = SleepFaqDetailActivity.Companion;
        callback.invoke(value);
        break;
      default:
        companion = SleepFaqDetailActivity.Companion;
        callback.invoke(value);
    }
  }
}
