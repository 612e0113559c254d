/*
 * Implements the cart DAO over the domain_cart table, whose rows pair a text domainId with a
 * nullable integer term. getAll maps every row into a DomainCart, while writes go through one of
 * three routes: a replacing insert adapter, two shared precompiled statements (term update and
 * delete-all), or an IN-list delete compiled afresh on each deleteIds call. Each method first
 * calls Room's assertNotSuspendingTransaction guard. Shared statements are acquired before use and
 * released in finally, so the compiled statement can be reused by later calls.
 */
package com.torlelin.manager.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write runs between database.beginTransaction() and database.endTransaction(). The call to
 * endTransaction sits in finally, so it runs even when the statement throws.
 */
@SuppressWarnings("unchecked")
public final class DomainCartDao_Impl implements CartDao {
  /**
   * Room database that every statement here is compiled against and every transaction runs on.
   */
  private final RoomDatabase database;

  /**
   * Binds domainId as parameter 1 and term as parameter 2. Because the SQL is INSERT OR REPLACE
   * and domainId is the primary key, inserting an existing domainId overwrites that row instead of
   * failing.
   */
  private final androidx.room.EntityInsertionAdapter<DomainCart> insertionAdapter;

  private final SharedSQLiteStatement updateAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  public DomainCartDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<DomainCart>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `domain_cart` (`domainId`,`term`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DomainCart value) {
        if (value.getDomainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDomainId());
        }
        if (value.getTerm() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTerm());
        }
      }
    };
    // Parameter 1 is the new term and parameter 2 the domainId, which is the order updateTerm
    // binds them in.
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE domain_cart SET term=? WHERE domainId = ?";
        return _query;
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This has no WHERE clause, so every row in domain_cart is removed.
        final String _query = "DELETE from domain_cart";
        return _query;
      }
    };
  }

  @Override
  public void deleteIds(List<String> ids) {
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on every call because the placeholder count must equal the list size; for
    // example three ids produce "IN (?,?,?)".
    _stringBuilder.append("DELETE from domain_cart WHERE domainId");
    _stringBuilder.append(" IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite parameters are 1-based, so each id is bound to the next index starting at 1, with
    // null ids bound as SQL NULL.
    int _argIndex = 1;
    for (String _item: ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DomainCart> domainCarts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes through one transaction, so an exception on any element leaves
      // setTransactionSuccessful uncalled and none of the rows are kept.
      insertionAdapter.insert(domainCarts);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<DomainCart> getAll() {
    final String _sql = "SELECT * from domain_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and the lookup throws if the
      // column is absent from the result.
      final int _cursorIndexOfDomainId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfTerm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      // The list is pre-sized to the cursor's row count, so it does not grow while rows are added.
      final List<DomainCart> _result = new ArrayList<DomainCart>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DomainCart _item;
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final Integer _tmpTerm;
        // The NULL check keeps a missing term as null; reading it with getInt would not
        // distinguish NULL from a number.
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getInt(_cursorIndexOfTerm);
        }
        _item = new DomainCart(_tmpDomainId,_tmpTerm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTerm(String domainId, int term) {
    database.assertNotSuspendingTransaction();
    // Reuses the shared compiled UPDATE. If no row has this domainId, nothing changes and no row
    // is created.
    final SupportSQLiteStatement _stmt = updateAdapter.acquire();
    _stmt.bindLong(1, term);
    if (domainId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, domainId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAdapter.release(_stmt);
    }
  }

  @Override
  public long insert(DomainCart cart) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite assigned to the inserted (or replacing) row.
      long _result = insertionAdapter.insertAndReturnId(cart);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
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
}
