/*
 * Shows either the payment success panel or the failure panel, chosen by the "flag" extra, and
 * routes the four buttons. Both "check" buttons open MyOrderActivity and close this screen, while
 * "shopping" and "pay again" only close it.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;

// 支付结果
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pay_success)
    LinearLayout mSuccess;
    @BindView(R.id.pay_failure)
    LinearLayout mFailure;
    @BindView(R.id.shopping)
    TextView mShopping;
    @BindView(R.id.checkout)
    TextView mCheckout;
    @BindView(R.id.pay_again)
    TextView mAgain;
    @BindView(R.id.failure_check)
    TextView mCheck;
    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    @Override
    public int getLayoutID() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // "success" shows the success block, anything else the failure block.
        if ("success".equals(getIntent().getStringExtra("flag"))) {
            mTitlebar.setTitle("支付成功");
            mSuccess.setVisibility(View.VISIBLE);
            mFailure.setVisibility(View.GONE);
        } else {
            mTitlebar.setTitle("支付失败");
            mSuccess.setVisibility(View.GONE);
            mFailure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        mShopping.setOnClickListener(this);
        mCheckout.setOnClickListener(this);
        mAgain.setOnClickListener(this);
        mCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // checkout and failure_check share one branch, as do shopping and pay_again. Every branch
        // finishes this screen so it does not stay on the back stack.
        switch (view.getId()) {
            case R.id.checkout:
            case R.id.failure_check:
                startActivity(new Intent(this, MyOrderActivity.class));
                finish();
                break;
            case R.id.shopping:
            case R.id.pay_again:
                finish();
                break;
        }
    }
}
