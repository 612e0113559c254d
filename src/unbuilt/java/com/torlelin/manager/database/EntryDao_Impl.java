package com.torlelin.manager.database;

import android.database.Cursor;

import androidx.room.i_2;
import androidx.room.l;
import androidx.room.o;
import androidx.room.r.c_2;

import b.s.a.f_2;

/**
 * DAO over the Entry table. The queries spell it as entry, and SQLite table names ignore case, so
 * both names reach the same table.
 */
@SuppressWarnings("unchecked")
public final class EntryDao_Impl implements EntryDao {
  private final i_2 database;

  private final androidx.room.b_2<Entry> insertionAdapter;

  private final o deleteAdapter;

  public EntryDao_Impl(i_2 database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.b_2<Entry>(database) {
      @Override
      public String d() {
        // callerId is the primary key, so a later insert for the same callerId replaces the
        // earlier row.
        return "INSERT OR REPLACE INTO `Entry` (`callerId`,`item`) VALUES (?,?)";
      }

      @Override
      public void g(f_2 statement, Entry value) {
        if (value.getCallerId() == null) {
          statement.c0(1);
        } else {
          statement.p(1, value.getCallerId());
        }
        if (value.getItem() == null) {
          statement.c0(2);
        } else {
          statement.p(2, value.getItem());
        }
      }
    };
    new o(database) {
      @Override
      public String d() {
        final String _query = "DELETE from entry";
        return _query;
      }
    };
    this.deleteAdapter = new o(database) {
      @Override
      public String d() {
        // This keeps only the callerIds returned by the subquery, which is at most five rows. For
        // example, eight rows leave five, and five or fewer rows leave all of them. With no ORDER
        // BY, SQLite decides which five are kept.
        final String _query = "DELETE FROM entry WHERE callerId NOT IN (SELECT callerId FROM entry LIMIT 5)";
        return _query;
      }
    };
  }

  @Override
  public long insert(Entry entry) {
    database.b();
    database.c();
    try {
      long _result = insertionAdapter.i(entry);
      database.r();
      return _result;
    } finally {
      database.g();
    }
  }

  @Override
  public Entry findByCallerId(String callerId) {
    // At most one row can match the primary key. No match returns null. A null callerId binds NULL
    // and finds nothing.
    final String _sql = "SELECT * from entry WHERE callerId = ? LIMIT 1";
    final l _statement = l.w(_sql, 1);
    int _argIndex = 1;
    if (callerId == null) {
      _statement.c0(_argIndex);
    } else {
      _statement.p(_argIndex, callerId);
    }
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfCallerId = androidx.room.r.b_2.b(_cursor, "callerId");
      final int _cursorIndexOfItem = androidx.room.r.b_2.b(_cursor, "item");
      final Entry _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCallerId;
        _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
        final String _tmpItem;
        _tmpItem = _cursor.getString(_cursorIndexOfItem);
        _result = new Entry(_tmpCallerId,_tmpItem);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d0();
    }
  }

  @Override
  public void clear() {
    database.b();
    final f_2 _stmt = deleteAdapter.a();
    database.c();
    try {
      _stmt.r();
      database.r();
    } finally {
      database.g();
      deleteAdapter.f(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) from entry";
    final l _statement = l.w(_sql, 0);
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 fallback applies only if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d0();
    }
  }
}
