/*
 * Shows a paged, pull-to-refresh article list fetched from ApiUrl.MYARTICLELIST with cid 6.
 * initData sets up the refresh layout and requests page 1, while downOnRefresh resets the page and
 * loadMore advances it, each then calling getData. Replies are parsed with Gson: a first-page
 * reply builds a new adapter, and later pages append to it. Tapping a row opens WebViewActivity
 * with that row's url, title, description and images.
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

public class LuQuFenShuFragment extends BaseFragment {

    @BindView(R.id.sbzc_recy)
    RecyclerView mSbzcRecy;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Page sent with the next request; for example, loadMore from 2 sends 3, and a failed reply
     * puts it back to 2.
     */
    private int page = 1;
    /**
     * Null until a 200 reply with rows arrives; after that it holds every row loaded so far.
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
                .addParams("cid", "6")
                .addParams("page", page + "")
                .addParams("p", SPhelper.getString("regionids"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        // Parsed before the status check; data is used only when status_code is
                        // 200.
                        ShengBenBeans socialbenefitsbeans = new Gson().fromJson(result, ShengBenBeans.class);
                        List<ShengBenBeans.DataBean> data = socialbenefitsbeans.getData();
                        if (socialbenefitsbeans.getStatus_code() == 200) {
                            if (data != null && data.size() > 0) {
                                // Example: with page 1, a 10-row reply replaces whatever list was
                                // shown; with page 2 and an adapter present, the 10 rows are
                                // appended instead.
                                if (page == 1 || mShengBenAdapter == null) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

                                    mShengBenAdapter = new ShengBenAdapters(mContext, data, R.layout.sbzc_recycleview);
                                    mSbzcRecy.setLayoutManager(linearLayoutManager);
                                    mSbzcRecy.setAdapter(mShengBenAdapter);
                                } else {
                                    // Appending is reached only once an earlier non-empty page
                                    // has created the adapter.
                                    mShengBenAdapter.addData(data);
                                }
                            } else {
                                // An empty 200 reply leaves page and the shown list as they were.
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The next load-more asks for the same page again.
                            if (page > 1) page--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }

                        // The click callback is registered again after each reply while an adapter
                        // exists.
                        if (mShengBenAdapter != null) {
                            mShengBenAdapter.getCallBack(new ShengBenAdapters.AddFriendRequestCallBack() {
                                @Override
                                public void callBack(int position) {

                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    // position indexes the accumulated list from getAllData, so
                                    // rows appended by later pages resolve too.
                                    intent.putExtra("url", mShengBenAdapter.getAllData().get(position).getUrl());
                                    intent.putExtra("urlname", "录取分数");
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
                        // Mirrors the non-200 branch; page 1 is never lowered.
                        if (page > 1) page--;
                    }

                });
    }


    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Set before getData so the reply takes the rebuild branch.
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
        return R.layout.luqufenshu_fragment;
    }

    @Override
    public void initListener() {

    }

}
