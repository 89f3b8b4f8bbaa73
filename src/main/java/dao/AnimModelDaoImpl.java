/*
 * Implements AnimModelDao over a RoomDatabase. insertAll writes the whole list inside one
 * transaction through a prepared INSERT OR REPLACE, so a failure partway leaves the table as it
 * was. getAll returns LiveData from the invalidation tracker. That LiveData reruns one reused
 * query whenever tableAnimModel changes while observed and maps each row to a new AnimItem by
 * column name.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import model.AnimItem;

/** AnimModelDao as Room generates it. */
public final class AnimModelDaoImpl implements AnimModelDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AnimItem> __insertionAdapterOfAnimItem;

    public AnimModelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // All three columns form the primary key, so an item equal to a stored one overwrites its
        // row; inserting the same list twice adds no duplicates.
        this.__insertionAdapterOfAnimItem = new EntityInsertionAdapter<AnimItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tableAnimModel` (`id_zip`,`link_thumb`,`link_zip`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AnimItem value) {
                // bindString needs non-null text; AnimItem's fields are declared non-null and
                // start as empty strings.
                stmt.bindString(1, value.id);
                stmt.bindString(2, value.thumbPath);
                stmt.bindString(3, value.zipPath);
            }
        };
    }

    @Override
    public void insertAll(final List<AnimItem> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAnimItem.insert(list);
            // Without this mark, endTransaction rolls every insert of the batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<AnimItem>> getAll() {
        final String _sql = "SELECT * FROM tableAnimModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name tells the tracker which writes trigger a rerun; false means the query
        // runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tableAnimModel"}, false, new Callable<List<AnimItem>>() {
            @Override
            public List<AnimItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_zip");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "link_thumb");
                    final int _cursorIndexOfZipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "link_zip");
                    // An empty table gives an empty list, never null.
                    final List<AnimItem> _result = new ArrayList<AnimItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnimItem _item = new AnimItem();
                        _item.id = _cursor.getString(_cursorIndexOfId);
                        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        _item.zipPath = _cursor.getString(_cursorIndexOfZipPath);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every rerun reuses the one acquired statement, which goes back to Room's pool
                // only when this callable is collected.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, since every column is plain text.
        return Collections.emptyList();
    }
}
