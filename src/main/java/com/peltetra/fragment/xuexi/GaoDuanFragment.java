/*
 * Shows a paged list of course items for category id 214 and opens a video player screen when an
 * item is tapped. The first load, pull-to-refresh, load-more and a "mianfei" EventBus message all
 * call getfree with a page number, and the pages field holds that number between calls. The
 * MyCallback parses the answer. Page 1, or any page that arrives while no adapter exists, creates
 * a new adapter; other pages are appended to it. A tap stores the item's fields through SPhelper
 * and sends only the thumbnail as an intent extra.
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

/**
 * GaoDuanFragment_ViewBinding writes the two view fields directly from the same package, so they
 * must stay non-private.
 */
public class GaoDuanFragment extends BaseFragment {


    @BindView(R.id.re_mianfei)
    RecyclerView mReMianfei;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Null until the first non-empty answer, and rebuilt by each later non-empty page-1 answer.
     */
    private MianFeiAdapter mMianFeiAdapter;
    /**
     * Page of the latest request. loadMore increments it first. Refresh, the event, a failed
     * answer and an empty first page put it back to 1.
     */
    private int pages =1;
    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getfree(pages);
    }

    /**
     * Posts uid from SPhelper, the fixed cid "214" and the page as text, so page 2 is sent as "2".
     */
    private void getfree(final int page) {
        OkHttpUtils
                .post()
                .url(ApiUrl.MIANFEI)
                .addParams("uid",SPhelper.getString("userid"))
                .addParams("cid","214")
                .addParams("page",""+page)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        MianFeiBean mianFeiBean = JSON.parseObject(data, MianFeiBean.class);
                        // Evaluated even on a failed response; a missing result gives a null list.
                        List<MianFeiBean.ResultBean.ListBean> list = mianFeiBean.getResult() == null ? null : mianFeiBean.getResult().getList();

                        // A message that differs from this fixed text goes to the outer else
                        // branch, which toasts and resets pages for any page.
                        if (mianFeiBean.getMessage().equals("数据查询成功")){
                            // An empty list on success toasts and resets only for page 1. A later
                            // empty page changes nothing, and pages stays incremented.
                            if (mianFeiBean.getResult().getList()!= null && mianFeiBean.getResult().getList().size()>0 ){
                                // Checking for null covers a page 2 that arrives after page 1 was
                                // empty. It becomes a new adapter rather than an append.
                                if (page == 1 || mMianFeiAdapter == null){
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mMianFeiAdapter = new MianFeiAdapter(R.layout.mianfei_recycleview,list);
                                    // A new adapter replaces the rows shown before, so a refresh
                                    // swaps the list rather than adding to it.
                                    mReMianfei.setLayoutManager(manager);
                                    mReMianfei.setAdapter(mMianFeiAdapter);

                                }else {
                                    // Reached only once an adapter exists.
                                    mMianFeiAdapter.addData(mianFeiBean.getResult().getList());
                                }

                            }
                            else {
                                if (page == 1){
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                pages =1;}
                            }


                        }
                        else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            pages =1;
                        }

                        // no adapter yet when the first page came back empty or failed
                        if (mMianFeiAdapter == null) {
                            return;
                        }
                        // Replaced after every answer. It reads rows from the adapter's current
                        // data, so appended rows open correctly.
                        mMianFeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // The player starts only when DensityUtil.isFastClick returns
                                // true.
                                if (DensityUtil.isFastClick()) {
                                    Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                    //播放的视频的id  catid  名称
                                    SPhelper.save("videoid",mMianFeiAdapter.getData().get(position).getId());
                                    SPhelper.save("videocatid",mMianFeiAdapter.getData().get(position).getCatid());
                                    SPhelper.save("videocoursename",mMianFeiAdapter.getData().get(position).getTitle());
                                    int collection = mMianFeiAdapter.getData().get(position).getCollection();
                                    // The thumbnail is the only field on the intent. The other
                                    // item fields and the fixed category "214" and label are saved
                                    // through SPhelper first.
                                    intent.putExtra("thumb", mMianFeiAdapter.getData().get(position).getThumb());
                                    SPhelper.save("collection",collection);
                                    SPhelper.save("tuijian","214");
                                    SPhelper.save("videoleixings","高端课程");
                                    startActivity(intent);
                                }
                            }
                        });


                    }
                });


    }

    @Override
    public void initListener() {
        // Matched by the unregister in onDestroy. EventBus throws if this instance registers
        // twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the reload and its view updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent eventMessage){
        // Reloads page 1 on a "mianfei" event and resets pages.
        if(eventMessage.getObject().equals("mianfei")){
            pages = 1;
            getfree(1);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Reset first so that the next loadMore requests page 2.
        pages = 1;
        getfree(1);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Increments before requesting, so from pages = 1 this asks for page 2.
        pages++;
        getfree(pages);
    }

    @Override
    public int getLayoutID() {
        return R.layout.gaoduan_fragment;
    }

}
