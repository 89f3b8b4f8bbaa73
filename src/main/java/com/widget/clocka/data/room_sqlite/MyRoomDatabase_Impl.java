package com.widget.clocka.data.room_sqlite;

import androidx.annotation.NonNull;

import d1.i_2;
import d1.j_2;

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

import y0.n_2;
import y0.v_2;

/**
 * Concrete database. It creates the schema, checks the stored tables against it and builds each
 * DAO once on first use.
 */
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  private volatile AnimModelDao animDao;

  private volatile BackgroundModelDao backgroundDao;

  @Override
  protected j_2 h(@NonNull final y0.f_2 config) {
    // The first hash passed at the end of this constructor must stay identical to the value
    // inserted into room_master_table in a().
    final v_2 _openCallback = new v_2(config, new v_2.b_2(1) {
      @Override
      public void a(@NonNull final i_2 db) {
        // Each primary key spans every column of its table, so a row counts as a duplicate only
        // when all of its columns match.
        db.m("CREATE TABLE IF NOT EXISTS `tableAnimModel` (`id_zip` TEXT NOT NULL, `link_thumb` TEXT NOT NULL, `link_zip` TEXT NOT NULL, PRIMARY KEY(`id_zip`, `link_thumb`, `link_zip`))");
        db.m("CREATE TABLE IF NOT EXISTS `tableBackgroundModel` (`id_bg` TEXT NOT NULL, `link_bg` TEXT NOT NULL, PRIMARY KEY(`id_bg`, `link_bg`))");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row in this table.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0d2c0f42048879660b6878e70b47427')");
      }

      @Override
      public void b(@NonNull final i_2 db) {
        // Both tables are dropped with all their rows before each entry of h is given the same db
        // in list order.
        db.m("DROP TABLE IF EXISTS `tableAnimModel`");
        db.m("DROP TABLE IF EXISTS `tableBackgroundModel`");
        if (MyRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MyRoomDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(@NonNull final i_2 db) {
        if (MyRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MyRoomDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(@NonNull final i_2 db) {
        // a is assigned before v runs and before any entry of h is called with this db.
        MyRoomDatabase_Impl.this.a = db;
        MyRoomDatabase_Impl.this.v(db);
        if (MyRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MyRoomDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(@NonNull final i_2 db) {
      }

      @Override
      public void f(@NonNull final i_2 db) {
        a1.b_2.a(db);
      }

      @Override
      @NonNull
      public v_2.c_2 g(@NonNull final i_2 db) {
        // Expected shape of tableAnimModel. Every column is TEXT NOT NULL, and the positions 1 to
        // 3 follow the order of the PRIMARY KEY clause in a(). Keep this in step with the CREATE
        // statements.
        final HashMap<String, a1.e_2.a_2> _columnsTableAnimModel = new HashMap<String, a1.e_2.a_2>(3);
        _columnsTableAnimModel.put("id_zip", new a1.e_2.a_2("id_zip", "TEXT", true, 1, null, 1));
        _columnsTableAnimModel.put("link_thumb", new a1.e_2.a_2("link_thumb", "TEXT", true, 2, null, 1));
        _columnsTableAnimModel.put("link_zip", new a1.e_2.a_2("link_zip", "TEXT", true, 3, null, 1));
        final HashSet<a1.e_2.c_2> _foreignKeysTableAnimModel = new HashSet<a1.e_2.c_2>(0);
        final HashSet<a1.e_2.e_3> _indicesTableAnimModel = new HashSet<a1.e_2.e_3>(0);
        final a1.e_2 _infoTableAnimModel = new a1.e_2("tableAnimModel", _columnsTableAnimModel, _foreignKeysTableAnimModel, _indicesTableAnimModel);
        final a1.e_2 _existingTableAnimModel = a1.e_2.a(db, "tableAnimModel");
        // The check returns on the first table that differs, so tableBackgroundModel is then never
        // compared.
        if (!_infoTableAnimModel.equals(_existingTableAnimModel)) {
          return new v_2.c_2(false, "tableAnimModel(com.widget.clocka.models.table_room.AnimModel).\n"
                  + " Expected:\n" + _infoTableAnimModel + "\n"
                  + " Found:\n" + _existingTableAnimModel);
        }
        final HashMap<String, a1.e_2.a_2> _columnsTableBackgroundModel = new HashMap<String, a1.e_2.a_2>(2);
        _columnsTableBackgroundModel.put("id_bg", new a1.e_2.a_2("id_bg", "TEXT", true, 1, null, 1));
        _columnsTableBackgroundModel.put("link_bg", new a1.e_2.a_2("link_bg", "TEXT", true, 2, null, 1));
        final HashSet<a1.e_2.c_2> _foreignKeysTableBackgroundModel = new HashSet<a1.e_2.c_2>(0);
        final HashSet<a1.e_2.e_3> _indicesTableBackgroundModel = new HashSet<a1.e_2.e_3>(0);
        final a1.e_2 _infoTableBackgroundModel = new a1.e_2("tableBackgroundModel", _columnsTableBackgroundModel, _foreignKeysTableBackgroundModel, _indicesTableBackgroundModel);
        final a1.e_2 _existingTableBackgroundModel = a1.e_2.a(db, "tableBackgroundModel");
        if (!_infoTableBackgroundModel.equals(_existingTableBackgroundModel)) {
          return new v_2.c_2(false, "tableBackgroundModel(com.widget.clocka.models.table_room.BackgroundModel).\n"
                  + " Expected:\n" + _infoTableBackgroundModel + "\n"
                  + " Found:\n" + _existingTableBackgroundModel);
        }
        // Both tables matched their expected shape.
        return new v_2.c_2(true, null);
      }
    }, "f0d2c0f42048879660b6878e70b47427", "6e3c1c0fc1fa41345c354d29b0855ff8");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    return config.c.a(_sqliteConfig);
  }

  @Override
  @NonNull
  protected n_2 g() {
    // Both maps are empty because the schema created in a() has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new n_2(this, _shadowTablesMap, _viewTables, "tableAnimModel","tableBackgroundModel");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnimModelDao.class, AnimModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BackgroundModelDao.class, BackgroundModelDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<Object>> o() {
    return new HashSet<>();
  }

  @NonNull
  @Override
  public List<z0.a_2> j(
      @NonNull Map<Class<Object>, Object> stringObjectMap) {
    return Arrays.asList();
  }

  @Override
  public AnimModelDao animModelDao() {
    // Lazy creation with a double check. The field is volatile so a thread reading it outside the
    // lock sees a fully built DAO, and the lock ensures only one DAO is ever created.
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
