/*
 * Reads vocabulary entries from the SQLite table "wordlist" and turns each row into a map keyed by
 * column name. The table is grouped into categories by its integer "piece" column. Each query
 * method fetches a readable database from the shared helper and stores it in the db field, so
 * closeDB closes whichever handle was set last. Each method closes its cursor before returning.
 */
package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordListDAO {
    /**
     * Created once in the constructor and used by every query to obtain a database handle.
     */
    private DBOpenHelper openHelper;
    /**
     * Opened as writable in the constructor, then replaced by each query with the readable handle
     * from the helper.
     */
    private SQLiteDatabase db;

    /**
     * 在构造函数中初始化DBopenhelper
     */
    public WordListDAO(Context context) {
        openHelper = new DBOpenHelper(context);
        db = openHelper.getWritableDatabase();
    }

    /**
     * 模糊查询
     */
    public List<HashMap<String, Object>> dimFindWord(String word) {
        List<HashMap<String, Object>> resultList = new ArrayList<>();
        db = openHelper.getReadableDatabase();
        // Does a prefix match, so "ab" becomes the pattern "ab%" and returns at most 10 rows; a %
        // or _ inside the word still acts as a LIKE wildcard.
        Cursor cursor = db.rawQuery("select * from wordlist " +
                "where word like ?" +
                " limit 10", new String[]{word + "%"});
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("wordid", cursor.getInt(cursor.getColumnIndex("wordid")));
            map.put("piece", cursor.getInt(cursor.getColumnIndex("piece")));
            map.put("word", cursor.getString(cursor.getColumnIndex("word")));
            map.put("soundmark", cursor.getString(cursor.getColumnIndex("soundmark")));
            map.put("explain", cursor.getString(cursor.getColumnIndex("explain")));
            map.put("example", cursor.getString(cursor.getColumnIndex("example")));
            map.put("translate", cursor.getString(cursor.getColumnIndex("translate")));
            resultList.add(map);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 查询并返回一个map,为查询的结果。
     */
    public HashMap<String, Object> findWord(String word) {
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from wordlist where word = ?",
                new String[]{word});
        // If no row matches, the map comes back empty rather than null.
        HashMap<String, Object> map = new HashMap<>();
        // Every matching row writes the same keys, so when the word occurs more than once the map
        // holds the last row read.
        while (cursor.moveToNext()) {
            map.put("wordid", cursor.getInt(cursor.getColumnIndex("wordid")));
            map.put("piece", cursor.getInt(cursor.getColumnIndex("piece")));
            map.put("word", cursor.getString(cursor.getColumnIndex("word")));
            map.put("soundmark", cursor.getString(cursor.getColumnIndex("soundmark")));
            map.put("explain", cursor.getString(cursor.getColumnIndex("explain")));
            map.put("example", cursor.getString(cursor.getColumnIndex("example")));
            map.put("translate", cursor.getString(cursor.getColumnIndex("translate")));
        }
        cursor.close();
        return map;
    }

    /**
     * @param limit 限制查询的范围，返回指定个数的单词；onesize 作为第二个参数绑定
     */
    public List<HashMap<String, Object>> findAll(int piece,int onesize, String limit) {
        List<HashMap<String, Object>> resultList = new ArrayList<>();
        db = openHelper.getReadableDatabase();

        // The limit text is appended right after the keyword with no space, and there is only one
        // placeholder here, for piece. The limit text must therefore supply its own leading space
        // and one "?" to take onesize, which is bound second; for example, " 20, ?" with onesize
        // 10 gives "limit 20, 10".
        Cursor cursor = db.rawQuery("select * from wordlist  where piece = ? limit" + limit,
                new String[]{"" + piece, "" + onesize});

        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("wordid", cursor.getInt(cursor.getColumnIndex("wordid")));
            map.put("piece", cursor.getInt(cursor.getColumnIndex("piece")));
            map.put("word", cursor.getString(cursor.getColumnIndex("word")));
            map.put("soundmark", cursor.getString(cursor.getColumnIndex("soundmark")));
            map.put("explain", cursor.getString(cursor.getColumnIndex("explain")));
            map.put("example", cursor.getString(cursor.getColumnIndex("example")));
            map.put("translate", cursor.getString(cursor.getColumnIndex("translate")));
            resultList.add(map);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 找到所有分类
     */
    public List<HashMap<String, Object>> findsort() {
        List<HashMap<String, Object>> resultList = new ArrayList<>();
        db = openHelper.getReadableDatabase();
        // Each map holds only "piece", one per distinct category, and without an ORDER BY the
        // order is whatever SQLite returns.
        Cursor cursor = db.rawQuery("select distinct piece from wordlist", null);
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("piece", cursor.getInt(cursor.getColumnIndex("piece")));
            resultList.add(map);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 获得某个分类的单词总数量
     */
    public int getCount(int piece) {
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count (*) from wordlist where piece = ?", new String[]{piece+""});
        // A count query always returns exactly one row, so moveToFirst succeeds even when no row
        // matches and the count is 0.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * 获得总数量
     */
    public int getAllCount() {
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count (*) from wordlist", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * 获得单词分类总数
     */
    public int getSortCount() {
        db = openHelper.getReadableDatabase();
        // Counts the same distinct categories that findsort lists, so it equals the size of that
        // list.
        Cursor cursor = db.rawQuery("select count (distinct piece) from wordlist", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    public void closeDB(){
        // Closes only the handle last stored in db, so any later query reopens a handle through
        // the helper.
        db.close();
    }
}
