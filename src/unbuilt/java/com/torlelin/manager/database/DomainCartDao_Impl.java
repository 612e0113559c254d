package com.torlelin.manager.database;

import android.database.Cursor;

import androidx.room.i_2;
import androidx.room.l;
import androidx.room.o;
import androidx.room.r.c_2;
import androidx.room.r.e_2;

import b.s.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write runs between database.c() and database.g(). The call to g sits in finally, so it
 * runs even when the statement throws.
 */
@SuppressWarnings("unchecked")
public final class DomainCartDao_Impl implements CartDao {
  private final i_2 database;

  private final androidx.room.b_2<DomainCart> insertionAdapter;

  private final o updateAdapter;

  private final o deleteAdapter;

  public DomainCartDao_Impl(i_2 database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.b_2<DomainCart>(database) {
      @Override
      public String d() {
        // OR REPLACE means a second insert with an existing domainId replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `domains_cart` (`domainId`,`term`) VALUES (?,?)";
      }

      @Override
      public void g(f_2 statement, DomainCart value) {
        // A null domainId is bound as NULL, which the NOT NULL key column refuses. A null term is
        // stored as NULL.
        if (value.getDomainId() == null) {
          statement.c0(1);
        } else {
          statement.p(1, value.getDomainId());
        }
        if (value.getTerm() == null) {
          statement.c0(2);
        } else {
          statement.K(2, value.getTerm());
        }
      }
    };
    this.updateAdapter = new o(database) {
      @Override
      public String d() {
        final String _query = "UPDATE domains_cart SET term=? WHERE domainId = ?";
        return _query;
      }
    };
    this.deleteAdapter = new o(database) {
      @Override
      public String d() {
        // This has no WHERE clause, so every row in domains_cart is removed.
        final String _query = "DELETE from domains_cart";
        return _query;
      }
    };
  }

  @Override
  public void deleteIds(List<String> ids) {
    database.b();
    StringBuilder _stringBuilder = e_2.b();
    _stringBuilder.append("DELETE from domains_cart WHERE domainId");
    _stringBuilder.append(" IN (");
    // Arguments are bound from index 1 up to ids.size(), so the IN list must hold exactly that
    // many placeholders. For example, three ids need three placeholders. A null id binds NULL,
    // which IN never matches, and duplicate ids do no harm.
    final int _inputSize = ids.size();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = database.d(_sql);
    int _argIndex = 1;
    for (String _item: ids) {
      if (_item == null) {
        _stmt.c0(_argIndex);
      } else {
        _stmt.p(_argIndex, _item);
      }
      _argIndex ++;
    }
    database.c();
    try {
      _stmt.r();
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public void insertAll(List<DomainCart> domainCarts) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(domainCarts);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public List<DomainCart> getAll() {
    final String _sql = "SELECT * from domains_cart";
    final l _statement = l.w(_sql, 0);
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfDomainId = androidx.room.r.b_2.b(_cursor, "domainId");
      final int _cursorIndexOfTerm = androidx.room.r.b_2.b(_cursor, "term");
      // An empty table gives an empty list, never null.
      final List<DomainCart> _result = new ArrayList<DomainCart>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DomainCart _item;
        final String _tmpDomainId;
        _tmpDomainId = _cursor.getString(_cursorIndexOfDomainId);
        final Integer _tmpTerm;
        // NULL is checked first so that a missing term stays null rather than reading as 0.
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
      _cursor.close();
      _statement.d0();
    }
  }

  @Override
  public void updateTerm(String domainId, int term) {
    database.b();
    final f_2 _stmt = updateAdapter.a();
    // term is a primitive, so it is never NULL. A null domainId makes "domainId = NULL", which
    // matches no row.
    _stmt.K(1, term);
    if (domainId == null) {
      _stmt.c0(2);
    } else {
      _stmt.p(2, domainId);
    }
    database.c();
    try {
      _stmt.r();
      database.r();
    } finally {
      database.g();
      // The statement is handed back only after g, and in finally, so this happens on failure too.
      updateAdapter.f(_stmt);
    }
  }

  @Override
  public long insert(DomainCart cart) {
    database.b();
    database.c();
    try {
      long _result = insertionAdapter.i(cart);
      database.r();
      return _result;
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteAll() {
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
}
