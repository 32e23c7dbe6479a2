/*
 * Builds and checks the SQLite schema of five tables for Room and gives out one DAO object per
 * accessor. createOpenHelper wraps a RoomOpenHelper delegate at schema version 5 in the configured
 * open-helper factory. Room then calls createAllTables on a new file, onValidateSchema on each
 * open or after a migration, and dropAllTables on a destructive migration. TABLES is the shared
 * order: the drop loop, the validation (which pairs each TABLES entry with the _columns row at the
 * same index), the invalidation tracker and clearAllTables all read it. The four DAO fields are
 * created on first use and then reused.
 */
package com.pelrafen.an4.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RoomDB as room-compiler 2.6.1 writes it, version 5: the open helper creates and validates the
 * five tables, the DAOs are made once each. The schemas of versions 1 to 4 are not in the project,
 * so the auto-migrations 1 to 5 declared on RoomDB cannot be generated: getAutoMigrations is empty,
 * and an older database file makes Room report the missing migration when it opens.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Each statement must describe the same columns, types, NOT NULL flags and primary key as that
  // table's row in _columns. If it does not, onValidateSchema rejects the file on the next open,
  // even one this code has just created.
  private static final String[] CREATE = {
    "CREATE TABLE IF NOT EXISTS `connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `origin` TEXT NOT NULL, `version` TEXT NOT NULL, `token` TEXT NOT NULL, `cloudAccountId` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `accounts` (`username` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `loginProvider` TEXT NOT NULL, `url` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `server_settings` (`id` INTEGER NOT NULL, `cameraIds` TEXT NOT NULL, `layoutCameraIds` TEXT NOT NULL, `actionMarkedIds` TEXT NOT NULL, `camerasLayoutId` TEXT NOT NULL, `featuresVisible` TEXT NOT NULL, `featuresCut` TEXT NOT NULL, `featuresHidden` TEXT NOT NULL, `pushSubscribtionState` INTEGER NOT NULL, `permissions` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `camera_settings` (`serverId` INTEGER NOT NULL, `cameraId` TEXT NOT NULL, `liveStreamId` TEXT NOT NULL, `storageId` TEXT NOT NULL, `rotationAngle` INTEGER NOT NULL, `onecamEventsAppearance` INTEGER NOT NULL, `onecamEventsTileW` INTEGER NOT NULL, `onecamEventsFilterByType` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `cameraId`))",
    "CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `action` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `entityId` TEXT NOT NULL, `entityName` TEXT NOT NULL, `serverName` TEXT NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`id`))"
  };

  // The order must match the rows of _columns in onValidateSchema: _columns[t] is checked against
  // the table TABLES[t]. Adding a table means adding it here, to CREATE and to _columns in the
  // same position.
  private static final String[] TABLES = {"connections", "accounts", "server_settings", "camera_settings", "widgets"};

  // createAllTables writes this value into room_master_table, and it is also passed to
  // RoomOpenHelper as both the identity hash and the legacy hash. On open, Room compares it with
  // the stored value and refuses a file whose value differs.
  private static final String IDENTITY_HASH = "cfff4541759a99a9d3711213308a2e2e";

  // These fields are volatile so that a DAO built under the lock in an accessor is seen fully
  // built by threads reading it without the lock.
  private volatile ConnectionsDao _connectionsDao;

  private volatile ServerSettingsDao _serverSettingsDao;

  private volatile CloudAccountDao _cloudAccountDao;

  private volatile WidgetsDao _widgetsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number is the schema version. Room compares it with the file's stored version to choose
    // between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a statement do nothing for a table that is already there.
        for (String _sql : CREATE) {
          db.execSQL(_sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row uses the fixed key 42, so INSERT OR REPLACE overwrites it rather than
        // adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // None of the tables declares a foreign key, so the drop order does not matter. The
        // callbacks hear of the destructive migration only after every table is gone.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks stays null when no callback was added to the builder, hence the check here
        // and in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both already
        // work against the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // This clears Room's FTS sync triggers before the migration steps run. None of the five
        // tables is declared as FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each row is a run of triples: column name, SQLite type, and the column's position in the
        // primary key (0 means not in the key). For example, camera_settings gives serverId 1 and
        // cameraId 2, matching PRIMARY KEY(`serverId`, `cameraId`). A single-column key such as id
        // gets 1.
        final String[][] _columns = {
          {"id", "INTEGER", "1", "name", "TEXT", "0", "url", "TEXT", "0", "origin", "TEXT", "0", "version", "TEXT", "0",
              "token", "TEXT", "0", "cloudAccountId", "INTEGER", "0"},
          {"username", "TEXT", "0", "avatarUrl", "TEXT", "0", "loginProvider", "TEXT", "0", "url", "TEXT", "0",
              "accessToken", "TEXT", "0", "refreshToken", "TEXT", "0", "id", "INTEGER", "1"},
          {"id", "INTEGER", "1", "cameraIds", "TEXT", "0", "layoutCameraIds", "TEXT", "0", "actionMarkedIds", "TEXT", "0",
              "camerasLayoutId", "TEXT", "0", "featuresVisible", "TEXT", "0", "featuresCut", "TEXT", "0",
              "featuresHidden", "TEXT", "0", "pushSubscribtionState", "INTEGER", "0", "permissions", "TEXT", "0"},
          {"serverId", "INTEGER", "1", "cameraId", "TEXT", "2", "liveStreamId", "TEXT", "0", "storageId", "TEXT", "0",
              "rotationAngle", "INTEGER", "0", "onecamEventsAppearance", "INTEGER", "0", "onecamEventsTileW", "INTEGER", "0",
              "onecamEventsFilterByType", "INTEGER", "0"},
          {"id", "INTEGER", "1", "action", "TEXT", "0", "serverId", "INTEGER", "0", "entityId", "TEXT", "0",
              "entityName", "TEXT", "0", "serverName", "TEXT", "0", "color", "INTEGER", "0"}
        };
        for (int _t = 0; _t < TABLES.length; _t++) {
          final HashMap<String, TableInfo.Column> _columnsMap = new HashMap<String, TableInfo.Column>();
          // The loop steps by 3 through a row. A row whose length is not a multiple of 3 throws
          // ArrayIndexOutOfBoundsException. Every column is built as NOT NULL with no default
          // value.
          for (int _c = 0; _c < _columns[_t].length; _c += 3) {
            _columnsMap.put(_columns[_t][_c], new TableInfo.Column(_columns[_t][_c], _columns[_t][_c + 1], true,
                Integer.parseInt(_columns[_t][_c + 2]), null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(TABLES[_t], _columnsMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          // TableInfo.read reads the live table's columns, foreign keys and indices from the file.
          // equals compares all of them, so an extra index or column in the file also fails the
          // check.
          final TableInfo _existing = TableInfo.read(db, TABLES[_t]);
          if (!_info.equals(_existing)) {
            // Checking stops at the first table that differs. The message names only that table
            // and shows the expected and found schemas.
            return new RoomOpenHelper.ValidationResult(false, TABLES[_t] + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches exactly the five entries of TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs even when the deletes failed, since it sits in finally. VACUUM
      // cannot run inside a transaction, so it is skipped when a caller's outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is mapped to the converter classes its implementation declares. Room
    // checks this map against the converters given to the builder.
    _typeConvertersMap.put(ConnectionsDao.class, ConnectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerSettingsDao.class, ServerSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CloudAccountDao.class, CloudAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetsDao.class, WidgetsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ConnectionsDao servers() {
    // Double-checked locking: the first check skips the lock once the DAO exists. The second
    // check, made under the lock, keeps two racing callers from creating two instances. All four
    // accessors lock the same database object.
    if (_connectionsDao == null) {
      synchronized (this) {
        if (_connectionsDao == null) {
          _connectionsDao = new ConnectionsDao_Impl(this);
        }
      }
    }
    return _connectionsDao;
  }

  @Override
  public ServerSettingsDao serverSettings() {
    if (_serverSettingsDao == null) {
      synchronized (this) {
        if (_serverSettingsDao == null) {
          _serverSettingsDao = new ServerSettingsDao_Impl(this);
        }
      }
    }
    return _serverSettingsDao;
  }

  @Override
  public CloudAccountDao accounts() {
    if (_cloudAccountDao == null) {
      synchronized (this) {
        if (_cloudAccountDao == null) {
          _cloudAccountDao = new CloudAccountDao_Impl(this);
        }
      }
    }
    return _cloudAccountDao;
  }

  @Override
  public WidgetsDao widgets() {
    if (_widgetsDao == null) {
      synchronized (this) {
        if (_widgetsDao == null) {
          _widgetsDao = new WidgetsDao_Impl(this);
        }
      }
    }
    return _widgetsDao;
  }
}
