/*
 * Pairs a SleepDao_Impl with an entity array and routes both, by selector, to an insert, a
 * transactional save or an update.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepDaoEntityCallback implements Function1 {
  public final int selector;
  public final SleepDao_Impl dao;
  public final SleepEntity[] entities;

  public SleepDaoEntityCallback(SleepDao_Impl sleepDao_Impl, SleepEntity[] sleepEntityArr, int selector) {
      this.selector = selector;
      this.dao = sleepDao_Impl;
      this.entities = sleepEntityArr;
  }

  @Override
  public final Object invoke(Object connection) {
    // The argument's type depends on the selector: 0 and the default cast it to a
    // SQLiteConnection, while 1 casts it to a Continuation, so a mismatched argument fails with a
    // ClassCastException.
    switch (this.selector) {
        case 0:
          return SleepDao_Impl.runInsertEntities(dao, entities, (SQLiteConnection) connection);
        case 1:
          return SleepDao_Impl.runSaveEntitiesInTransaction(dao, entities, (Continuation) connection);
        default:
          return SleepDao_Impl.runUpdateEntities(dao, entities, (SQLiteConnection) connection);
      }
  }
}
