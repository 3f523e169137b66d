/*
 * Shows a paged list of articles fetched by POST, where pull-to-refresh and load-more drive a
 * shared page counter. Each request sends the page number and a region id read from SPhelper. The
 * reply either builds a new adapter for page 1 or appends to the existing one. The pages field is
 * raised before a load-more request and stepped back when the server rejects it or the network
 * fails, so a retry asks for the same page. Tapping a row opens WebViewActivity with that
 * article's fields.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.ZIXunAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ShengBenBeans;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 最新资讯界面
 */
public class ZuiXinZiXunActivity extends BaseActivity {


    /**
     * Page number of the latest request; it starts at 1 and pull-to-refresh resets it to 1.
     */
    private int pages = 1;
    /**
     * Holds only the rows of the latest reply; the adapter's data holds everything shown.
     */
    private List<ShengBenBeans.DataBean> mData1;
    private ZIXunAdapter mZIXunAdapter;
    @BindView(R.id.new_recycle)
    RecyclerView mNewRecycle;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    @Override
    public int getLayoutID() {
        return R.layout.activity_zuixinzixun;
    }

    @Override
    public void initView() {
        setImmBar(false);
        //初始化刷新头部
        initRefreshLayout(mSmartlayout, true);
    }

    @Override
    public void initData() {
        getdata(pages);
    }

    @Override
    public void initListener() {

    }

    /**
     * Requests the given page; page 1 replaces the rows, later pages append.
     */
    private void getdata(int page) {
        // The callback uses the captured page argument to choose between replacing and appending,
        // but it rolls back the pages field, so both refer to the same page only while one request
        // is in flight.
        OkHttpUtils.post()
                .url(ApiUrl.MYARTICLELIST)
                .addParams("page", page + "")
                .addParams("p", SPhelper.getString("regionids"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        ShengBenBeans shengBenBeans = new Gson().fromJson(response, ShengBenBeans.class);
                        mData1 = shengBenBeans.getData();
                        if (shengBenBeans.getStatus_code() == 200) {
                            if (mData1 != null && mData1.size() > 0) {
                                // Page 1, or the first page with rows, builds a new adapter and layout
                                // manager, throwing away earlier rows; later pages append to the existing adapter.
                                if (page == 1 || mZIXunAdapter == null) {
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                                    mZIXunAdapter = new ZIXunAdapter(R.layout.newhuodong_recycleview, mData1);
                                    mNewRecycle.setLayoutManager(mLayoutManager);
                                    mNewRecycle.setAdapter(mZIXunAdapter);
                                } else {
                                    // mZIXunAdapter has been created by an earlier page here.
                                    mZIXunAdapter.addData(mData1);
                                }
                            } else {
                                // An empty page 1 means the list has nothing to show; an empty
                                // later page ends without a message.
                                if (page == 1)
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The next load-more asks for the same page again.
                            if (pages > 1) pages--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                        // 首次加载无数据时尚未创建适配器
                        if (mZIXunAdapter == null) {
                            return;
                        }
                        // The item listener is set again on each reply that gets this far,
                        // replacing the previous one on the current adapter.
                        mZIXunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The intent is started only when DensityUtil.isFastClick returns
                                // true.
                                if (DensityUtil.isFastClick()) {
                                    Intent intent3 = new Intent(mContext, WebViewActivity.class);
                                    // Reads from the adapter's data, which spans all appended
                                    // pages, so position counts across page boundaries; with pages
                                    // of 10 rows, position 12 is the third row of page 2.
                                    intent3.putExtra("url", mZIXunAdapter.getData().get(position).getUrl());
                                    intent3.putExtra("urlname", "最新资讯");
                                    intent3.putExtra("title", mZIXunAdapter.getData().get(position).getTitle());
                                    intent3.putExtra("description", mZIXunAdapter.getData().get(position).getDescription());
                                    intent3.putExtra("thumb", mZIXunAdapter.getData().get(position).getImages());
                                    startActivity(intent3);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Example: a load-more from pages 2 raises it to 3; if page 3 fails here,
                        // pages returns to 2 and the next load-more requests 3 again.
                        if (pages > 1) pages--;
                    }
                });
    }

    /**
     * 下拉刷新获取数据
     */
    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Resetting to 1 makes the reply rebuild the adapter, discarding the rows of earlier
        // pages.
        pages = 1;
        getdata(pages);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request; a failed reply or a network error steps it back.
        pages++;
        getdata(pages);

    }
}
