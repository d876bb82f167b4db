/*
 * Returns every malazim row as a Malazim object built from its id, title, url and url2 columns,
 * using the RoomDatabase handed to the constructor. The query has no parameters, so the acquired
 * statement binds nothing before it runs.
 */
package com.calmenix.algburi.roomsqlite.malazim;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MalazimDao_Impl implements MalazimDao {
    private final RoomDatabase __db;

    public MalazimDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Malazim> getAll() {
        final String _sql = "select * from malazim";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfUrl2 = _cursor.getColumnIndexOrThrow("url2");
            // Rows are added in the order the cursor returns them; the SQL has no ORDER BY, so
            // callers cannot count on a particular order.
            final List<Malazim> _result = new ArrayList<Malazim>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Malazim _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpUrl2;
                _tmpUrl2 = _cursor.getString(_cursorIndexOfUrl2);
                _item = new Malazim(_tmpId,_tmpTitle,_tmpUrl,_tmpUrl2);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and the statement released second; both steps run on
            // success and on exception.
            _cursor.close();
            _statement.release();
        }
    }
}
