/*
 * Implements the entry DAO over EntryTable, whose rows pair a callerId key with a nullable item
 * string. insert replaces any row with the same callerId. findById and findByKey both delegate to
 * findByCallerId, which returns one Entry2 or null. clear and deleteAll (which calls clear) empty
 * the table, clearOldest trims it to its newest five rows, and count returns its size. Shared
 * DELETE statements are acquired before use and released in finally so they can be reused.
 */
package com.torlelin.manager.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO over the EntryTable table.
 */
@SuppressWarnings("unchecked")
public final class EntryDao_Impl implements EntryDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<Entry2> insertionAdapter;

  private final SharedSQLiteStatement clearAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public EntryDao_Impl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE deletes a row with the same callerId and inserts the new one, so the
    // replaced entry receives a fresh rowid and counts as newest for clearOldest.
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Entry2>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EntryTable` (`callerId`,`item`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Entry2 value) {
        if (value.getCallerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCallerId());
        }
        if (value.getItem() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getItem());
        }
      }
    };
    this.clearAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from EntryTable";
        return _query;
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This keeps only the callerIds returned by the subquery, which is at most five rows. For
        // example, eight rows leave five, and five or fewer rows leave all of them. The five most
        // recently inserted rows (highest rowid) are kept.
        final String _query = "DELETE FROM EntryTable WHERE callerId NOT IN (SELECT callerId FROM EntryTable ORDER BY rowid DESC LIMIT 5)";
        return _query;
      }
    };
  }

  @Override
  public long insert(Entry2 entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(entry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Entry2 findByCallerId(String callerId) {
    final String _sql = "SELECT * from EntryTable where callerId = ?";
    // One bind argument slot is reserved for the callerId parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (callerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callerId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCallerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
      final int _cursorIndexOfItem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "item");
      final Entry2 _result;
      // Only the first row is read; since callerId is the primary key, there is at most one match.
      // No match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCallerId;
        _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
        final String _tmpItem;
        _tmpItem = _cursor.getString(_cursorIndexOfItem);
        _result = new Entry2(_tmpCallerId,_tmpItem);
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
  public void clear() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAdapter.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    clear();
  }

  @Override
  public void clearOldest() {
    database.assertNotSuspendingTransaction();
    // Shared compiled trimming DELETE, run in its own transaction and released afterwards for
    // reuse.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public Entry2 findById(String callerId) {
    return findByCallerId(callerId);
  }

  @Override
  public Entry2 findByKey(String callerId) {
    return findByCallerId(callerId);
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) from EntryTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) returns exactly one row, so the else branch returning 0 covers only a cursor with
      // no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
