/*
 * Implements BackgroundModelDao over a RoomDatabase. insertAll stores a whole list in one
 * transaction, replacing rows whose key pair already exists. getAll hands back LiveData that
 * requeries tableBackgroundModel after each write to it while observed. Each row is rebuilt as a
 * BackgroundItem from the id_bg and link_bg columns.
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

import model.BackgroundItem;

/** BackgroundModelDao as Room generates it. */
public final class BackgroundModelDaoImpl implements BackgroundModelDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BackgroundItem> __insertionAdapterOfBackgroundItem;

    public BackgroundModelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // thumbPath goes to id_bg and imagePath to link_bg, as BackgroundItem declares; with both
        // columns as the key, a repeated pair replaces its row.
        this.__insertionAdapterOfBackgroundItem = new EntityInsertionAdapter<BackgroundItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tableBackgroundModel` (`id_bg`,`link_bg`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BackgroundItem value) {
                stmt.bindString(1, value.thumbPath);
                stmt.bindString(2, value.imagePath);
            }
        };
    }

    @Override
    public void insertAll(final List<BackgroundItem> list) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the batch: either every item lands or, on an exception, none does.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBackgroundItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<BackgroundItem>> getAll() {
        final String _sql = "SELECT * FROM tableBackgroundModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Writes to tableBackgroundModel invalidate the LiveData, which then reruns the callable
        // below off the main thread.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tableBackgroundModel"}, false, new Callable<List<BackgroundItem>>() {
            @Override
            public List<BackgroundItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so their order in the table doesn't matter; a
                    // missing column throws.
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "id_bg");
                    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "link_bg");
                    // No rows gives an empty list rather than null.
                    final List<BackgroundItem> _result = new ArrayList<BackgroundItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BackgroundItem _item = new BackgroundItem();
                        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is shared by every rerun and released only when the callable is
                // collected.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // Both columns are plain text, so no converters are needed.
        return Collections.emptyList();
    }
}
