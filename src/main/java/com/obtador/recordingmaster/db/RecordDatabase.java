/*
 * Keeps one Room database, record.db, holding the record table, reached through getInstance and
 * then recordDao. getInstance builds it lazily with double-checked locking on the volatile field,
 * so concurrent first calls build it only once.
 */
package com.obtador.recordingmaster.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obtador.recordingmaster.db.entity.RecordEntity;

/**
 * The app's one database of recordings.
 */
@Database(entities = {RecordEntity.class}, version = 1, exportSchema = false)
public abstract class RecordDatabase extends RoomDatabase {
    private static volatile RecordDatabase instance;

    public abstract RecordDao recordDao();

    public static RecordDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordDatabase.class) {
                if (instance == null) {
                    // The application context is stored, not the caller's, so the singleton keeps
                    // no activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), RecordDatabase.class, "record.db").build();
                }
            }
        }
        return instance;
    }
}
