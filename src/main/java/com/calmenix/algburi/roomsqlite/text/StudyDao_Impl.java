/*
 * Queries the text_study table three ways through one RoomDatabase: all rows as Text_study
 * objects, the distinct list of text titles, and the rows of a single title. A caller can take a
 * title from getTextOnly and pass it to getOneText to load that text's question and answer rows.
 * Each method takes a pooled statement, binds any argument, walks the cursor, and closes the
 * cursor and releases the statement in finally.
 */
package com.calmenix.algburi.roomsqlite.text;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class StudyDao_Impl implements StudyDao {
    private final RoomDatabase __db;

    public StudyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Text_study> getAll() {
        final String _sql = "select  * from  text_study";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Seven columns are mapped by name to the seven Text_study constructor arguments in
            // the order id, unit_no, text_title, q, q_meaning, answer, answer_meaning; reordering
            // those arguments would swap fields of the same type without any error.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
            final int _cursorIndexOfTextTitle = _cursor.getColumnIndexOrThrow("text_title");
            final int _cursorIndexOfQ = _cursor.getColumnIndexOrThrow("q");
            final int _cursorIndexOfQMeaning = _cursor.getColumnIndexOrThrow("q_meaning");
            final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
            final int _cursorIndexOfAnswerMeaning = _cursor.getColumnIndexOrThrow("answer_meaning");
            final List<Text_study> _result = new ArrayList<Text_study>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Text_study _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUnitNo;
                _tmpUnitNo = _cursor.getInt(_cursorIndexOfUnitNo);
                final String _tmpTextTitle;
                _tmpTextTitle = _cursor.getString(_cursorIndexOfTextTitle);
                final String _tmpQ;
                _tmpQ = _cursor.getString(_cursorIndexOfQ);
                final String _tmpQMeaning;
                _tmpQMeaning = _cursor.getString(_cursorIndexOfQMeaning);
                final String _tmpAnswer;
                _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                final String _tmpAnswerMeaning;
                _tmpAnswerMeaning = _cursor.getString(_cursorIndexOfAnswerMeaning);
                _item = new Text_study(_tmpId,_tmpUnitNo,_tmpTextTitle,_tmpQ,_tmpQMeaning,_tmpAnswer,_tmpAnswerMeaning);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getTextOnly() {
        // distinct collapses repeated titles, so a table whose rows have titles A, A and B yields
        // the two strings A and B.
        final String _sql = "select distinct text_title from text_study";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // One entry per distinct title, sized from the row count; the title strings are
            // returned as stored.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // The query selects a single column, so index 0 is always text_title and no name
                // lookup is needed.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Text_study> getOneText(String txt_title) {
        // The ? placeholder keeps the title out of the SQL text, so a title that contains quotes
        // is matched literally.
        final String _sql = "select * from text_study where text_title=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, so the one argument goes at index 1.
        int _argIndex = 1;
        // A null title binds SQL NULL, and text_title = NULL is never true in SQL, so the result
        // is an empty list rather than an error.
        if (txt_title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, txt_title);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
            final int _cursorIndexOfTextTitle = _cursor.getColumnIndexOrThrow("text_title");
            final int _cursorIndexOfQ = _cursor.getColumnIndexOrThrow("q");
            final int _cursorIndexOfQMeaning = _cursor.getColumnIndexOrThrow("q_meaning");
            final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
            final int _cursorIndexOfAnswerMeaning = _cursor.getColumnIndexOrThrow("answer_meaning");
            // Only rows whose title equals the argument exactly are mapped; for example,
            // getOneText("B") returns just the B rows, and an unknown title gives an empty list.
            final List<Text_study> _result = new ArrayList<Text_study>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Text_study _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUnitNo;
                _tmpUnitNo = _cursor.getInt(_cursorIndexOfUnitNo);
                final String _tmpTextTitle;
                _tmpTextTitle = _cursor.getString(_cursorIndexOfTextTitle);
                final String _tmpQ;
                _tmpQ = _cursor.getString(_cursorIndexOfQ);
                final String _tmpQMeaning;
                _tmpQMeaning = _cursor.getString(_cursorIndexOfQMeaning);
                final String _tmpAnswer;
                _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                final String _tmpAnswerMeaning;
                _tmpAnswerMeaning = _cursor.getString(_cursorIndexOfAnswerMeaning);
                _item = new Text_study(_tmpId,_tmpUnitNo,_tmpTextTitle,_tmpQ,_tmpQMeaning,_tmpAnswer,_tmpAnswerMeaning);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether or not mapping threw, and returns the statement to its pool.
            _cursor.close();
            _statement.release();
        }
    }
}
