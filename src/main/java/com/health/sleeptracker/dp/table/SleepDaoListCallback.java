/*
 * Pairs a SleepDao_Impl with a raw list. When invoked with a Continuation, it runs the list
 * through the transactional insert for selector 0, the update for 1, and the delete for any other
 * value.
 */
package com.health.sleeptracker.dp.table;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepDaoListCallback implements Function1 {
  public final int selector;
  public final SleepDao_Impl dao;
  /**
   * Raw List, so element types are not checked here; the called routine receives it unchanged.
   */
  public final List list;

  public SleepDaoListCallback(SleepDao_Impl sleepDao_Impl, List list, int selector) {
      this.selector = selector;
      this.dao = sleepDao_Impl;
      this.list = list;
  }

  @Override
  public final Object invoke(Object continuation) {
    switch (this.selector) {
        case 0:
          return SleepDao_Impl.runInsertListInTransaction(dao, list, (Continuation) continuation);
        case 1:
          return SleepDao_Impl.runUpdateListInTransaction(dao, list, (Continuation) continuation);
        default:
          return SleepDao_Impl.runDeleteListInTransaction(dao, list, (Continuation) continuation);
      }
  }
}
