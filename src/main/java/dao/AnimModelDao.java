/*
 * Room DAO contract for tableAnimModel rows: an observed list of every row and a batch insert.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.AnimItem;

/** The cached icon animations of tableAnimModel. */
public interface AnimModelDao {

    LiveData<List<AnimItem>> getAll();

    void insertAll(List<AnimItem> list);
}
