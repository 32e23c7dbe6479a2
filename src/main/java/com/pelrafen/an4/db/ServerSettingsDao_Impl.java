/*
 * Provides Room-backed storage for two tables: server_settings rows keyed by id and
 * camera_settings rows looked up by a serverId and cameraId pair. Writes go through insertion
 * adapters inside a transaction. Deletes run a reusable compiled statement that is acquired and
 * released around each call. Reads bind arguments into a pooled RoomSQLiteQuery and map the first
 * cursor row into an entity, using the converter fields to turn stored text back into lists and a
 * map. Every method asserts it is not running inside a suspending transaction before it touches
 * the database.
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
import java.util.Map;

import unnamed.DeleteStatement;
import unnamed.RoomInsertionAdapter;
import unnamed.ServerSettingEntityInsertionAdapter;

@SuppressWarnings("unchecked")
public final class ServerSettingsDao_Impl implements ServerSettingsDao {
  /**
   * Shared by every method, both for transaction control and for running queries.
   */
  public final RoomDatabase database;

  /**
   * Writes ServerSettingEntity rows; it receives this DAO as well as the database, so it can reach
   * members of this instance.
   */
  public final ServerSettingEntityInsertionAdapter serverSettingEntityInsertionAdapter;

  /**
   * Writes CameraSettingEntity rows through a generic adapter configured by the numeric argument
   * given in the constructor.
   */
  public final RoomInsertionAdapter cameraSettingEntityInsertionAdapter;

  /**
   * Converter instances are created once per DAO; get(long) uses them to decode text columns into
   * lists and a map.
   */
  public final CameraItemsListConverter cameraItemsListConverter = new CameraItemsListConverter();

  public final StringListConverter stringListConverter = new StringListConverter();

  public final MapConverter mapConverter = new MapConverter();

  /**
   * Compiled delete statement shared across calls; delete acquires it for each call and releases
   * it afterwards.
   */
  public final DeleteStatement deleteServerSettingStatement;

  /**
   * The adapters and the delete statement are built once here and reused for every call on this
   * instance.
   */
  public ServerSettingsDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.serverSettingEntityInsertionAdapter = new ServerSettingEntityInsertionAdapter(this, database);
    this.cameraSettingEntityInsertionAdapter = new RoomInsertionAdapter(database, 3);
    this.deleteServerSettingStatement = new DeleteStatement(database, 6);
  }

  /**
   * Reports no converter classes to be supplied from outside, because the converters above are
   * instantiated directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes in its own transaction and ignores the affected-row count, so an id with no row
   * changes nothing and raises no error.
   */
  @Override
  public void delete(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteServerSettingStatement.acquire();
    int _argIndex = 1;
    // SQLite parameters are 1-based, so the id fills the first and only placeholder.
    stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        // Marks the transaction for commit; if executeUpdateDelete throws, this is skipped and
        // endTransaction rolls the delete back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The outer finally returns the statement to its holder even when beginTransaction or the
      // update throws.
      deleteServerSettingStatement.release(stmt);
    }
  }

  /**
   * Inserts through the adapter inside a transaction that commits only if insert returns normally;
   * how an existing id is treated is set by the adapter.
   */
  @Override
  public void put(final ServerSettingEntity settings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      serverSettingEntityInsertionAdapter.insert(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ServerSettingEntity get(final long localId) {
    final String _sql = "SELECT * FROM server_settings WHERE id=?";
    // Pooled query sized for one bound argument; it must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so a schema
      // missing one of these names fails here instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCameraIds = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIds");
      final int _cursorIndexOfLayoutCameraIds = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutCameraIds");
      final int _cursorIndexOfActionMarkedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMarkedIds");
      final int _cursorIndexOfCamerasLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "camerasLayoutId");
      final int _cursorIndexOfFeaturesVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresVisible");
      final int _cursorIndexOfFeaturesCut = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCut");
      final int _cursorIndexOfFeaturesHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresHidden");
      final int _cursorIndexOfPushSubscribtionState = CursorUtil.getColumnIndexOrThrow(_cursor, "pushSubscribtionState");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final ServerSettingEntity _result;
      // Only the first row is mapped; when no row has this id the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<CameraSortEntity> _tmpCameraIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCameraIds);
        // List columns are stored as text and decoded by the converters, which decide what a null
        // or empty string becomes.
        _tmpCameraIds = cameraItemsListConverter.stringToList(_tmp);
        final List<String> _tmpLayoutCameraIds;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLayoutCameraIds);
        _tmpLayoutCameraIds = stringListConverter.stringToList(_tmp_1);
        final List<String> _tmpActionMarkedIds;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfActionMarkedIds);
        _tmpActionMarkedIds = stringListConverter.stringToList(_tmp_2);
        final String _tmpCamerasLayoutId;
        _tmpCamerasLayoutId = _cursor.getString(_cursorIndexOfCamerasLayoutId);
        final List<String> _tmpFeaturesVisible;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFeaturesVisible);
        _tmpFeaturesVisible = stringListConverter.stringToList(_tmp_3);
        final List<String> _tmpFeaturesCut;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfFeaturesCut);
        _tmpFeaturesCut = stringListConverter.stringToList(_tmp_4);
        final List<String> _tmpFeaturesHidden;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFeaturesHidden);
        _tmpFeaturesHidden = stringListConverter.stringToList(_tmp_5);
        final boolean _tmpPushSubscribtionState;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPushSubscribtionState);
        // Stored as an integer: 0 reads as false and any other value, such as 1, reads as true.
        _tmpPushSubscribtionState = _tmp_6 != 0;
        final Map<String, String> _tmpPermissions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPermissions);
        // The permissions column holds one string that the converter turns into a key-value map.
        _tmpPermissions = mapConverter.fromString(_tmp_7);
        // Arguments must follow the entity constructor's parameter order; swapping two of the
        // same-typed list arguments would still compile but store data in the wrong fields.
        _result = new ServerSettingEntity(_tmpId,_tmpCameraIds,_tmpLayoutCameraIds,_tmpActionMarkedIds,_tmpCamerasLayoutId,_tmpFeaturesVisible,_tmpFeaturesCut,_tmpFeaturesHidden,_tmpPushSubscribtionState,_tmpPermissions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, which returns the
      // query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same transactional insert as the server-settings put, through the camera adapter.
   */
  @Override
  public void put(final CameraSettingEntity settings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      cameraSettingEntityInsertionAdapter.insert(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public CameraSettingEntity get(final long serverId, final String cameraId) {
    final String _sql = "SELECT * FROM camera_settings WHERE serverId=? and cameraId=?";
    // Two placeholders: serverId fills the first and cameraId the second, matching their order in
    // the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _statement.bindString(_argIndex, cameraId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamId");
      final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storageId");
      final int _cursorIndexOfRotationAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationAngle");
      final int _cursorIndexOfOnecamEventsAppearance = CursorUtil.getColumnIndexOrThrow(_cursor, "onecamEventsAppearance");
      final int _cursorIndexOfOnecamEventsTileW = CursorUtil.getColumnIndexOrThrow(_cursor, "onecamEventsTileW");
      final int _cursorIndexOfOnecamEventsFilterByType = CursorUtil.getColumnIndexOrThrow(_cursor, "onecamEventsFilterByType");
      final CameraSettingEntity _result;
      // Only the first matching row is mapped; when nothing matches the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final String _tmpLiveStreamId;
        _tmpLiveStreamId = _cursor.getString(_cursorIndexOfLiveStreamId);
        final String _tmpStorageId;
        _tmpStorageId = _cursor.getString(_cursorIndexOfStorageId);
        final int _tmpRotationAngle;
        // Integer columns map straight to int fields without any converter.
        _tmpRotationAngle = _cursor.getInt(_cursorIndexOfRotationAngle);
        final int _tmpOnecamEventsAppearance;
        _tmpOnecamEventsAppearance = _cursor.getInt(_cursorIndexOfOnecamEventsAppearance);
        final int _tmpOnecamEventsTileW;
        _tmpOnecamEventsTileW = _cursor.getInt(_cursorIndexOfOnecamEventsTileW);
        final int _tmpOnecamEventsFilterByType;
        _tmpOnecamEventsFilterByType = _cursor.getInt(_cursorIndexOfOnecamEventsFilterByType);
        // Argument order must match the CameraSettingEntity constructor; the four int values would
        // compile in any order.
        _result = new CameraSettingEntity(_tmpServerId,_tmpCameraId,_tmpLiveStreamId,_tmpStorageId,_tmpRotationAngle,_tmpOnecamEventsAppearance,_tmpOnecamEventsTileW,_tmpOnecamEventsFilterByType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
