/*
 * Room database implementation for schema version 1, with three tables: junkRooms, AppsGroup and
 * historyRooms. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates
 * the tables; Room calls it when the file is first opened, created or migrated.
 * createInvalidationTracker watches the same three tables so observers learn of writes.
 * clearAllTables empties them in one transaction, and getNotificationDao lazily builds the single
 * DAO that reads and writes them.
 */
package com.app.batterysaver.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.NotificationDao;
import app.db.dao.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationRoomDB_Impl extends NotificationRoomDB {
  /**
   * volatile so that a DAO built under the lock in getNotificationDao is fully visible to threads
   * that read it without locking.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must match the schema; the first hash string passed at the end is the same
    // value createAllTables writes into room_master_table, so a newly created file passes the
    // identity check when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // junkRooms and historyRooms share the same four-column layout with pkgName as the primary
        // key, so each table holds at most one row per package name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `junkRooms` (`pkgName` TEXT NOT NULL, `last_message` TEXT, `time` INTEGER NOT NULL, `allNotifications` TEXT, PRIMARY KEY(`pkgName`))");
        // AppsGroup rows get their id from SQLite's AUTOINCREMENT rather than from the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppsGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT, `allApps` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historyRooms` (`pkgName` TEXT NOT NULL, `last_message` TEXT, `time` INTEGER NOT NULL, `allNotifications` TEXT, PRIMARY KEY(`pkgName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with INSERT OR REPLACE keeps exactly one identity row in
        // room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '065ea7ced176cc588a07f2ec4896886f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table stays. Registered callbacks
        // are told afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `junkRooms`");
        _db.execSQL("DROP TABLE IF EXISTS `AppsGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `historyRooms`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // callbacks can already query with change tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked by building the expected TableInfo, reading the actual one with
        // TableInfo.read and comparing them; the first mismatch returns a failure carrying both
        // descriptions. The Column arguments are name, type, not-null, primary-key position (1
        // means first key column, 0 means not part of the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsJunkRooms = new HashMap<String, TableInfo.Column>(4);
        _columnsJunkRooms.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJunkRooms.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is declared NOT NULL in createAllTables, so not-null is true here too; any
        // difference would fail validation.
        _columnsJunkRooms.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJunkRooms.put("allNotifications", new TableInfo.Column("allNotifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJunkRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJunkRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJunkRooms = new TableInfo("junkRooms", _columnsJunkRooms, _foreignKeysJunkRooms, _indicesJunkRooms);
        final TableInfo _existingJunkRooms = TableInfo.read(_db, "junkRooms");
        if (! _infoJunkRooms.equals(_existingJunkRooms)) {
          // The failure message names the entity class mapped to the table and shows both the
          // expected and the found layout.
          return new RoomOpenHelper.ValidationResult(false, "junkRooms(com.app.batterysaver.room.entity.JunkNotification).\n"
                  + " Expected:\n" + _infoJunkRooms + "\n"
                  + " Found:\n" + _existingJunkRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsAppsGroup = new HashMap<String, TableInfo.Column>(3);
        // The id column's primary-key position is 1 because it is the table's only key column.
        _columnsAppsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppsGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppsGroup.put("allApps", new TableInfo.Column("allApps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppsGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppsGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppsGroup = new TableInfo("AppsGroup", _columnsAppsGroup, _foreignKeysAppsGroup, _indicesAppsGroup);
        final TableInfo _existingAppsGroup = TableInfo.read(_db, "AppsGroup");
        if (! _infoAppsGroup.equals(_existingAppsGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "AppsGroup(com.app.batterysaver.room.entity.AppsGroup).\n"
                  + " Expected:\n" + _infoAppsGroup + "\n"
                  + " Found:\n" + _existingAppsGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryRooms = new HashMap<String, TableInfo.Column>(4);
        _columnsHistoryRooms.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryRooms.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryRooms.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryRooms.put("allNotifications", new TableInfo.Column("allNotifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryRooms = new TableInfo("historyRooms", _columnsHistoryRooms, _foreignKeysHistoryRooms, _indicesHistoryRooms);
        final TableInfo _existingHistoryRooms = TableInfo.read(_db, "historyRooms");
        if (! _infoHistoryRooms.equals(_existingHistoryRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "historyRooms(com.app.batterysaver.room.entity.HistoryNotification).\n"
                  + " Expected:\n" + _infoHistoryRooms + "\n"
                  + " Found:\n" + _existingHistoryRooms);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "065ea7ced176cc588a07f2ec4896886f", "6a9afc32dede10f60a1035023a2bf0f2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite helper backs the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "junkRooms","AppsGroup","historyRooms");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed it, because the deletes and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `junkRooms`");
      _db.execSQL("DELETE FROM `AppsGroup`");
      _db.execSQL("DELETE FROM `historyRooms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint is forced so that VACUUM can reclaim the
      // freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the type converters it declares, so Room can check that each one was
    // supplied.
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NotificationDao getNotificationDao() {
    // Fast path without locking; the second null check inside the lock ensures only one
    // NotificationDaoImpl is ever created, even when threads race here.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
