/*
 * Runs a word-card session in one of two modes chosen by the "flag" extra. Mode 1 walks one unit
 * of the word list, where the unit number comes from "sort" and each unit holds plan words, and it
 * saves progress as it goes. Mode 2 replays the user's stored 生词 list and moves words marked 不认识
 * into the 难词 list. initData loads the user's counters and the word list, then showData paints the
 * card at currentPosition. Each 认识 or 不认识 click stores the word through packageData and the DAOs,
 * posts a "discount" event, and calls dialogshow, which advances the position, saves counters and
 * shows the end-of-plan dialogs.
 */
package com.peltetra.vocabulary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetra.MyApp;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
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

/**
 * 单词卡-背单词
 */
public class BranchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.backss)
    TextView mBackss;
    @BindView(R.id.shengciben)
    ImageView mShengciben;
    @BindView(R.id.tootbar)
    LinearLayout mTootbar;
    @BindView(R.id.word_text)
    TextView mWordText;
    @BindView(R.id.soundmark_text)
    TextView mSoundmarkText;
    @BindView(R.id.sound_view)
    LinearLayout mSoundView;
    @BindView(R.id.explain_text)
    TextView mExplainText;
    @BindView(R.id.example_text)
    TextView mExampleText;
    @BindView(R.id.translate_text)
    TextView mTranslateText;
    @BindView(R.id.example_view)
    LinearLayout mExampleView;
    @BindView(R.id.cover_view)
    RelativeLayout mCoverView;
    @BindView(R.id.proportion_text)
    TextView mProportionText;
    @BindView(R.id.yes_view)
    LinearLayout mYesView;
    @BindView(R.id.no_view)
    LinearLayout mNoView;
    @BindView(R.id.reciteword_bottom)
    LinearLayout mRecitewordBottom;
    private int flag;//flag = 1单元学习    flag = 2 生词复习
    private int userid;
    /**
     * Word-list piece; initData fixes it at 1, and it keys the userInfo row, word counts and unit
     * queries.
     */
    private int piece;
    /**
     * Unit number from the "sort" extra; unit n starts at row (n-1)*plan of the piece.
     */
    private int sort;
    /**
     * Scratch record that packageData rebuilds for the current word and hands to the DAO inserts.
     */
    private Map<String, Object> map = new HashMap();
    private HashMap<String, Object> userInfo = new HashMap<>();
    private HashMap<String, Object> sortword = new HashMap<>();
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private MasterWordDAO masterWordDAO;
    private NewWordDAO newWordDAO;
    private WordListDAO wordListDAO;
    private UserInfoDAO userInfoDAO;
    private MediaPlayer mediaPlayer;
    private DifficultWordDAO difficultWordDAO;
    private MyTTS myTTS;
    private AssetManager assets;
    /**
     * Index into list of the card on screen; it may end at list.size(), one past the last card,
     * which marks the end of a session.
     */
    private int currentPosition = 0;
    private int totalCount;
    private Intent intent;
    private SortWordDao mSortWordDao;
    private String sort_word;
    private String oldwordsort;
    /**
     * True when sort is already in the comma-separated oldwordsort list, meaning the unit was
     * finished before; passes through such a unit no longer raise yet_num_all.
     */
    private Boolean oldsort = false;
    /**
     * Saved position of this unit when the session began; a value equal to plan means the unit was
     * already complete, and the saved unit position is then left unchanged.
     */
    private int mCurren;
    private MyApp pageSkip;
    /**
     * Words per unit and per day, read from userInfo's "plan".
     */
    private int plan;
    private String pieceNameText = null;
    /**
     * Set to 1 when review starts mid-list, so the next advance restarts at index 0.
     */
    private int jumpPending = 0;
    /**
     * Start index of a review that began mid-list; that word was shown first, so it is skipped
     * when the walk from 0 reaches it.
     */
    private int skipIndex = 0;
    /**
     * Words counted today; the 认识 branch compares it with dailyGoal.
     */
    private int yetNumDay;
    /**
     * Copy of plan that the end-of-plan dialog buttons set to -1, so yetNumDay can no longer equal
     * it.
     */
    private int dailyGoal;
    /**
     * Total words learned; when it reaches totalCount, the all-done dialog is shown instead.
     */
    private int yetNumAll;

    @Override
    public int getLayoutID() {
        return R.layout.activity_branch;
    }

    @Override
    public void initView() {
        setImmBar(true);
        // On API 21 and up, the toolbar is pushed down by SetTooBarHeightUtil.toobarHeight dp,
        // converted to pixels, as its top margin.
        if (Build.VERSION.SDK_INT >= 21){
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) mTootbar.getLayoutParams();
            ll.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mTootbar.setLayoutParams(ll);
        }
    }

    @Override
    public void initData() {
        //背单词
        wordListDAO = new WordListDAO(this);
        //用户信息
        userInfoDAO = new UserInfoDAO(this);
        //掌握单词
        masterWordDAO = new MasterWordDAO(this);
        //生词库
        newWordDAO = new NewWordDAO(this);
        //难词库
        difficultWordDAO = new DifficultWordDAO(this);
        //排序
        mSortWordDao = new SortWordDao(this);
        myTTS = MyTTS.getInstance(this);
        assets = getAssets();
        // The user id is kept as a string in SPhelper; a non-numeric value makes parseInt throw
        // NumberFormatException.
        userid = Integer.parseInt(SPhelper.getString("userid"));
        piece = 1;
        pageSkip = (MyApp)getApplication();
        userInfo = userInfoDAO.findUserInfo(userid, piece);
        sortword = mSortWordDao.findAll(userid);
        // These casts unbox Integers from userInfo, so each key must hold an int value or initData
        // throws.
        plan = (int) userInfo.get("plan");
        //从上一个页面传值 判断是哪一个跳过来的 1（单词卡）2（生词复习）
        intent=getIntent();
        flag = intent.getIntExtra("flag", 1);
        sort = intent.getIntExtra("sort",0);
        yetNumDay = (int) userInfo.get("yet_num_day");
        dailyGoal = (int) userInfo.get("plan");
        yetNumAll = (int) userInfo.get("yet_num_all");
        if(flag==2){
            showEditNickDialog();
        }
        if (flag == 1){
            //检索出list表中单词排序分段的当前排序
            int sortd = Integer.parseInt(mSortWordDao.findWord(userid, String.valueOf(sort)));
            mCurren = sortd;
            if(sortd==plan){
                currentPosition = 0;
                Toast.makeText(mContext,"本单元已学习",Toast.LENGTH_SHORT).show();
            }else{
                currentPosition = sortd;
            }
            //获取userInfo表oldwordsort
            if(userInfo.get("oldwordsort")!=null) {
                oldwordsort = userInfo.get("oldwordsort").toString();
                Log.d("ReciteWordActivityold",oldwordsort);
                // The unit counts as done before when any entry equals sort; for example, "1,3"
                // with sort 3 sets oldsort.
                String[] str = oldwordsort.split(",");
                for (int i = 0;i<str.length;i++){
                    if (Integer.valueOf(str[i])==sort){
                        oldsort = true;
                    }
                }
            }else{
                oldsort = false;
            }
            getData(piece, sort);
            // If the unit has no more words than the saved position, start over at 0 and set
            // mCurren to plan, so this session does not overwrite the unit's saved position.
            if (currentPosition >= list.size()) {
                currentPosition = 0;
                mCurren = plan;
            }
        }else if (flag == 2){
            int position = intent.getIntExtra("position",0);
            currentPosition = position;
            // A nonzero start index means the review began mid-list; dialogshow then uses
            // jumpPending and skipIndex to continue from 0 and skip this word.
            if (currentPosition != 0){
                jumpPending = 1;
                skipIndex = position;
            }
            getOldData();
        }
        // showData needs a non-empty list and currentPosition in range; otherwise list.get throws
        // IndexOutOfBoundsException.
        showData();
    }

    @Override
    public void initListener() {
        // Both back views simply close the activity.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBackss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads unit sort of the piece starting at offset (sort-1)*plan; for example, sort 3 with plan
     * 20 starts at row 40.
     */
    private void getData(int piece, int sort) {
        list.clear();
        list = wordListDAO.findAll(piece,(sort-1)*plan,"?,"+plan);
    }


    /**
     * Review mode loads all of the user's 生词; the "position" extra and currentPosition index into
     * this list.
     */
    private void getOldData() {
        list.clear();
        list = newWordDAO.findAll(userid);
    }

    /**
     * Fills the card from list at currentPosition and shows the cover again, so the meaning stays
     * hidden until the cover is tapped. The counter reads "3/20" for index 2 of 20 words.
     */
    private void showData() {
        mCoverView.setVisibility(View.VISIBLE);
        mWordText.setText((CharSequence) list.get(currentPosition).get("word"));
        mSoundmarkText.setText((CharSequence) list.get(currentPosition).get("soundmark"));
        mExplainText.setText((CharSequence) list.get(currentPosition).get("explain"));
        mExampleText.setText((CharSequence) list.get(currentPosition).get("example"));
        mTranslateText.setText((CharSequence) list.get(currentPosition).get("translate"));
        mProportionText.setText((currentPosition+1)+"/"+list.size());
        // The example and soundmark rows are hidden when their value is an empty string.
        if(list.get(currentPosition).get("example").equals("")){
            mExampleView.setVisibility(View.GONE);
        }else{
            mExampleView.setVisibility(View.VISIBLE);
        }
        if(list.get(currentPosition).get("soundmark").equals("")){
            mSoundmarkText.setVisibility(View.GONE);
        }else{
            mSoundmarkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the current word's fields, plus userid, into the shared map that the insert calls
     * read.
     */
    private void packageData() {
        map.clear();
        map.put("userid", userid);
        map.put("piece", list.get(currentPosition).get("piece"));
        map.put("word", list.get(currentPosition).get("word"));
        map.put("soundmark", list.get(currentPosition).get("soundmark"));
        map.put("explain", list.get(currentPosition).get("explain"));
        map.put("example", list.get(currentPosition).get("example"));
        map.put("translate", list.get(currentPosition).get("translate"));
    }

    @OnClick({R.id.cover_view, R.id.yes_view, R.id.no_view, R.id.sound_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cover_view:
                //点击后隐藏遮盖层，显示中文释义部分
                mCoverView.setVisibility(View.GONE);
                break;
            case R.id.yes_view:
                //背单词界面的认识按钮
                if (currentPosition < list.size()) {
                    packageData();
                    // When today's count equals the goal, nothing is stored; the dialogs set
                    // dailyGoal to -1, so later clicks store again.
                    if (yetNumDay == dailyGoal) {
                    } else {
                        if (flag == 1) {
                            // In unit mode the word is stored at most once, and only if userid is
                            // nonzero or today's count is at most 9.
                            if (userid != 0 || yetNumDay <= 9) {
                                if (!masterWordDAO.wordExist(map.get("word").toString())) {
                                    masterWordDAO.insert(map);
                                }
                            }
                        }
                    }
                }
                // The event is posted and dialogshow runs on every click, whether the position was
                // in range or not.
                EventBus.getDefault().post(new MsgEvent("discount"));
                   dialogshow();
                break;
            case R.id.no_view:
                //背单词界面的不认识按钮
                if (currentPosition < list.size()) {
                    packageData();
                    if (flag==1) {
                        if (userid != 0 || yetNumDay <= 9){
                            if (!newWordDAO.wordExist(map.get("word").toString())) {
                                newWordDAO.insert(map);
                            }
                        }
                    }else if(flag ==2){
                        // In review mode, a word marked 不认识 moves from the 生词 list to the 难词 list;
                        // the in-memory list is not changed, so positions stay valid.
                        if (!difficultWordDAO.wordExist(map.get("word").toString())) {
                            difficultWordDAO.insert(map);
                        }
                        newWordDAO.delete(userid, map.get("word").toString());
                    }
                }

                EventBus.getDefault().post(new MsgEvent("discount"));
                dialogshow();
                break;
            case R.id.sound_view:
                // The four-argument speak overload needs API 21; QUEUE_ADD plays the word after
                // any speech still in progress.
                if (myTTS.isSupportCN() && Build.VERSION.SDK_INT >= 21 && currentPosition < list.size()) {
                    myTTS.getTts().speak(list.get(currentPosition).get("word").toString(), TextToSpeech.QUEUE_ADD, null, null);
                }
                break;
        }
    }

    /**
     * Advances currentPosition after an answer. In review mode it only moves on: started at
     * position 2 of 5, the order is 2, 0, 1, 3, 4, with 2 skipped the second time. In unit mode it
     * also saves progress and, once past the last word, records the unit as done and shows a
     * dialog.
     */
    private void dialogshow() {
        if (flag == 2) {
            if (currentPosition >= list.size()) {
                Toast.makeText(this, "恭喜你，生词本已经复习完毕！", Toast.LENGTH_LONG).show();
                return;
            } else {
                if (jumpPending == 1) {
                    // Setting -1 and then adding 1 gives 0, so the first advance after a mid-list
                    // start goes back to the top.
                    currentPosition = -1;
                    jumpPending = 0;
                }
                currentPosition += 1;
                // 如果要跳过某个 position，则直接再+1
                if(skipIndex != 0){
                    if(currentPosition == skipIndex){
                        currentPosition += 1;
                    }
                }
                if (currentPosition < list.size()) {
                    showData();
                }
            }
        }else {
            // Total words of the piece, compared with yetNumAll to choose which dialog to show.
            totalCount = wordListDAO.getCount(piece);
            if (currentPosition >= list.size()) {

            } else {
                // Both branches raise today's count and store "sort,position", e.g. "3,5" after
                // the fifth word of unit 3; only a first pass through the unit also raises
                // yetNumAll.
                if (oldsort) {
                    currentPosition += 1;
                    yetNumDay = yetNumDay+1;
                    sort_word = sort+","+currentPosition;
                    userInfoDAO.updateSortWord(sort_word, userid, piece);
                    userInfoDAO.updateYet_num_day(yetNumDay, userid, piece);
                    // mCurren equal to plan means the unit was already complete when opened, so
                    // its saved position is kept.
                    if (mCurren != plan){
                        mSortWordDao.updateSortWord(String.valueOf(currentPosition), userid, String.valueOf(sort));
                    }
                } else {
                    currentPosition += 1;
                    yetNumDay = yetNumDay+1;
                    yetNumAll = yetNumAll+1;
                    sort_word = sort+","+currentPosition;
                    userInfoDAO.updateSortWord(sort_word, userid, piece);
                    if (mCurren != plan){
                        mSortWordDao.updateSortWord(String.valueOf(currentPosition), userid, String.valueOf(sort));
                    }
                    userInfoDAO.updateYet_num_day(yetNumDay, userid, piece);
                    userInfoDAO.updateYet_num_all(yetNumAll, userid, piece);
                }
                if (currentPosition < list.size()) {
                    showData();
                }
            }

            // This runs once the position is past the end, and again on each later click, which
            // shows the dialog again.
            if (currentPosition >= list.size()) {
                userInfoDAO.updateSelect_sort(1, userid, piece);
                if (oldsort) {
                } else {
                    // Appends sort to the done-units list, so "1,2" becomes "1,2,3"; the null
                    // check uses the userInfo read in initData.
                    if (userInfo.get("oldwordsort") != null) {
                        oldwordsort = oldwordsort + "," + sort;
                    } else {
                        oldwordsort = "" + sort;
                    }
                    userInfoDAO.updateOldSort(oldwordsort, userid, piece);
                    // Setting this stops a later pass through this block from appending the unit
                    // twice.
                    oldsort = true;
                }
                // If every word of the piece has been learned, the all-done dialog is shown;
                // otherwise the plan-complete dialog is shown.
                if (yetNumAll == totalCount) {
                    final Dialog dialog = new Dialog(this, R.style.MyDialog);
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.mydialog);
                    TextView timesharing = window.findViewById(R.id.dialogTitle);
                    Button yes = window.findViewById(R.id.btnOk);
                    Button no = window.findViewById(R.id.btnCancel);
                    // 提示标语
                    timesharing.setText("Very Good！词库所有单词已经学习完毕！");
                    yes.setText("分享快乐");
                    no.setText("复习生词");
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            // 生词复习 (flag 2), as the 生词 list opens it; with no 生词 there is
                            // nothing to review.
                            if (!newWordDAO.findAll(userid).isEmpty()) {
                                startActivity(new Intent(mContext, BranchActivity.class).putExtra("flag", 2));
                            }
                        }
                    });
                } else {
                    final Dialog dialog = new Dialog(this, R.style.MyDialog);
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.mydialog);
                    TextView timesharing = window.findViewById(R.id.dialogTitle);
                    Button yes = window.findViewById(R.id.btnOk);
                    Button no = window.findViewById(R.id.btnCancel);
                    // 提示标语
                    timesharing.setText("今天计划已经完成 给小伙伴们分享一下我的快乐吧");
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            // Stops the yetNumDay == dailyGoal check from skipping stores once the
                            // dialog is closed.
                            dailyGoal = -1;
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            dailyGoal = -1;
                        }
                    });
                }
            }
        }
    }

    /**
     * Closes the database of each DAO opened in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wordListDAO.closeDB();
        userInfoDAO.closeDB();
        masterWordDAO.closeDB();
        newWordDAO.closeDB();
        difficultWordDAO.closeDB();
        mSortWordDao.closeDB();
    }

    /**
     * 显示生词复习提示弹窗
     */

    private void showEditNickDialog() {
        // Shown when review mode opens: a centered 236x147 dp dialog that closes through its X or
        // a tap outside it.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        //填充弹窗布局
        View mView = LayoutInflater.from(mContext).inflate(R.layout.branchwordck, null);
        //Dialog设置弹窗布局
        dialog.setContentView(mView);
        // 全屏
        if (Build.VERSION.SDK_INT < 19) {
            // Below API 19 the dialog goes fullscreen; from API 19 on, the status and navigation
            // bars are made translucent instead.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //点击X关闭弹窗
        ImageView ivGroupn = mView.findViewById(R.id.quxiao);

        //监听事件
        ivGroupn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);//false不可取消返回键，但调用dismiss方法同样生效
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//让dialog处于window中心位置
        //修改dialog边缘间距
        window.getDecorView().setPadding(0, 0, 0, 0);//此处可以修改dialog的边距
        dialog.setCanceledOnTouchOutside(true);//false点击外部不消失，true点击外部消失
        //修改弹窗大小属性
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = DensityUtil.dip2px(mContext, 236);//宽
        windowParams.height = DensityUtil.dip2px(mContext, 147);//高
        window.setAttributes(windowParams);
        window.setWindowAnimations(R.style.popwin_anim_style);//设置dialog的动画
        dialog.show();
    }
}
