/*
 * Stores the per-user masterword list in the shared database, with rows passed in and out as maps
 * keyed by column name. insert appends a row, and the delete methods remove rows by word, by user,
 * or up to a count of the user's rows. findAll and getCount read the list back. The constructor
 * opens a writable handle that the write methods use as-is, and the query methods refresh it from
 * the helper before reading.
 */
package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 获得掌背单词的数据库

public class MasterWordDAO {
    private DBOpenHelper openHelper;
    private SQLiteDatabase db;

    public MasterWordDAO(Context context) {
        openHelper = new DBOpenHelper(context);
        // Opening writable here creates the database file and tables on first use, which the write
        // methods below rely on.
        db = openHelper.getWritableDatabase();
    }

    /**
     * 保存信息
     */
    public void insert(Map<String, Object> map) {
        // Binds the seven map values by position after the null id, matching the masterword column
        // order in DBOpenHelper. A key absent from the map is stored as NULL.
        db.execSQL("insert into masterword values(null,?,?,?,?,?,?,?)", new Object[]{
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
        // Matches the exact word for this user only, so any duplicate rows of that word are all
        // deleted.
        db.execSQL("delete from masterword where userid=? and word=?",
                new String[]{userId + "", word});
    }

    /**
     * Removes all rows for the user, the same effect as deleteAll.
     */
    public void delete(int userId) {
        db.execSQL("delete from masterword where userid=? ",
                new String[]{userId + ""});
    }

    /**
     * The id in (...) wrapper limits the delete to at most num of this user's rows. The subquery
     * has no order by, so which rows it returns first is left to SQLite.
     */
    public void deleteSome(int num, int userId) {
        // The userid filter applies before the limit, so the first num rows of this user are deleted.
        db.execSQL("delete from masterword where id " +
                        "in (select id from masterword where userid = ? limit ?)",
                new String[]{userId + "", num + ""});
    }

    public void deleteAll(int userId) {
        db.execSQL("delete from masterword where userid = ?",
                new String[]{userId + ""});
    }

    public boolean wordExist(String word) {
        boolean result = false;
        db = openHelper.getReadableDatabase();
        // Only word is filtered, not userid, so a row of any user makes this return true.
        Cursor cursor = db.rawQuery("select count (*) from masterword where word = ?",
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

        //id desc 是倒序，根据添加的新单词的id排序
        Cursor cursor = db.rawQuery("select * from masterword where userId = ? order by id desc",
                new String[]{userid + ""});
        // Each row gets a fresh map: id, userid and piece are read as ints, the other columns as
        // strings. The list keeps the newest-first cursor order.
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
        // count(*) yields a single row even when the user has nothing stored, so the result is 0
        // in that case.
        Cursor cursor = db.rawQuery("select count (*) from masterword where userid = ?",
                new String[]{userId + ""});
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    //关闭数据库
    public void closeDB() {
        // Closes the current handle, so call it only after this DAO's last query.
        db.close();
    }
}
