/*
 * Provides Room-backed access to the widgets table. put inserts a WidgetEntity through an adapter
 * inside a transaction. delete runs a reused compiled statement bound to the widget id. get reads
 * the row with that id into a WidgetEntity, or returns null when no row matches. Every method
 * asserts it is not inside a suspending transaction before touching the database, and each pooled
 * statement or query is released in a finally block.
 */
package com.pelrafen.an4.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import unnamed.DeleteStatement;
import unnamed.RoomInsertionAdapter;

@SuppressWarnings("unchecked")
public final class WidgetsDao_Impl implements WidgetsDao {
  public final RoomDatabase database;

  /**
   * Generic adapter configured by the numeric argument in the constructor; only put uses it.
   */
  public final RoomInsertionAdapter widgetEntityInsertionAdapter;

  /**
   * Compiled delete statement acquired and released on each delete call.
   */
  public final DeleteStatement deleteWidgetStatement;

  public WidgetsDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.widgetEntityInsertionAdapter = new RoomInsertionAdapter(database, 5);
    this.deleteWidgetStatement = new DeleteStatement(database, 9);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void put(final WidgetEntity widgetEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      widgetEntityInsertionAdapter.insert(widgetEntity);
      // Commits only if insert returned normally; otherwise endTransaction rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteWidgetStatement.acquire();
    int _argIndex = 1;
    // The int id widens to long for binding, which gives the same SQLite INTEGER value.
    stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        // The affected-row count is ignored, so deleting a missing id neither fails nor reports
        // anything.
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The statement is released even if the transaction or the update throws.
      deleteWidgetStatement.release(stmt);
    }
  }

  @Override
  public WidgetEntity get(final int id) {
    final String _sql = "SELECT * FROM widgets WHERE id=?";
    // Pooled query with one argument slot, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "entityName");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final WidgetEntity _result;
      // Only the first row is mapped; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpEntityId;
        _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
        final String _tmpEntityName;
        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        final int _tmpColor;
        // color is read as a plain int with no conversion.
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _result = new WidgetEntity(_tmpId,_tmpAction,_tmpServerId,_tmpEntityId,_tmpEntityName,_tmpServerName,_tmpColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on both the normal and the exceptional
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
