/*
 * Shows words one at a time as flash cards and records each answer in local database tables
 * through the DAOs. initData reads the user id from shared preferences and loads user info and
 * per-unit progress, then picks a mode from the "flag" extra. Mode 1 loads one unit of plan words
 * and resumes at the saved position; mode 2 loads the user's new-word list for review. A yes or no
 * click writes the word to the master, new or difficult table as the mode requires, posts a
 * "discount" event, and calls dialogshow. dialogshow advances currentPosition, saves progress and
 * opens completion dialogs. The DAOs are closed in onDestroy.
 */
package com.peltetra.vocabulary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetra.MyApp;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.dao.DifficultWordDAO;
import com.peltetra.vocabulary.dao.MasterWordDAO;
import com.peltetra.vocabulary.dao.NewWordDAO;
import com.peltetra.vocabulary.dao.SortWordDao;
import com.peltetra.vocabulary.dao.UserInfoDAO;
import com.peltetra.vocabulary.dao.WordListDAO;
import com.peltetra.vocabulary.utils.MyTTS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReciteWordActivity extends BaseActivity {

    private final String mPageName = "ReciteWordActivity";
    @BindView(R.id.yes_view)
    TextView mYesView;
    @BindView(R.id.no_view)
    TextView mNoView;
    @BindView(R.id.sound_view)
    LinearLayout mSoundView;
    @BindView(R.id.example_view)
    LinearLayout mExampleView;
    @BindView(R.id.cover_view)
    RelativeLayout mCoverView;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.word_text)
    TextView mWordText;
    @BindView(R.id.soundmark_text)
    TextView mSoundmarkText;
    @BindView(R.id.explain_text)
    TextView mExplainText;
    @BindView(R.id.example_text)
    TextView mExampleText;
    @BindView(R.id.translate_text)
    TextView mTranslateText;
    @BindView(R.id.roundProgressBar)
    ProgressBar mRoundProgressBar;
    @BindView(R.id.proportion_text)
    TextView mProportionText;
    @BindView(R.id.proportion_textss)
    TextView mProportionTextss;
    @BindView(R.id.jinduselec)
    LinearLayout mJinduselec;

    @BindView(R.id.reciteword_bottom)
    LinearLayout mRecitewordBottom;
    /**
     * Reused buffer that packageData fills with the current word plus userid; it is the row handed
     * to every DAO insert.
     */
    private Map<String, Object> map = new HashMap<>();
    private HashMap<String, Object> userInfo = new HashMap<>();
    private HashMap<String, Object> sortword = new HashMap<>();
    /**
     * Words being shown, replaced wholesale by getData or getOldData; showData and packageData
     * index it with currentPosition.
     */
    private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    private WordListDAO wordListDAO;
    private UserInfoDAO userInfoDAO;
    private MasterWordDAO masterWordDAO;
    private NewWordDAO newWordDAO;
    private DifficultWordDAO difficultWordDAO;
    private SortWordDao mSortWordDao;
    /**
     * Index of the word on screen; reaching list.size() marks the end of the unit or review, and
     * the click handlers check this before touching list.
     */
    private int currentPosition = 0;
    private String sort_word;
    /**
     * 1 for unit learning, 2 for new-word review; read from the "flag" extra, defaulting to 1. The
     * switches in initData, the click handler and dialogshow branch on it.
     */
    private int mode;
    private Intent intent;
    private MediaPlayer mediaPlayer;
    private int userid;
    private AssetManager assetManager;
    private int sort;
    /**
     * True when this unit's number already appears in the comma-separated oldwordsort list,
     * meaning it was finished before; relearning it then advances only the daily counter, not
     * totalLearned.
     */
    private Boolean oldsort = false;
    private int dailyLearned;
    private int dailyPlan;
    private int totalLearned;
    private int totalWordCount;
    private String oldwordsort;
    private int piece;
    private int plan;
    private String pieceNameText = null;
    private MyTTS myTTS;
    /**
     * Saved position within the unit at start, or plan when the unit is treated as finished.
     * dialogshow skips every progress write while it equals plan.
     */
    private int mCurren;
    /**
     * Set to 1 when review starts at a nonzero position; the first answer then restarts review
     * from index 0, and jumpPosition is the start index skipped later.
     */
    private int jumpToPosition = 0;
    private int jumpPosition = 0;
    private MyApp pageSkip;


    @Override
    public int getLayoutID() {
        return R.layout.activity_recite_word;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        wordListDAO = new WordListDAO(this);
        userInfoDAO = new UserInfoDAO(this);
        masterWordDAO = new MasterWordDAO(this);
        newWordDAO = new NewWordDAO(this);
        difficultWordDAO = new DifficultWordDAO(this);
        mSortWordDao = new SortWordDao(this);
        myTTS = MyTTS.getInstance(this);
        assetManager = this.getAssets();
        // The stored user id must be a decimal string; parseInt throws NumberFormatException
        // otherwise.
        String useridVar = SPhelper.getString("userid");
        userid = Integer.parseInt(useridVar);
        // The piece is fixed at 1, so every user-info, word-list and progress query in this
        // activity uses piece 1.
        piece = 1;
        pageSkip = (MyApp) getApplication();
        userInfo = userInfoDAO.findUserInfo(userid, piece);
        sortword = mSortWordDao.findAll(userid);
        // plan is the number of words per unit; the cast needs the stored value to be an Integer.
        plan = (int) userInfo.get("plan");
        intent = getIntent();
        mode = intent.getIntExtra("flag", 1);
        sort = intent.getIntExtra("sort", 0);
        switch (mode) {
            case 1:
                // findWord returns this unit's saved position as a string, for example "7" when
                // seven words were already answered.
                String findWord = mSortWordDao.findWord(userid, String.valueOf(sort));
                int i = Integer.parseInt(findWord);
                mCurren = i;
                // A saved position at or past plan means the unit is done, so it restarts at 0
                // with a toast. Example: plan 20 and saved "20" restarts at 0, while saved "7"
                // resumes at index 7. In this branch dailyPlan and totalLearned keep their default
                // 0.
                if (i >= plan) {
                    currentPosition = 0;
                    dailyLearned = 1;
                    Toast.makeText(mContext, "本单元已学习", Toast.LENGTH_SHORT).show();
                } else {
                    currentPosition = i;
                    dailyLearned = (int) userInfo.get("yet_num_day");
                    dailyPlan = (int) userInfo.get("plan");
                    totalLearned = (int) userInfo.get("yet_num_all");
                }
                if (userInfo.get("oldwordsort") != null) {
                    oldwordsort = userInfo.get("oldwordsort").toString();
                    Log.d("ReciteWordActivityold", oldwordsort);
                    // Example: oldwordsort "1,3" and sort 3 give oldsort true; each element must
                    // be an integer string or Integer.valueOf throws. The Integer is unboxed for
                    // the == comparison with the int sort.
                    String[] sorts = oldwordsort.split(",");
                    for (int j = 0; j < sorts.length; j++) {
                        if (Integer.valueOf(sorts[j]) == sort) {
                            oldsort = true;
                        }
                    }
                } else {
                    oldsort = false;
                }
                // A unit can hold fewer than plan words. If the saved position is past the rows
                // loaded, it restarts at 0 and mCurren is set to plan, so the rerun makes no
                // progress writes.
                getData(piece, sort);
                if (currentPosition >= list.size()) {
                    currentPosition = 0;
                    mCurren = plan;
                }
                break;
            case 2:
                //生词本复习模式
                int position = intent.getIntExtra("position", 0);
                // When the review starts at a nonzero position, the jump fields arrange that the
                // first answer wraps the review back to index 0 and that the start word is not
                // shown twice.
                currentPosition = position;
                if (currentPosition != 0) {
                    jumpToPosition = 1;
                    jumpPosition = currentPosition;
                }
                getOldData();
                break;
        }
        // showData reads list at currentPosition, so the list must have an entry there when it is
        // called.
        showData();
    }

    /**
     * The offset is (sortword - 1) * plan; for example unit 3 with plan 20 gives offset 40. The
     * third argument is "?," followed by plan, for example "?,20".
     */
    private void getData(int piece, int sortword) {
        list.clear();
        //查询数据库，获取数据,从第(sortword - 1) * plan开始查询plan条数据
        list = wordListDAO.findAll(piece, (sortword - 1) * plan, "?," + plan);
    }

    private void getOldData() {
        // The list is replaced with every new-word row for this user; the review walks it in the
        // order returned.
        list.clear();
        list = newWordDAO.findAll(userid);
    }

    private void showData() {
        // The cover is shown again for each word so the meaning stays hidden until the cover is
        // tapped, which hides it.
        mCoverView.setVisibility(View.VISIBLE);
        mWordText.setText((CharSequence) list.get(currentPosition).get("word"));
        mSoundmarkText.setText((CharSequence) list.get(currentPosition).get("soundmark"));
        mExplainText.setText((CharSequence) list.get(currentPosition).get("explain"));
        mExampleText.setText((CharSequence) list.get(currentPosition).get("example"));
        mTranslateText.setText((CharSequence) list.get(currentPosition).get("translate"));
        // The counter is 1-based; for example index 4 in a list of 20 shows 5 and 20, and sets the
        // progress bar to 5 of 20.
        mRoundProgressBar.setMax(list.size());
        mRoundProgressBar.setProgress(currentPosition + 1);
        mProportionText.setText(currentPosition + 1 + "");
        mProportionTextss.setText(list.size() + "");
        // equals is called on the stored value, so example and soundmark must be non-null; an
        // empty string hides that row.
        if (list.get(currentPosition).get("example").equals("")) {
            mExampleView.setVisibility(View.GONE);
        } else {
            mExampleView.setVisibility(View.VISIBLE);
        }
        if (list.get(currentPosition).get("soundmark").equals("")) {
            mSoundmarkText.setVisibility(View.GONE);
        } else {
            mSoundmarkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打包数据，增加用户id
     */
    private void packageData() {
        // The map is cleared first so no key from the previous word remains; it then holds the
        // userid plus the current row's piece and text fields.
        map.clear();
        map.put("userid", userid);
        map.put("piece", list.get(currentPosition).get("piece"));
        map.put("word", list.get(currentPosition).get("word"));
        map.put("soundmark", list.get(currentPosition).get("soundmark"));
        map.put("explain", list.get(currentPosition).get("explain"));
        map.put("example", list.get(currentPosition).get("example"));
        map.put("translate", list.get(currentPosition).get("translate"));
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.sound_view, R.id.cover_view, R.id.yes_view, R.id.no_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.yes_view:
                //已掌握
                if (currentPosition < list.size()) {
                    packageData();
                    switch (mode) {

                        //学习模式
                        case 1:
                            //今日计划未完成时才记录
                            if (dailyLearned != dailyPlan) {
                                //userid为0时，当日已学超过9个词后不再记录
                                if (userid != 0 || dailyLearned <= 9) {
                                    //masterword表是否存已掌握的词，若已存在，则不再存储
                                    boolean bool = masterWordDAO.wordExist(map.get("word").toString());
                                    if (!bool) {
                                        masterWordDAO.insert(map);
                                    }
                                }
                            }
                            // Nothing is written in the branch where dailyLearned equals
                            // dailyPlan; once a dialog sets dailyPlan to -1, recording resumes for
                            // the rest of this screen.
                            break;
                        case 2:
                            //生词复习模式则不需更新数据
                            break;
                    }
                }
                //通知刷新剩余词库数量
                EventBus.getDefault().post(new MsgEvent("discount"));
                // Both answers advance through dialogshow; the answer only decides which table
                // receives the word.
                dialogshow();
                break;
            case R.id.no_view:
                //不认识
                if (currentPosition < list.size()) {
                    packageData();
                    switch (mode) {
                        case 1:
                            //userid为0时，当日已学超过9个词后不再记录生词信息
                            if (userid != 0 || dailyLearned <= 9) {
                                //boolean表示数据表内是否有该单词，返回true表示已存在，返回false表示不存在
                                boolean bool = newWordDAO.wordExist(map.get("word").toString());
                                //如果表中不存在该数据，新建一条
                                if (!bool) {
                                    newWordDAO.insert(map);
                                }
                            }
                            break;
                        case 2:
                            //生词本模式，从生词本删除，数据进入难词本
                            boolean diffBool = difficultWordDAO.wordExist(map.get("word").toString());
                            // Only the difficult-word insert is guarded. The delete at the next
                            // step runs either way, so the word always leaves the new-word table.
                            if (!diffBool) {
                                difficultWordDAO.insert(map);
                            }
                            // Only the table changes here; list is not reloaded, so the review
                            // keeps indexing the rows it loaded at start.
                            newWordDAO.delete(userid, map.get("word").toString());
                            break;
                    }
                }
                //通知刷新剩余词库数量
                EventBus.getDefault().post(new MsgEvent("discount"));
                dialogshow();
                break;
            case R.id.sound_view:
                //朗读
                if (currentPosition < list.size() && myTTS.isSupportCN() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // This four-argument speak overload needs API 21, hence the LOLLIPOP check.
                    // QUEUE_ADD plays after any utterance still pending instead of cutting it off.
                    myTTS.getTts().speak(list.get(currentPosition).get("word").toString(),
                            TextToSpeech.QUEUE_ADD, null,null);
                }
                break;
            case R.id.cover_view:
                // Hiding the cover reveals the explanation and example; showData makes it visible
                // again for the next word.
                mCoverView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 点击按钮后展现下一个单词
     */
    private void dialogshow() {

        //根据复习模式执行不同操作
        switch (mode) {
            // Example with start position 5 and 10 words: the first answer sets currentPosition to
            // -1 and then to 0. Words 0 to 4 follow, then 5 is skipped for 6, and the run ends at
            // 10. The next answer past the end shows the toast.
            case 2:
                //生词表复习模式
                if (currentPosition >= list.size()) {
                    //生词复习完毕
                    Toast.makeText(this, "恭喜你，生词本已经复习完毕！", Toast.LENGTH_LONG).show();
                } else {
                    //生词复习未完毕
                    //检测是否跳转
                    if (jumpToPosition == 1) {
                        // Setting -1 makes the increment that follows land on index 0.
                        currentPosition = -1;
                        jumpToPosition = 0;
                    }
                    currentPosition++;
                    //跳过起始位置的单词
                    if (jumpPosition != 0 && currentPosition == jumpPosition) {
                        currentPosition++;
                    }
                    if (currentPosition < list.size()) {
                        showData();
                    }
                }
                break;
            default:
                //学习模式
                totalWordCount = wordListDAO.getCount(piece);
                if (currentPosition < list.size()) {
                    //本单元未学完过
                    if (!oldsort) {
                        // A unit never finished before advances both the daily and the overall
                        // counters.
                        currentPosition++;
                        dailyLearned++;
                        totalLearned++;
                        // The progress string joins the unit and the next index; for example unit
                        // 3 at position 8 gives "3,8".
                        sort_word = sort + "," + currentPosition;
                        // When mCurren equals plan the unit was already complete on entry, so
                        // nothing is saved and the stored progress is not pulled back to the
                        // rewound position.
                        if (mCurren != plan) {
                            userInfoDAO.updateSortWord(sort_word, userid, piece);
                            mSortWordDao.updateSortWord(String.valueOf(currentPosition), userid, String.valueOf(sort));
                            userInfoDAO.updateYet_num_day(dailyLearned, userid, piece);
                            userInfoDAO.updateYet_num_all(totalLearned, userid, piece);
                        }
                    } else if (oldsort) {
                        // A unit that was finished before advances only the daily count, so
                        // relearning it does not raise totalLearned.
                        currentPosition++;
                        dailyLearned++;
                        sort_word = sort + "," + currentPosition;
                        if (mCurren != plan) {
                            mSortWordDao.updateSortWord(String.valueOf(currentPosition), userid, String.valueOf(sort));
                            userInfoDAO.updateSortWord(sort_word, userid, piece);
                            userInfoDAO.updateYet_num_day(dailyLearned, userid, piece);
                        }
                    }
                    if (currentPosition < list.size()) {
                        showData();
                    }
                }
                // At the end of the unit, select_sort is set to 1 and the unit number is appended
                // once to oldwordsort. For example "1,2" with sort 3 becomes "1,2,3". oldsort =
                // true stops a second append.
                if (currentPosition >= list.size()) {
                    userInfoDAO.updateSelect_sort(1, userid, piece);
                    if (!oldsort) {
                        if (userInfo.get("oldwordsort") != null) {
                            oldwordsort = oldwordsort + "," + sort;
                        } else {
                            oldwordsort = sort + "";
                        }
                        userInfoDAO.updateOldSort(oldwordsort, userid, piece);
                        oldsort = true;
                    }
                    // Equality means every word of the piece has been learned; otherwise the
                    // daily-plan dialog is shown.
                    if (totalLearned == totalWordCount) {
                        final Dialog dialog = new Dialog(ReciteWordActivity.this, R.style.MyDialog);
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.mydialog);
                        TextView title = window.findViewById(R.id.dialogTitle);
                        Button mBtnOk = window.findViewById(R.id.btnOk);
                        Button mBtnCancel = window.findViewById(R.id.btnCancel);
                        title.setText("Very Good！词库所有单词已经学习完毕！");
                        mBtnOk.setText("分享快乐");
                        mBtnCancel.setText("复习生词");
                        mBtnOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.cancel();

                            }
                        });
                        mBtnCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.cancel();

                                // 生词复习 (flag 2), as the 生词 list opens it; with no 生词 there
                                // is nothing to review.
                                if (!newWordDAO.findAll(userid).isEmpty()) {
                                    startActivity(new Intent(ReciteWordActivity.this, BranchActivity.class).putExtra("flag", 2));
                                }

                            }
                        });
                    } else {
                        final Dialog dialog = new Dialog(ReciteWordActivity.this, R.style.MyDialog);
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.mydialog);
                        TextView title = window.findViewById(R.id.dialogTitle);
                        Button mBtnOk = window.findViewById(R.id.btnOk);
                        Button mBtnCancel = window.findViewById(R.id.btnCancel);
                        title.setText("今天计划已经完成 给小伙伴们分享一下我的快乐吧");
                        mBtnOk.setText("单元列表");
                        mBtnCancel.setText("查看学习成果");
                        mBtnOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                // A dailyPlan of -1 never equals dailyLearned, so answers keep
                                // being recorded and the mid-unit plan dialog does not come back
                                // in this activity.
                                dailyPlan = -1;
                                intent = new Intent(ReciteWordActivity.this, WordSortListActivity.class);
                                ReciteWordActivity.this.startActivity(intent);

                            }
                        });
                        mBtnCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                dailyPlan = -1;
                                intent = new Intent(ReciteWordActivity.this, CompleteActivity.class);
                                ReciteWordActivity.this.startActivity(intent);

                            }
                        });
                    }
                } else {
                    // The daily target was reached mid-unit; this opens the same dialog as the end
                    // of a unit, and both of its buttons leave the unit.
                    if (dailyLearned == dailyPlan) {
                        final Dialog dialog = new Dialog(ReciteWordActivity.this, R.style.MyDialog);
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.mydialog);
                        TextView title = window.findViewById(R.id.dialogTitle);
                        Button mBtnOk = window.findViewById(R.id.btnOk);
                        Button mBtnCancel = window.findViewById(R.id.btnCancel);
                        title.setText("今天计划已经完成 给小伙伴们分享一下我的快乐吧");
                        mBtnOk.setText("单元列表");
                        mBtnCancel.setText("查看学习成果");

                        mBtnOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                dailyPlan = -1;
                                intent = new Intent(ReciteWordActivity.this, WordSortListActivity.class);
                                ReciteWordActivity.this.startActivity(intent);

                            }
                        });

                        mBtnCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                dailyPlan = -1;
                                intent = new Intent(ReciteWordActivity.this, CompleteActivity.class);
                                ReciteWordActivity.this.startActivity(intent);

                            }
                        });
                    }

                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each DAO closes its own database here, so none of them may be used after the activity is
        // destroyed.
        wordListDAO.closeDB();
        userInfoDAO.closeDB();
        masterWordDAO.closeDB();
        newWordDAO.closeDB();
        difficultWordDAO.closeDB();
        mSortWordDao.closeDB();
    }
}
