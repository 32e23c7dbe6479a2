/*
 * Runs the accounts table's SQL through Room. Every write and delete runs in its own transaction,
 * and row reads map cursor columns to CloudAccountEntity by name. Shared statements are built in
 * the constructor and are acquired, bound, executed and released on each call. Query statements
 * are pooled RoomSQLiteQuery objects that read() releases after mapping.
 */
package com.pelrafen.an4.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import unnamed.RoomInsertionAdapter;

/**
 * Room DAO for the accounts table, in the form room-compiler 2.6.1 writes it. The named arguments
 * of the DAO's SQL become positional placeholders, bound once per occurrence.
 */
@SuppressWarnings("unchecked")
public final class CloudAccountDao_Impl implements CloudAccountDao {
  public final RoomDatabase database;

  /**
   * Used only by put(entity), which returns its insertAndReturnId result.
   */
  public final RoomInsertionAdapter cloudAccountEntityInsertionAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteByUrlStatement;

  /**
   * Upsert keyed on url and username: the subselect finds an existing row's id, so INSERT OR
   * REPLACE overwrites that row, and for a new pair it yields NULL. Example: an account 'u'/'a'
   * stored with id 5 is put again with new tokens; the subselect gives 5, so row 5 is replaced and
   * keeps its id.
   */
  public final SharedSQLiteStatement putStatement;

  public CloudAccountDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.cloudAccountEntityInsertionAdapter = new RoomInsertionAdapter(database, 0);
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM accounts WHERE id=?";
      }
    };
    this.deleteByUrlStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM accounts WHERE url=? AND username=?";
      }
    };
    this.putStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO accounts(id, url, username, avatarUrl, loginProvider, accessToken, refreshToken) values ((SELECT id from accounts WHERE url=? AND username=?),(?),(?),(?),(?),(?),(?))";
      }
    };
  }

  /**
   * Empty because no column needs a type converter; every value is a string or a long.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long put(final CloudAccountEntity entity) {
    // Insert and commit share one transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = cloudAccountEntityInsertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long put(final String url, final String username, final String avatarUrl, final String loginProvider,
      final String accessToken, final String refreshToken) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = putStatement.acquire();
    // Eight placeholders: url and username fill the subselect first, then url, username,
    // avatarUrl, loginProvider, accessToken and refreshToken fill the insert in column order.
    stmt.bindString(1, url);
    stmt.bindString(2, username);
    stmt.bindString(3, url);
    stmt.bindString(4, username);
    stmt.bindString(5, avatarUrl);
    stmt.bindString(6, loginProvider);
    stmt.bindString(7, accessToken);
    stmt.bindString(8, refreshToken);
    // The outer finally returns the statement to its shared slot even if the transaction throws,
    // so the next put can acquire it.
    try {
      database.beginTransaction();
      try {
        final long _result = stmt.executeInsert();
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    } finally {
      putStatement.release(stmt);
    }
  }

  @Override
  public void delete(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
    stmt.bindLong(1, id);
    execute(deleteByIdStatement, stmt);
  }

  /**
   * Only a row matching both url and username is removed; this is the same pair that put() uses to
   * find an existing row.
   */
  @Override
  public void delete(final String url, final String username) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByUrlStatement.acquire();
    stmt.bindString(1, url);
    stmt.bindString(2, username);
    execute(deleteByUrlStatement, stmt);
  }

  @Override
  public int count() {
    // COUNT(*) always yields one row, so the 0 fallback only guards against an empty cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM accounts", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * read() releases the statement, so no finally is needed here. When no row matches, the result
   * is null.
   */
  @Override
  public CloudAccountEntity get(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE id=?", 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final List<CloudAccountEntity> _rows = read(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  /**
   * CoroutinesRoom.execute runs the callable as a suspending call that the signal can cancel.
   * read() releases the statement once the rows are mapped.
   */
  @Override
  public Object get(final Continuation<? super List<CloudAccountEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CloudAccountEntity>>() {
      @Override
      public List<CloudAccountEntity> call() throws Exception {
        return read(_statement);
      }
    }, $completion);
  }

  /**
   * Shared by both deletes: runs the bound statement in a transaction and always releases it. The
   * caller must therefore have acquired stmt from shared.
   */
  private void execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement stmt) {
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      shared.release(stmt);
    }
  }

  /**
   * Reads every row of the query, then releases it.
   */
  private List<CloudAccountEntity> read(final RoomSQLiteQuery _statement) {
    // Column indexes are looked up by name once; a missing column throws IllegalArgumentException.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfLoginProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "loginProvider");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CloudAccountEntity> _result = new ArrayList<CloudAccountEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes username first and id last, an order that differs from the column
        // order used in put().
        _result.add(new CloudAccountEntity(_cursor.getString(_cursorIndexOfUsername), _cursor.getString(_cursorIndexOfAvatarUrl),
            _cursor.getString(_cursorIndexOfLoginProvider), _cursor.getString(_cursorIndexOfUrl),
            _cursor.getString(_cursorIndexOfAccessToken), _cursor.getString(_cursorIndexOfRefreshToken),
            _cursor.getLong(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      // Cursor and statement are both freed even when mapping throws, so callers must not release
      // the statement again.
      _cursor.close();
      _statement.release();
    }
  }
}
