/*
 * Carries a dao and a long key so that a single-argument function call can hand its
 * SQLiteConnection to a static block of SleepNewTagDao_Impl.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs one of the DAO's key-based connection blocks, selected by arity.
public final class SleepNewTagQueryFunction implements Function1 {
  public final SleepNewTagDao_Impl dao;

  public final long key;

  public SleepNewTagQueryFunction(SleepNewTagDao_Impl dao, long key, int arity) {
    this.arity = arity;
    this.dao = dao;
    this.key = key;
  }

  public final int arity;

  @Override
  public final Object invoke(Object connection) {
    // Only arity 0 runs the query; every other value, not just 1, runs the delete.
    switch (this.arity) {
      case 0:
        return SleepNewTagDao_Impl.queryByKeyBlock(dao, key, (SQLiteConnection) connection);
      default:
        return SleepNewTagDao_Impl.deleteByKeyBlock(dao, key, (SQLiteConnection) connection);
    }
  }
}
