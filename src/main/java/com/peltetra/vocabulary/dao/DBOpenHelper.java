/*
 * Creates and seeds the app's single SQLite file, which each DAO opens through its own instance of
 * this helper. On first open, onCreate builds six tables: three per-user word lists sharing one
 * layout, a per-user plan table, a shared word list and a table pairing a user's sort key with a
 * word. It then fills the word list from the built-in WORDS array, all under word bank 1. Because
 * onCreate runs only when the file does not yet exist, edits to the schema or to WORDS reach only
 * fresh installs.
 */
package com.peltetra.vocabulary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// 获得用户数据库
public class DBOpenHelper extends SQLiteOpenHelper {

    /**
     * Every DAO builds its own helper with this name, so all of them read and write the same file.
     */
    private static final String DATABASE_NAME = "yeluword.db";//数据库名字
    /**
     * SQLiteOpenHelper compares this with the version stored in an existing file to decide whether
     * onUpgrade is called.
     */
    private static final int DATABASE_VERSION = 1;//数据库版本
    //词库（piece 1 基础词汇）：单词、音标、释义、例句、例句翻译
    private static final String[][] WORDS = {
            {"apple", "/ˈæpl/", "n. 苹果", "She eats an apple every morning.", "她每天早上吃一个苹果。"},
            {"book", "/bʊk/", "n. 书；v. 预订", "I borrowed a book from the library.", "我从图书馆借了一本书。"},
            {"water", "/ˈwɔːtə(r)/", "n. 水；v. 浇水", "Please give me a glass of water.", "请给我一杯水。"},
            {"friend", "/frend/", "n. 朋友", "He is my best friend.", "他是我最好的朋友。"},
            {"happy", "/ˈhæpi/", "adj. 快乐的，高兴的", "We are happy to see you again.", "再次见到你我们很高兴。"},
            {"study", "/ˈstʌdi/", "v. 学习；n. 研究", "They study English every day.", "他们每天学习英语。"},
            {"teacher", "/ˈtiːtʃə(r)/", "n. 教师", "Our teacher explains everything clearly.", "我们的老师把一切都讲得很清楚。"},
            {"school", "/skuːl/", "n. 学校", "The school is near my home.", "学校离我家很近。"},
            {"family", "/ˈfæməli/", "n. 家庭，家人", "My family lives in a small town.", "我的家人住在一个小镇上。"},
            {"morning", "/ˈmɔːnɪŋ/", "n. 早晨，上午", "I run in the park every morning.", "我每天早晨在公园跑步。"},
            {"important", "/ɪmˈpɔːtnt/", "adj. 重要的", "Sleep is important for your health.", "睡眠对健康很重要。"},
            {"remember", "/rɪˈmembə(r)/", "v. 记得，记住", "Remember to close the window.", "记得关窗户。"},
            {"answer", "/ˈɑːnsə(r)/", "n. 答案；v. 回答", "Do you know the answer to this question?", "你知道这个问题的答案吗？"},
            {"question", "/ˈkwestʃən/", "n. 问题", "May I ask you a question?", "我可以问你一个问题吗？"},
            {"travel", "/ˈtrævl/", "v. 旅行；n. 旅游", "We plan to travel by train.", "我们打算坐火车旅行。"},
            {"weather", "/ˈweðə(r)/", "n. 天气", "The weather is fine today.", "今天天气很好。"},
            {"city", "/ˈsɪti/", "n. 城市", "Beijing is a big city.", "北京是一座大城市。"},
            {"music", "/ˈmjuːzɪk/", "n. 音乐", "She listens to music after class.", "她下课后听音乐。"},
            {"write", "/raɪt/", "v. 写", "Please write your name here.", "请在这里写上你的名字。"},
            {"read", "/riːd/", "v. 读，阅读", "I like to read before bed.", "我喜欢睡前阅读。"},
            {"beautiful", "/ˈbjuːtɪfl/", "adj. 美丽的", "What a beautiful garden!", "多么美丽的花园啊！"},
            {"difficult", "/ˈdɪfɪkəlt/", "adj. 困难的", "This problem is difficult to solve.", "这个问题很难解决。"},
            {"easy", "/ˈiːzi/", "adj. 容易的", "The first exercise is easy.", "第一道练习很容易。"},
            {"language", "/ˈlæŋɡwɪdʒ/", "n. 语言", "Learning a new language takes time.", "学习一门新语言需要时间。"},
            {"library", "/ˈlaɪbrəri/", "n. 图书馆", "The library opens at eight.", "图书馆八点开门。"},
            {"exam", "/ɪɡˈzæm/", "n. 考试", "He passed the exam last week.", "他上周通过了考试。"},
            {"practice", "/ˈpræktɪs/", "n. 练习；v. 练习", "Practice makes perfect.", "熟能生巧。"},
            {"future", "/ˈfjuːtʃə(r)/", "n. 未来；adj. 将来的", "Nobody knows the future.", "没有人知道未来。"},
            {"health", "/helθ/", "n. 健康", "Exercise is good for your health.", "运动有益健康。"},
            {"money", "/ˈmʌni/", "n. 钱", "He saves money for a new bike.", "他攒钱买一辆新自行车。"},
            {"computer", "/kəmˈpjuːtə(r)/", "n. 电脑，计算机", "I finished the report on my computer.", "我在电脑上完成了报告。"},
            {"change", "/tʃeɪndʒ/", "v. 改变；n. 变化", "The city has changed a lot.", "这座城市变化很大。"},
            {"believe", "/bɪˈliːv/", "v. 相信", "I believe you can do it.", "我相信你能做到。"},
            {"decide", "/dɪˈsaɪd/", "v. 决定", "She decided to learn to swim.", "她决定学游泳。"},
            {"explain", "/ɪkˈspleɪn/", "v. 解释，说明", "Can you explain this word to me?", "你能给我解释一下这个词吗？"},
            {"problem", "/ˈprɒbləm/", "n. 问题，难题", "There is no problem with the plan.", "这个计划没有问题。"},
            {"success", "/səkˈses/", "n. 成功", "Hard work leads to success.", "努力带来成功。"},
            {"knowledge", "/ˈnɒlɪdʒ/", "n. 知识", "Books are a source of knowledge.", "书是知识的源泉。"},
            {"culture", "/ˈkʌltʃə(r)/", "n. 文化", "Tea is part of Chinese culture.", "茶是中国文化的一部分。"},
            {"environment", "/ɪnˈvaɪrənmənt/", "n. 环境", "We should protect the environment.", "我们应该保护环境。"},
    };

    /**
     * Nothing is opened yet. The file is created and onCreate runs on the first
     * getWritableDatabase or getReadableDatabase call, which each DAO constructor makes.
     */
    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this once, inside its creation transaction. IF NOT EXISTS makes each
     * CREATE a no-op if the table is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //掌背单词存储
        String sql = "CREATE TABLE IF NOT EXISTS masterword " +
                "(id integer primary key autoincrement, userid int, piece int, word text," +
                " soundmark text, explain text, example text, translate text)";
        // masterword, newword and difficultword share this eight-column layout. Their DAOs insert
        // with values(null,?,...) by position, so the column order here must match the order in
        // which they bind userid, piece, word, soundmark, explain, example and translate.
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
        // UserInfoDAO.insert binds eleven values by position after the null id, so these columns
        // must stay in the order of UserInfoBean's constructor arguments.
        db.execSQL(sql);
        //总的单词列表存储
        sql = "CREATE TABLE IF NOT EXISTS wordlist" +
                " (id integer primary key autoincrement," +
                " wordid int, piece int, word text, soundmark text, explain text, example text, translate text)";
        db.execSQL(sql);
        // Seeds the shared word list with the 40 built-in entries. Each WORDS row holds word,
        // soundmark, explain, example and translate, in that order.
        for (int i = 0; i < WORDS.length; i++) {
            // The null lets SQLite assign the autoincrement id, and wordid counts from 1 with
            // every row filed under piece 1. For example, WORDS[0] (apple) gets wordid 1 and
            // WORDS[39] (environment) gets wordid 40.
            db.execSQL("insert into wordlist values(null,?,?,?,?,?,?,?)", new Object[]{
                    i + 1, 1, WORDS[i][0], WORDS[i][1], WORDS[i][2], WORDS[i][3], WORDS[i][4]});
        }
        //排序
        sql = "CREATE TABLE IF NOT EXISTS sortword" +
                " (id integer primary key autoincrement," +
                " userid int,sort text,  word text )";
        // SortWordDao reads and updates these rows by the pair (userid, sort), but the table
        // itself does not make that pair unique.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
