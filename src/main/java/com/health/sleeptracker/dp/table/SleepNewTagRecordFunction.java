/*
 * Holds a dao and a raw List of items so that a one-argument call can forward its argument to a
 * static block of SleepNewTagRecordDao_Impl and return whatever that block returns.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Runs one of the DAO's list-based blocks, selected by arity; case 0 takes a continuation.
public final class SleepNewTagRecordFunction implements Function1 {
  public final SleepNewTagRecordDao_Impl dao;

  public final List items;

  public SleepNewTagRecordFunction(SleepNewTagRecordDao_Impl dao, List items, int arity) {
    this.arity = arity;
    this.dao = dao;
    this.items = items;
  }

  public final int arity;

  @Override
  public final Object invoke(Object connection) {
    // Arity 1 runs the insert, and any value other than 0 or 1 runs the update; passing the wrong
    // argument type for the chosen case throws ClassCastException.
    switch (this.arity) {
      case 0:
        return SleepNewTagRecordDao_Impl.insertOrUpdateWithTimeCheckBlock(dao, items, (Continuation) connection);
      case 1:
        return SleepNewTagRecordDao_Impl.insertBatchBlock(dao, items, (SQLiteConnection) connection);
      default:
        return SleepNewTagRecordDao_Impl.updateBatchBlock(dao, items, (SQLiteConnection) connection);
    }
  }
}
