/*
 * Keeps a per-user mapping from a sort key to a word in the sortword table. Rows are added through
 * ContentValues, and updateSortWord rewrites the word stored under an existing (userid, sort)
 * pair. sortExist and wordExist test for rows of one user, and findWord returns the word stored
 * under a sort key. The table does not make (userid, sort) unique, so checking sortExist before
 * choosing between insert and updateSortWord is what keeps one row per pair.
 */
package com.peltetra.vocabulary.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltetra.vocabulary.bean.SortWordBean;

import java.util.HashMap;

// 获得排列数组的数据库

public class SortWordDao {
    private DBOpenHelper openHelper;
    private SQLiteDatabase db;

    public SortWordDao(Context context) {
        openHelper = new DBOpenHelper(context);
        // Creates the tables on first use; the writable handle serves the insert and update calls.
        db = openHelper.getWritableDatabase();
    }

    public void insert(SortWordBean sortWordBean) {

        db.execSQL("insert into sortword values(null,?,?,?)");

    }

    /**
     * Column names are given explicitly, so this insert does not depend on the sortword column
     * order, unlike the positional inserts in the other DAOs.
     */
    public void insert(int userid, String sort, String word) {
        ContentValues values = new ContentValues();
        values.put("userid", userid);
        values.put("sort", sort);
        values.put("word", word);
        db.insert("sortword", null, values);
    }

    public void updateSortWord(String word, int userid, String sort) {
        // Every row matching the pair gets the new word. sort + "" leaves a String unchanged,
        // except that a null sort becomes the text "null".
        db.execSQL("update sortword set word= ? where userid=? and sort = ?",
                new String[]{word, userid + "", sort + ""});
    }

    /**
     * Both values are bound as text, which matches the text type of the sort column.
     */
    public boolean sortExist(int userid, String sort) {
        boolean result = false;
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count (*) from sortword where userid = ?and sort = ?",
                new String[]{userid + "", sort + ""});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        System.out.println("a::" + count);
        if (count > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    public boolean wordExist(int userid, String word) {
        boolean result = false;
        db = openHelper.getReadableDatabase();
        // This check is scoped to one user, unlike wordExist in the word-list DAOs.
        Cursor cursor = db.rawQuery("select count (*) from sortword where userid = ?and word = ?",
                new String[]{userid + "", word + ""});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        System.out.println("a::" + count);
        if (count > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /**
     * Precondition: a row for (userid, sort) must exist, for example as confirmed by sortExist.
     * With no row, moveToFirst returns false and reading column 0 throws; with several, the first
     * row returned wins.
     */
    public String findWord(int userid, String sort) {
        String word;
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select word from sortword where userid = ? and sort = ?",
                new String[]{userid + "", sort + ""});
        cursor.moveToFirst();
        word = cursor.getString(0);
        cursor.close();
        return word;
    }

    public HashMap<String, Object> findAll(int userid) {
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from sortword where userid = ?",
                new String[]{userid + ""});
        HashMap<String, Object> map = new HashMap<String, Object>();
        while (cursor.moveToNext()) {
            map.put("userid", cursor.getInt(cursor.getColumnIndex("userid")));
            map.put("sort", cursor.getInt(cursor.getColumnIndex("sort")));
            map.put("word", cursor.getInt(cursor.getColumnIndex("word")));
        }
        cursor.close();//关闭指针
        return map;
    }

    /**
     * Closes the handle db currently refers to.
     */
    public void closeDB() {
        db.close();
    }
}
