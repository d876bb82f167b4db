/*
 * Implements the Room database declared by AppDatabase: it creates six tables, checks their layout
 * after a version change, and hands out one data-access object per table group. Room's open helper
 * drives the flow: on first open it calls createAllTables and then onCreate, on upgrade it may
 * call dropAllTables or validateMigration, and on every open it calls onOpen, which stores the
 * database handle and starts change tracking. The table names are listed separately in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so these lists must be kept in step with each other and with the identity hash.
 */
package com.mivadex.English3.vocabulary;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.calmenix.algburi.roomsqlite.compositions.CompoDao;
import com.calmenix.algburi.roomsqlite.compositions.CompoDao_Impl;
import com.calmenix.algburi.roomsqlite.irregularVerbs.IrregularDao;
import com.calmenix.algburi.roomsqlite.irregularVerbs.IrregularDao_Impl;
import com.calmenix.algburi.roomsqlite.malazim.MalazimDao;
import com.calmenix.algburi.roomsqlite.malazim.MalazimDao_Impl;
import com.calmenix.algburi.roomsqlite.opposites.OpoDao;
import com.calmenix.algburi.roomsqlite.opposites.OpoDao_Impl;
import com.calmenix.algburi.roomsqlite.text.StudyDao;
import com.calmenix.algburi.roomsqlite.text.StudyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is filled lazily by its getter below. It is volatile so that a thread which
   * reads it without taking the lock still sees a fully built instance.
   */
  private volatile VocaDao _vocaDao;

  private volatile OpoDao _opoDao;

  private volatile IrregularDao _irregularDao;

  private volatile CompoDao _compoDao;

  private volatile StudyDao _studyDao;

  private volatile MalazimDao _malazimDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 1. The two strings after the delegate are the identity
    // hash and a legacy-format hash. RoomOpenHelper compares both with the hash stored in
    // room_master_table on open, and opening fails if neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and each table has a single integer primary key named id. IF
        // NOT EXISTS means a repeat call does nothing on a file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vocabulary` (`id` INTEGER NOT NULL, `important` INTEGER NOT NULL, `vocabulary` TEXT NOT NULL, `unit_no` INTEGER NOT NULL, `lesson_no` INTEGER NOT NULL, `lesson_title` TEXT NOT NULL, `meaning` TEXT NOT NULL, `A` TEXT NOT NULL, `B` TEXT NOT NULL, `C` TEXT NOT NULL, `ok` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Opo` (`id` INTEGER NOT NULL, `unit_no` INTEGER NOT NULL, `vocabulary` TEXT NOT NULL, `opposite_word` TEXT NOT NULL, `r_opposite` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Irregular` (`id` INTEGER NOT NULL, `present` TEXT NOT NULL, `past` TEXT NOT NULL, `pp` TEXT NOT NULL, `meaning` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Compo` (`id` INTEGER NOT NULL, `unit_n` INTEGER NOT NULL, `comp_title` TEXT NOT NULL, `comp` TEXT NOT NULL, `comp_translate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Text_study` (`id` INTEGER NOT NULL, `unit_no` INTEGER NOT NULL, `text_title` TEXT NOT NULL, `q` TEXT NOT NULL, `q_meaning` TEXT NOT NULL, `answer` TEXT NOT NULL, `answer_meaning` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Malazim` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `url2` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, with id 42, that carries the schema identity hash.
        // INSERT OR REPLACE overwrites that row instead of adding a second one, and the value must
        // equal the identity hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e3141df823dfd23353696c541f114541\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this when no migration path exists and destructive fallback is
        // allowed, and then rebuilds the schema with createAllTables. room_master_table is not
        // dropped; its row is overwritten during the rebuild.
        _db.execSQL("DROP TABLE IF EXISTS `Vocabulary`");
        _db.execSQL("DROP TABLE IF EXISTS `Opo`");
        _db.execSQL("DROP TABLE IF EXISTS `Irregular`");
        _db.execSQL("DROP TABLE IF EXISTS `Compo`");
        _db.execSQL("DROP TABLE IF EXISTS `Text_study`");
        _db.execSQL("DROP TABLE IF EXISTS `Malazim`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, so this guard skips the loop instead of failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and the invalidation tracker are set up before any user callback runs, so a
        // callback that queries or writes through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, each table's real layout is read back with TableInfo.read and
        // compared with the layout built here. The map capacity matches the column count, which is
        // 12 for Vocabulary.
        final HashMap<String, TableInfo.Column> _columnsVocabulary = new HashMap<String, TableInfo.Column>(12);
        // The third argument is NOT NULL, matching createAllTables. The last argument is the
        // column's position in the primary key: 1 for id, the only key column, and 0 for every
        // other column.
        _columnsVocabulary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVocabulary.put("important", new TableInfo.Column("important", "INTEGER", true, 0));
        _columnsVocabulary.put("vocabulary", new TableInfo.Column("vocabulary", "TEXT", true, 0));
        _columnsVocabulary.put("unit_no", new TableInfo.Column("unit_no", "INTEGER", true, 0));
        _columnsVocabulary.put("lesson_no", new TableInfo.Column("lesson_no", "INTEGER", true, 0));
        _columnsVocabulary.put("lesson_title", new TableInfo.Column("lesson_title", "TEXT", true, 0));
        _columnsVocabulary.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0));
        _columnsVocabulary.put("A", new TableInfo.Column("A", "TEXT", true, 0));
        _columnsVocabulary.put("B", new TableInfo.Column("B", "TEXT", true, 0));
        _columnsVocabulary.put("C", new TableInfo.Column("C", "TEXT", true, 0));
        _columnsVocabulary.put("ok", new TableInfo.Column("ok", "INTEGER", true, 0));
        _columnsVocabulary.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        // Empty foreign-key and index sets mean the table must have neither. An index added by a
        // migration would therefore make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVocabulary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVocabulary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVocabulary = new TableInfo("Vocabulary", _columnsVocabulary, _foreignKeysVocabulary, _indicesVocabulary);
        final TableInfo _existingVocabulary = TableInfo.read(_db, "Vocabulary");
        // A difference in any column's name, type, nullability or key position makes equals false,
        // and the exception stops the open. For example, a migration that left Vocabulary.ok
        // nullable would be reported here, with both the expected and the found layout in the
        // message.
        if (! _infoVocabulary.equals(_existingVocabulary)) {
          throw new IllegalStateException("Migration didn't properly handle Vocabulary(com.calmenix.algburi.roomsqlite.vocabulary.Vocabulary).\n"
                  + " Expected:\n" + _infoVocabulary + "\n"
                  + " Found:\n" + _existingVocabulary);
        }
        // The remaining tables repeat the same check in the order they were created. The first
        // mismatch throws, so the tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsOpo = new HashMap<String, TableInfo.Column>(5);
        _columnsOpo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOpo.put("unit_no", new TableInfo.Column("unit_no", "INTEGER", true, 0));
        _columnsOpo.put("vocabulary", new TableInfo.Column("vocabulary", "TEXT", true, 0));
        _columnsOpo.put("opposite_word", new TableInfo.Column("opposite_word", "TEXT", true, 0));
        _columnsOpo.put("r_opposite", new TableInfo.Column("r_opposite", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpo = new TableInfo("Opo", _columnsOpo, _foreignKeysOpo, _indicesOpo);
        final TableInfo _existingOpo = TableInfo.read(_db, "Opo");
        if (! _infoOpo.equals(_existingOpo)) {
          throw new IllegalStateException("Migration didn't properly handle Opo(com.calmenix.algburi.roomsqlite.opposites.Opo).\n"
                  + " Expected:\n" + _infoOpo + "\n"
                  + " Found:\n" + _existingOpo);
        }
        // Irregular has five columns, so the map is sized 5 and id is again the only key column,
        // at position 1.
        final HashMap<String, TableInfo.Column> _columnsIrregular = new HashMap<String, TableInfo.Column>(5);
        _columnsIrregular.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIrregular.put("present", new TableInfo.Column("present", "TEXT", true, 0));
        _columnsIrregular.put("past", new TableInfo.Column("past", "TEXT", true, 0));
        _columnsIrregular.put("pp", new TableInfo.Column("pp", "TEXT", true, 0));
        _columnsIrregular.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIrregular = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIrregular = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIrregular = new TableInfo("Irregular", _columnsIrregular, _foreignKeysIrregular, _indicesIrregular);
        final TableInfo _existingIrregular = TableInfo.read(_db, "Irregular");
        if (! _infoIrregular.equals(_existingIrregular)) {
          throw new IllegalStateException("Migration didn't properly handle Irregular(com.calmenix.algburi.roomsqlite.irregularVerbs.Irregular).\n"
                  + " Expected:\n" + _infoIrregular + "\n"
                  + " Found:\n" + _existingIrregular);
        }
        final HashMap<String, TableInfo.Column> _columnsCompo = new HashMap<String, TableInfo.Column>(5);
        _columnsCompo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCompo.put("unit_n", new TableInfo.Column("unit_n", "INTEGER", true, 0));
        _columnsCompo.put("comp_title", new TableInfo.Column("comp_title", "TEXT", true, 0));
        _columnsCompo.put("comp", new TableInfo.Column("comp", "TEXT", true, 0));
        _columnsCompo.put("comp_translate", new TableInfo.Column("comp_translate", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompo = new TableInfo("Compo", _columnsCompo, _foreignKeysCompo, _indicesCompo);
        final TableInfo _existingCompo = TableInfo.read(_db, "Compo");
        if (! _infoCompo.equals(_existingCompo)) {
          throw new IllegalStateException("Migration didn't properly handle Compo(com.calmenix.algburi.roomsqlite.compositions.Compo).\n"
                  + " Expected:\n" + _infoCompo + "\n"
                  + " Found:\n" + _existingCompo);
        }
        // Text_study has seven columns, the most of any table except Vocabulary.
        final HashMap<String, TableInfo.Column> _columnsTextStudy = new HashMap<String, TableInfo.Column>(7);
        _columnsTextStudy.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTextStudy.put("unit_no", new TableInfo.Column("unit_no", "INTEGER", true, 0));
        _columnsTextStudy.put("text_title", new TableInfo.Column("text_title", "TEXT", true, 0));
        _columnsTextStudy.put("q", new TableInfo.Column("q", "TEXT", true, 0));
        _columnsTextStudy.put("q_meaning", new TableInfo.Column("q_meaning", "TEXT", true, 0));
        _columnsTextStudy.put("answer", new TableInfo.Column("answer", "TEXT", true, 0));
        _columnsTextStudy.put("answer_meaning", new TableInfo.Column("answer_meaning", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextStudy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextStudy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextStudy = new TableInfo("Text_study", _columnsTextStudy, _foreignKeysTextStudy, _indicesTextStudy);
        final TableInfo _existingTextStudy = TableInfo.read(_db, "Text_study");
        if (! _infoTextStudy.equals(_existingTextStudy)) {
          throw new IllegalStateException("Migration didn't properly handle Text_study(com.calmenix.algburi.roomsqlite.text.Text_study).\n"
                  + " Expected:\n" + _infoTextStudy + "\n"
                  + " Found:\n" + _existingTextStudy);
        }
        final HashMap<String, TableInfo.Column> _columnsMalazim = new HashMap<String, TableInfo.Column>(4);
        _columnsMalazim.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMalazim.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsMalazim.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsMalazim.put("url2", new TableInfo.Column("url2", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMalazim = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMalazim = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMalazim = new TableInfo("Malazim", _columnsMalazim, _foreignKeysMalazim, _indicesMalazim);
        final TableInfo _existingMalazim = TableInfo.read(_db, "Malazim");
        if (! _infoMalazim.equals(_existingMalazim)) {
          throw new IllegalStateException("Migration didn't properly handle Malazim(com.calmenix.algburi.roomsqlite.malazim.Malazim).\n"
                  + " Expected:\n" + _infoMalazim + "\n"
                  + " Found:\n" + _existingMalazim);
        }
      }
    }, "e3141df823dfd23353696c541f114541", "9efc1defdd8a2498c7f83143ed96b6de");
    // The platform helper is built with the file name from the configuration and with the
    // RoomOpenHelper callback. As a result, every create, upgrade and open event passes through
    // the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation in use is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only about writes to the tables named here. A new table missing from
    // this list would never trigger an observer refresh.
    return new InvalidationTracker(this, "Vocabulary","Opo","Irregular","Compo","Text_study","Malazim");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any of them fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Vocabulary`");
      _db.execSQL("DELETE FROM `Opo`");
      _db.execSQL("DELETE FROM `Irregular`");
      _db.execSQL("DELETE FROM `Compo`");
      _db.execSQL("DELETE FROM `Text_study`");
      _db.execSQL("DELETE FROM `Malazim`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in the finally block, so they run after the transaction
      // closes even when a delete has failed.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies the logged changes into the main file. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction, so it is skipped when the caller
      // already holds an outer one. In that case the file keeps its freed pages until a later
      // vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VocaDao vocaDao() {
    // This is double-checked locking. The unlocked read serves the common case, and the second
    // check inside the lock stops two threads from each building a VocaDao_Impl, so only one
    // instance exists per database object.
    if (_vocaDao != null) {
      return _vocaDao;
    } else {
      synchronized(this) {
        if(_vocaDao == null) {
          // The DAO receives this database, so its queries and transactions go through the same
          // open helper and the same invalidation tracker.
          _vocaDao = new VocaDao_Impl(this);
        }
        return _vocaDao;
      }
    }
  }

  @Override
  public OpoDao opoDao() {
    // This uses the same lazy, locked creation as vocaDao, giving one OpoDao_Impl per database
    // object.
    if (_opoDao != null) {
      return _opoDao;
    } else {
      synchronized(this) {
        if(_opoDao == null) {
          _opoDao = new OpoDao_Impl(this);
        }
        return _opoDao;
      }
    }
  }

  @Override
  public IrregularDao irregularDao() {
    // The same pattern builds one IrregularDao_Impl the first time it is asked for.
    if (_irregularDao != null) {
      return _irregularDao;
    } else {
      synchronized(this) {
        if(_irregularDao == null) {
          _irregularDao = new IrregularDao_Impl(this);
        }
        return _irregularDao;
      }
    }
  }

  @Override
  public CompoDao compoDao() {
    // The same pattern builds one CompoDao_Impl. The null check must stay inside the lock as well,
    // or concurrent callers could each create one.
    if (_compoDao != null) {
      return _compoDao;
    } else {
      synchronized(this) {
        if(_compoDao == null) {
          _compoDao = new CompoDao_Impl(this);
        }
        return _compoDao;
      }
    }
  }

  @Override
  public StudyDao studyDao() {
    // The same pattern builds one StudyDao_Impl.
    if (_studyDao != null) {
      return _studyDao;
    } else {
      synchronized(this) {
        if(_studyDao == null) {
          _studyDao = new StudyDao_Impl(this);
        }
        return _studyDao;
      }
    }
  }

  @Override
  public MalazimDao malazimDao() {
    // The same pattern builds one MalazimDao_Impl. After the first call, every later call returns
    // the cached instance without locking.
    if (_malazimDao != null) {
      return _malazimDao;
    } else {
      synchronized(this) {
        if(_malazimDao == null) {
          _malazimDao = new MalazimDao_Impl(this);
        }
        return _malazimDao;
      }
    }
  }
}
