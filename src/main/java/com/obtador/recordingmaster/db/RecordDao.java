/*
 * Room data access for the record table. Inserts and deletes come back as Completables that run
 * only when subscribed, and the per-account list is a PagingSource that loads pages as they are
 * needed.
 */
package com.obtador.recordingmaster.db;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtador.recordingmaster.db.entity.RecordEntity;

import io.reactivex.Completable;

@Dao
public interface RecordDao {
    @Insert
    Completable insert(RecordEntity recordEntity);

    @Delete
    Completable deleteOne(RecordEntity recordEntity);

    /**
     * An account's recordings, newest first.
     */
    @Query("SELECT * FROM record WHERE parentId_ = :parentId ORDER BY id_ DESC")
    PagingSource<Integer, RecordEntity> getDataByParentId(String parentId);
}
