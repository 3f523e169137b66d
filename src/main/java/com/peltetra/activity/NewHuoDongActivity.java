/*
 * Shows a paged list of activity news items under an image banner, with pull-to-refresh and
 * load-more. initData and downOnRefresh fetch page 1 and the banner, and loadMore fetches the next
 * page. The getdata callback either builds the adapter or appends to it, and it keeps the shared
 * counter pages in step, stepping it back when a request fails. Tapping an item opens
 * WebViewActivity with that item's link, title, description and thumbnail.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.NewHuoDongAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.BannerBean;
import com.peltetra.beans.NewsEstBean;
import com.peltetra.utils.BannerSetUtil;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewHuoDongActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.new_recycle)
    RecyclerView mNewRecycle;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Banner entries from the latest advertisement response; only their image urls reach the
     * banner.
     */
    private List<BannerBean.DataBean> mData;

    /**
     * Number of the last page requested; it starts at 1 and a refresh resets it to 1.
     */
    private int pages=1;
    /**
     * List from the latest list response, replaced on every reply including failed ones; on page 1
     * it becomes the adapter's initial data.
     */
    private List<NewsEstBean.DataBean> mData1;
    private NewHuoDongAdapter mNewEstAdapter;

    @Override
    public void initView() {
        setImmBar(false);
        initRefreshLayout(mSmartlayout,true);
    }

    @Override
    public void initData() {
        //获取内容列表数据
        getdata(pages);
        getAds();
    }

    /**
     * Page 1 replaces the adapter and later pages append to it; a later page arriving before
     * any page has data builds the adapter instead.
     */
    private void getdata(final int page) {
            OkHttpUtils.get()
                    .url(ApiUrl.NEWEST)
                    .addParams("page",page+"")
                    .addParams("catid","32")
                    .build()
                    .execute(new MyCallback(mContext) {
                        @Override
                        public void paseData(String response) {
                            NewsEstBean newsEstBean = JSON.parseObject(response, NewsEstBean.class);

                            mData1 = newsEstBean.getData();
                            if (newsEstBean.getCode() == 1) {
                                if (newsEstBean.getData() != null && newsEstBean.getData().size() > 0) {
                                    // A refresh rebuilds the adapter and the layout manager from
                                    // scratch rather than clearing the old list, so any appended
                                    // pages are dropped.
                                    if (page == 1 || mNewEstAdapter == null) {
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                        mNewEstAdapter = new NewHuoDongAdapter(R.layout.newhuodong_recycleview, mData1);
                                        mNewRecycle.setLayoutManager(linearLayoutManager);
                                        mNewRecycle.setAdapter(mNewEstAdapter);
                                    }else{
                                        mNewEstAdapter.addData(newsEstBean.getData());
                                    }
                                }else{
                                    // An empty page 1 shows the toast; an empty later page shows
                                    // nothing and leaves the list as it is.
                                    if (page == 1) {
                                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } else {
                                // On a load-more failure, the next load-more asks for the same page
                                // again.
                                if (page > 1) pages--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                            // the adapter only exists once a first page with data has arrived
                            if (mNewEstAdapter == null) {
                                return;
                            }
                            // Set again after every reply; each call replaces the listener on the
                            // same adapter, so only one is ever active.
                            mNewEstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if(DensityUtil.isFastClick()) {
                                        // Item data is read from the adapter's current list at the
                                        // clicked position, so items appended by later pages are
                                        // included.
                                        Log.d("NewHuoDongActivity", mNewEstAdapter.getData().get(position).getUrl()+"&type=app");
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        // The stored url is sent with &type=app appended, for
                                        // example .../a?id=5 becomes .../a?id=5&type=app.
                                        intent.putExtra("url", mNewEstAdapter.getData().get(position).getUrl()+"&type=app");
                                        intent.putExtra("urlname", "最新活动");
                                        intent.putExtra("title",mNewEstAdapter.getData().get(position).getTitle());
                                        intent.putExtra("description",mNewEstAdapter.getData().get(position).getDescription());
                                         intent.putExtra("thumb","https:"+mNewEstAdapter.getData().get(position).getThumb());
                                        startActivity(intent);

                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            // A failed page 1 leaves pages at 1, since there is nothing to step
                            // back to.
                            if (page > 1) pages--;
                        }
    });
  }
    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Reset before the request, so the next loadMore asks for page 2 whatever page had been
        // reached.
        pages=1;
        //获取内容列表数据
        getdata(1);
        // A refresh reloads the banner as well as the list.
        getAds();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The counter is incremented before the request and stepped back when it fails.
        pages++;
        getdata(pages);
    }

    @Override
    public void initListener() {

    }

    private void getAds() {
        // Fetched independently of the list, so the two replies may arrive in either order.
        OkHttpUtils.get().url(ApiUrl.MYADVERTISEMENT).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                mData = JSON.parseObject(response, BannerBean.class).getData();
                // A null or empty list leaves the banner showing its previous images.
                if (mData != null && mData.size() > 0) {
                    List<String> images = new ArrayList<>();
                    for (BannerBean.DataBean item : mData) {
                        images.add(item.getImage());
                    }
                    BannerSetUtil.setUrlCornerRightImage(mBanner, images);
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        // Layout holding the four views that NewHuoDongActivity_ViewBinding binds.
        return R.layout.activity_newhuodong;
    }


}
