/*
 * Builds one Room database per process and hands it out through getInstance; MyRoomDatabase_Impl
 * implements the two abstract DAO accessors.
 */
package com.widget.clocka.data.room_sqlite;

import android.content.Context;

import androidx.annotation.NonNull;

import dao.AnimModelDao;
import dao.BackgroundModelDao;

import app.util.StringUtil;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MyRoomDatabase extends RoomDatabase {

    private static MyRoomDatabase instance;

    @NonNull
    public abstract AnimModelDao animModelDao();

    @NonNull
    public abstract BackgroundModelDao backgroundModelDao();

    /**
     * The first call with a non-null context creates the instance. A null context before that
     * returns null, and a later call can still build it. fallbackToDestructiveMigration makes Room
     * drop and recreate the tables instead of failing when the stored schema version has no
     * migration path, so saved rows are lost in that case.
     */
    static synchronized MyRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyRoomDatabase.class) {
                if (instance == null && context != null) {
                    Context appContext = context.getApplicationContext();
                    // The database file name is derived from the package name without dots
                    String packageNameAsFolderName = "com.widget.clocka".replace(".", "");
                    String safePackageName = StringUtil.getInstance().stripAccents(packageNameAsFolderName);
                    // For example, "com.widget.clocka" becomes "comwidgetclocka", passes through
                    // stripAccents and then gets "_V1_2" appended.
                    String databaseName = safePackageName + "_V1_2";
                    instance = Room.databaseBuilder(
                                    appContext,
                                    MyRoomDatabase.class,
                                    databaseName
                            )
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
