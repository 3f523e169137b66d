/*
 * Answer sheet shown during a quiz: it keeps the inherited question grid and result button, but
 * colours each cell by whether it has an answer and turns the button into a submit action. The
 * answers map must be read before the parent's setup runs, so cellColor has a non-null map to
 * consult.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.peltetra.tiku.bean.QuestionResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 答题中的答题卡：已答的题蓝色、未答的灰色，点题号回到该题，"交卷"返回 "submit"。
 * extras: "list" 试题列表，"answers" 已作答的 题目 id → 答案
 */
public class MoNiSheetActivity extends ZhenTiTestResultSheetActivity {
    /**
     * Question id to answer text; never null once initData has run, even when the caller sent no
     * "answers" extra.
     */
    private Map<String, String> mAnswers;

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        mAnswers = (Map<String, String>) getIntent().getSerializableExtra("answers");
        if (mAnswers == null) {
            mAnswers = new HashMap<>();
        }
        // The map is assigned before super.initData() so it is already non-null if any parent
        // setup here reaches cellColor.
        super.initData();
    }

    @Override
    protected void showResult() {
        mResult.setText("交卷");
        mResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // RecruitProblemActivity.onActivityResult checks this flag before any "position"
                // extra, so setting it makes the caller submit the paper instead of jumping to a
                // question.
                intent.putExtra("submit", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int cellColor(QuestionResponse.mData data) {
        // A missing key and an empty string both count as unanswered. For example, a choice
        // question whose boxes were all ticked and then unticked is stored as "" and shows grey
        // again.
        return TextUtils.isEmpty(mAnswers.get(data.getId())) ? Color.LTGRAY : Color.rgb(0x2e, 0x9b, 0xff);
    }
}
