/*
 * Shows a paged article list fetched by POST, with category 8 and the region id saved in
 * preferences. downOnRefresh resets to page 1, and loadMore raises the page before calling
 * getData. A page 1 reply replaces the adapter; later pages append to it. After each parsed reply,
 * the adapter's item-click callback is set again and opens WebViewActivity for the chosen article.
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

public class EnglishFragment extends BaseFragment {


    @BindView(R.id.re_english)
    RecyclerView mReEnglish;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    private EngLishAdapter mEngLishAdapter;
    /**
     * One-based page number sent to the server. It holds the page last requested: loadMore moves
     * it up, and a failed request moves it back.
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


    private void getData() {
        // Reads page at the moment of the call, so whatever downOnRefresh or loadMore just set
        // decides which page is requested.
        OkHttpUtils.post().url(ApiUrl.MYARTICLELIST)
                .addParams("cid", "8")
                .addParams("page", page + "")
                .addParams("p", SPhelper.getString("regionids"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String result) {
                // Parsed before the status is checked; the list is used only when the status is
                // 200.
                ShengBenBeans beans = new Gson().fromJson(result, ShengBenBeans.class);
                List<ShengBenBeans.DataBean> data = beans.getData();
                if (beans.getStatus_code() == 200) {
                    if (data!=null&&data.size()>0) {
                        // A page 1 reply builds a new adapter and layout manager, replacing the
                        // old list. The null test also covers page 2 arriving with data when page
                        // 1 was empty.
                        if (page == 1 || mEngLishAdapter == null) {
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            mEngLishAdapter = new EngLishAdapter(mContext, data, R.layout.bkzl_recycleview);
                            mReEnglish.setLayoutManager(manager);
                            mReEnglish.setAdapter(mEngLishAdapter);
                        } else {
                            // Only reached once an earlier page has built the adapter.
                            mEngLishAdapter.addData(data);
                        }
                    }else {
                        // An empty page leaves any list already shown in place and does not step
                        // page back. For example, after an empty page 3, the next load-more asks
                        // for page 4.
                        Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 status shows the same message as an empty page. On a load-more
                    // failure, the next load-more asks for the same page again.
                    if (page > 1) page--;
                    Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                }
                // The adapter only exists once a page with data has arrived
                if (mEngLishAdapter == null) {
                    return;
                }
                // The listener reads the adapter field at click time, so position indexes the
                // current adapter's full appended list.
                mEngLishAdapter.getCallBack(new EngLishAdapter.AddFriendRequestCallBack() {
                    @Override
                    public void callBack(int position) {
                        Intent intent = new Intent(mContext,WebViewActivity.class);
                        intent.putExtra("url",mEngLishAdapter.getAllData().get(position).getUrl());
                        intent.putExtra("urlname","学习资料");
                        intent.putExtra("title",mEngLishAdapter.getAllData().get(position).getTitle());
                        intent.putExtra("description",mEngLishAdapter.getAllData().get(position).getDescription());
                        intent.putExtra("thumb",mEngLishAdapter.getAllData().get(position).getImages());
                        mContext.startActivity(intent);
                    }
                });
            }

            // The base callback handles the error first, then a load-more step is undone; page
            // never drops below 1.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (page > 1) page--;
            }

        });
    }

    /**
     * Restarts from page 1; the shown list is replaced only if that page returns data.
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
     * The generated binding requires this layout to contain re_english and smartlayout.
     */
    @Override
    public int getLayoutID() {
        return R.layout.english_fragment;
    }
}
