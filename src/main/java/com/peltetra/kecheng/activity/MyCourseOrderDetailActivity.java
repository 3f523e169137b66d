/*
 * Extends MyOrderDetailActivity with its own layout, adding a payment-status label from the status
 * extra and an order time fetched by order_id. initView binds the parent's views before the
 * parent's initView runs. initData lets the parent load first, then maps the status and sends its
 * own request.
 */
package com.peltetra.kecheng.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

// 课程订单详情：MyOrderDetailActivity 的订单详情页，另显示支付状态与下单时间
public class MyCourseOrderDetailActivity extends MyOrderDetailActivity {

    @BindView(R.id.pay_status)
    TextView mPayStatus;
    @BindView(R.id.order_time)
    TextView mTime;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_course_order_detail;
    }

    @Override
    public void initView() {
        // ButterKnife finds only this class's binding, so the fields it lacks are bound through the parent's binding
        new MyOrderDetailActivity_ViewBinding(this);
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        String status = getIntent().getStringExtra("status");
        // Status 1 shows 待付款, 2 or 4 show 待收货, 5 shows 待评价 and 6 shows 已完成. Any other value, such
        // as 3 or a missing extra, leaves the label as the layout set it.
        if ("1".equals(status)) {
            mPayStatus.setText("待付款");
        } else if ("2".equals(status) || "4".equals(status)) {
            mPayStatus.setText("待收货");
        } else if ("5".equals(status)) {
            mPayStatus.setText("待评价");
        } else if ("6".equals(status)) {
            mPayStatus.setText("已完成");
        }
        // the parent's request keeps the order to itself, so the order time is read here
        OkHttpUtils.post().url(ApiUrl.ORDERDETAILSSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", getIntent().getStringExtra("order_id") + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(this) {
            @Override
            public void paseData(String s) {
                // The status code is not checked; any response that carries a data object sets the
                // time.
                JSONObject data = JSON.parseObject(s).getJSONObject("data");
                if (data != null) {
                    mTime.setText(data.getString("created_at"));
                }
            }
        });
    }
}
