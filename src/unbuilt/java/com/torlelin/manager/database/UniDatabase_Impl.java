package com.torlelin.manager.database;

import androidx.room.k_2;

import b.s.a.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database over two tables, Entry and domains_cart. Each DAO is created lazily, and at most
 * once per instance.
 */
public final class UniDatabase_Impl extends UniDatabase {
  /**
   * volatile is needed for the double-checked locking in holderDao and cartDao. Without it,
   * another thread could see a partly built DAO.
   */
  private volatile EntryDao entryDao;

  private volatile CartDao domainCartDao;

  @Override
  protected androidx.room.f_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE TABLE statements below.
    return new androidx.room.f_2(this, _shadowTablesMap, _viewTables, "Entry","domains_cart");
  }

  @Override
  protected b.s.a.c_2 f(androidx.room.a_2 configuration) {
    final k_2 _openCallback = new k_2(configuration, new k_2.a_2(2) {
      @Override
      public void a(b_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `Entry` (`callerId` TEXT NOT NULL, `item` TEXT, PRIMARY KEY(`callerId`))");
        _db.o("CREATE TABLE IF NOT EXISTS `domains_cart` (`domainId` TEXT NOT NULL, `term` INTEGER, PRIMARY KEY(`domainId`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string and the first string passed after the callback below must stay identical.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d28981ab892635ee73998a26f1e162c')");
      }

      @Override
      public void b(b_2 _db) {
        // Both tables are dropped before any callback in g runs.
        _db.o("DROP TABLE IF EXISTS `Entry`");
        _db.o("DROP TABLE IF EXISTS `domains_cart`");
        if (UniDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = UniDatabase_Impl.this.g.size(); _i < _size; _i++) {
            UniDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(b_2 _db) {
        if (UniDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = UniDatabase_Impl.this.g.size(); _i < _size; _i++) {
            UniDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b_2 _db) {
        // a_5 is set before m and the g callbacks run, so they all see this _db.
        UniDatabase_Impl.this.a_5 = _db;
        UniDatabase_Impl.this.m(_db);
        if (UniDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = UniDatabase_Impl.this.g.size(); _i < _size; _i++) {
            UniDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(b_2 _db) {
        androidx.room.r.c_2.a(_db);
      }

      @Override
      public void e(b_2 _db) {
      }

      @Override
      protected k_2.b_2 g(b_2 _db) {
        // These column descriptions must stay in step with the CREATE TABLE statements above. Any
        // difference returns false with the Expected and Found text.
        final HashMap<String, androidx.room.r.f_2.a_2> _columnsEntry = new HashMap<String, androidx.room.r.f_2.a_2>(2);
        _columnsEntry.put("callerId", new androidx.room.r.f_2.a_2("callerId", "TEXT", true, 1, null, 1));
        _columnsEntry.put("item", new androidx.room.r.f_2.a_2("item", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.r.f_2.b_2> _foreignKeysEntry = new HashSet<androidx.room.r.f_2.b_2>(0);
        final HashSet<androidx.room.r.f_2.d_2> _indicesEntry = new HashSet<androidx.room.r.f_2.d_2>(0);
        final androidx.room.r.f_2 _infoEntry = new androidx.room.r.f_2("Entry", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        final androidx.room.r.f_2 _existingEntry = androidx.room.r.f_2.a(_db, "Entry");
        if (!_infoEntry.equals(_existingEntry)) {
          return new k_2.b_2(false, "Entry(com.torlelin.manager.database.Entry).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        // This is reached only when Entry matched, because the first mismatch returns straight
        // away.
        final HashMap<String, androidx.room.r.f_2.a_2> _columnsDomainsCart = new HashMap<String, androidx.room.r.f_2.a_2>(2);
        _columnsDomainsCart.put("domainId", new androidx.room.r.f_2.a_2("domainId", "TEXT", true, 1, null, 1));
        _columnsDomainsCart.put("term", new androidx.room.r.f_2.a_2("term", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.r.f_2.b_2> _foreignKeysDomainsCart = new HashSet<androidx.room.r.f_2.b_2>(0);
        final HashSet<androidx.room.r.f_2.d_2> _indicesDomainsCart = new HashSet<androidx.room.r.f_2.d_2>(0);
        final androidx.room.r.f_2 _infoDomainsCart = new androidx.room.r.f_2("domains_cart", _columnsDomainsCart, _foreignKeysDomainsCart, _indicesDomainsCart);
        final androidx.room.r.f_2 _existingDomainsCart = androidx.room.r.f_2.a(_db, "domains_cart");
        if (!_infoDomainsCart.equals(_existingDomainsCart)) {
          return new k_2.b_2(false, "domains_cart(com.torlelin.manager.database.DomainCart).\n"
                  + " Expected:\n" + _infoDomainsCart + "\n"
                  + " Found:\n" + _existingDomainsCart);
        }
        return new k_2.b_2(true, null);
      }
    }, "7d28981ab892635ee73998a26f1e162c", "d7a4499a2c03d48e58859eacc42bcc7a");
    final b.s.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.s.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final b.s.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final b.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public CartDao cartDao() {
    // The first check avoids the lock once the DAO exists. The second check, inside the lock,
    // stops two threads from each building one.
    if (domainCartDao != null) {
      return domainCartDao;
    } else {
      synchronized(this) {
        if(domainCartDao == null) {
          domainCartDao = new DomainCartDao_Impl(this);
        }
        return domainCartDao;
      }
    }
  }

  @Override
  public EntryDao holderDao() {
    // Same double-checked pattern as cartDao.
    if (entryDao != null) {
      return entryDao;
    } else {
      synchronized(this) {
        if(entryDao == null) {
          entryDao = new EntryDao_Impl(this);
        }
        return entryDao;
      }
    }
  }
}
