package com.health.sleeptracker.dp.table;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Statement plumbing shared by the static DAO entry points: prepare, bind (numbers as integers,
 * booleans as 0/1, text, null, and a collection expanded in place), run, close.
 */
final class DaoStatements {
  private DaoStatements() {
  }

  /** "prefix(?,?,...)suffix" with one placeholder per element. */
  static String inList(final String prefix, final int size, final String suffix) {
    final StringBuilder _stringBuilder = new StringBuilder(prefix);
    StringUtil.appendPlaceholders(_stringBuilder, size);
    _stringBuilder.append(suffix);
    return _stringBuilder.toString();
  }

  static void bind(final SQLiteStatement _stmt, final Object... args) {
    int _argIndex = 1;
    for (Object arg : args) {
      if (arg instanceof Collection) {
        for (Object item : (Collection<?>) arg) {
          bindOne(_stmt, _argIndex++, item);
        }
      } else {
        bindOne(_stmt, _argIndex++, arg);
      }
    }
  }

  private static void bindOne(final SQLiteStatement _stmt, final int index, final Object arg) {
    if (arg == null) {
      _stmt.bindNull(index);
    } else if (arg instanceof Boolean) {
      _stmt.bindLong(index, ((Boolean) arg) ? 1L : 0L);
    } else if (arg instanceof Float || arg instanceof Double) {
      _stmt.bindDouble(index, ((Number) arg).doubleValue());
    } else if (arg instanceof Number) {
      _stmt.bindLong(index, ((Number) arg).longValue());
    } else {
      _stmt.bindText(index, arg.toString());
    }
  }

  /** Runs a query and maps its rows with reader. */
  static <T> List<T> query(final SQLiteConnection _connection, final String _sql,
      final Function1<SQLiteStatement, List<T>> reader, final Object... args) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      bind(_stmt, args);
      return reader.invoke(_stmt);
    } finally {
      _stmt.close();
    }
  }

  /** The first row of a query, or null. */
  static <T> T first(final SQLiteConnection _connection, final String _sql,
      final Function1<SQLiteStatement, List<T>> reader, final Object... args) {
    final List<T> rows = query(_connection, _sql, reader, args);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The first column of the first row as an int (0 when there is no row). */
  static int count(final SQLiteConnection _connection, final String _sql, final Object... args) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      bind(_stmt, args);
      return _stmt.step() ? (int) _stmt.getLong(0) : 0;
    } finally {
      _stmt.close();
    }
  }

  /** Runs a write and returns the number of rows it changed. */
  static int exec(final SQLiteConnection _connection, final String _sql, final Object... args) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      bind(_stmt, args);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
  }
}
