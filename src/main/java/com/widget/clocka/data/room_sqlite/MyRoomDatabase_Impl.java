/*
 * Implements MyRoomDatabase on top of Room. createOpenHelper supplies the SQL that creates, drops
 * and validates the two tables, and createInvalidationTracker tells Room which tables to watch for
 * writes. The DAO accessors lazily build one DAO per database. Room calls createAllTables on a new
 * file and dropAllTables during a destructive migration, and compares the live tables with the
 * expected layout in onValidateSchema; onOpen then hands the database to the registered callbacks.
 * clearAllTables empties both tables without dropping them.
 */
package com.widget.clocka.data.room_sqlite;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AnimModelDao;
import dao.AnimModelDaoImpl;
import dao.BackgroundModelDao;
import dao.BackgroundModelDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  /**
   * Volatile so the unsynchronized first read in animModelDao sees a fully built DAO that another
   * thread wrote.
   */
  private volatile AnimModelDao animDao;

  private volatile BackgroundModelDao backgroundDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version stored in the file. The first string after
    // the delegate is the identity hash that createAllTables also writes into room_master_table,
    // and Room reads that hash back on open to detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is part of the primary key, so two rows clash only when id_zip, link_thumb
        // and link_zip all match; rows that differ in any one column are stored side by side. The
        // background table follows the same rule with id_bg and link_bg.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tableAnimModel` (`id_zip` TEXT NOT NULL, `link_thumb` TEXT NOT NULL, `link_zip` TEXT NOT NULL, PRIMARY KEY(`id_zip`, `link_thumb`, `link_zip`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tableBackgroundModel` (`id_bg` TEXT NOT NULL, `link_bg` TEXT NOT NULL, PRIMARY KEY(`id_bg`, `link_bg`))");
        // The row written next holds the identity hash Room checks on open; INSERT OR REPLACE
        // keeps it a single row on repeated creation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0d2c0f42048879660b6878e70b47427')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped with all their rows before each entry of mCallbacks is given the same db
        // in list order.
        db.execSQL("DROP TABLE IF EXISTS `tableAnimModel`");
        db.execSQL("DROP TABLE IF EXISTS `tableBackgroundModel`");
        if (MyRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (MyRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is set up and before any callback gets this db.
        MyRoomDatabase_Impl.this.mDatabase = db;
        MyRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MyRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes leftover full-text-search sync triggers after a migration; neither table here is
        // declared as full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, SQL type, not-null flag and position in the primary key (1
        // to 3), matching the CREATE TABLE above. TableInfo.equals compares this against what
        // TableInfo.read finds in the file, so a change to any column, type or key order fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsTableAnimModel = new HashMap<String, TableInfo.Column>(3);
        _columnsTableAnimModel.put("id_zip", new TableInfo.Column("id_zip", "TEXT", true, 1, null, 1));
        _columnsTableAnimModel.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", true, 2, null, 1));
        _columnsTableAnimModel.put("link_zip", new TableInfo.Column("link_zip", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAnimModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAnimModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAnimModel = new TableInfo("tableAnimModel", _columnsTableAnimModel, _foreignKeysTableAnimModel, _indicesTableAnimModel);
        final TableInfo _existingTableAnimModel = TableInfo.read(db, "tableAnimModel");
        // A failed result carries both layouts as text, and RoomOpenHelper turns it into an
        // exception with that message instead of opening the database.
        if (!_infoTableAnimModel.equals(_existingTableAnimModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tableAnimModel(com.widget.clocka.models.table_room.AnimModel).\n"
                  + " Expected:\n" + _infoTableAnimModel + "\n"
                  + " Found:\n" + _existingTableAnimModel);
        }
        final HashMap<String, TableInfo.Column> _columnsTableBackgroundModel = new HashMap<String, TableInfo.Column>(2);
        _columnsTableBackgroundModel.put("id_bg", new TableInfo.Column("id_bg", "TEXT", true, 1, null, 1));
        _columnsTableBackgroundModel.put("link_bg", new TableInfo.Column("link_bg", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBackgroundModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBackgroundModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBackgroundModel = new TableInfo("tableBackgroundModel", _columnsTableBackgroundModel, _foreignKeysTableBackgroundModel, _indicesTableBackgroundModel);
        final TableInfo _existingTableBackgroundModel = TableInfo.read(db, "tableBackgroundModel");
        if (!_infoTableBackgroundModel.equals(_existingTableBackgroundModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tableBackgroundModel(com.widget.clocka.models.table_room.BackgroundModel).\n"
                  + " Expected:\n" + _infoTableBackgroundModel + "\n"
                  + " Found:\n" + _existingTableBackgroundModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0d2c0f42048879660b6878e70b47427", "6e3c1c0fc1fa41345c354d29b0855ff8");
    // The helper is created under config.name, which is the database name built in
    // MyRoomDatabase.getInstance. The RoomOpenHelper is set as its callback so that the create,
    // upgrade and open events above fire.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked, with no shadow or view tables. A write to either one
    // marks observable queries that read it as stale so they run again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tableAnimModel","tableBackgroundModel");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports the type converters it needs, and Room checks these against
    // the converters supplied to the builder.
    _typeConvertersMap.put(AnimModelDao.class, AnimModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundModelDao.class, BackgroundModelDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> stringObjectMap) {
    // With no arguments, Arrays.asList() gives an empty list, so Room has no auto-migrations to
    // run.
    return Arrays.asList();
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction: either both tables are emptied, or, if one throws,
      // endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tableAnimModel`");
      _db.execSQL("DELETE FROM `tableBackgroundModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so a full WAL checkpoint follows even when a delete failed. VACUUM
      // then compacts the file, but only when no enclosing transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AnimModelDao animModelDao() {
    // Fast path without locking. The synchronized block checks again, so two threads racing here
    // still end up sharing one AnimModelDaoImpl.
    if (animDao != null) {
      return animDao;
    } else {
      synchronized(this) {
        if(animDao == null) {
          animDao = new AnimModelDaoImpl(this);
        }
        return animDao;
      }
    }
  }

  @Override
  public BackgroundModelDao backgroundModelDao() {
    // The same double-checked pattern gives a single BackgroundModelDaoImpl per database.
    if (backgroundDao != null) {
      return backgroundDao;
    } else {
      synchronized(this) {
        if(backgroundDao == null) {
          backgroundDao = new BackgroundModelDaoImpl(this);
        }
        return backgroundDao;
      }
    }
  }
}
