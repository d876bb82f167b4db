/*
 * Loads all rows of the irregular table into Irregular objects through the RoomDatabase given at
 * construction. getAllIrregular takes a pooled query with no arguments and maps each cursor row to
 * the constructor in the order id, present, past, pp, meaning. It closes the cursor and releases
 * the statement in a finally block on success or failure.
 */
package com.calmenix.algburi.roomsqlite.irregularVerbs;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class IrregularDao_Impl implements IrregularDao {
    private final RoomDatabase __db;

    public IrregularDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Irregular> getAllIrregular() {
        final String _sql = "select *  from irregular";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPresent = _cursor.getColumnIndexOrThrow("present");
            final int _cursorIndexOfPast = _cursor.getColumnIndexOrThrow("past");
            final int _cursorIndexOfPp = _cursor.getColumnIndexOrThrow("pp");
            final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
            // Sized from the row count so the list does not resize during the loop; a table with
            // no rows returns an empty list.
            final List<Irregular> _result = new ArrayList<Irregular>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Irregular _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPresent;
                _tmpPresent = _cursor.getString(_cursorIndexOfPresent);
                final String _tmpPast;
                _tmpPast = _cursor.getString(_cursorIndexOfPast);
                final String _tmpPp;
                _tmpPp = _cursor.getString(_cursorIndexOfPp);
                final String _tmpMeaning;
                _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
                _item = new Irregular(_tmpId,_tmpPresent,_tmpPast,_tmpPp,_tmpMeaning);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
