/*
 * Stores and pages through a user's answered-question records in the oldSubject table through
 * DBOpenHelper. The constructor opens a writable database; findAll and getCount replace db with a
 * readable one, and closeDB closes whichever instance db holds at that moment.
 */
package com.peltetra;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltetra.entity.OldSubject;

import java.util.ArrayList;
import java.util.List;

public class OldSubjectDAO {
	private DBOpenHelper openHelper;
	private SQLiteDatabase db;

	public OldSubjectDAO(Context context) {
		openHelper = new DBOpenHelper(context);
		db = openHelper.getWritableDatabase();
	}

	public void insert(OldSubject oldSubject) {
		// Passing null for the first column lets SQLite assign id; the ten values follow column
		// order, the same order findAll reads back by cursor index.
		db.execSQL("insert into oldSubject values(null,?,?,?,?,?,?,?,?,?,?)",new Object[] {
				oldSubject.getUserId(),
				oldSubject.getUserAnswer(), oldSubject.getAnswerTime(),
				oldSubject.getSubject(), oldSubject.getAnswerA(),
				oldSubject.getAnswerB(), oldSubject.getAnswerC(),
				oldSubject.getAnswerD(), oldSubject.getAnswer(),
				oldSubject.getExplain() });
	}

	public void delete(int id) {
		db.execSQL("delete from oldSubject where id =?",
				new String[] { id + "" });
	}
	//删除表中指定用户id的所有数据
	public void deleteAll(int userId) {
		db.execSQL("delete from oldSubject where userId = ?",
				new String[] { userId + "" });
	}
	
	//获取当前用户从position开始的5条做题记录，按id倒序
	public List<OldSubject> findAll(int userid,int position) {
		db = openHelper.getReadableDatabase();
		// "limit ?,5" means offset then count: position 0 returns the newest five, position 5 the
		// next five, and an empty list once the records run out.
		Cursor cursor = db.rawQuery("select * from oldSubject where userId = ? order by id desc limit ?,5", new String[] { userid + "",position + "" });
		List<OldSubject> list = new ArrayList<OldSubject>();
		while (cursor.moveToNext()) {
			OldSubject oldSubject = new OldSubject(cursor.getInt(0),
					cursor.getInt(1), cursor.getString(2), cursor.getString(3),
					cursor.getString(4), cursor.getString(5),
					cursor.getString(6), cursor.getString(7),
					cursor.getString(8), cursor.getString(9),
					cursor.getString(10));
			list.add(oldSubject);
		}
		return list;
	}
	//查询当前用户在OldSubject数据库表中拥有数据的条数
	public int getCount(int userId){
		db= openHelper.getReadableDatabase();
	     // count(*) always yields exactly one row, so moveToFirst succeeds and a user with no
	     // records gets 0.
	     Cursor cursor = db.rawQuery("select count(*) from oldSubject where userId = ?", new String[] {userId+""});
	     cursor.moveToFirst();
	     return cursor.getInt(0);
	}
	//关闭数据库
	public void closeDB(){
		db.close();
	}
}
