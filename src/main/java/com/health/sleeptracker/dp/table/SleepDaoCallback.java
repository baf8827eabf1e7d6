/*
 * Holds a SleepDao_Impl and, on invoke, passes it with the argument cast to a Continuation to the
 * clear routine for selector 0 or the reset routine for any other selector.
 */
package com.health.sleeptracker.dp.table;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepDaoCallback implements Function1 {
  public final int selector;
  public final SleepDao_Impl dao;

  public SleepDaoCallback(SleepDao_Impl sleepDao_Impl, int selector) {
      this.selector = selector;
      this.dao = sleepDao_Impl;
  }

  @Override
  public final Object invoke(Object continuation) {
    switch (this.selector) {
        case 0:
          return SleepDao_Impl.runClearInTransaction(dao, (Continuation) continuation);
        default:
          return SleepDao_Impl.runResetInTransaction(dao, (Continuation) continuation);
      }
  }
}
