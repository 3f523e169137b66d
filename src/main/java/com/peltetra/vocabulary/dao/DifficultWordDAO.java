/*
 * Reads and writes the difficultword table, a per-user list of words with soundmark, meaning,
 * example and translation. The DAO uses a database handle opened in the constructor and held until
 * closeDB. Rows go in as maps keyed by column name and come back the same way, with findAll
 * listing them newest first. A caller creates the DAO, makes its calls, then calls closeDB.
 */
package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 获得重点单词的数据库

public class DifficultWordDAO {
    /**
     * The helper is kept so that each query method can ask it for a handle again, and those
     * methods overwrite db with the result.
     */
    private DBOpenHelper openHelper;
    private SQLiteDatabase db;

    public DifficultWordDAO(Context context) {
        openHelper = new DBOpenHelper(context);
        // Opening a writable handle here creates the file and tables on first use, and insert and
        // the delete methods use this handle directly.
        db = openHelper.getWritableDatabase();
    }

    /**
     * 保存信息
     */
    public void insert(Map<String, Object> map) {
        // Values bind by position after the null id, so the map needs all seven keys. A missing
        // key gives map.get a null, which is stored as NULL in that column.
        db.execSQL("insert into difficultword values(null,?,?,?,?,?,?,?)", new Object[]{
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
        // Removes every row of this user holding exactly this word, so any duplicates added
        // earlier are removed together.
        db.execSQL("delete from difficultword where userid=? and word=?",
                new String[]{userId + "", word});
    }

    /**
     * Removes all of this user's rows using the same statement as deleteAll.
     */
    public void delete(int userId) {
        db.execSQL("delete from difficultword where userid=?",
                new String[]{userId + ""});
    }

    public void deleteAll(int userId) {
        db.execSQL("delete from difficultword where userid = ?", new String[]{userId + ""});
    }

    public boolean wordExist(String word) {
        boolean result = false;
        db = openHelper.getReadableDatabase();
        // The query filters on word alone, so it matches the word in any user's rows. Any count
        // above zero becomes true.
        Cursor cursor = db.rawQuery("select count (*) from difficultword where word = ?",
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

        // SQLite column names are case-insensitive, so userId matches the userid column. Because
        // autoincrement ids only grow, id desc puts the most recently inserted rows first.
        Cursor cursor = db.rawQuery("select * from difficultword where userId = ? order by id desc",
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
        // count(*) always returns exactly one row, so moveToFirst succeeds and the result is 0 for
        // a user with no rows.
        Cursor cursor = db.rawQuery("select count (*) from difficultword where userid = ?",
                new String[]{userId + ""});
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    //关闭数据库
    public void closeDB() {
        // Closes the handle most recently taken from the helper. Call it once the caller is
        // finished with this DAO.
        db.close();
    }
}
