/*
 * Lists articles from ApiUrl.MYARTICLELIST, requested with cid "19", in mReZhuanye, with pull-down
 * refresh and load-more driven by the single page field. initData prepares the SmartRefreshLayout
 * and requests page 1. downOnRefresh resets page to 1 and loadMore raises it, and each then calls
 * getData. The reply handler creates an EngLishAdapter for page 1, or when none exists, and
 * otherwise appends. It then sets the click callback that opens the chosen article in
 * WebViewActivity.
 */
package com.peltetra.fragment.beikao;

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
import com.peltetra.adapter.EngLishAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ShengBenBeans;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ZhuanyeFragment extends BaseFragment {

    @BindView(R.id.re_zhuanye)
    RecyclerView mReZhuanye;
    private List<ShengBenBeans.DataBean> mData;
    private EngLishAdapter mEngLishAdapter;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Page number sent with each request and shared by getData's handlers and both refresh hooks;
     * it starts at 1.
     */
    private int page = 1;

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getData();
    }

    private void getData() {

        // The form carries cid, the current page and p. p is the string stored by SPhelper under
        // "regionids".
        OkHttpUtils.post()
                .url(ApiUrl.MYARTICLELIST)
                .addParams("cid", "19")
                .addParams("page", page + "")
                .addParams("p", SPhelper.getString("regionids"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        // The status code decides the branch; the parsed item list is only used
                        // when it is 200.
                        ShengBenBeans shengBenBeans = new Gson().fromJson(s, ShengBenBeans.class);
                        List<ShengBenBeans.DataBean> data = shengBenBeans.getData();
                        if (shengBenBeans.getStatus_code() == 200) {
                            if (data != null && data.size() > 0) {
                                // Page 1 always gets a new adapter, so a refresh discards any
                                // appended pages. A missing adapter forces one even when page is
                                // above 1.
                                if (page == 1 || mEngLishAdapter == null) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mEngLishAdapter = new EngLishAdapter(mContext, data, R.layout.bkzl_recycleview);
                                    mReZhuanye.setLayoutManager(manager);
                                    mReZhuanye.setAdapter(mEngLishAdapter);
                                } else {
                                    // Appends to the adapter already built for an earlier page.
                                    mEngLishAdapter.addData(data);
                                }
                            }else {
                                // An empty 200 reply keeps the raised page. For example, after an
                                // empty page 2 the following load-more asks for page 3.
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The next load-more asks for the same page again.
                            if (page > 1) page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }

                        // Until a page with data has arrived there is no adapter and nothing to
                        // attach a click handler to.
                        if (mEngLishAdapter == null) {
                            return;
                        }
                        // The callback is reset on every reply once an adapter exists. It looks
                        // items up through getAllData(), so positions past the first page resolve
                        // too.
                        mEngLishAdapter.getCallBack(new EngLishAdapter.AddFriendRequestCallBack() {
                            @Override
                            public void callBack(int position) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("url", mEngLishAdapter.getAllData().get(position).getUrl());
                                // Only urlname is a constant; url, title, description and thumb
                                // come from the tapped item.
                                intent.putExtra("urlname","答疑解惑");
                                intent.putExtra("title",mEngLishAdapter.getAllData().get(position).getTitle());
                                intent.putExtra("description",mEngLishAdapter.getAllData().get(position).getDescription());
                                intent.putExtra("thumb",mEngLishAdapter.getAllData().get(position).getImages());
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Undoes loadMore's increment when the request itself fails, for example
                        // from 3 back to 2. Page 1 is never lowered.
                        if (page > 1) page--;
                    }
                });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // With page at 1 the reply replaces the adapter rather than appending to it.
        page=1;
        getData();

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request; a failed reply or a network error steps it back.
        page++;
        getData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.zhuanye_fragment;
    }

}
