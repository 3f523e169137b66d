/*
 * Loads a paged article list from ApiUrl.MYARTICLELIST for a fixed category id and the region ids
 * stored in SPhelper, and shows it in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * sets page to 1 and load-more raises it; both then call getData. The reply callback either builds
 * a fresh adapter or appends to the current one. The page field is the only paging state, and
 * failure paths step it back. Tapping a row opens WebViewActivity with that row's link and text.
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

public class ZhaoShengFragment extends BaseFragment {

    /**
     * The page sent with the next request. A value of 1 means the reply replaces the list instead
     * of extending it.
     */
    private int page = 1;
    @BindView(R.id.sbzc_recy)
    RecyclerView mSbzcRecy;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    private ShengBenAdapters mShengBenAdapter;

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getData();
    }

    private void getData() {
        // The callback reads page when the reply arrives, so the value set by downOnRefresh or
        // loadMore before this call decides whether the list is rebuilt.
        OkHttpUtils.post()
                .url(ApiUrl.MYARTICLELIST)
                .addParams("cid", "5")
                .addParams("page", page+"")
                .addParams("p", SPhelper.getString("regionids"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Gson gson = new Gson();
                        ShengBenBeans shengBenBeans = gson.fromJson(response, ShengBenBeans.class);

                        List<ShengBenBeans.DataBean> data = shengBenBeans.getData();

                        // Only status 200 counts as success. Any other code leaves the list
                        // unchanged, even when data is present.
                        if (shengBenBeans.getStatus_code() == 200) {
                            if (data != null && data.size() > 0) {
                                // A null adapter also takes this branch. So if the first page came
                                // back empty, a later non-empty page still creates the adapter
                                // instead of calling addData on null.
                                if (page == 1 || mShengBenAdapter == null) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);

                                    mShengBenAdapter = new ShengBenAdapters(mContext, data, R.layout.sbzc_recycleview);
                                    mSbzcRecy.setLayoutManager(manager);
                                    mSbzcRecy.setAdapter(mShengBenAdapter);
                                } else {
                                    // Later pages append to the adapter built for an earlier page.
                                    mShengBenAdapter.addData(data);
                                }
                            } else {
                                // An empty reply with status 200 does not step page back. After an
                                // empty page 3, the next load-more asks for page 4.
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The next load-more asks for the same page again.
                            if (page > 1) page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }

                        // nothing has been loaded yet, so there is no adapter to wire up
                        if (mShengBenAdapter == null) {
                            return;
                        }

                        // The click callback is set again on every reply that reaches here. It
                        // reads rows through getAllData at click time, so positions index the
                        // combined list after appends.
                        mShengBenAdapter.getCallBack(new ShengBenAdapters.AddFriendRequestCallBack() {
                            @Override
                            public void callBack(int position) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("url", mShengBenAdapter.getAllData().get(position).getUrl());
                                intent.putExtra("urlname", "招生计划");
                                intent.putExtra("title", mShengBenAdapter.getAllData().get(position).getTitle());
                                intent.putExtra("description", mShengBenAdapter.getAllData().get(position).getDescription());
                                intent.putExtra("thumb", mShengBenAdapter.getAllData().get(position).getImages());
                                mContext.startActivity(intent);
                            }
                        });


                        // Sizes the view cache to the total item count. For example, two pages of
                        // 10 rows give a cache of 20.
                        mSbzcRecy.setItemViewCacheSize(mShengBenAdapter.getAllData().size());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error undoes loadMore's increment. A failed request for page 3
                        // leaves page at 2, and a failed first page stays at 1.
                        if (page > 1) page--;
                    }
                });


    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Resetting to 1 makes the reply build a new adapter, which drops rows from later pages.
        page = 1;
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
        return R.layout.zhaosheng_fragment;
    }
}
