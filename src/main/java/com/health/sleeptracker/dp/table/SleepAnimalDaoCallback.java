/*
 * Binds a SleepAnimalDao_Impl and an array of entities so that, given a connection, it deletes
 * them when the selector is 0 and inserts them for any other selector.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SleepAnimalDaoCallback implements Function1 {
  public final int selector;
  public final SleepAnimalDao_Impl dao;
  public final SleepAnimalEntity[] entities;

  public SleepAnimalDaoCallback(SleepAnimalDao_Impl dao, SleepAnimalEntity[] entities, int selector) {
      this.selector = selector;
      this.dao = dao;
      this.entities = entities;
  }

  @Override
  public final Object invoke(Object connection) {
    // Only 0 selects delete; every other value, including negatives, inserts.
    switch (this.selector) {
        case 0:
          return SleepAnimalDao_Impl.deleteWithConnection(dao, entities, (SQLiteConnection) connection);
        default:
          return SleepAnimalDao_Impl.insertWithConnection(dao, entities, (SQLiteConnection) connection);
      }
  }
}
