/*
 * Base explanation page plus a score line written after super.initData, since it reads mData which
 * the base sets; e.g. "2" of "4" shows "得分: 2/4".
 */
package com.peltetra.tiku.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;

/**
 * 试卷作答记录中一道题的解析页，另显示本题得分
 */
public class TestResultDetailFragment extends ErrorTopicDetailFragment {
    @BindView(R.id.user_score)
    TextView myscore;

    @Override
    public void initData() {
        super.initData();
        myscore.setText("得分: " + mData.getUser_score() + "/" + mData.getScore());
    }
}
