/*
 * Lists a user's coin records. initData sets the title, binds a list adapter to mList, then
 * requests the records and appends the returned rows. Each row is a raw JSON object whose remark,
 * created_at and teacher_coin fields fill the title, time and price views.
 */
package com.peltetra.live.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

// 讲师币使用记录
public class CoinRecordActivity extends BaseActivity {

    private CustomToolBar mTitlebar;
    private RecyclerView mRecyclerView;
    private List<JSONObject> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_coin_record;
    }

    @Override
    public void initView() {
        setImmBar(false);
        mTitlebar = findViewById(R.id.titlebar);
        mRecyclerView = findViewById(R.id.recycle_view);
    }

    @Override
    public void initData() {
        // This uses the views found in initView, so it relies on initView having run first.
        mTitlebar.setTitle("使用记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mList itself, so rows added later show after notifyDataSetChanged.
        mRecyclerView.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_coin_record, mList) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.title, item.getString("remark"));
                holder.setText(R.id.time, item.getString("created_at"));
                holder.setText(R.id.price, item.getString("teacher_coin"));
            }
        });
        OkHttpUtils.get().url(ApiUrl.RECORD)
                .addParams("user_id", SPhelper.getString("tiku_id") + "")
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject result = JSON.parseObject(s);
                // A response without a data array leaves the list unchanged. Rows are appended and
                // never replaced, so each request adds to what is already shown.
                if (result.getJSONArray("data") != null) {
                    mList.addAll(result.getJSONArray("data").toJavaList(JSONObject.class));
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initListener() {

    }
}
