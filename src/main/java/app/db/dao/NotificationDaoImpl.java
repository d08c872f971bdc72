/*
 * Maps three tables, junkRooms, historyRooms and AppsGroup, to and from JunkGroup, HistoryItem and
 * AppFilter objects over a Room database. The constructor builds one adapter or shared statement
 * per kind of write, each holding its SQL and binding entity fields to numbered placeholders. The
 * write methods run these inside a transaction, so a thrown error rolls the write back. Reads run
 * a RoomSQLiteQuery, walk the cursor and copy each column into a new object, with list columns
 * turned into text and back through NotificationConverter and AppsConverter. The three observe
 * methods return LiveData that reruns its query whenever Room's invalidation tracker reports a
 * change in the named table.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.AppFilter;
import model.HistoryItem;
import model.JunkGroup;

import converter.AppsConverter;
import converter.NotificationConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters, statements and queries run against the single RoomDatabase given to the
 * constructor, so one instance serves every method.
 */
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * Each adapter caches one compiled statement for its SQL, and every call of the matching write
   * method reuses it.
   */
  private final EntityInsertionAdapter<JunkGroup> __insertionAdapterOfJunkGroup;

  private final EntityInsertionAdapter<AppFilter> __insertionAdapterOfAppFilter;

  private final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;

  private final EntityDeletionOrUpdateAdapter<AppFilter> __deletionAdapterOfAppFilter;

  private final EntityDeletionOrUpdateAdapter<JunkGroup> __updateAdapterOfJunkGroup;

  private final EntityDeletionOrUpdateAdapter<AppFilter> __updateAdapterOfAppFilter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJunkRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJunkRooms;

  /**
   * Shared by the JunkGroup and HistoryItem binders and readers: fromList turns a notification
   * list into the text stored in allNotifications, and toList turns that text back into a list.
   */
  private final NotificationConverter __notificationConverter = new NotificationConverter();

  /**
   * Plays the same role for the allApps column of AppsGroup.
   */
  private final AppsConverter __appsConverter = new AppsConverter();

  public NotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that collides with an existing one on a unique or primary
    // key makes SQLite delete the old row and insert this one, so saving a group again overwrites
    // it instead of failing.
    this.__insertionAdapterOfJunkGroup = new EntityInsertionAdapter<JunkGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `junkRooms` (`pkgName`,`last_message`,`time`,`allNotifications`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final JunkGroup entity) {
        // Placeholders are 1-based and follow the column order in the query; null fields go
        // through bindNull because Android's bindString rejects null.
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastMessage());
        }
        // time is a primitive long, so it is always bound as a number and this column never gets
        // NULL from here.
        statement.bindLong(3, entity.getTime());
        // The whole notification list is stored as one text value; if the converter returns null
        // the column gets NULL.
        final String _tmp = __notificationConverter.fromList(entity.getAllNotifications());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    // nullif(?, 0) sends an id of 0 as NULL and any other id as given, e.g. id 0 becomes NULL
    // while id 7 stays 7; with OR ABORT, a clash on an existing id makes the insert throw instead
    // of replacing the row.
    this.__insertionAdapterOfAppFilter = new EntityInsertionAdapter<AppFilter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AppsGroup` (`id`,`groupName`,`allApps`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppFilter entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupName());
        }
        final String _tmp = __appsConverter.fromList(entity.getAllApps());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    // Uses the same columns and REPLACE rule as the junkRooms adapter but writes to historyRooms,
    // so the two tables stay separate.
    this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `historyRooms` (`pkgName`,`last_message`,`time`,`allNotifications`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryItem entity) {
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastMessage());
        }
        statement.bindLong(3, entity.getTime());
        final String _tmp = __notificationConverter.fromList(entity.getAllNotifications());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    // Deletes by id alone; the other fields of the passed AppFilter are ignored, and an id with no
    // row deletes nothing.
    this.__deletionAdapterOfAppFilter = new EntityDeletionOrUpdateAdapter<AppFilter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppsGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppFilter entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // pkgName is bound twice, as the new value and as the WHERE key, so this update can never
    // rename a row; a JunkGroup with a null pkgName matches nothing because pkgName = NULL is
    // never true in SQL.
    this.__updateAdapterOfJunkGroup = new EntityDeletionOrUpdateAdapter<JunkGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `junkRooms` SET `pkgName` = ?,`last_message` = ?,`time` = ?,`allNotifications` = ? WHERE `pkgName` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final JunkGroup entity) {
        if (entity.getPkgName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPkgName());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastMessage());
        }
        statement.bindLong(3, entity.getTime());
        final String _tmp = __notificationConverter.fromList(entity.getAllNotifications());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getPkgName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPkgName());
        }
      }
    };
    // id is bound at positions 1 and 4 with the same value, so the row keeps its id; OR ABORT
    // makes any constraint clash throw.
    this.__updateAdapterOfAppFilter = new EntityDeletionOrUpdateAdapter<AppFilter>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AppsGroup` SET `id` = ?,`groupName` = ?,`allApps` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppFilter entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupName());
        }
        final String _tmp = __appsConverter.fromList(entity.getAllApps());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getId());
      }
    };
    // Created but not kept: no method of this DAO uses it.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE junkRooms SET allNotifications=? WHERE pkgName=?";
        return _query;
      }
    };
    // Reused by every deleteJunkRoom call; each acquire must be paired with a release so the
    // cached statement is free for the next call.
    this.__preparedStmtOfDeleteJunkRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM junkRooms WHERE pkgName=?";
        return _query;
      }
    };
    // Empties junkRooms completely, while historyRooms and AppsGroup are left untouched.
    this.__preparedStmtOfDeleteAllJunkRooms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM junkRooms";
        return _query;
      }
    };
  }

  @Override
  public void insertJunkRoom(final JunkGroup item) {
    // Room's check that this blocking call is not made while a suspending transaction is active;
    // it throws if one is.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if insert returns normally, and endTransaction in finally
    // then commits, or rolls back if the insert threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJunkGroup.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAppGroup(final AppFilter item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An AppFilter whose id already exists throws here because of OR ABORT, and the transaction
      // is rolled back.
      __insertionAdapterOfAppFilter.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppGroup(final AppFilter item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; that count is discarded, so deleting a missing
      // group is silent.
      __deletionAdapterOfAppFilter.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHistoryRoom(final HistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A historyRooms row that collides on a key is replaced, the same way insertJunkRoom
      // replaces one.
      __insertionAdapterOfHistoryItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateJunkRoom(final JunkGroup item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A group whose pkgName has no row changes nothing and raises no error; only insertJunkRoom
      // creates rows.
      __updateAdapterOfJunkGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppGroup(final AppFilter item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The WHERE clause matches on id, so an AppFilter with an unknown id updates no row.
      __updateAdapterOfAppFilter.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteJunkRoom(final String pkgName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding, so its placeholder holds this call's pkgName;
    // the release in finally hands it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJunkRoom.acquire();
    // A null pkgName is bound as NULL, and pkgName=NULL matches no row, so nothing is deleted.
    if (pkgName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pkgName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJunkRoom.release(_stmt);
    }
  }

  @Override
  public void deleteAllJunkRooms() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind, so the statement runs as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJunkRooms.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllJunkRooms.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AppFilter>> observeAllAppGroups() {
    // The query is built once here, and every rerun of the Callable below reuses it.
    final String _sql = "SELECT * FROM AppsGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call() off the main thread each time AppsGroup changes while the LiveData has
    // observers; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppsGroup"}, false, new Callable<List<AppFilter>>() {
      @Override
      public List<AppFilter> call() throws Exception {
        // Runs the shared query with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if
          // the result lacks a column, so a renamed column fails here rather than reading the
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfAllApps = CursorUtil.getColumnIndexOrThrow(_cursor, "allApps");
          // The list is sized to the row count, and an empty table yields an empty list, not null.
          final List<AppFilter> _result = new ArrayList<AppFilter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppFilter _item;
            _item = new AppFilter();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpGroupName;
            // isNull is checked first, so a NULL column maps to a null field.
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _item.setGroupName(_tmpGroupName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAllApps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAllApps);
            }
            final List<String> _tmpAllApps;
            // The stored text, or null, goes through AppsConverter to rebuild the List<String> of
            // apps.
            _tmpAllApps = __appsConverter.toList(_tmp);
            _item.setAllApps(_tmpAllApps);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw while mapping, so each rerun
          // frees its cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AppFilter> observeAppGroup(final String groupName) {
    final String _sql = "SELECT * FROM AppsGroup WHERE groupName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The group name is bound once, when the LiveData is created, so every rerun searches for that
    // same name.
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppsGroup"}, false, new Callable<AppFilter>() {
      @Override
      public AppFilter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfAllApps = CursorUtil.getColumnIndexOrThrow(_cursor, "allApps");
          final AppFilter _result;
          // Only the first matching row is read: if several groups share a name the rest are
          // ignored, and if none matches, null is emitted.
          if (_cursor.moveToFirst()) {
            _result = new AppFilter();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAllApps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAllApps);
            }
            final List<String> _tmpAllApps;
            _tmpAllApps = __appsConverter.toList(_tmp);
            _result.setAllApps(_tmpAllApps);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<JunkGroup> getAllJunkRooms() {
    // Largest time first; for example, rows with times 100, 300 and 200 come back as 300, 200,
    // 100.
    final String _sql = "SELECT * FROM junkRooms ORDER BY time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the observe methods, this read runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAllNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allNotifications");
      final List<JunkGroup> _result = new ArrayList<JunkGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JunkGroup _item;
        _item = new JunkGroup();
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.setPkgName(_tmpPkgName);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAllNotifications)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAllNotifications);
        }
        // The stored text, or null for a NULL column, goes to NotificationConverter.toList to
        // rebuild the notification list.
        _item.setAllNotifications(__notificationConverter.toList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query is released right after use here, because no later rerun shares it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public JunkGroup getJunkRoom(final String pkgName) {
    final String _sql = "SELECT * FROM junkRooms WHERE pkgName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAllNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allNotifications");
      final JunkGroup _result;
      // Returns null when no row has this pkgName; a null argument binds NULL, which matches
      // nothing, so the result is null as well.
      if (_cursor.moveToFirst()) {
        _result = new JunkGroup();
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.setPkgName(_tmpPkgName);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _result.setLastMessage(_tmpLastMessage);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAllNotifications)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAllNotifications);
        }
        _result.setAllNotifications(__notificationConverter.toList(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HistoryItem>> observeHistoryRooms() {
    // Uses the same largest-time-first order as getAllJunkRooms.
    final String _sql = "SELECT * FROM historyRooms ORDER BY time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to historyRooms wake this LiveData; writes to junkRooms or AppsGroup do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"historyRooms"}, false, new Callable<List<HistoryItem>>() {
      @Override
      public List<HistoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAllNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allNotifications");
          final List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryItem _item;
            _item = new HistoryItem();
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            _item.setLastMessage(_tmpLastMessage);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAllNotifications)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAllNotifications);
            }
            _item.setAllNotifications(__notificationConverter.toList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists converter classes Room must supply to this DAO; the list is empty because both
   * converters are created directly as fields above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
