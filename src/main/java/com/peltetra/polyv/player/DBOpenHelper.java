/*
 * Creates and opens the local play-record SQLite database at version 1; onCreate builds its single
 * table on first open.
 */
package com.peltetra.polyv.player;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 播放记录库，表 playrecordinfo（PolvyPlayRecordDAO 读写）
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "playrecord.db";
    private static final int DATABASE_VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the create from failing when the table is already there; SQLite
        // assigns id, so inserts leave it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS playrecordinfo (id integer primary key autoincrement, parentid int, "
                + "videotitle varchar(100), videoid varchar(40), coursename varchar(100), sid varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
