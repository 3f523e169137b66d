/*
 * Shows one mock-exam record through the MyPracticeNoteDetailActivity screen, overriding only
 * three hooks the parent calls: the request, the per-question fragment and the answer-sheet
 * activity. Paging, the wrong-only filter and collecting all stay with the parent.
 */
package com.peltetra.tiku.activity;

import android.app.Activity;

import com.peltetra.ApiUrl;
import com.peltetra.tiku.fragment.ErrorTopicDetailFragment;
import com.peltetra.tiku.fragment.TestResultDetailFragment;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 模拟试卷记录详情（moni_view）：同闯关记录详情，逐题显示得分。
 * extras: "id" 记录 id，"name" 试卷名，"tiku_id" 题库 id，可选 "is_zhenti"
 */
public class ModelTestRecordDetailActivity extends MyPracticeNoteDetailActivity {

    @Override
    protected PostFormBuilder buildRequest() {
        // The parent's initData reads mId from the intent before it calls this method, so the id
        // is already set here.
        return OkHttpUtils.post().url(ApiUrl.RECORDDETAIL)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("id", "" + mId)
                .addParams("is_zhenti", "" + getIntent().getStringExtra("is_zhenti"));
    }

    @Override
    protected ErrorTopicDetailFragment newFragment() {
        // Each question page is a TestResultDetailFragment, which shows the score per question.
        return new TestResultDetailFragment();
    }

    @Override
    protected Class<? extends Activity> sheetClass() {
        return MoniRecordSheetActivity.class;
    }
}
