/*
 * Loads pages of articles for cid 4 from ApiUrl.MYARTICLELIST into a RecyclerView wrapped in a
 * SmartRefreshLayout. initData configures refresh and fetches page 1, downOnRefresh goes back to
 * page 1, and loadMore asks for the next page, all through getData. The page counter is the state
 * they share: page 1 rebuilds the adapter, and higher pages append. Tapping a row starts
 * WebViewActivity with the row's details.
 */
package com.peltetra.fragment.shengben;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.WebViewActivity;
import com.peltetra.adapter.ShengBenAdapters;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ShengBenBeans;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class YuanXiaoFragment extends BaseFragment {


    @BindView(R.id.sbzc_recy)
    RecyclerView mSbzcRecy;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Next page to request; for example, loadMore moves 1 to 2, and an onError for that request
     * moves it back to 1.
     */
    private int page = 1;
    /**
     * Stays null until some reply carries rows, so the click and cache-size code below checks for
     * it.
     */
    private ShengBenAdapters mShengBenAdapter;


    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getData();

    }

    private void getData() {
        OkHttpUtils
                .post()
                .url(ApiUrl.MYARTICLELIST)
                .addParams("cid", "4")
                .addParams("page", page + "")
                .addParams("p", SPhelper.getString("regionids"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        // Gson maps the reply onto ShengBenBeans; a missing data field gives null,
                        // which the check below treats like an empty list.
                        ShengBenBeans socialbenefitsbeans = new Gson().fromJson(result, ShengBenBeans.class);
                        List<ShengBenBeans.DataBean> data = socialbenefitsbeans.getData();
                        if (socialbenefitsbeans.getStatus_code() == 200) {
                            if (data != null && data.size() > 0) {
                                // Example: page 1 with 5 rows swaps in a new adapter even if 20
                                // rows were shown, while page 3 with 5 rows grows a 20-row list to
                                // 25.
                                if (page == 1 || mShengBenAdapter == null) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

                                    mShengBenAdapter = new ShengBenAdapters(mContext, data, R.layout.sbzc_recycleview);

                                    mSbzcRecy.setLayoutManager(linearLayoutManager);
                                    mSbzcRecy.setAdapter(mShengBenAdapter);
                                } else {
                                    // Appending uses the adapter built by the first non-empty
                                    // reply.
                                    mShengBenAdapter.addData(data);
                                }

                            } else {
                                // An empty 200 reply changes nothing beyond the toast, and page
                                // keeps the value loadMore raised it to.
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The next load-more asks for the same page again.
                            if (page > 1) page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }

                        if (mShengBenAdapter != null) {
                            // The listener is set again after each reply, once an adapter exists.
                            mShengBenAdapter.getCallBack(new ShengBenAdapters.AddFriendRequestCallBack() {
                                @Override
                                public void callBack(int position) {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    // Indexes the full list from getAllData, so a position in any
                                    // loaded page is valid.
                                    intent.putExtra("url", mShengBenAdapter.getAllData().get(position).getUrl());
                                    intent.putExtra("urlname", "院校信息");
                                    intent.putExtra("title", mShengBenAdapter.getAllData().get(position).getTitle());
                                    intent.putExtra("description", mShengBenAdapter.getAllData().get(position).getDescription());
                                    intent.putExtra("thumb", mShengBenAdapter.getAllData().get(position).getImages());
                                    mContext.startActivity(intent);
                                }
                            });
                            //itemviewcache的值为集合中的数据长度
                            mSbzcRecy.setItemViewCacheSize(mShengBenAdapter.getAllData().size());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Same step-back as a non-200 reply, never going below 1.
                        if (page > 1) page--;
                    }

                });
    }


    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Forces the reply onto the rebuild branch.
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request; a failed reply or a network error steps it back.
        page += 1;
        getData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.yuanxiao_fragment;
    }

    @Override
    public void initListener() {

    }

}
