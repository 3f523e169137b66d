/*
 * Reuses the model-test record detail screen, except that sheetClass points its answer sheet at
 * ZhenTiTestResultSheetActivity.
 */
package com.peltetra.tiku.activity;

import android.app.Activity;

/**
 * 交卷后的试卷解析：同模拟试卷记录详情，答题卡为试卷结果答题卡。
 * extras: "id" 成绩 id，"name" 试卷名，"is_zhenti"，"tiku_id"
 */
public class TestResultDetailActivity extends ModelTestRecordDetailActivity {

    @Override
    protected Class<? extends Activity> sheetClass() {
        return ZhenTiTestResultSheetActivity.class;
    }
}
