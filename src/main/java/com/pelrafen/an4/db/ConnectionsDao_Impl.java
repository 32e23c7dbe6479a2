/*
 * Maps the connections table through Room. Every write runs in its own transaction, using either
 * the insertion adapter or a shared statement, and reads map rows to ConnectionEntity by column
 * name. read() leaves the statement to its caller: getSync and count release it in finally, and
 * list() releases it inside the callable. The Flow releases it only when its callable is
 * finalized, because each table change re-runs it. Origin values pass through name() and valueOf,
 * so stored text must match the enum constant names.
 */
package com.pelrafen.an4.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrafen.an3.model.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the connections table, in the form room-compiler 2.6.1 writes it: blocking methods
 * assert they are not inside a suspending transaction, suspend and Flow queries run through
 * CoroutinesRoom. The origin enum is stored by its name.
 */
@SuppressWarnings("unchecked")
public final class ConnectionsDao_Impl implements ConnectionsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ConnectionEntity> connectionEntityInsertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public final SharedSQLiteStatement renameStatement;

  public final SharedSQLiteStatement clearCloudServersStatement;

  public ConnectionsDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.connectionEntityInsertionAdapter = new EntityInsertionAdapter<ConnectionEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet saved is inserted without an
        // explicit id, while a nonzero id makes INSERT OR REPLACE overwrite that row.
        return "INSERT OR REPLACE INTO `connections` (`id`,`name`,`url`,`origin`,`version`,`token`,`cloudAccountId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ConnectionEntity entity) {
        // Bind positions follow the column list above, and origin is written as the enum
        // constant's name.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getUrl());
        statement.bindString(4, originToString(entity.getOrigin()));
        statement.bindString(5, entity.getVersion());
        statement.bindString(6, entity.getToken());
        statement.bindLong(7, entity.getCloudAccountId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM connections WHERE id=?";
      }
    };
    this.renameStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE connections SET name=? WHERE id=?";
      }
    };
    this.clearCloudServersStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The literal must equal the Origin constant's name, because originToString stores name().
        return "DELETE FROM connections WHERE origin='CLOUD'";
      }
    };
  }

  /**
   * No type converters are needed; origin is converted by the private helpers below.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long put(final ConnectionEntity entity) {
    database.assertNotSuspendingTransaction();
    // Rolled back if insertAndReturnId throws, because setTransactionSuccessful is then skipped.
    database.beginTransaction();
    try {
      final long _result = connectionEntityInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * All entities go in one transaction, so a failure on any of them leaves none written. The ids
   * come back in the list's order.
   */
  @Override
  public List<Long> put(final List<ConnectionEntity> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = connectionEntityInsertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    stmt.bindLong(1, id);
    // The outer finally releases the shared statement even if the transaction throws, so later
    // deletes can acquire it.
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(stmt);
    }
  }

  /**
   * An id with no row leaves the table unchanged. The bind order is name first and id second,
   * matching the UPDATE text.
   */
  @Override
  public void rename(final long id, final String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = renameStatement.acquire();
    stmt.bindString(1, name);
    stmt.bindLong(2, id);
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      renameStatement.release(stmt);
    }
  }

  /**
   * Removes every row whose origin is CLOUD and leaves LOCAL ones; nothing is bound.
   */
  @Override
  public void clearCloudServers() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = clearCloudServersStatement.acquire();
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      clearCloudServersStatement.release(stmt);
    }
  }

  /**
   * The suspending list reads share list(); only the WHERE clause on origin differs.
   */
  @Override
  public Object get(final Continuation<? super List<ConnectionEntity>> $completion) {
    return list("SELECT * FROM connections", $completion);
  }

  @Override
  public Object getClouds(final Continuation<? super List<ConnectionEntity>> $completion) {
    return list("SELECT * FROM connections WHERE origin='CLOUD'", $completion);
  }

  @Override
  public Object getDirects(final Continuation<? super List<ConnectionEntity>> $completion) {
    return list("SELECT * FROM connections WHERE origin='LOCAL'", $completion);
  }

  @Override
  public Flow<ConnectionEntity> get(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM connections WHERE id=?", 1);
    _statement.bindLong(1, id);
    // createFlow re-runs the callable whenever the connections table changes, so the statement
    // stays bound across runs and is released only in finalize.
    return CoroutinesRoom.createFlow(database, false, new String[] {"connections"}, new Callable<ConnectionEntity>() {
      @Override
      public ConnectionEntity call() throws Exception {
        final List<ConnectionEntity> _rows = read(_statement);
        // Null when the row is missing or has been deleted.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ConnectionEntity getSync(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM connections WHERE id=?", 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    try {
      final List<ConnectionEntity> _rows = read(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM connections", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // COUNT(*) returns one row, so 0 is only a fallback for an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a statement with no arguments, so _sql must contain no placeholders. The callable
   * releases the statement after its single read.
   */
  private Object list(final String _sql, final Continuation<? super List<ConnectionEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ConnectionEntity>>() {
      @Override
      public List<ConnectionEntity> call() throws Exception {
        try {
          return read(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every row of the query; the caller releases the statement.
   */
  private List<ConnectionEntity> read(final RoomSQLiteQuery _statement) {
    // Column indexes are found by name; getColumnIndexOrThrow throws IllegalArgumentException when
    // a column is missing.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfCloudAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudAccountId");
      final List<ConnectionEntity> _result = new ArrayList<ConnectionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Values pass in table column order, id first, with origin decoded from its stored name.
        _result.add(new ConnectionEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfUrl), stringToOrigin(_cursor.getString(_cursorIndexOfOrigin)),
            _cursor.getString(_cursorIndexOfVersion), _cursor.getString(_cursorIndexOfToken),
            _cursor.getLong(_cursorIndexOfCloudAccountId)));
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the statement belongs to the caller.
      _cursor.close();
    }
  }

  /**
   * Stores the constant's name, so renaming an Origin constant breaks reading existing rows and
   * the 'CLOUD' and 'LOCAL' filters.
   */
  private static String originToString(@NonNull final Server.Origin _value) {
    return _value.name();
  }

  private static Server.Origin stringToOrigin(@NonNull final String _value) {
    // valueOf throws IllegalArgumentException for text that names no constant, and that fails the
    // whole read.
    return Server.Origin.valueOf(_value);
  }
}
