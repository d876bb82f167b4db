/*
 * Reads every row of the compo table through the shared RoomDatabase and turns each row into a
 * Compo object, returning them as a list. The single query method takes a pooled statement, runs
 * it, maps columns by name, and closes the cursor and releases the statement before it returns or
 * throws.
 */
package com.calmenix.algburi.roomsqlite.compositions;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class CompoDao_Impl implements CompoDao {
    /**
     * Database handle passed in by the caller; every query runs through it, and this class never
     * closes it.
     */
    private final RoomDatabase __db;

    public CompoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Compo> getAll() {
        final String _sql = "select *  from compo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are looked up by name once, before the loop, so column order in the table
            // does not matter; a missing column throws here, before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUnitN = _cursor.getColumnIndexOrThrow("unit_n");
            final int _cursorIndexOfCompTitle = _cursor.getColumnIndexOrThrow("comp_title");
            final int _cursorIndexOfComp = _cursor.getColumnIndexOrThrow("comp");
            final int _cursorIndexOfCompTranslate = _cursor.getColumnIndexOrThrow("comp_translate");
            // Capacity is the row count, so the list does not grow while rows are added; an empty
            // table gives an empty list, not null.
            final List<Compo> _result = new ArrayList<Compo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Compo _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUnitN;
                _tmpUnitN = _cursor.getInt(_cursorIndexOfUnitN);
                final String _tmpCompTitle;
                _tmpCompTitle = _cursor.getString(_cursorIndexOfCompTitle);
                final String _tmpComp;
                _tmpComp = _cursor.getString(_cursorIndexOfComp);
                final String _tmpCompTranslate;
                _tmpCompTranslate = _cursor.getString(_cursorIndexOfCompTranslate);
                _item = new Compo(_tmpId,_tmpUnitN,_tmpCompTitle,_tmpComp,_tmpCompTranslate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
