/*
 * Shows a paged list of course items for category id 215 and opens a video player screen when an
 * item is tapped. The first load, pull-to-refresh, load-more and a "mianfei" EventBus message all
 * call getfree with a page number, and the shared pages field tracks that number. The answer is
 * parsed in the MyCallback. Page 1, or any page that arrives before an adapter exists, builds a
 * new adapter; later pages are appended to it. A tap stores the chosen item's fields through
 * SPhelper and passes only the thumbnail on the intent.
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
 * The two view fields are assigned directly by ChangguiFragment_ViewBinding from the same package,
 * so they cannot be made private.
 */
public class ChangguiFragment extends BaseFragment {


    @BindView(R.id.re_mianfei)
    RecyclerView mReMianfei;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Page of the latest request. It starts at 1 and loadMore increments it before asking. A
     * refresh, the event, a failed answer and an empty page-1 answer set it back to 1.
     */
    private int pages = 1;
    /**
     * Stays null until the first non-empty answer, and is replaced by each later non-empty page-1
     * answer.
     */
    private MianFeiAdapter mMianFeiAdapter;
    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        getfree(pages);
    }

    /**
     * Sends uid from SPhelper, the fixed cid "215" and the page as text, so page 3 goes out as
     * "3".
     */
    private void getfree(final int page) {
        OkHttpUtils
                .post()
                .url(ApiUrl.MIANFEI)
                .addParams("uid",SPhelper.getString("userid"))
                .addParams("cid","215")
                .addParams("page",""+page)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        MianFeiBean mianFeiBean = JSON.parseObject(data, MianFeiBean.class);
                        // Read before the message check; a missing result leaves list null.
                        List<MianFeiBean.ResultBean.ListBean> list = mianFeiBean.getResult() != null ? mianFeiBean.getResult().getList() : null;
                        // Any message other than this fixed text falls to the outer else branch,
                        // which toasts and resets pages whatever page was requested.
                        if (mianFeiBean.getMessage().equals("数据查询成功")){

                            // On a successful but empty answer, only page 1 toasts and resets. For
                            // a later page nothing happens, and pages keeps its incremented value.
                            if (mianFeiBean.getResult().getList()!= null && mianFeiBean.getResult().getList().size()>0 ) {
                                // The null check matters when page 1 came back empty and loadMore
                                // then asked for page 2. That page builds a fresh adapter instead
                                // of appending.
                                if (page == 1 || mMianFeiAdapter == null) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mMianFeiAdapter = new MianFeiAdapter(R.layout.mianfei_recycleview, list);
                                    // Installing a new adapter replaces the rows shown before, so
                                    // a refresh swaps the list rather than adding to it.
                                    mReMianfei.setLayoutManager(manager);
                                    mReMianfei.setAdapter(mMianFeiAdapter);

                                } else {
                                    // Reached only for page > 1 once an adapter exists.
                                    mMianFeiAdapter.addData(mianFeiBean.getResult().getList());
                                }

                            }
                            else {
                                if (page == 1) {
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    pages = 1;
                                }
                            }


                        }
                        else {
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            pages = 1;
                        }
                        // no adapter yet when the first page came back empty or failed
                        if (mMianFeiAdapter == null) {
                            return;
                        }
                        // Set again after every answer, replacing the earlier listener. It reads
                        // rows from the adapter's current data, so appended pages are covered too.
                        mMianFeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Only a tap for which DensityUtil.isFastClick returns true starts
                                // the player.
                                if (DensityUtil.isFastClick()) {
                                    Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                    //播放的视频的id  catid  名称
                                    SPhelper.save("videoid",mMianFeiAdapter.getData().get(position).getId());
                                    SPhelper.save("videocatid",mMianFeiAdapter.getData().get(position).getCatid());
                                    SPhelper.save("videocoursename",mMianFeiAdapter.getData().get(position).getTitle());
                                    int collection = mMianFeiAdapter.getData().get(position).getCollection();
                                    // The thumbnail is the only item field put on the intent. The
                                    // rest, plus the fixed category "215" and label, go through
                                    // SPhelper before startActivity.
                                    intent.putExtra("thumb", mMianFeiAdapter.getData().get(position).getThumb());
                                    SPhelper.save("collection",collection);
                                    SPhelper.save("tuijian","215");
                                    SPhelper.save("videoleixings","常规课程");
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
        // twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so getfree and the adapter work that follows start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent eventMessage){
        // A "mianfei" event reloads from page 1 and resets pages.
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
        // Reset before requesting so that the next loadMore asks for page 2.
        pages = 1;
        getfree(1);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Increments before requesting, so from pages = 1 the call asks for page 2.
        pages++;
        getfree(pages);
    }

    @Override
    public int getLayoutID() {
        return R.layout.changgui_fragment;
    }

}
