/*
 * Shows tracking for one shipment whose number arrives as the courier extra. initData starts in
 * the no-data state and requests only when the number is non-empty. logistics posts the number and
 * either keeps the empty view or switches to the data view, fills status and company, and binds
 * each list entry's context and time to a row.
 */
package com.peltetra.kecheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

// 物流详情：按快递单号（courier）查询物流轨迹
public class LogisticsDetailActivity extends BaseActivity {

    @BindView(R.id.logistics_status)
    TextView mStatus;
    @BindView(R.id.logistics_num)
    TextView mNum;
    @BindView(R.id.logistics)
    TextView mLogistics;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.status)
    LinearLayout mNoDataStatus;
    @BindView(R.id.data)
    LinearLayout mData;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    private String mCourier;

    @Override
    public int getLayoutID() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("物流详情");
        mCourier = getIntent().getStringExtra("courier");
        // A missing number shows an empty label instead of "null".
        mNum.setText("运单编号：" + (mCourier == null ? "" : mCourier));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starting in the no-data state means a missing number or a failed response needs no
        // further view change.
        showNoData(true);
        if (!TextUtils.isEmpty(mCourier)) {
            logistics();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * The two layouts are exclusive: exactly one of them is visible.
     */
    private void showNoData(boolean noData) {
        mNoDataStatus.setVisibility(noData ? View.VISIBLE : View.GONE);
        mData.setVisibility(noData ? View.GONE : View.VISIBLE);
    }

    private void logistics() {
        OkHttpUtils.post().url(ApiUrl.LOGISTICS)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("courier", mCourier)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject result = JSON.parseObject(s);
                JSONObject data = result.getJSONObject("data");
                // Any one of these conditions keeps the empty view; for example, status 200 with
                // an empty list still shows no data.
                if (!"200".equals(result.getString("status_code")) || data == null || data.getJSONArray("list") == null
                        || data.getJSONArray("list").isEmpty()) {
                    showNoData(true);
                    return;
                }
                showNoData(false);
                mStatus.setText(data.getString("status"));
                mLogistics.setText(data.getString("company"));
                // Each response builds a new adapter, replacing any earlier rows.
                List<JSONObject> list = data.getJSONArray("list").toJavaList(JSONObject.class);
                mRecyclerView.setAdapter(new CommonAdapter<JSONObject>(mContext, R.layout.item_logistics, list) {
                    @Override
                    protected void convert(ViewHolder holder, JSONObject item, int position) {
                        holder.setText(R.id.content, item.getString("context"));
                        holder.setText(R.id.time, item.getString("time"));
                    }
                });
            }
        });
    }
}
