/*
 * Keeps the newword table, a per-user list of words with soundmark, meaning, example and
 * translation, in the shared database. Writes use the handle the constructor opens, while each
 * query first refreshes db from the helper. findAll turns each row into a column-keyed map, newest
 * first, and getCount and wordExist answer with counts. closeDB ends the DAO's use of the handle.
 */
package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 获得生词本的数据库

public class NewWordDAO {
    private DBOpenHelper openHelper;
    private SQLiteDatabase db;

    public NewWordDAO(Context context) {
        openHelper = new DBOpenHelper(context);
        // Asking for a writable handle here makes the helper create the file and run onCreate if
        // this is the first open.
        db = openHelper.getWritableDatabase();
    }

    /**
     * 保存信息
     */
    public void insert(Map<String, Object> map) {
        // Positional binding means the map's values must fit the newword columns in order. Keys
        // the map lacks bind as NULL.
        db.execSQL("insert into newword values(null,?,?,?,?,?,?,?)", new Object[]{
                map.get("userid"),
                map.get("piece"),
                map.get("word"),
                map.get("soundmark"),
                map.get("explain"),
                map.get("example"),
                map.get("translate"),
        });

    }

    /**
     * 删除
     */
    public void delete(int userId, String word) {
        // Deletes all of this user's rows holding exactly this word, so duplicates leave together.
        db.execSQL("delete from newword where userid=? and word=?",
                new String[]{userId + "", word});
    }

    /**
     * Same statement as deleteAll: it clears every row of the user.
     */
    public void delete(int userId) {
        db.execSQL("delete from newword where userid=? ",
                new String[]{userId + ""});
    }

    public void deleteAll(int userId) {
        db.execSQL("delete from newword where userid = ?", new String[]{userId + ""});
    }

    public boolean wordExist(String word) {
        boolean result = false;
        // Filters on word alone, so the check covers every user's rows, and a count above zero
        // becomes true.
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count (*) from newword where word = ?",
                new String[]{word});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        if (count > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    // 寻找存储的信息
    public List<HashMap<String, Object>> findAll(int userid) {
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        db = openHelper.getReadableDatabase();

        // userId matches the userid column because SQLite column names are case-insensitive.
        // Ordering by id desc returns the latest inserts first.
        Cursor cursor = db.rawQuery("select * from newword where userId = ? order by id desc",
                new String[]{userid + ""});
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", cursor.getInt(cursor.getColumnIndex("id")));
            map.put("userid", cursor.getInt(cursor.getColumnIndex("userid")));
            map.put("piece", cursor.getInt(cursor.getColumnIndex("piece")));
            map.put("word", cursor.getString(cursor.getColumnIndex("word")));
            map.put("soundmark", cursor.getString(cursor.getColumnIndex("soundmark")));
            map.put("explain", cursor.getString(cursor.getColumnIndex("explain")));
            map.put("example", cursor.getString(cursor.getColumnIndex("example")));
            map.put("translate", cursor.getString(cursor.getColumnIndex("translate")));
            list.add(map);
        }
        cursor.close();//关闭指针
        return list;
    }

    //获取数据个数
    public int getCount(int userId) {
        db = openHelper.getReadableDatabase();
        int count = 0;
        Cursor cursor = db.rawQuery("select count (*) from newword where userid = ?",
                new String[]{userId + ""});
        // count(*) returns one row even for an empty result, so moveToFirst is safe to call here
        // and the count can be 0.
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    //关闭数据库
    public void closeDB() {
        // Closes whichever handle db holds at this point.
        db.close();
    }
}
