/*
 * Stores each user's study plan per word bank in the userinfo table, with one row expected for
 * each (userid, piece) pair. insert writes a whole UserInfoBean, and a set of single-column update
 * methods then change one field of the row matching userid and piece. userExist and planExist tell
 * whether a user has any plan or a plan in one bank. findTime and findUserInfo read a row back,
 * and findAllUser lists the distinct users. Writes use the constructor's handle, while each query
 * first takes a fresh one from the helper.
 */
package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltetra.vocabulary.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//存储用户计划的数据库
public class UserInfoDAO {
    private DBOpenHelper openHelper;
    private SQLiteDatabase db;

    public UserInfoDAO(Context context) {
        openHelper = new DBOpenHelper(context);
        // Opening writable here creates the file and tables on first use; insert, deleteAll and
        // the update methods use this handle directly.
        db = openHelper.getWritableDatabase();
    }

    /**
     * 保存用户最初选择的计划信息
     */
    public void insert(UserInfoBean userInfoBean) {
        // Binds eleven values by position after the null id, in the same order as the userinfo
        // columns. The trailing comma inside the array initializer is legal Java and adds no
        // element.
        db.execSQL("insert into userinfo values(null,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                userInfoBean.getUserid(),
                userInfoBean.getPiece(),
                userInfoBean.getPlan(),
                userInfoBean.getYet_num_day(),
                userInfoBean.getYet_num_all(),
                userInfoBean.getSelect_sort(),
                userInfoBean.getUsername(),
                userInfoBean.getUserphoto(),
                userInfoBean.getOldwordsort(),
                userInfoBean.getSort_word(),
                userInfoBean.getTime(),
        });

    }

    /**
     * Deletes the user's plans in every word bank, not just one.
     */
    public void deleteAll(int userId) {
        db.execSQL("delete from userinfo where userid = ?", new String[]{userId + ""});
    }

    /**
     * 修改计划(plan)信息  更新
     */
    public void updatePlan(int plan, int userId, int piece) {
        // Every update method matches on both userid and piece, so only the chosen bank's plan
        // changes. If no row matches, nothing changes and no error is raised.
        db.execSQL("update userinfo set plan= ? where userid=? and piece=?",
                new String[]{plan + "", userId + "", piece + ""});

    }

    /**
     * 修改今天背多少新词信息  更新
     */
    public void updateYet_num_day(int yet_num_day, int userId, int piece) {
        // The int is bound as a string, and the int column's integer affinity stores it back as an
        // integer.
        db.execSQL("update userinfo set yet_num_day= ? where userid=? and piece = ?",
                new String[]{yet_num_day + "", userId + "", piece + ""});

    }

    /**
     * 修改已经背多少新词信息  更新
     */
    public void updateYet_num_all(int yet_num_all, int userId, int piece) {
        db.execSQL("update userinfo set yet_num_all= ? where userid=? and piece = ?",
                new String[]{yet_num_all + "", userId + "", piece + ""});
    }

    /**
     * 选择未背的单词
     */
    public void updateSelect_sort(int select_sort, int userId, int piece) {
        db.execSQL("update userinfo set select_sort= ? where userid=? and piece = ?",
                new String[]{select_sort + "", userId + "", piece + ""});
    }

    /**
     * 已背单词
     */
    public void updateOldSort(String oldsort, int userId, int piece) {
        db.execSQL("update userinfo set oldwordsort= ? where userid=? and piece = ?",
                new String[]{oldsort, userId + "", piece + ""});
    }

    /**
     * 修改单词 更新
     */
    public void updateSortWord(String sort_word, int userId, int piece) {
        db.execSQL("update userinfo set sort_word= ? where userid=? and piece = ?",
                new String[]{sort_word, userId + "", piece + ""});
    }

    public void updateTime(String time, int userId, int piece) {
        db.execSQL("update userinfo set time= ? where userid=? and piece= ?",
                new String[]{time, userId + "", piece + ""});
    }

    /**
     * 判断该用户是否添加过计划
     */
    public boolean userExist(int user_id) {
        boolean result = false;
        db = openHelper.getReadableDatabase();
        // Counts the user's rows across all word banks, so true means the user has a plan in at
        // least one bank.
        Cursor cursor = db.rawQuery("select count (*) from userinfo where userid = ?",
                new String[]{user_id + ""});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        if (count > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /**
     * 判断该用户是否添加过该词库
     */
    public boolean planExist(int user_id, int piece) {
        boolean result = false;
        db = openHelper.getReadableDatabase();
        // Narrows the check to one bank; the counts here decide whether a new row is needed before
        // the update methods have anything to change.
        Cursor cursor = db.rawQuery("select count (*) from userinfo where userid = ? " +
                        "and piece = ?",
                new String[]{user_id + "", piece + ""});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        if (count > 0) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /**
     * 判断时间
     */
    public String findTime(int userid, int piece) {
        String time;
        db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select time from userinfo where userid = ? and piece = ?",
                new String[]{userid + "", piece + ""});
        // Precondition: a row for (userid, piece) must exist, as planExist can confirm. With none,
        // moveToFirst returns false and getString(0) throws; with several, the first row returned
        // wins.
        cursor.moveToFirst();
        time = cursor.getString(0);
        cursor.close();
        return time;
    }

    /**
     * 寻找选择的计划
     */
    public HashMap<String, Object> findUserInfo(int user_id, int piece) {
        db = openHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from userinfo where userid = ? and piece = ?",
                new String[]{user_id + "", piece + ""});
        // Starts empty, so a user with no plan in this bank gets an empty map, not null. If
        // several rows match, each pass overwrites the same keys and the last row read wins.
        HashMap<String, Object> map = new HashMap<String, Object>();
        while (cursor.moveToNext()) {
            map.put("id", cursor.getInt(cursor.getColumnIndex("id")));
            map.put("userid", cursor.getInt(cursor.getColumnIndex("userid")));
            map.put("piece", cursor.getInt(cursor.getColumnIndex("piece")));
            map.put("plan", cursor.getInt(cursor.getColumnIndex("plan")));
            map.put("yet_num_day", cursor.getInt(cursor.getColumnIndex("yet_num_day")));
            map.put("yet_num_all", cursor.getInt(cursor.getColumnIndex("yet_num_all")));
            map.put("select_sort", cursor.getInt(cursor.getColumnIndex("select_sort")));
            map.put("username", cursor.getString(cursor.getColumnIndex("username")));
            map.put("userphoto", cursor.getString(cursor.getColumnIndex("userphoto")));
            map.put("oldwordsort", cursor.getString(cursor.getColumnIndex("oldwordsort")));
            map.put("sort_word", cursor.getString(cursor.getColumnIndex("sort_word")));
            map.put("time", cursor.getString(cursor.getColumnIndex("time")));
        }
        cursor.close();//关闭指针
        return map;
    }

    /**
     * 寻找用户列表信息
     */
    public List<HashMap<String, Object>> findAllUser() {
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        db = openHelper.getReadableDatabase();

        // distinct applies to the (userid, username) pair, so a user whose rows carry different
        // usernames appears once per name. No order is set.
        Cursor cursor = db.rawQuery("select distinct userid,username from userinfo",
                null);
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userid", cursor.getInt(cursor.getColumnIndex("userid")));
            map.put("username", cursor.getString(cursor.getColumnIndex("username")));
            list.add(map);
        }
        cursor.close();//关闭指针
        return list;
    }

    //关闭数据库
    public void closeDB() {
        // Closes the handle db currently refers to.
        db.close();
    }
}
