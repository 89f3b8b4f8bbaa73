/*
 * Room DAO contract for tableBackgroundModel rows: an observed list of every row and a batch
 * insert.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.BackgroundItem;

/** The cached backgrounds of tableBackgroundModel. */
public interface BackgroundModelDao {

    LiveData<List<BackgroundItem>> getAll();

    void insertAll(List<BackgroundItem> list);
}
