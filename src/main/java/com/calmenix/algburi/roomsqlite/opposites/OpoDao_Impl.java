/*
 * Reads the Opo table through a RoomDatabase and offers two methods that run the same query and
 * each return a new ArrayList of Opo objects. Each object is built from the id, unit_no,
 * vocabulary, opposite_word and r_opposite columns. Each call takes its own pooled statement,
 * walks the cursor once and releases everything in finally, so the two methods share no state
 * besides the database handle.
 */
package com.calmenix.algburi.roomsqlite.opposites;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class OpoDao_Impl implements OpoDao {
    /**
     * Set once in the constructor and used by both query methods.
     */
    private final RoomDatabase __db;

    public OpoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Opo> getAll_opo() {
        final String _sql = "select * from Opo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved by name up front; if the table lacks any of these five
            // columns, getColumnIndexOrThrow throws before the loop, and the finally block still
            // cleans up.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
            final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
            final int _cursorIndexOfOppositeWord = _cursor.getColumnIndexOrThrow("opposite_word");
            final int _cursorIndexOfROpposite = _cursor.getColumnIndexOrThrow("r_opposite");
            final List<Opo> _result = new ArrayList<Opo>(_cursor.getCount());
            // Each moveToNext advances one row and returns false after the last, so a table with
            // three rows gives a list of size three, in the order the cursor reads them.
            while(_cursor.moveToNext()) {
                final Opo _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUnitNo;
                _tmpUnitNo = _cursor.getInt(_cursorIndexOfUnitNo);
                final String _tmpVocabulary;
                _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
                final String _tmpOppositeWord;
                _tmpOppositeWord = _cursor.getString(_cursorIndexOfOppositeWord);
                final String _tmpROpposite;
                _tmpROpposite = _cursor.getString(_cursorIndexOfROpposite);
                _item = new Opo(_tmpId,_tmpUnitNo,_tmpVocabulary,_tmpOppositeWord,_tmpROpposite);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Opo> getAll_opo_Mutable() {
        final String _sql = "select * from Opo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unit_no");
            final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
            final int _cursorIndexOfOppositeWord = _cursor.getColumnIndexOrThrow("opposite_word");
            final int _cursorIndexOfROpposite = _cursor.getColumnIndexOrThrow("r_opposite");
            final List<Opo> _result = new ArrayList<Opo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Opo _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUnitNo;
                _tmpUnitNo = _cursor.getInt(_cursorIndexOfUnitNo);
                final String _tmpVocabulary;
                _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
                final String _tmpOppositeWord;
                _tmpOppositeWord = _cursor.getString(_cursorIndexOfOppositeWord);
                final String _tmpROpposite;
                _tmpROpposite = _cursor.getString(_cursorIndexOfROpposite);
                _item = new Opo(_tmpId,_tmpUnitNo,_tmpVocabulary,_tmpOppositeWord,_tmpROpposite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup mirrors getAll_opo: the cursor is closed and the pooled statement released
            // even when mapping fails.
            _cursor.close();
            _statement.release();
        }
    }
}
