/*
 * Lists articles of category 10 for the saved region id, page by page, in the same EngLishAdapter
 * used for study material. downOnRefresh sets page to 1, and loadMore raises it before calling
 * getData. Page 1 builds a new adapter, later pages append. Each parsed reply also sets the
 * item-click callback again, which starts WebViewActivity with that article's url, title,
 * description and images.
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

public class LinianzhentiFragment extends BaseFragment {


    @BindView(R.id.re_linian)
    RecyclerView mReLinian;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    private EngLishAdapter mEngLishAdapter;
    /**
     * Page last requested, starting at 1. It is stepped back after a non-200 reply or a network
     * error, but not after an empty page.
     */
    private int page = 1;
    private List<ShengBenBeans.DataBean> mData;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getData();
    }


    /**
     * Sends whatever page currently holds, so calling it without changing page simply reloads that
     * page.
     */
    private void getData() {
        OkHttpUtils.post().url(ApiUrl.MYARTICLELIST)
                .addParams("cid", "10")
                .addParams("page", page + "")
                .addParams("p", SPhelper.getString("regionids"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String result) {
                // The status is checked only after parsing, and the items are used only on status
                // 200.
                ShengBenBeans beans = new Gson().fromJson(result, ShengBenBeans.class);
                List<ShengBenBeans.DataBean> data = beans.getData();
                if (beans.getStatus_code() == 200) {
                    if (data != null && data.size() > 0) {
                        // After a refresh, page 1 discards the previous adapter and its items. A
                        // later page also builds a fresh adapter if no earlier page had data, e.g.
                        // page 1 empty, then page 2 with items.
                        if (page == 1 || mEngLishAdapter == null) {
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            mEngLishAdapter = new EngLishAdapter(mContext, data, R.layout.bkzl_recycleview);
                            mReLinian.setLayoutManager(manager);
                            mReLinian.setAdapter(mEngLishAdapter);
                        } else {
                            // Only reached once an earlier page has created the adapter.
                            mEngLishAdapter.addData(data);
                        }
                    } else {
                        // Reached on an empty page, e.g. the last page has been passed. Page is
                        // not lowered here, so the next load-more moves one further again.
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A failed status shows the same "no more data" message. The next load-more
                    // asks for the same page again.
                    if (page > 1) page--;
                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                // The adapter only exists once a page with data has arrived
                if (mEngLishAdapter == null) {
                    return;
                }
                // The click handler looks up mEngLishAdapter when clicked, so position must index
                // the full list that has been appended so far.
                mEngLishAdapter.getCallBack(new EngLishAdapter.AddFriendRequestCallBack() {
                    @Override
                    public void callBack(int position) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", mEngLishAdapter.getAllData().get(position).getUrl());
                        intent.putExtra("urlname", "历年真题");
                        intent.putExtra("title", mEngLishAdapter.getAllData().get(position).getTitle());
                        intent.putExtra("description", mEngLishAdapter.getAllData().get(position).getDescription());
                        intent.putExtra("thumb", mEngLishAdapter.getAllData().get(position).getImages());
                        mContext.startActivity(intent);
                    }
                });
            }

            // After the base callback's own error handling, a load-more step is undone; page 1
            // stays at 1.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (page > 1) page--;
            }

        });
    }

    /**
     * Back to page 1; the current list stays unless that page returns items.
     */
    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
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

    /**
     * The generated binding requires this layout to contain re_linian and smartlayout.
     */
    @Override
    public int getLayoutID() {
        return R.layout.linianzhengti_fragment;
    }
}
