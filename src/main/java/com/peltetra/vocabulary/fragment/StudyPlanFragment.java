/*
 * Shows the user's vocabulary study plan and lets a chosen finish date set a new daily word count.
 * getData() opens the DAOs, reads the stored user's learned total and daily plan, fills in
 * remaining words, days needed and projected end date, and wires the date row and submit button to
 * a CustomDatePicker. A valid picked date switches the mSs flag from 1 to 2, so submit then opens
 * a confirm dialog that either resets the user's study records under the new plan or keeps them.
 * Both paths reload the figures through getDatass() and set the flag back to 1.
 */
package com.peltetra.vocabulary.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.dao.DifficultWordDAO;
import com.peltetra.vocabulary.dao.MasterWordDAO;
import com.peltetra.vocabulary.dao.NewWordDAO;
import com.peltetra.vocabulary.dao.SortWordDao;
import com.peltetra.vocabulary.dao.UserInfoDAO;
import com.peltetra.vocabulary.dao.WordListDAO;
import com.peltetra.vocabulary.data.CustomDatePicker;
import com.peltetra.vocabulary.data.DateFormatUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 学习计划
 */

public class StudyPlanFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.studyword)
    RelativeLayout mStudyword;
    @BindView(R.id.wordsize)
    TextView mWordsize;
    @BindView(R.id.worddata)
    TextView mWorddata;
    @BindView(R.id.datasize)
    TextView mDatasize;
    @BindView(R.id.studyplan_time_year)
    TextView mStudyplanTimeYear;
    @BindView(R.id.studyplan_time_month)
    TextView mStudyplanTimeMonth;
    @BindView(R.id.studyplan_time_day)
    TextView mStudyplanTimeDay;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.zsbwordsize)
    TextView mZsbwordsize;
    @BindView(R.id.zsbdaysize)
    TextView mZsbdaysize;
    @BindView(R.id.submit)
    Button mSubmit;
    private CustomDatePicker mDatePicker;
    private UserInfoDAO userInfoDAO;
    private int userid;
    private WordListDAO wordListDAO;
    private SortWordDao mSortWordDao;
    /**
     * Row of user info keyed by column name; "yet_num_all" and "plan" are read from it and cast to
     * int, so both must be stored as Integer.
     */
    private HashMap<String, Object> userInfo = new HashMap<>();
    private HashMap<String, Object> sortword = new HashMap<>();
    /**
     * Submit mode: 1 makes submit open the date picker, 2 (set only after a valid date) makes it
     * open the reset confirm dialog.
     */
    private int mSs;
    private MasterWordDAO mMasterWordDAO;
    private DifficultWordDAO mDifficultWordDAO;
    private NewWordDAO mNewWordDAO;
    /**
     * Set to 1 together with mSs = 2, so the reset path, which only runs in mode 2, passes 1 as
     * the last argument of its UserInfoDAO updates.
     */
    private int piece;
    private int mWordAllNum;
    private int plan;
    /**
     * Daily count derived from the picked date; written as the user's plan on reset and used to
     * size the reset loop.
     */
    private int mPlans;

    @Override
    public int getLayoutID() {
        return R.layout.studyplan_layout;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        getData();

    }

    private void getData() {
        wordListDAO = new WordListDAO(mContext);
        userInfoDAO = new UserInfoDAO(mContext);
        mSortWordDao = new SortWordDao(mContext);
        mDifficultWordDAO = new DifficultWordDAO(mContext);
        mMasterWordDAO = new MasterWordDAO(mContext);
        mNewWordDAO = new NewWordDAO(mContext);

        // The stored user id must parse as a decimal int, otherwise parseInt throws and the screen
        // does not load.
        userid = Integer.parseInt(SPhelper.getString("userid"));
        userInfo = userInfoDAO.findUserInfo(userid, 1);
        sortword = mSortWordDao.findAll(userid);

        long startTimeStamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimeStamp = DateFormatUtils.str2Long("2059-05-01", false);
        mWordAllNum = wordListDAO.getAllCount();//总词数
        // Remaining words are the total word count minus the user's learned total.
        int work = mWordAllNum - (int) userInfo.get("yet_num_all");//新词总数
        plan = (int) userInfo.get("plan"); //每日计划词数
        mWordsize.setText(work + "");
        // Whole days needed at the current plan, truncated by integer division: 3000 remaining at
        // 50 a day gives 60, and 3010 also gives 60.
        int woyetNum = work / plan;
        mWorddata.setText(woyetNum + "");
        mDatasize.setText(plan + "");
        mZsbwordsize.setText(mWordAllNum + "词");
        mZsbdaysize.setText(plan + "词");


        long timeStamp = System.currentTimeMillis();
        // Projected end is now plus those days in milliseconds; the trailing 1000L makes the last
        // multiplication long arithmetic.
        long l = timeStamp + (work / plan) * 24 * 60 * 60 * 1000L;

        String str = DateFormatUtils.long2Str(l, false);
        // Splits a yyyy-MM-dd string: year is the text before the first dash, month is characters
        // 5 and 6, day is everything from index 8.
        String year = str.substring(0, str.indexOf("-"));
        String month = str.substring(5, 7);
        String day = str.substring(8, str.length());
        mStudyplanTimeYear.setText(year);
        mStudyplanTimeMonth.setText(month);
        mStudyplanTimeDay.setText(day);

        // Every load restarts in picker mode, so a picked but unconfirmed date is dropped when the
        // screen reloads.
        mSs = 1;
        // Base time for the picker callback; days are counted from when this load ran, not from
        // when the date is picked.
        final long finalTimeStamp = timeStamp;
        mLlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long timeStamp = System.currentTimeMillis();

                // mDatePicker is assigned further down in this same method, before any click can
                // arrive, so the reference is set when this runs.
                mDatePicker.show(timeStamp);

            }
        });
        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Whole days from the base time, truncated: a pick 100.5 days ahead gives 100.
                long message = (timestamp - finalTimeStamp) / 24 / 60 / 60 / 1000;

                // Accepts only 1 to mWordAllNum days ahead; a pick on the base day or earlier
                // gives 0 or less and shows the retry toast.
                if (Integer.parseInt(String.valueOf(message)) > 0 && message <= mWordAllNum) {
                    String str = DateFormatUtils.long2Str(timestamp, false);
                    String year = str.substring(0, str.indexOf("-"));
                    String month = str.substring(5, 7);
                    String day = str.substring(8, str.length());
                    mStudyplanTimeYear.setText(year);
                    mStudyplanTimeMonth.setText(month);
                    mStudyplanTimeDay.setText(day);
                    // The new daily plan spreads all words, not only the remaining ones, over the
                    // chosen days: 5000 words over 100 days gives 50. A date with more days than
                    // words is rejected above, so plan stays at least 1.
                    plan = mWordAllNum / (Integer.parseInt(String.valueOf(message)));
                    piece = 1;
                    mPlans = mWordAllNum / (Integer.parseInt(String.valueOf(message)));
                    // Days needed for the remaining words at the new plan: 3000 remaining at 50 a
                    // day gives 60.
                    int woyetNu = work / plan;
                    mWorddata.setText(woyetNu + "");
                    mDatasize.setText(plan + "");
                    mZsbdaysize.setText(plan + "词");
                    mSubmit.setText("确定");
                    mSs = 2;
                } else {
                    Toast.makeText(mContext, "请重新选择日期", Toast.LENGTH_SHORT).show();
                }


            }
        }, startTimeStamp, endTimeStamp);
        // The picker is modal, shows dates only, does not wrap when scrolled and has no animation;
        // its range is the pair of fixed bounds parsed above.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSs == 1) {
                    long timeStamp = System.currentTimeMillis();
                    mDatePicker.show(timeStamp);
                } else if (mSs == 2) {
                    showEditNickDialogs();
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the word list and user info DAOs held when the fragment is destroyed.
        wordListDAO.closeDB();
        userInfoDAO.closeDB();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so changed figures show; this also rebuilds the picker and
        // listeners and resets mSs to 1.
        getData();

    }

    /**
     * Result dialog shown after a reset. Below KitKat its window goes full screen, from KitKat on
     * the status and navigation bars turn translucent; the window is centered, unpadded, and sized
     * 269 by 190 dp converted to pixels for the device density.
     */
    private void showEditNickDialog() {
        final Dialog editNickDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.studywordjihuayes, null);

        editNickDialog.setContentView(layout);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Window ywindow = editNickDialog.getWindow();
            ywindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window yzwindow = editNickDialog.getWindow();
            yzwindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            yzwindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        editNickDialog.setCancelable(false);
        Window dialogWindow = editNickDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        editNickDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = DensityUtil.dip2px(mContext, 269);
        lp.height = DensityUtil.dip2px(mContext, 190);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);

        editNickDialog.show();

    }
    /**
     * Confirm dialog shown in mode 2, sized 249 by 170 dp, with the same window flags and
     * placement as the result dialog.
     */
    private void showEditNickDialogs() {
        final Dialog editNickDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.studywordchongzhi, null);

        editNickDialog.setContentView(layout);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Window ywindow = editNickDialog.getWindow();
            ywindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window yzwindow = editNickDialog.getWindow();
            yzwindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            yzwindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        TextView chongzhi = layout.findViewById(R.id.chongzhi);
        TextView kaoluyixia = layout.findViewById(R.id.kaoluyixia);
        // Keep choice: nothing is written; the label, figures and mode return to their stored
        // state.
        kaoluyixia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSubmit.setText("修改学习计划");
                getDatass();
                editNickDialog.dismiss();
                mSs = 1;


            }
        });
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置0
                for (int i = 0; i < mWordAllNum / mPlans; i++) {
                    mSortWordDao.updateSortWord(String.valueOf(0), userid, String.valueOf(i + 1));
                    userInfoDAO.updateYet_num_day(0, userid, piece);
                    userInfoDAO.updateYet_num_all(0, userid, piece);

                }
                // Clears the user's difficult, mastered and new word records, then stores mPlans
                // as the daily plan so the reload below computes from it.
                mDifficultWordDAO.delete(userid);
                mMasterWordDAO.delete(userid);
                mNewWordDAO.delete(userid);
                userInfoDAO.updatePlan(mPlans, userid, piece);
                mSubmit.setText("修改学习计划");
                showEditNickDialog();
                // Posts a MsgEvent on the default EventBus so its subscribers can react to the
                // reset.
                EventBus.getDefault().post(new MsgEvent("notofo"));
                mSs = 1;
                getDatass();
                editNickDialog.dismiss();

            }
        });
        // Runs on any dismissal, including the ones the buttons trigger, so the label reset,
        // reload and return to mode 1 also apply when the dialog is closed by touching outside it.
        editNickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mSubmit.setText("修改学习计划");
                getDatass();
                dialog.dismiss();
                mSs = 1;
            }
        });
        editNickDialog.setCancelable(false);
        Window dialogWindow = editNickDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        editNickDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = DensityUtil.dip2px(mContext, 249);
        lp.height = DensityUtil.dip2px(mContext, 170);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);

        editNickDialog.show();

    }
    /**
     * Same reload as the first part of getData(): new DAO instances, a fresh user row, and
     * recomputed remaining words, days and end date, but without touching the picker, listeners or
     * mSs.
     */
    private void getDatass() {
        wordListDAO = new WordListDAO(mContext);
        userInfoDAO = new UserInfoDAO(mContext);
        mSortWordDao = new SortWordDao(mContext);
        mDifficultWordDAO = new DifficultWordDAO(mContext);
        mMasterWordDAO = new MasterWordDAO(mContext);
        mNewWordDAO = new NewWordDAO(mContext);
        userid = Integer.parseInt(SPhelper.getString("userid"));
        userInfo = userInfoDAO.findUserInfo(userid, 1);
        sortword = mSortWordDao.findAll(userid);
        long startTimeStamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimeStamp = DateFormatUtils.str2Long("2059-05-01", false);
        mWordAllNum = wordListDAO.getAllCount();//总词数
        int work = mWordAllNum - (int) userInfo.get("yet_num_all");//新词总数
        plan = (int) userInfo.get("plan"); //每日计划词数
        mWordsize.setText(work + "");
        int woyetNum = work / plan;
        mWorddata.setText(woyetNum + "");
        mDatasize.setText(plan + "");
        mZsbwordsize.setText(mWordAllNum + "词");
        mZsbdaysize.setText(plan + "词");


        long timeStamp = System.currentTimeMillis();
        long l = timeStamp + (work / plan) * 24 * 60 * 60 * 1000L;

        String str = DateFormatUtils.long2Str(l, false);
        String year = str.substring(0, str.indexOf("-"));
        String month = str.substring(5, 7);
        String day = str.substring(8, str.length());
        mStudyplanTimeYear.setText(year);
        mStudyplanTimeMonth.setText(month);
        mStudyplanTimeDay.setText(day);
    }
}
