/*
 * Lists the user's coupons and returns the tapped one's id to the caller as coupon_id with
 * RESULT_OK. myCoupon posts the user id and fills MyCouponAdapter; it runs on start, on
 * pull-to-refresh and from the error view's retry. Load-more only ends the gesture, because the
 * request has no paging and returns the whole list.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.adapter.MyCouponAdapter;
import com.peltetra.kecheng.bean.MyCouponResponse;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

// 我的优惠券
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.pull_refresh)
    PullToRefreshLayoutRewrite mPtr;

    private MyCouponAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mAdapter = new MyCouponAdapter(this);
        mListView.setAdapter(mAdapter);
        mPtr.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                myCoupon();
            }

            @Override
            public void loadMore() {
                mPtr.finishLoadMore();
            }
        });
        mPtr.setOnErrorListener(new PullToRefreshLayoutRewrite.onClickCallBackListener() {
            @Override
            public void onCallBackListener(View view) {
                myCoupon();
            }
        });
        myCoupon();
    }

    @Override
    public void initListener() {
        //选择优惠券，带回确认订单
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // ConfirmOrderActivity receives this as REQUEST_COUPON and re-fetches its prices
                // with the id. A back press returns no result, so the coupon there stays
                // unchanged.
                setResult(RESULT_OK, new Intent().putExtra("coupon_id", ((MyCouponResponse.DataBean) mAdapter.getItem(position)).getId()));
                finish();
            }
        });
    }

    private void myCoupon() {
        OkHttpUtils.post().url(ApiUrl.MYCOUPONSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // The refresh indicator is stopped and content shown first. Then a bad status,
                // missing data or an empty array switches to the empty view, while the adapter
                // keeps whatever list it already held.
                mPtr.finishRefresh();
                mPtr.showView(ViewStatus.CONTENT_STATUS);
                JSONObject result = JSON.parseObject(s);
                if ("200".equals(result.getString("status_code")) && result.getJSONArray("data") != null
                        && !result.getJSONArray("data").isEmpty()) {
                    List<MyCouponResponse.DataBean> list = result.getJSONArray("data").toJavaList(MyCouponResponse.DataBean.class);
                    mAdapter.setmList(list);
                } else {
                    mPtr.showView(ViewStatus.EMPTY_STATUS);
                }
            }
        });
    }
}
