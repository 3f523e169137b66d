/*
 * Stores and reads video play records in the SQLite table playrecordinfo, reached through a
 * DBOpenHelper-created handle held in one field. The constructor opens a writable handle that the
 * insert and delete methods use. The query methods replace that field with a readable handle, so
 * later writes and closeDB act on whichever handle was fetched last. findAll returns records
 * newest id first.
 */
package com.peltetra.polyv.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PolvyPlayRecordDAO {
    private static final String TAG ="PlayRecordDAO";

    private SQLiteDatabase db;
    private DBOpenHelper openHelper;
    public PolvyPlayRecordDAO(Context context) {
        openHelper = new DBOpenHelper(context);
        // The writable handle is opened once here, so every method can run without an explicit
        // open call.
        db = openHelper.getWritableDatabase();
    }


    public void insert(PlayRecordBean record) {
        // The leading null fills the first column, the id, so the positional values must follow
        // the table's column order exactly.
        db.execSQL("insert into playrecordinfo values(null,?,?,?,?,?)", new Object[]{record.getParentid(),
                record.getVideotitle(), record.getVideoid(), record.getCoursename(), record.getSid()});

    }

    /**
     * Named columns make this overload independent of column order, unlike the bean overload.
     */
    public void insert(int parentid, String video_title, String video_id, String coursename, String sid) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("parentid", parentid);
        contentValues.put("videotitle", video_title);
        contentValues.put("videoid", video_id);
        contentValues.put("coursename", coursename);
        contentValues.put("sid", sid);
        db.insert("playrecordinfo", null, contentValues);
    }



    public void delete(String video_id) {
        db.execSQL("delete from playrecordinfo where videoid=?", new String[]{video_id});

    }

    public void deleteAll() {
        db.execSQL("delete from playrecordinfo");
    }


    public boolean videoExist(String video_id){
        System.out.println("video_id1:" + video_id);
        // Reassigning the shared field means closeDB afterwards closes this readable handle.
        db = openHelper.getReadableDatabase();
        // Appending an empty string turns a null id into the text "null" instead of binding null.
        Cursor cursor = db.rawQuery("select count (*) from playrecordinfo where videoid = ?", new String[]{video_id + ""});
        cursor.moveToFirst();
        int a = cursor.getInt(0);
        System.out.println("a::" + a);
        cursor.close();

        return a > 0;
    }
    public List<PlayRecordBean> findAll() {
        db = openHelper.getReadableDatabase();
        // Ordering by id descending puts the most recently inserted record first in the list.
        Cursor cursor = db.rawQuery("select * from playrecordinfo order by id desc",null);

        List<PlayRecordBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // column 0 is the row id; the bean takes the remaining columns
            PlayRecordBean record = new PlayRecordBean(
                                    cursor.getInt(1),
                                    cursor.getString(2),
                                    cursor.getString(3), cursor.getString(4), cursor.getString(5));
            list.add(record);
        }
        cursor.close();
        return list;
    }



    /**
     * Closes only the handle currently in the field.
     */
    public void closeDB() {
        db.close();
    }
}
