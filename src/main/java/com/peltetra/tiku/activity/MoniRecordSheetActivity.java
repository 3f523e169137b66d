package com.peltetra.tiku.activity;

/**
 * 模拟试卷记录的答题卡，与试卷结果答题卡相同
 */
public class MoniRecordSheetActivity extends ZhenTiTestResultSheetActivity {
}
