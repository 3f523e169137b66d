/*
 * Shows a paged list of course items for category id 230 and opens a video player screen when an
 * item is tapped. The first load, pull-to-refresh, load-more and a "mianfei" EventBus message all
 * reach getfree, with the current page kept in the pages field. The answer is handled in the
 * MyCallback. Page 1, or a page that finds no adapter yet, creates a fresh adapter; other pages
 * append to it. A tap saves the item's fields through SPhelper and puts only the thumbnail on the
 * intent.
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
 * GongKaiFragment_ViewBinding sets the two view fields directly from the same package, so they
 * cannot be private.
 */
public class GongKaiFragment extends BaseFragment {
    @BindView(R.id.re_mianfei)
    RecyclerView mReMianfei;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Page of the latest request. loadMore raises it before asking. Refresh, the event, a failed
     * answer and an empty page 1 set it back to 1.
     */
    private int pages =1;
    /**
     * Null until a non-empty answer arrives, and rebuilt on each non-empty page-1 answer.
     */
    private MianFeiAdapter mMianFeiAdapter;
    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getfree(pages);
    }

    /**
     * Posts uid from SPhelper, the fixed cid "230" and the page as text, so page 4 is sent as "4".
     */
    private void getfree(final int page) {
        OkHttpUtils
                .post()
                .url(ApiUrl.MIANFEI)
                .addParams("uid",SPhelper.getString("userid"))
                .addParams("cid","230")
                .addParams("page",""+page)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        MianFeiBean mianFeiBean = JSON.parseObject(data, MianFeiBean.class);
                        // The list is null when the answer carries no result.
                        List<MianFeiBean.ResultBean.ListBean> list = mianFeiBean.getResult() != null ? mianFeiBean.getResult().getList() : null;
                        // Any other message lands in the outer else branch, which toasts and
                        // resets pages regardless of the page asked for.
                        if (mianFeiBean.getMessage().equals("数据查询成功")){
                            // An empty list on success toasts and resets only for page 1. A later
                            // empty page is ignored, and pages keeps its raised value.
                            if (mianFeiBean.getResult().getList()!= null && mianFeiBean.getResult().getList().size()>0 ){
                                // Because of the null check, a page 2 that follows an empty page 1
                                // builds a new adapter instead of appending.
                                if (page == 1 || mMianFeiAdapter == null){
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mMianFeiAdapter = new MianFeiAdapter(R.layout.mianfei_recycleview,list);
                                    // A new adapter replaces the rows shown before, so a refresh
                                    // swaps the list rather than extending it.
                                    mReMianfei.setLayoutManager(manager);
                                    mReMianfei.setAdapter(mMianFeiAdapter);

                                }else {
                                    // Only reached for later pages once an adapter exists.
                                    mMianFeiAdapter.addData(mianFeiBean.getResult().getList());
                                }

                            }
                            else {
                                if (page == 1) {
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    pages =1;
                                }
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
                        // Installed again after each answer. It reads rows from the adapter's
                        // current data, so appended items are included.
                        mMianFeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Only when DensityUtil.isFastClick returns true is the player
                                // started.
                                if (DensityUtil.isFastClick()) {
                                    Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                    //播放的视频的id  catid  名称
                                    SPhelper.save("videoid",mMianFeiAdapter.getData().get(position).getId());
                                    SPhelper.save("videocatid",mMianFeiAdapter.getData().get(position).getCatid());
                                    SPhelper.save("videocoursename",mMianFeiAdapter.getData().get(position).getTitle());
                                    int collection = mMianFeiAdapter.getData().get(position).getCollection();
                                    // The thumbnail is the only intent extra. The remaining item
                                    // fields and the fixed category "230" and label are saved
                                    // through SPhelper before launch.
                                    intent.putExtra("thumb", mMianFeiAdapter.getData().get(position).getThumb());
                                    SPhelper.save("collection",collection);
                                    SPhelper.save("tuijian","230");
                                    SPhelper.save("videoleixings","公共课程");

                                    startActivity(intent);
                                }
                            }
                        });


                    }
                });


    }

    @Override
    public void initListener() {
        // Paired with the unregister in onDestroy. EventBus throws if the same instance registers
        // again.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so getfree and the later adapter changes begin there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent eventMessage){
        if(eventMessage.getObject().equals("mianfei")){
            // Reloads from page 1 and restarts paging.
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
        // Reset before requesting so that the next loadMore goes to page 2.
        pages = 1;
        getfree(1);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised first, so from pages = 1 this requests page 2.
        pages++;
        getfree(pages);
    }

    @Override
    public int getLayoutID() {
        return R.layout.mianfei_fragment;
    }

}
