package com.peltetra.activity;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;

/**
 * Displays the activity_group_payment layout after calling setImmBar(false); it binds no views and
 * loads no data. GroupOrderActivity opens it.
 */
public class GroupPaymentActivity extends BaseActivity {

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
        return R.layout.activity_group_payment;
    }
}
