/*
 * Shows a paged list from ApiUrl.MIANFEI for the fixed cid "227", using the same layout and
 * MianFeiAdapter as MianFeiFragment. initData asks for page 1. downOnRefresh resets pages and
 * loadMore increments it, and both go through getfree, which replaces or appends the adapter's
 * rows. Tapping a row stores its details, collection state and catid in SPhelper and opens
 * PolyvPlayerActivity. A "mianfei" MsgEvent reloads page 1 while the fragment is registered
 * between initListener and onDestroy.
 */
package com.peltetra.fragment.xuexi;

import android.content.Intent;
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
import com.peltetra.adapter.MianFeiAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.MianFeiBean;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiBoFragment extends BaseFragment {


    @BindView(R.id.re_mianfei)
    RecyclerView mReMianfei;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    private MianFeiAdapter mMianFeiAdapter;
    /**
     * Page number for the next request. It goes back to 1 on refresh, on the "mianfei" event, on a
     * non-matching message or on an empty first page.
     */
    private int pages = 1;

    @Override
    public int getLayoutID() {
        return R.layout.mianfei_fragment;
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        // No argument is needed here; every request uses the same cid.
        getfree(pages);
    }

    /**
     * Same request as MianFeiFragment's, except that cid is always "227".
     */
    private void getfree(final int page) {
        OkHttpUtils.post()
                .url(ApiUrl.MIANFEI)
                .addParams("uid", SPhelper.getString("userid"))
                .addParams("cid", "227")
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        MianFeiBean jsonObject = JSON.parseObject(data, MianFeiBean.class);
                        // A response without a result object yields no list here; the message is
                        // checked next.
                        List<MianFeiBean.ResultBean.ListBean> list = jsonObject.getResult() == null ? null : jsonObject.getResult().getList();
                        // Only an exact match on the message text counts as success; anything else
                        // shows a toast and resets pages.
                        if (jsonObject.getMessage().equals("数据查询成功")) {
                            if (jsonObject.getResult().getList() != null && jsonObject.getResult().getList().size() > 0) {
                                // Page 1, or a page arriving while no adapter exists, builds a
                                // fresh adapter and drops any rows loaded before.
                                if (page == 1 || mMianFeiAdapter == null) {
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                    // Uses the two-argument adapter constructor, without the flag
                                    // MianFeiFragment passes.
                                    mMianFeiAdapter = new MianFeiAdapter(R.layout.mianfei_recycleview, list);
                                    mReMianfei.setLayoutManager(layoutManager);
                                    mReMianfei.setAdapter(mMianFeiAdapter);

                                } else {
                                    mMianFeiAdapter.addData(jsonObject.getResult().getList());
                                }
                            } else {
                                // Empty later pages are silent and keep pages at the value
                                // loadMore gave it.
                                if (page == 1) {
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    pages = 1;
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            pages = 1;
                        }
                        // the adapter only exists once a first page with data has arrived
                        if (mMianFeiAdapter == null) {
                            return;
                        }
                        // Replaced on every response, so the listener always reads from the
                        // current adapter.
                        mMianFeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                                if (DensityUtil.isFastClick()) {
                                    Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                    SPhelper.save("videoid", mMianFeiAdapter.getData().get(i).getId());
                                    SPhelper.save("videocatid", mMianFeiAdapter.getData().get(i).getCatid());
                                    SPhelper.save("videocoursename", mMianFeiAdapter.getData().get(i).getTitle());
                                    // The row's collection flag is saved, and "tuijian" holds the
                                    // row's catid rather than a fixed cid.
                                    int collection = mMianFeiAdapter.getData().get(i).getCollection();
                                    intent.putExtra("thumb",mMianFeiAdapter.getData().get(i).getThumb());
                                    SPhelper.save("collection", collection);
                                    SPhelper.save("tuijian", mMianFeiAdapter.getData().get(i).getCatid());
                                    // A fixed text is saved under "videoleixings" with each click.
                                    SPhelper.save("videoleixings", "直播课程");
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }


    @Override
    public void initListener() {
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        if (msgEvent.getObject().equals("mianfei")) {
            // A "mianfei" event reloads page 1 and resets pages, so the next load-more
            // continues from page 2.
            pages = 1;
            getfree(pages);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        pages = 1;
        // Page 1 makes getfree replace the adapter's rows.
        getfree(pages);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Incremented before the request, so the first loadMore asks for page 2 and appends it.
        pages++;
        getfree(pages);
    }
}
