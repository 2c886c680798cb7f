/*
 * Row type of the Room record table, with a getter and setter for each column so Room can read and
 * fill it. Room builds rows through the empty constructor. The app makes new rows with the
 * two-argument constructor, which stamps the current local time and the logged-in account.
 */
package com.obtador.recordingmaster.db.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import cn.rennolor.scyh_account.ScyhAccountLib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One recording file: its path, how it was made (0 recorded, 1 voice changed, 2 cut), when, and
 * the account it belongs to ("游客" when nobody is logged in).
 */
@Entity(tableName = "record")
public class RecordEntity {
    /**
     * Null until the row is inserted, when Room assigns it; the DAO sorts on it in descending
     * order to list the latest rows first.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id_;
    private String path_;
    private int type_;
    private String time_;
    private String parentId_;

    public RecordEntity() {
    }

    @Ignore
    public RecordEntity(String path, int type) {
        path_ = path;
        type_ = type;
        // Stored as text in the yyyy-MM-dd HH:mm:ss pattern, in the device's default locale and
        // time zone.
        time_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String loginAccountId = ScyhAccountLib.getInstance().getLoginAccountId();
        // A null or an empty account id both fall back to the guest value, so every new row has a
        // parentId_ to filter on.
        parentId_ = TextUtils.isEmpty(loginAccountId) ? "游客" : loginAccountId;
    }

    public Integer getId_() {
        return id_;
    }

    public void setId_(Integer id_) {
        this.id_ = id_;
    }

    public String getPath_() {
        return path_;
    }

    public void setPath_(String path_) {
        this.path_ = path_;
    }

    public int getType_() {
        return type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public String getTime_() {
        return time_;
    }

    public void setTime_(String time_) {
        this.time_ = time_;
    }

    public String getParentId_() {
        return parentId_;
    }

    public void setParentId_(String parentId_) {
        this.parentId_ = parentId_;
    }
}
