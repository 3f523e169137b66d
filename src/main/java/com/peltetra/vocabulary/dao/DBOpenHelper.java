package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// 获得用户数据库
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "yeluword.db";//数据库名字
    private static final int DATABASE_VERSION = 1;//数据库版本

    public DBOpenHelper(Context context) {
        // The version is passed to SQLiteOpenHelper; raising it triggers onUpgrade on existing
        // installs instead of onCreate.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once when the database file is first created; IF NOT EXISTS keeps a repeated call from
     * failing on tables already present.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //掌背单词存储
        String sql = "CREATE TABLE IF NOT EXISTS masterword " +
                "(id integer primary key autoincrement, userid int, piece int, word text," +
                " soundmark text, explain text, example text, translate text)";
        db.execSQL(sql);
        //生词本存储
        sql = "CREATE TABLE IF NOT EXISTS newword" +
                " (id integer primary key autoincrement," +
                " userid int, piece int, word text, soundmark text, explain text, example text, translate text)";
        db.execSQL(sql);
        //重点单词本存储
        sql = "CREATE TABLE IF NOT EXISTS difficultword " +
                "(id integer primary key autoincrement, userid int, piece int, word text, soundmark text," +
                " explain text, example text, translate text)";
        db.execSQL(sql);
        //用户信息存储
        sql = "CREATE TABLE IF NOT EXISTS userinfo" +
                "(id integer primary key autoincrement, userid int, piece int, plan int, yet_num_day int" +
                ", yet_num_all int, select_sort int, username text, userphoto text, oldwordsort text," +
                " sort_word text, time text)";
        db.execSQL(sql);
        //总的单词列表存储
        sql = "CREATE TABLE IF NOT EXISTS wordlist" +
                " (id integer primary key autoincrement," +
                " wordid int, piece int, word text, soundmark text, explain text, example text, translate text)";
        db.execSQL(sql);
        //排序
        sql = "CREATE TABLE IF NOT EXISTS sortword" +
                " (id integer primary key autoincrement," +
                " userid int,sort text,  word text )";
        db.execSQL(sql);
    }

    /**
     * Empty, so a version bump keeps the old tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
