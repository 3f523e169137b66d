/*
 * Opens the downloadlist.db SQLite database and reads single video download records from it by
 * vid. One shared instance is created on first use. Each read calls getReadableDatabase and closes
 * its cursor before returning. Nothing here inserts or updates rows.
 */
package com.peltetra.kecheng.player;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 视频下载记录表 downloadlist
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "downloadlist.db";
    private static final int DATABASE_VERSION = 1;
    private static PolyvDownloadSQLiteHelper sqLiteHelper;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so that two threads calling this at the same moment still get the same
     * instance.
     */
    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (sqLiteHelper == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold an Activity after it finishes.
            sqLiteHelper = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return sqLiteHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // vid is the primary key, so a vid matches at most one row and moveToFirst in the readers
        // sees that only match.
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadlist (vid varchar(40) primary key, title varchar(100), "
                + "bitrate int, course_id varchar(20), filesize int, progress int)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 该视频的下载进度（0-100），没有记录时为 0
     */
    public int getProgree(String vid) {
        // The vid is passed as a bound argument, not spliced into the SQL text.
        Cursor cursor = getReadableDatabase().rawQuery("select progress from downloadlist where vid=?", new String[]{vid});
        int progress = 0;
        if (cursor.moveToFirst()) {
            progress = cursor.getInt(0);
        }
        // Closed on both paths, whether or not a row was found.
        cursor.close();
        return progress;
    }

    /**
     * 该视频的下载记录；没有记录时返回各字段为空的对象
     */
    public PolyvDownloadInfo getInfo(String vid) {
        // Created before the query, so a missing row returns this empty object, never null.
        // Callers can spot that case by getVid() returning null.
        PolyvDownloadInfo info = new PolyvDownloadInfo();
        Cursor cursor = getReadableDatabase().rawQuery("select vid, title, bitrate, course_id, filesize, progress from downloadlist where vid=?",
                new String[]{vid});
        if (cursor.moveToFirst()) {
            info.setVid(cursor.getString(0));
            info.setTitle(cursor.getString(1));
            info.setBitrate(cursor.getInt(2));
            info.setCourse_id(cursor.getString(3));
            info.setFilesize(cursor.getLong(4));
            info.setProgress(cursor.getInt(5));
        }
        cursor.close();
        return info;
    }
}
