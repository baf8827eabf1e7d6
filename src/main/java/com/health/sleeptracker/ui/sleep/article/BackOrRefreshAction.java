/*
 * Wraps two unrelated callbacks in one Kotlin one-argument function, chosen by the type tag given
 * at construction. One runs a back action on a view click and the other refreshes a fragment on a
 * VIP change event. The target's class must match the tag, since each branch casts it.
 */
package com.health.sleeptracker.ui.sleep.article;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.event.VipChangeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackOrRefreshAction implements Function1 {

  public final int type;
  public final Object target;

  public BackOrRefreshAction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    Unit result;
    // Type 0 handles a back click, otherwise a VIP change refreshes the fragment
    switch (this.type) {
      case 0:
        this.invoke((View) value);
        result = Unit.INSTANCE;
        return result;
      default:
        this.invoke((VipChangeEvent) value);
        result = Unit.INSTANCE;
        return result;
    }
  }

  /**
   * Needs target to be an OnBackPressedCallback, and the view argument is ignored.
   */
  public final void invoke(View it) {
    SleepFaqDetailActivity.Companion companion = SleepFaqDetailActivity.Companion;
    ((OnBackPressedCallback) this.target).handleOnBackPressed();
  }

  public final void invoke(VipChangeEvent it) {
    ((SleepFaqFragment) this.target).refresh();
  }
}
