/*
 * Reads and writes the anim and background item tables through the DAOs of the shared
 * MyRoomDatabase instance. Reads return LiveData straight from the DAOs. Each insert is handed to
 * the BackgroundExecutor's executor and runs later, off the calling thread, so a caller cannot
 * count on the rows being there when an insert method returns.
 */
package com.widget.clocka.data.room_sqlite;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import executor.BackgroundExecutor;

import dao.AnimModelDao;
import dao.BackgroundModelDao;

import java.util.List;

import model.AnimItem;
import model.BackgroundItem;

public class ModelRepository {

    private final AnimModelDao animDao;
    private final BackgroundModelDao backgroundDao;
    private final BackgroundExecutor executor = new BackgroundExecutor();

    public ModelRepository(@NonNull Application application) {
        MyRoomDatabase database = MyRoomDatabase.getInstance(application);
        animDao = database.animModelDao();
        backgroundDao = database.backgroundModelDao();
    }

    @NonNull
    public LiveData<List<AnimItem>> observeAnimModels() {
        return animDao.getAll();
    }

    @NonNull
    public LiveData<List<BackgroundItem>> observeBackgroundModels() {
        return backgroundDao.getAll();
    }

    public void insertAnimModels(@Nullable List<AnimItem> list) {
        // Returns at once; a null list is still passed along and is only dropped inside
        // insertAnimModelsNow on the worker thread.
        executor.getExecutor().execute(() -> insertAnimModelsNow(list));
    }

    public void insertBackgroundModels(@Nullable List<BackgroundItem> list) {
        executor.getExecutor().execute(() -> insertBackgroundModelsNow(list));
    }

    /**
     * Runs on the executor thread; a null DAO or null list makes it a no-op instead of an
     * exception.
     */
    private void insertAnimModelsNow(@Nullable List<AnimItem> list) {
        if (animDao == null || list == null) {
            return;
        }
        animDao.insertAll(list);
    }

    private void insertBackgroundModelsNow(@Nullable List<BackgroundItem> list) {
        if (backgroundDao == null || list == null) {
            return;
        }
        backgroundDao.insertAll(list);
    }
}
