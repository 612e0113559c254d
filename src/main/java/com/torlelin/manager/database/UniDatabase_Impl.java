/*
 * Room database holding EntryTable and domain_cart at schema version 12. createOpenHelper wires a
 * RoomOpenHelper delegate: it creates both tables plus room_master_table on a fresh file, drops
 * them on destructive migration, checks on open that both tables match the expected columns, and
 * then records the open database and starts the invalidation tracker. The invalidation tracker
 * watches both tables for changes. clearAllTables empties both tables in one transaction and then
 * compacts the file. cartDao and holderDao hand out single shared DAO instances built against this
 * database.
 */
package com.torlelin.manager.database;

import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database over two tables, EntryTable and domain_cart. Each DAO is created lazily, and at most
 * once per instance.
 */
public final class UniDatabase_Impl extends UniDatabase {
  /**
   * volatile, so a thread on the unlocked fast path sees a fully constructed DAO published under
   * the lock.
   */
  private volatile EntryDao entryDao;

  private volatile CartDao domainCartDao;

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views to map to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntryTable","domain_cart");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The version 12 passed here is the schema version. The first hash passed after the delegate
    // is the same one createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary keys on callerId and domainId are the conflicts that the DAOs' INSERT OR
        // REPLACE statements resolve by replacing rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntryTable` (`callerId` TEXT NOT NULL, `item` TEXT, PRIMARY KEY(`callerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `domain_cart` (`domainId` TEXT NOT NULL, `term` INTEGER, PRIMARY KEY(`domainId`))");
        // room_master_table holds one row, id 42, storing the identity hash that is checked
        // against this delegate when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d28981ab892635ee73998a26f1e162c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before any callback runs.
        _db.execSQL("DROP TABLE IF EXISTS `EntryTable`");
        _db.execSQL("DROP TABLE IF EXISTS `domain_cart`");
        // mCallbacks can be null when no callbacks were registered, so each loop is guarded.
        if (UniDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UniDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UniDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (UniDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UniDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UniDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and the callbacks run, so they all see
        // this _db.
        UniDatabase_Impl.this.mDatabase = _db;
        UniDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (UniDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UniDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UniDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before migrations run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what is read from the
      // file. EntryTable is checked first, and the first mismatch returns a failure describing
      // both the expected and the found layout. In each Column, the boolean marks NOT NULL and the
      // next number is the primary-key position, so callerId and domainId are non-null keys at
      // position 1.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEntry = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsEntry.put("callerId", new androidx.room.util.TableInfo.Column("callerId", "TEXT", true, 1, null, 1));
        _columnsEntry.put("item", new androidx.room.util.TableInfo.Column("item", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEntry = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEntry = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEntry = new androidx.room.util.TableInfo("EntryTable", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        final androidx.room.util.TableInfo _existingEntry = androidx.room.util.TableInfo.read(_db, "EntryTable");
        if (!_infoEntry.equals(_existingEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "EntryTable(com.torlelin.manager.database.Entry2).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDomainsCart = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsDomainsCart.put("domainId", new androidx.room.util.TableInfo.Column("domainId", "TEXT", true, 1, null, 1));
        _columnsDomainsCart.put("term", new androidx.room.util.TableInfo.Column("term", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDomainsCart = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDomainsCart = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDomainsCart = new androidx.room.util.TableInfo("domain_cart", _columnsDomainsCart, _foreignKeysDomainsCart, _indicesDomainsCart);
        final androidx.room.util.TableInfo _existingDomainsCart = androidx.room.util.TableInfo.read(_db, "domain_cart");
        if (!_infoDomainsCart.equals(_existingDomainsCart)) {
          return new RoomOpenHelper.ValidationResult(false, "domain_cart(com.torlelin.manager.database.DomainCart).\n"
                  + " Expected:\n" + _infoDomainsCart + "\n"
                  + " Found:\n" + _existingDomainsCart);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d28981ab892635ee73998a26f1e162c", "d7a4499a2c03d48e58859eacc42bcc7a");
    // The helper is configured with the context, the database name and the RoomOpenHelper
    // callback, and is built by the factory supplied in the configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EntryTable`");
      _db.execSQL("DELETE FROM `domain_cart`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends. VACUUM cannot run inside a
      // transaction, so it is skipped when an enclosing transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CartDao cartDao() {
    // Fast path without locking. The second null check inside synchronized stops two threads from
    // both creating a DAO.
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
