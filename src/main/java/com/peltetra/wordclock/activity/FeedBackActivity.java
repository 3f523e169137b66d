/*
 * Shows the activity_feed_back layout with setImmBar(true); its data and listener hooks do
 * nothing.
 */
package com.peltetra.wordclock.activity;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
