/*
 * Creates the app's SQLite database with one table, oldSubject, where each row is one answered
 * question: the user id, the chosen letter, the answer date, the question text, four options, the
 * correct letter and the explanation.
 */
package com.peltetra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "peltetra.db";   
    /**
     * onUpgrade does nothing, so raising this number leaves existing tables exactly as they were.
     */
    private static final int DATABASE_VERSION = 1;   
    
	public DBOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS oldSubject (id integer primary key autoincrement, userId int, " +
    			"userAnswer varchar(10), answerTime varchar(50), subject text, answerA text, answerB text, answerC text, " +
    			"answerD text, answer varchar(10), explain text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
