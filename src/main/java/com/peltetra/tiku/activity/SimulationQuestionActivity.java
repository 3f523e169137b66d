/*
 * Runs an exam paper on top of RecruitProblemActivity: with no "zhenti_id" extra it asks the
 * server for a random mock paper, and otherwise it loads the given past paper. buildRequest
 * supplies the question request, and onQuestions picks up the paper id the server assigned to a
 * mock paper. submit hands the answers, the elapsed time and the paper id to
 * ZhenTiTestResultActivity and closes this screen. mAnswers, mStartTime, mContext and mTitlebar
 * come from the superclass.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.tiku.bean.QuestionResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 试卷作答：没有 "zhenti_id" 时为模拟组卷（moni_rand 随机出一套卷），有则作答该套真题（zhenti_any_post）；
 * 交卷后在 ZhenTiTestResultActivity 计分。extras: "tiku_id"，"name"，可选 "zhenti_id"
 */
public class SimulationQuestionActivity extends RecruitProblemActivity {
    private String mTikuId;
    private String mPaperId;

    @Override
    public void initData() {
        mTikuId = getIntent().getStringExtra("tiku_id");
        // A missing or empty "zhenti_id" is what selects mock mode in every method below.
        mPaperId = getIntent().getStringExtra("zhenti_id");
        super.initData();
        if (TextUtils.isEmpty(mPaperId)) {
            mTitlebar.setTitle("模拟组卷");
            mTitlebar.setRightText("模拟记录");
            mTitlebar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
                @Override
                public void onRight() {
                    Intent intent = new Intent(mContext, ModelTestRecordActivity.class);
                    intent.putExtra("tiku_id", mTikuId);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected PostFormBuilder buildRequest() {
        // Each value is prefixed with "", so a null is sent as the text "null".
        if (TextUtils.isEmpty(mPaperId)) {
            return OkHttpUtils.post().url(ApiUrl.MONIQUESTION)
                    .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                    .addParams("tiku_id", "" + mTikuId);
        }
        return OkHttpUtils.post().url(ApiUrl.LOCALZHENTIPOST)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("tiku_id", "" + mTikuId)
                .addParams("zhenti_id", "" + mPaperId);
    }

    @Override
    protected void onQuestions(QuestionResponse response) {
        if (TextUtils.isEmpty(mPaperId)) {
            // Only mock mode takes the server's paper id; once it is set mPaperId is non-empty, so
            // a later buildRequest call would use the past-paper endpoint.
            mPaperId = response.getPaper_id();
        }
    }

    @Override
    protected void submit() {
        Intent intent = new Intent(mContext, ZhenTiTestResultActivity.class);
        intent.putExtra("shiti_id", JSON.toJSONString(mAnswers));
        intent.putExtra("tiku_id", mTikuId);
        // Whole seconds since mStartTime, truncated: 95,400 ms becomes "95".
        intent.putExtra("time", String.valueOf((System.currentTimeMillis() - mStartTime) / 1000));
        intent.putExtra("zhenti_id", mPaperId);
        startActivity(intent);
        finish();
    }
}
