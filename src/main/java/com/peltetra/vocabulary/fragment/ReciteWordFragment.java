/*
 * Fills the reciting dashboard for the current user from UserInfoDAO and WordListDAO and opens the
 * reciting screens from its buttons. getData first zeroes today's completed count when the stored
 * day differs from today, then reads the user's plan and totals and derives the session figures
 * shown in the text views and progress bar. It runs from initData, onResume and on each hide or
 * show change, so the figures are recomputed whenever the fragment is shown again. onDestroy
 * closes the DAOs that getData opened.
 */
package com.peltetra.vocabulary.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.peltetra.vocabulary.activity.ReciteWordEdittextActivity;
import com.peltetra.vocabulary.activity.WordSortListActivity;
import com.peltetra.vocabulary.dao.UserInfoDAO;
import com.peltetra.vocabulary.dao.WordListDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 背词界面
 */
public class ReciteWordFragment extends BaseFragment {

    @BindView(R.id.reciteword_bt)
    ImageView mRecitewordBt;
    @BindView(R.id.roundProgressBar)
    ProgressBar mRoundProgressBar;
    @BindView(R.id.share_bt)
    ImageView mShareBt;
    @BindView(R.id.sssssssss)
    RelativeLayout mSssssssss;
    @BindView(R.id.plan_num)
    TextView mPlanNum;
    @BindView(R.id.plan_date)
    TextView mPlanDate;
    @BindView(R.id.leiji)
    TextView mLeiji;
    @BindView(R.id.lianxu)
    TextView mLianxu;
    @BindView(R.id.surplus_num)
    TextView mSurplusNum;
    @BindView(R.id.yet_numOfDay)
    TextView mYetNumOfDay;
    @BindView(R.id.xuexi_date)
    TextView mXuexiDate;
    @BindView(R.id.aa)
    LinearLayout mAa;
    @BindView(R.id.bb)
    LinearLayout mBb;
    @BindView(R.id.cc)
    LinearLayout mCc;
    @BindView(R.id.dd)
    LinearLayout mDd;
    @BindView(R.id.edit_zhuanye)
    LinearLayout mEditZhuanye;
    @BindView(R.id.top_bottom)
    RelativeLayout mTopBottom;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edit_zhuanyesss)
    TextView mEditZhuanyesss;
    private WordListDAO wordListDAO;
    private String currentTime;
    private UserInfoDAO userInfoDAO;
    private String time;
    /**
     * getData expects this map to hold int values under yet_num_day, plan and yet_num_all; a
     * missing key fails when unboxed.
     */
    private HashMap<String, Object> userInfo = new HashMap<>();
    private int yet_num_day;
    private int plan;
    @Override
    public void initData() {
        // On API 21 and above the top block is pushed down by the toolbar height converted from dp
        // to pixels; the cast requires its parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mSssssssss.getLayoutParams();
            linearParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mSssssssss.setLayoutParams(linearParams);
        }

        getData();
    }

    private void getData() {
        wordListDAO = new WordListDAO(mContext);
        userInfoDAO = new UserInfoDAO(mContext);
        String userid = SPhelper.getString("userid");
        // Day string in yyyy-MM-dd form, compared with the stored day by plain string equality.
        currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (userInfoDAO.findTime(Integer.parseInt(userid), 1) != null) {
            time = userInfoDAO.findTime(Integer.parseInt(userid), 1);
        } else {
            // This fallback can never equal a yyyy-MM-dd string, so a user with no stored day
            // always gets the reset below.
            time = "1970-1-1";
        }
        // On the first load of a new day the completed count is zeroed and today is stored, so
        // later loads on the same day skip this.
        if (!currentTime.equals(time)) {
            userInfoDAO.updateYet_num_day(0, Integer.parseInt(userid), 1);
            userInfoDAO.updateTime(currentTime, Integer.parseInt(userid), 1);
        }
        userInfo = userInfoDAO.findUserInfo(Integer.parseInt(userid), 1);
        // Read after the possible reset so the zeroed count is what gets shown.
        yet_num_day = (int) userInfo.get("yet_num_day");

        int totalNum = wordListDAO.getAllCount();
        mSurplusNum.setText(totalNum + "");
        //一次学几
        plan = (int) userInfo.get("plan");
        // Integer division of words not yet learned by the per-session plan: 1000 total, 230
        // learned and plan 50 give 770 / 50 = 15; a plan of 0 throws ArithmeticException.
        int date = (totalNum - (int) userInfo.get("yet_num_all")) / plan;
        mPlanDate.setText(date+"");
        //总共需要几次
        int zong = totalNum / plan;
        // With the figures above zong is 1000 / 50 = 20, so 20 - 15 = 5 is shown here and again in
        // mLianxu and mLeiji.
        mXuexiDate.setText((zong - date) + "");
        mYetNumOfDay.setText("今日已完成：" + yet_num_day +"/"+ plan);
        mLianxu.setText((zong - date) + "");
        int day_yet = (int) userInfo.get("yet_num_all");
        mPlanNum.setText(day_yet + "");
        // The bar's maximum is the plan, so it fills once yet_num_day reaches plan.
        mRoundProgressBar.setMax(plan);
        mRoundProgressBar.setProgress(yet_num_day);
        mLeiji.setText((zong - date) + "");
        // Each getData call sets this listener again, replacing the previous one.
        mRecitewordBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WordSortListActivity.class);
                    startActivity(intent);
            }
        });

    }

    @Override
    public void initListener() {

        mEditZhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ReciteWordEdittextActivity.class));
            }
        });

        mEditZhuanyesss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ReciteWordEdittextActivity.class));
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity rather than removing only this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The DAOs are created in getData, so closing them here needs getData to have run at least
        // once.
        wordListDAO.closeDB();
        userInfoDAO.closeDB();
    }


    @Override
    public int getLayoutID() {
        return R.layout.recitewordfragment_layout;
    }
}
