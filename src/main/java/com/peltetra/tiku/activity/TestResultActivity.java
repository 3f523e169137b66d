package com.peltetra.tiku.activity;

/**
 * 练习结果界面，与 ZhenTiTestResultActivity 是同一界面（同样的控件与绑定）
 */
public class TestResultActivity extends ZhenTiTestResultActivity {
}
