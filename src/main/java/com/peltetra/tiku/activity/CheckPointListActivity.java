/*
 * Shows the checkpoints for the id passed in the launching intent as pages of a card pager, with a
 * label reading "current/total". getCheckPoint posts the stored user id and that id, parses the
 * reply into MyBean, binds the pager and chooses a starting page. The list field holds the latest
 * reply and is read by the page listener for the label. A receiver registered in initData and
 * unregistered in onDestroy listens for "action.success" and calls refreshCheckPoint, which
 * repeats the request and jumps to the entry whose id came with the broadcast.
 */
package com.peltetra.tiku.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.bean.MyBean;
import com.peltetra.tiku.utils.NetworkUtils;
import com.peltetra.tiku.weight.CardViewPager;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckPointListActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.viewpager)
    CardViewPager mViewpager;
    @BindView(R.id.button)
    TextView mButton;
    private String mName, mId;
    /**
     * Each server reply replaces this list; the page listener reads its size to build the counter
     * label.
     */
    private List<MyBean.DataBean> list = new ArrayList<>();

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // The "name" extra becomes the toolbar title, and the "id" extra is sent as kaodian_id in
        // every request.
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mId = intent.getStringExtra("id");
        mTitlebar.setTitle(mName);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Pager positions are mapped back onto the list with a modulo, so the pager may
                // report positions past the list's end.
                Log.d("MainActivity", "position:" + i + "pos:" + i % list.size());
                // The modulo and the +1 are evaluated as integers before the string joins, e.g.
                // with 5 checkpoints position 7 gives 7 % 5 + 1 = 3, shown as "3/5".
                mButton.setText(i % list.size() + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        list = new ArrayList<>();
        // No request is made when the id extra is an empty string, and the pager then stays
        // unbound.
        if (!mId.equals("")) {
            getCheckPoint();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.success");
        // This registration is undone in onDestroy, so each created activity registers exactly
        // once.
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String id = intent.getStringExtra("id");
            // Only "action.success" triggers a refresh, and only while the network is connected;
            // any exception thrown there is swallowed.
            if (action.equals("action.success")) {
                try {
                    if (NetworkUtils.isNetworkConnected(CheckPointListActivity.this)) {
                        refreshCheckPoint(id);
                    }
                } catch (Exception e) {

                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * Shows the shared progress dialog, posts the request and closes the dialog in paseData once
     * the reply is parsed.
     */
    private void getCheckPoint() {
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post().url(ApiUrl.CHECKPOINT)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("kaodian_id", "" + mId)
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(final String s) {
                Log.d("CheckPointListES", s);
                MyBean myBean = JSON.parseObject(s, MyBean.class);
                List<MyBean.DataBean> data = myBean.getData();
                GloableConstant.getInstance().stopProgressDialog1();
                list = data;
                // The label starts at "1/n" whatever page is selected below; the page listener
                // updates it on the next page change.
                mButton.setText("1/" + data.size());
                Log.d("CheckPointLisES", "data.size():" + data.size());
                mViewpager.bind(getSupportFragmentManager(), new MyCardHandler(), data);
                // Show the last opened checkpoint, i.e. the one before the first locked one
                int first = getFirst(data);
                // E.g. is_open values "1","1","0","0" give first = 2, so page 1 is shown; if no
                // entry is "0", the last page is shown.
                if (first > -1) {
                    mViewpager.setCurrentItem(first - 1);
                } else {
                    mViewpager.setCurrentItem(data.size() - 1);
                }

            }
        });
    }

    /**
     * Returns the index of the first entry whose is_open equals "0", or -1 when none does.
     */
    private int getFirst(List<MyBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIs_open().equals("0")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends the same request as getCheckPoint but without the progress dialog, then rebinds the
     * pager with the new list.
     */
    private void refreshCheckPoint(String returnid) {
        OkHttpUtils.post().url(ApiUrl.CHECKPOINT)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("kaodian_id", "" + mId)
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(final String s) {
                Log.d("CheckPointLisES", s);
                MyBean myBean = JSON.parseObject(s, MyBean.class);
                List<MyBean.DataBean> data = myBean.getData();
                list = data;
                mButton.setText("1/" + data.size());

                mViewpager.bind(getSupportFragmentManager(), new MyCardHandler(), data);
                try {
                    // The pager is moved only when returnid is non-empty, the network is connected
                    // and an entry's id equals it; otherwise no page is selected after binding.
                    if (!TextUtils.isEmpty(returnid)) {
                        if (NetworkUtils.isNetworkConnected(CheckPointListActivity.this)) {
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getId().equals(returnid)) {
                                        mViewpager.setCurrentItem(i);
                                        return;
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_check_point_list;
    }
}
