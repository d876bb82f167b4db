/*
 * Reads rows of the vocabulary table through Room and turns each one into a Vocabulary or Lesson
 * object. Every query method runs the same steps: acquire a pooled RoomSQLiteQuery sized to its
 * placeholder count, bind the arguments by 1-based position, run it on the shared RoomDatabase,
 * look up column indexes by name, copy each row into a new object, and in a finally block close
 * the cursor and release the statement. The only state shared between calls is the database handle
 * passed to the constructor. Four methods map all twelve vocabulary columns; getLesson reads only
 * two.
 */
package com.mivadex.English3.vocabulary;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.calmenix.algburi.roomsqlite.vocabulary.Lesson;
import com.calmenix.algburi.roomsqlite.vocabulary.Vocabulary;

import java.util.ArrayList;
import java.util.List;

public class VocaDao_Impl implements VocaDao {
  /**
   * Database every query runs against; it is set once in the constructor and never replaced, so
   * all methods read the same database.
   */
  private final RoomDatabase __db;

  public VocaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every word stored for one lesson of one unit, in whatever row order SQLite yields,
   * since the query has no ORDER BY; an empty match gives an empty list, never null.
   */
  @Override
  public List<Vocabulary> getVoca(int unit, int lesson) {
    final String _sql = "select * from vocabulary where unit_no=? and lesson_no=? ;";
    // The second argument must equal the number of ? placeholders in the SQL, here two, so that
    // both bindLong calls below have a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite parameter positions start at 1, so unit fills the first ? (unit_no) and lesson the
    // second (lesson_no).
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lesson);
    // The statement is only released in the finally block below, so if query throws here the
    // pooled statement is not returned.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once, before the loop, so the mapping does not depend
      // on column order in the table; getColumnIndexOrThrow raises IllegalArgumentException if the
      // table lacks any of these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
      final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
      final int _cursorIndexOfLessonNo = _cursor.getColumnIndexOrThrow("lesson_no");
      final int _cursorIndexOfLessonTitle = _cursor.getColumnIndexOrThrow("lesson_title");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfA = _cursor.getColumnIndexOrThrow("A");
      final int _cursorIndexOfB = _cursor.getColumnIndexOrThrow("B");
      final int _cursorIndexOfC = _cursor.getColumnIndexOrThrow("C");
      final int _cursorIndexOfOk = _cursor.getColumnIndexOrThrow("ok");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Presizing with getCount avoids regrowing the list; the loop below still adds exactly one
      // item per row.
      final List<Vocabulary> _result = new ArrayList<Vocabulary>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so a cursor with
      // no rows skips the loop and the empty list is returned.
      while(_cursor.moveToNext()) {
        final Vocabulary _item;
        final int _tmpId;
        // For an SQL NULL, the Android SQLite cursor's getInt yields 0 and getString yields null,
        // so missing numbers reach Vocabulary as 0 and missing text as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant);
        final String _tmpVocabulary;
        _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
        final int _tmpUnit_no;
        _tmpUnit_no = _cursor.getInt(_cursorIndexOfUnitNo);
        final int _tmpLesson_no;
        _tmpLesson_no = _cursor.getInt(_cursorIndexOfLessonNo);
        final String _tmpLesson_title;
        _tmpLesson_title = _cursor.getString(_cursorIndexOfLessonTitle);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        final String _tmpB;
        _tmpB = _cursor.getString(_cursorIndexOfB);
        final String _tmpC;
        _tmpC = _cursor.getString(_cursorIndexOfC);
        final int _tmpOk;
        _tmpOk = _cursor.getInt(_cursorIndexOfOk);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Argument order must match the Vocabulary constructor exactly; several neighbours share a
        // type (A, B and C are all strings), so a swap would compile yet put values in the wrong
        // fields.
        _item = new Vocabulary(_tmpId,_tmpImportant,_tmpVocabulary,_tmpUnit_no,_tmpLesson_no,_tmpLesson_title,_tmpMeaning,_tmpA,_tmpB,_tmpC,_tmpOk,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the cursor's resources first;
      // release returns the statement to Room's pool, so it must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getVoca but filtered only by unit_no, so it returns the words of every lesson
   * in that unit, e.g. unit 2 with lessons 1 and 2 holding 10 and 8 words yields 18 items.
   */
  @Override
  public List<Vocabulary> getVocaByUnit(int unit) {
    final String _sql = "select * from vocabulary where unit_no=?  ;";
    // One placeholder, matching the single bindLong call for unit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
      final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
      final int _cursorIndexOfLessonNo = _cursor.getColumnIndexOrThrow("lesson_no");
      final int _cursorIndexOfLessonTitle = _cursor.getColumnIndexOrThrow("lesson_title");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfA = _cursor.getColumnIndexOrThrow("A");
      final int _cursorIndexOfB = _cursor.getColumnIndexOrThrow("B");
      final int _cursorIndexOfC = _cursor.getColumnIndexOrThrow("C");
      final int _cursorIndexOfOk = _cursor.getColumnIndexOrThrow("ok");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<Vocabulary> _result = new ArrayList<Vocabulary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vocabulary _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant);
        final String _tmpVocabulary;
        _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
        final int _tmpUnit_no;
        _tmpUnit_no = _cursor.getInt(_cursorIndexOfUnitNo);
        final int _tmpLesson_no;
        _tmpLesson_no = _cursor.getInt(_cursorIndexOfLessonNo);
        final String _tmpLesson_title;
        _tmpLesson_title = _cursor.getString(_cursorIndexOfLessonTitle);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        final String _tmpB;
        _tmpB = _cursor.getString(_cursorIndexOfB);
        final String _tmpC;
        _tmpC = _cursor.getString(_cursorIndexOfC);
        final int _tmpOk;
        _tmpOk = _cursor.getInt(_cursorIndexOfOk);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new Vocabulary(_tmpId,_tmpImportant,_tmpVocabulary,_tmpUnit_no,_tmpLesson_no,_tmpLesson_title,_tmpMeaning,_tmpA,_tmpB,_tmpC,_tmpOk,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getVoca, but keeps only rows whose important column equals 1; rows holding any other
   * value, or NULL, are left out.
   */
  @Override
  public List<Vocabulary> getVoca_important(int unit, int lesson) {
    // In SQLite == compares the same way as =, so important==1 keeps only rows holding exactly 1.
    final String _sql = "select * from vocabulary where unit_no=? and lesson_no=? and important==1 ;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lesson);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
      final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
      final int _cursorIndexOfLessonNo = _cursor.getColumnIndexOrThrow("lesson_no");
      final int _cursorIndexOfLessonTitle = _cursor.getColumnIndexOrThrow("lesson_title");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfA = _cursor.getColumnIndexOrThrow("A");
      final int _cursorIndexOfB = _cursor.getColumnIndexOrThrow("B");
      final int _cursorIndexOfC = _cursor.getColumnIndexOrThrow("C");
      final int _cursorIndexOfOk = _cursor.getColumnIndexOrThrow("ok");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<Vocabulary> _result = new ArrayList<Vocabulary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vocabulary _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant);
        final String _tmpVocabulary;
        _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
        final int _tmpUnit_no;
        _tmpUnit_no = _cursor.getInt(_cursorIndexOfUnitNo);
        final int _tmpLesson_no;
        _tmpLesson_no = _cursor.getInt(_cursorIndexOfLessonNo);
        final String _tmpLesson_title;
        _tmpLesson_title = _cursor.getString(_cursorIndexOfLessonTitle);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        final String _tmpB;
        _tmpB = _cursor.getString(_cursorIndexOfB);
        final String _tmpC;
        _tmpC = _cursor.getString(_cursorIndexOfC);
        final int _tmpOk;
        _tmpOk = _cursor.getInt(_cursorIndexOfOk);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new Vocabulary(_tmpId,_tmpImportant,_tmpVocabulary,_tmpUnit_no,_tmpLesson_no,_tmpLesson_title,_tmpMeaning,_tmpA,_tmpB,_tmpC,_tmpOk,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one Vocabulary per distinct unit_no, sorted by unit number, so callers get one
   * representative row for each unit.
   */
  @Override
  public List<Vocabulary> getUnits() {
    // GROUP BY unit_no collapses each unit into a single row; with select *, the other columns of
    // that row are taken from one of the unit's rows, chosen by SQLite, so only unit_no is fixed
    // per result.
    final String _sql = "select * from vocabulary group by unit_no order by unit_no,lesson_no";
    // No placeholders, so the argument count is 0 and nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImportant = _cursor.getColumnIndexOrThrow("important");
      final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
      final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
      final int _cursorIndexOfLessonNo = _cursor.getColumnIndexOrThrow("lesson_no");
      final int _cursorIndexOfLessonTitle = _cursor.getColumnIndexOrThrow("lesson_title");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfA = _cursor.getColumnIndexOrThrow("A");
      final int _cursorIndexOfB = _cursor.getColumnIndexOrThrow("B");
      final int _cursorIndexOfC = _cursor.getColumnIndexOrThrow("C");
      final int _cursorIndexOfOk = _cursor.getColumnIndexOrThrow("ok");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<Vocabulary> _result = new ArrayList<Vocabulary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vocabulary _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpImportant;
        _tmpImportant = _cursor.getInt(_cursorIndexOfImportant);
        final String _tmpVocabulary;
        _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
        final int _tmpUnit_no;
        _tmpUnit_no = _cursor.getInt(_cursorIndexOfUnitNo);
        final int _tmpLesson_no;
        _tmpLesson_no = _cursor.getInt(_cursorIndexOfLessonNo);
        final String _tmpLesson_title;
        _tmpLesson_title = _cursor.getString(_cursorIndexOfLessonTitle);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        final String _tmpB;
        _tmpB = _cursor.getString(_cursorIndexOfB);
        final String _tmpC;
        _tmpC = _cursor.getString(_cursorIndexOfC);
        final int _tmpOk;
        _tmpOk = _cursor.getInt(_cursorIndexOfOk);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new Vocabulary(_tmpId,_tmpImportant,_tmpVocabulary,_tmpUnit_no,_tmpLesson_no,_tmpLesson_title,_tmpMeaning,_tmpA,_tmpB,_tmpC,_tmpOk,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the lessons of one unit as Lesson objects built from each distinct pair of lesson number
   * and title.
   */
  @Override
  public List<Lesson> getLesson(int unit) {
    // DISTINCT applies to the pair, so a lesson_no stored with two different titles yields two
    // Lesson entries; with no ORDER BY the order of lessons is not specified.
    final String _sql = "select DISTINCT lesson_no, lesson_title from vocabulary where unit_no=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only lesson_no and lesson_title are selected, so only these two indexes are looked up;
      // asking for any other column here would throw.
      final int _cursorIndexOfLessonNo = _cursor.getColumnIndexOrThrow("lesson_no");
      final int _cursorIndexOfLessonTitle = _cursor.getColumnIndexOrThrow("lesson_title");
      final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Lesson _item;
        final int _tmpLesson_no;
        _tmpLesson_no = _cursor.getInt(_cursorIndexOfLessonNo);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfLessonTitle);
        // The Lesson constructor takes the title first and the number second, the reverse of the
        // column order in the SELECT.
        _item = new Lesson(_tmpTitle,_tmpLesson_no);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches the other methods: the cursor is closed and the statement returned to the
      // pool whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
