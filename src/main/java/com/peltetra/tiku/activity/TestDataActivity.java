/*
 * Shows a question bank's evaluation summary. initData reads the serialized "mTotle" extra and
 * copies its values into the arc progress and the text views, and the back text view closes the
 * screen. Nothing is fetched here; everything shown comes from the intent.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.tiku.bean.QuestionBankDetailResponse;
import com.peltetra.tiku.weight.ArcProgress;

/**
 * 测评数据：题库的测评进度、闯关进度、皇冠、排名和做题情况。
 * extras: "mTotle" 题库详情的汇总（QuestionBankDetailResponse.mTotle），"name" 题库名
 */
public class TestDataActivity extends BaseActivity {
    @BindView(R.id.myProgress02)
    ArcProgress mProgress02;
    @BindView(R.id.back_im)
    TextView mBackIn;
    @BindView(R.id.toolbar_subtitle)
    ImageView mShare;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.title)
    TextView mName;
    @BindView(R.id.breakthrough_progress)
    TextView mBreakthroughProgress;
    @BindView(R.id.more_than)
    TextView mMoreThan;
    @BindView(R.id.schedule_ranking)
    TextView mRanking;
    @BindView(R.id.get_crown)
    TextView mCrown;
    @BindView(R.id.full_crown)
    TextView mFullCrown;
    @BindView(R.id.recruit_num)
    TextView mRecruitNum;
    @BindView(R.id.quantity)
    TextView mQuantity;
    @BindView(R.id.correct)
    TextView mCorrect;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutID() {
        return R.layout.activity_test_data;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitle.setText("测评数据");
        mName.setText(getIntent().getStringExtra("name"));
        // The summary arrives as a Serializable extra, which is why mTotle implements
        // Serializable.
        QuestionBankDetailResponse.mTotle totle = (QuestionBankDetailResponse.mTotle) getIntent().getSerializableExtra("mTotle");
        // Without the extra, only the title and the bank name are filled in, and the other views
        // keep their layout text.
        if (totle == null) {
            return;
        }
        try {
            // The percent string is stripped of "%" and rounded: "72.6%" gives 73.
            mProgress02.setProgress(Math.round(Float.parseFloat(totle.getPercent().replace("%", ""))));
        } catch (Exception e) {
            // A null or non-numeric percent lands here, and the arc shows 0 instead of crashing.
            mProgress02.setProgress(0);
        }
        // Shown as passed over total levels, e.g. "3/10"; string concatenation turns a missing
        // count into "null".
        mBreakthroughProgress.setText(totle.getGuanqia_totle_pass_num() + "/" + totle.getGuanqia_totle_num());
        // more_than is inserted verbatim between the fixed words, with no formatting here.
        mMoreThan.setText("超过了" + totle.getMore_than() + "的用户");
        mRanking.setText(totle.getSchedule_ranking());
        // Crowns owned over crowns available, built the same way as the level count.
        mCrown.setText(totle.getHuangguan_have_totle_num() + "/" + totle.getHuangguan_totle_num());
        mFullCrown.setText(totle.getFull_crown());
        mRecruitNum.setText(totle.getRecruit_num());
        mQuantity.setText(totle.getQuantity());
        mCorrect.setText(totle.getCorrect());
    }

    @Override
    public void initListener() {
        mBackIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
