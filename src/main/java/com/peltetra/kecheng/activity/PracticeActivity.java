/*
 * Practice screen for one paper: it loads the questions for the "mPaperId" extra and shows each as
 * a SubjectFragment page. Three counters track total, answered and right. showCount redraws the
 * labels and progress bar from them, first with zeros, then after loading and after each answer.
 * SubjectFragment reports answers through onAnswered, and the page listener shows the current
 * position against the total.
 */
package com.peltetra.kecheng.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.kecheng.fragment.SubjectFragment;
import com.peltetra.kecheng.utils.HorizonalPrograssBarWithPrograss;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 课时练习：按 mPaperId 取试卷，一题一页
public class PracticeActivity extends BaseActivity {

    @BindView(R.id.all_topic)
    TextView mAllNum;
    @BindView(R.id.three_topic)
    TextView mThreeNum;
    @BindView(R.id.four_topic)
    TextView mFourNum;
    @BindView(R.id.five_topic)
    TextView mAllTopic;
    @BindView(R.id.progress)
    HorizonalPrograssBarWithPrograss mProgress;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    /**
     * Stays 0 until the paper loads. mAnswered and mRight only ever increase.
     */
    private int mTotal;
    private int mAnswered;
    private int mRight;

    @Override
    public int getLayoutID() {
        return R.layout.activity_practice;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("课后练习");
        showCount();
        paper(getIntent().getStringExtra("mPaperId"));
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the first page shows "1/N".
                mAllTopic.setText((position + 1) + "/" + mTotal);
            }
        });
    }

    private void showCount() {
        mAllNum.setText("共" + mTotal + "题");
        mThreeNum.setText("已答" + mAnswered + "题");
        mFourNum.setText("答对" + mRight + "题");
        // The maximum is kept at least 1, so before loading the bar runs 0 of 1.
        mProgress.setMax(mTotal == 0 ? 1 : mTotal);
        mProgress.setProgress(mAnswered);
    }

    /**
     * Called by a SubjectFragment once its question is answered.
     */
    public void onAnswered(boolean isRight) {
        mAnswered++;
        if (isRight) {
            mRight++;
        }
        showCount();
        // The completion toast appears when the answered count reaches the total, for example on
        // the tenth answer out of ten.
        if (mAnswered == mTotal) {
            Toast.makeText(this, "练习完成，答对" + mRight + "题", Toast.LENGTH_SHORT).show();
        }
    }

    private void paper(String paperId) {
        OkHttpUtils.get().url(ApiUrl.PAPER)
                .addParams("paper_id", paperId + "")
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONArray data = JSON.parseObject(s).getJSONArray("data");
                // With no questions, the pager gets no adapter and the counters stay at 0.
                if (data == null || data.isEmpty()) {
                    Toast.makeText(mContext, "暂无练习题", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<Fragment> fragments = new ArrayList<>();
                String[] titles = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    fragments.add(new SubjectFragment(data.getJSONObject(i)));
                    // Page titles are the question numbers, starting from "1".
                    titles[i] = String.valueOf(i + 1);
                }
                mTotal = data.size();
                showCount();
                // The position label is set here because loading the adapter does not trigger
                // onPageSelected for the first page.
                mAllTopic.setText("1/" + mTotal);
                mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
            }
        });
    }
}
