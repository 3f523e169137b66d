package com.peltetra.activity;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;

/**
 * Shows the activity_groupbuilding layout after calling setImmBar(false); it binds no views, loads
 * no data and sets no listeners.
 */
public class GroupbuildingActivity extends BaseActivity {

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_groupbuilding;
    }
}
