/*
 * Explanation page for one question in a level record: the base page plus a score line built from
 * user_score and score.
 */
package com.peltetra.tiku.fragment;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;

/**
 * 闯关记录中一道题的解析页，另显示本题得分
 */
public class MyPricaticeNoteDetailFragment extends ErrorTopicDetailFragment {
    @BindView(R.id.user_score)
    TextView mUserScore;
    @BindView(R.id.answer_refer_content)
    WebView mAnswerReferContent;
    @BindView(R.id.pfbz_content)
    WebView mPfbzContent;

    @Override
    public void initData() {
        // The fields are pointed at these views before super.initData, because the base method
        // loads the reference answer and scoring standard into mAnswerRefer and mPfbz.
        mAnswerRefer = mAnswerReferContent;
        mPfbz = mPfbzContent;
        super.initData();
        // Written after super, which sets mData; e.g. user_score "3" and score "5" shows "得分:
        // 3/5".
        mUserScore.setText("得分: " + mData.getUser_score() + "/" + mData.getScore());
    }
}
