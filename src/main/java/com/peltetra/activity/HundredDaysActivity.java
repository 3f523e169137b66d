/*
 * Shows the categories from BRBSCAT as tabs and, for the selected tab, a list of items fetched
 * from BRBSLIST. initData adds one tab per category and stores the category id as the tab's tag.
 * The listener set in initListener turns each selection into a getList call, which replaces the
 * list adapter. Tapping an item opens HundredDetailsActivity with that item's id.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.SbsdCatBean;
import com.peltetra.utils.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 百日冲刺：BRBSCAT 的分类为标签，BRBSLIST 列出分类下的老师，点击进入 HundredDetailsActivity
 */
public class HundredDaysActivity extends BaseActivity {

    private TabLayout mTablayout;
    private RecyclerView mRecycler;

    @Override
    public int getLayoutID() {
        return R.layout.activity_hundred_days;
    }

    @Override
    public void initView() {
        setImmBar(false);
        ((CustomToolBar) findViewById(R.id.titlebar)).setTitle("百日冲刺");
        mTablayout = findViewById(R.id.tablayout);
        mRecycler = findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        OkHttpUtils.post().url(ApiUrl.BRBSCAT).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                for (SbsdCatBean.DataBean cat : JSON.parseObject(json, SbsdCatBean.class).getData()) {
                    // Tabs are added in response order. On an empty TabLayout the first tab added
                    // becomes selected, so the first category's list loads without a tap, provided
                    // the tab listener is already registered.
                    mTablayout.addTab(mTablayout.newTab().setText(cat.getTitle()).setTag(cat.getId()));
                }
            }
        });
    }

    @Override
    public void initListener() {
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is cast to String, so the category id stored in initData must be a
                // String for this cast to succeed.
                getList((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so the list is fetched again only when a
            // different tab is chosen.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getList(String cid) {
        OkHttpUtils.post().url(ApiUrl.BRBSLIST).addParams("cid", cid).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                // Items are kept as raw JSONObjects, and each response creates a new adapter, so
                // the list shows only the items of the most recent response.
                List<JSONObject> list = JSON.parseObject(json).getJSONArray("data").toJavaList(JSONObject.class);
                mRecycler.setAdapter(new BaseRecyclerAdapter<JSONObject>(mContext, list, R.layout.course_type_layout) {
                    @Override
                    protected void bindData(CommonViewHolder holder, final JSONObject data, int position) {
                        TextView name = holder.getView(R.id.course_type_tx);
                        name.setText(data.getString("title"));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, HundredDetailsActivity.class);
                                // getIntValue returns 0 when the id is absent, so the detail
                                // screen always receives an int extra.
                                intent.putExtra("id", data.getIntValue("id"));
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
    }
}
