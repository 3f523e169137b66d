/*
 * Lists the user's collected questions by reusing ErrorTopicDetailActivity. It replaces the
 * request and the per-question fragment and, once the parent's setup is done, sets the title and
 * hides two views.
 */
package com.peltetra.tiku.activity;

import android.view.View;

import com.peltetra.ApiUrl;
import com.peltetra.tiku.fragment.ErrorTopicDetailFragment;
import com.peltetra.tiku.fragment.MyQuestiobBankCollectionFragment;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 我收藏的题（my_collect）：界面同错题详情，底部只有收藏按钮。
 * extra: "tiku_id" 题库 id
 */
public class MyQuestionBankCollectionActivity extends ErrorTopicDetailActivity {

    @Override
    public void initData() {
        // The parent's setup runs first, so the lines below override anything it set on these
        // views.
        super.initData();
        mTikuId = getIntent().getStringExtra("tiku_id");
        mTitlebar.setTitle("我的收藏");
        mChooseTopi.setVisibility(View.GONE);
        mView1.setVisibility(View.GONE);
    }

    @Override
    protected PostFormBuilder buildRequest() {
        // The id is read from the intent here instead of from mTikuId, so the request does not
        // depend on whether the parent calls buildRequest before or after mTikuId is assigned.
        return OkHttpUtils.post().url(ApiUrl.TIKUCOLLECTIONLIST)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("tiku_id", "" + getIntent().getStringExtra("tiku_id"));
    }

    @Override
    protected ErrorTopicDetailFragment newFragment() {
        // Each question page is a MyQuestiobBankCollectionFragment.
        return new MyQuestiobBankCollectionFragment();
    }
}
