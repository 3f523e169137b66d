/*
 * Loads a paged list of items for one category id from ApiUrl.MIANFEI and shows it in a
 * RecyclerView inside a SmartRefreshLayout. initData reads cid and asks for page 1. downOnRefresh
 * resets pages to 1 and loadMore increments it, and both go through getfree, which either builds a
 * new MianFeiAdapter or appends to the current one. Tapping a row stores its details, the cid and
 * the row index in SPhelper, then opens PolyvPlayerActivity. MsgEvents on EventBus can later
 * update that stored row's count or collection flag, while the fragment is registered between
 * initListener and onDestroy.
 */
package com.peltetra.fragment.xuexi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class MianFeiFragment extends BaseFragment {




    @BindView(R.id.re_mianfei)
    RecyclerView mReMianfei;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    private MianFeiAdapter mMianFeiAdapter;
    /**
     * Page number sent with the next request. It starts at 1 and grows in loadMore. It goes back
     * to 1 on downOnRefresh, on a non-matching message or on an empty first page.
     */
    private int pages = 1;
    /**
     * Category id sent with every request; it also picks the adapter flag and decides whether this
     * tab handles a MsgEvent.
     */
    private String cid;
    private String mData;

    /**
     * Used when the system re-creates the fragment; cid is then read back from the arguments in
     * initData.
     */
    public MianFeiFragment() {
    }

    public MianFeiFragment(String cid) {
        this.cid = cid;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("cid", cid);
        setArguments(args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.mianfei_fragment;
    }

    @Override
    public void initData() {
        // Expects the arguments to be set, as the one-argument constructor does; reading them here
        // covers both constructors.
        cid = getArguments().getString("cid");
        initRefreshLayout(mSmartlayout, true);
        // With a null or empty cid no request is sent and the list stays empty.
        if (!TextUtils.isEmpty(cid)) {
            getfree(pages);
        }
        Log.d("MianFeiFragment", ApiUrl.MIANFEI + SPhelper.getString("userid") + cid + pages);
    }
    

    /**
     * Posts uid from SPhelper, cid, and page as a string. page is final so the callback can tell,
     * once the response arrives, whether to replace or append.
     */
    private void getfree(final int page) {
        OkHttpUtils.post()
                .url(ApiUrl.MIANFEI)
                .addParams("uid", SPhelper.getString("userid"))
                .addParams("cid", cid)
                .addParams("page", page + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {

                        Log.d("MianFeiFragment", data);
                        MianFeiBean jsonObject = JSON.parseObject(data, MianFeiBean.class);
                        // list is read before the message check; a response without a result
                        // object leaves it null.
                        List<MianFeiBean.ResultBean.ListBean> list = jsonObject.getResult() == null ? null : jsonObject.getResult().getList();
                        // Success is recognised only by an exact match on the message text; any
                        // other message shows a toast and resets pages.
                        if (jsonObject.getMessage().equals("数据查询成功")) {
                            if (jsonObject.getResult().getList() != null && jsonObject.getResult().getList().size() > 0) {
                                // Page 1, or any page when no adapter exists yet, builds a new
                                // adapter from this list. So a refresh after three loaded pages
                                // drops pages 2 and 3.
                                if (page == 1 || mMianFeiAdapter == null) {
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                    // Only cid "213" passes true as the adapter's third argument.
                                    if (cid.equals("213")) {
                                        mMianFeiAdapter = new MianFeiAdapter(R.layout.mianfei_recycleview, list, true);
                                    } else {
                                        mMianFeiAdapter = new MianFeiAdapter(R.layout.mianfei_recycleview, list, false);
                                    }
                                    mReMianfei.setLayoutManager(layoutManager);
                                    mReMianfei.setAdapter(mMianFeiAdapter);
                                } else {
                                    mMianFeiAdapter.addData(jsonObject.getResult().getList());
                                }
                            } else {
                                // An empty page after the first is silent and leaves pages as
                                // loadMore set it.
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
                        // Set again on every response; each call replaces the previous listener,
                        // which reads rows from the current adapter.
                        mMianFeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                                // The player opens only when DensityUtil.isFastClick() returns
                                // true.
                                if (DensityUtil.isFastClick()) {
                                    Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                    // Row details go to SPhelper; only the thumb travels as an
                                    // intent extra.
                                    SPhelper.save("videoid", mMianFeiAdapter.getData().get(i).getId());
                                    SPhelper.save("videocatid", mMianFeiAdapter.getData().get(i).getCatid());
                                    SPhelper.save("videocoursename", mMianFeiAdapter.getData().get(i).getTitle());
                                    intent.putExtra("thumb",mMianFeiAdapter.getData().get(i).getThumb());
                                    SPhelper.save("tuijian", cid);
                                    SPhelper.save("videoposition", i);
                                    startActivity(intent);
                                    
                                }
                            }
                        });
                    }
                });
    }


    @Override
    public void initListener() {
        // The check stops a repeated initListener call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // Events return to the row stored as "videoposition" by the tab whose cid was saved as
        // "tuijian" at the click; every other tab leaves them. If the list was refreshed since the
        // click, that index may point at another item.
        if (mMianFeiAdapter == null || !TextUtils.equals(cid, SPhelper.getString("tuijian"))) {
            return;
        }
        // A "countrefresh" event carries the new count as its option string; an empty option
        // changes nothing.
        if (msgEvent.getObject().equals("countrefresh")) {
            int videoposition = SPhelper.getInt("videoposition");
            String option = msgEvent.getOption();
            if (mMianFeiAdapter == null) {
                return;
            }
            if (TextUtils.isEmpty(option)) {
                return;
            }
            int nowcount = Integer.parseInt(option);
            mMianFeiAdapter.getData().get(videoposition).setNowcount(nowcount);
            // Only this branch redraws the row. The collection branches change the data alone,
            // which shows when that row is next bound.
            mMianFeiAdapter.notifyItemChanged(videoposition);
        } else if (msgEvent.getObject().equals("addcollection")) {
            int videoposition = SPhelper.getInt("videoposition");
            // An "addcollection" event marks the stored row as collected with 1; "delcollection"
            // below sets it back to 0.
            mMianFeiAdapter.getData().get(videoposition).setCollection(1);

        } else if (msgEvent.getObject().equals("delcollection")) {
            int videoposition = SPhelper.getInt("videoposition");
            mMianFeiAdapter.getData().get(videoposition).setCollection(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Page 1 makes getfree replace the adapter rather than append.
        pages = 1;
        getfree(pages);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Incremented before the request. After the first load pages is 1, so this asks for page 2
        // and its rows are appended.
        pages++;
        getfree(pages);
    }
}
