/*
 * Shows the user's favourite videos in a paged list with pull-to-refresh and load-more. The page
 * counter decides how each server reply is applied: page 1 builds a fresh adapter, later pages
 * append to it, and an empty first page swaps the list for an empty-state image and text. Tapping
 * an item stores its details in SPhelper and opens PolyvPlayerActivity. A long press opens a
 * confirm dialog whose OK button asks the server to remove the favourite, then drops that row from
 * the adapter.
 */
package com.peltetra.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ResultBean;
import com.peltetra.beans.VideoCollectionBean;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class VideoCollectionListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.videowu_iv)
    ImageView mVideowuIv;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    /**
     * One-based page sent with each list request; downOnRefresh resets it and loadMore advances
     * it.
     */
    private int page=1;
    /**
     * Null until a non-empty first page arrives; the list reply handler and the delete handler
     * both work through it.
     */
    private MyAdapter myAdapter;
    @Override
    public void initView() {
        setImmBar(false);
        initRefreshLayout(mSmartlayout,true);
    }

    @Override
    public void initData() {
        // The first load uses the starting page value of 1.
        getList();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_videocollectionlist;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void downOnRefresh() {
        // Example: after two loadMore calls page is 3; a refresh sets it back to 1, so the reply
        // builds a new adapter instead of appending.
        page=1;
        getList();
    }

    @Override
    public void loadMore() {
        // The counter moves before the request is sent. A reply with no items leaves the list as
        // it is.
        page++;
        getList();
    }

    private void getList() {
        // The user id is read from SPhelper under "userid", and the page number is sent as a
        // string.
        OkHttpUtils.get().url(ApiUrl.VIDEOCOLLECTION)
                .addParams("page", page + "")
                .addParams("userid", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(mContext) {

                             @Override
                             public void paseData(String s) {
                                 VideoCollectionBean beanlist = JSON.parseObject(s, VideoCollectionBean.class);
                                 // The result is read here before the code check, only when the
                                 // reply has a result object.
                                 if (beanlist.getResult() != null) {
                                     beanlist.getResult().getFavoritelist();
                                 }
                                 // Only the reply code "110000" takes the list path; any other
                                 // code shows the server's message as a short toast.
                                 if (beanlist.getCode().equals("110000")) {
                                     // A null list and an empty list both count as having no
                                     // items.
                                     if (beanlist.getResult().getFavoritelist()!=null&&beanlist.getResult().getFavoritelist().size()>0) {
                                         mSmartlayout.setVisibility(View.VISIBLE);
                                         // On page 1 the layout manager and adapter are rebuilt,
                                         // so a refresh replaces the old rows rather than adding
                                         // to them.
                                         if (page == 1) {
                                             mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                             mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                             myAdapter = new MyAdapter(R.layout.mianfei_recycleview, beanlist.getResult().getFavoritelist());
                                             mRecyclerView.setAdapter(myAdapter);
                                         } else if (myAdapter != null) {
                                              myAdapter.addData(beanlist.getResult().getFavoritelist());
                                         }
                                     } else if (page==1){
                                         mVideowuIv.setVisibility(View.VISIBLE);
                                         mTvVideo.setVisibility(View.VISIBLE);
                                         mSmartlayout.setVisibility(View.GONE);

                                     }
                                 } else {
                                     ToastUtil.showShortToast(mContext,beanlist.getMessage());
                                 }
                                 // With no adapter there are no rows to attach listeners to, so
                                 // the handler stops here.
                                 if (myAdapter == null) {
                                     return;
                                 }
                                 //长按删除
                                  myAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                      @Override
                                      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                                          // The video id and row index are read now and handed to
                                          // the dialog, which later uses that index to remove the
                                          // row.
                                          showEditNickDialog(myAdapter.getData().get(position).getVid(),position);
                                          // Returning true consumes the long press.
                                          return true;
                                      }
                                  });
                                 //点击
                                 myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                     @Override
                                     public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                             // The player opens only when DensityUtil.isFastClick
                                             // returns true.
                                             if(DensityUtil.isFastClick()){
                                                 Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
                                                 // The video id, category, title, a collection flag
                                                 // of 1 and the row position are stored in SPhelper;
                                                 // only the thumbnail goes in the intent as an extra.
                                                 SPhelper.save("videoid",myAdapter.getData().get(position).getVid());
                                                 SPhelper.save("videocatid",myAdapter.getData().get(position).getCatid());
                                                 SPhelper.save("videocoursename",myAdapter.getData().get(position).getTitle());
                                                 SPhelper.save("collection",1);
                                                 intent.putExtra("thumb",myAdapter.getData().get(position).getThumb());
                                                 SPhelper.save("tuijian",myAdapter.getData().get(position).getCatid());
                                                 SPhelper.save("videoposition",position);
                                                 startActivity(intent);
                                             }
                                     }
                                 });

                             }
                         }
                );
    }

    /**
     * Row adapter for favourite items, with each row drawn from the layout passed in.
     */
    private class MyAdapter extends BaseQuickAdapter<VideoCollectionBean.ResultBean.FavoritelistBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<VideoCollectionBean.ResultBean.FavoritelistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoCollectionBean.ResultBean.FavoritelistBean item) {
            // Blank text fields are skipped, so the row keeps whatever text its view already
            // shows.
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.jing_tvbiao, item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getDescription())){
                helper.setText(R.id.kechengjianjie,item.getDescription());
            }
            if (!TextUtils.isEmpty(item.getKeshi())){
                helper.setText(R.id.jing_tvkeshi,"课时："+item.getKeshi());
            }
            // The remaining play count is always written with its fixed prefix, with no empty
            // check.
            helper.setText(R.id.nowcount,"剩余播放次数："+item.getNowcount());

            ImageView jinxuan_iv = helper.getView(R.id.jinxuan_iv);
            if (!TextUtils.isEmpty(item.getThumb())){
                GlideUtils.showUrlNormal(mContext, item.getThumb(), jinxuan_iv, 0);
            }

        }
    }
    /**
     * Builds a fixed-size, centred confirmation dialog for one favourite; OK starts the delete and
     * Cancel only closes the dialog.
     */
    private void showEditNickDialog(String vid,int position) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_delete, null);
        dialog.setContentView(view);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        TextView okTv = view.findViewById(R.id.tv_ok);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request is sent and the dialog closes at once, without waiting for the
                // reply.
                getVideoDelete(vid,position);
                dialog.dismiss();
            }
        });
        // Below API 19 the dialog window goes fullscreen; from 19 on it uses translucent status
        // and navigation bars instead.
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // The back key cannot close the dialog, so the user must pick one of the two buttons.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A size of 255 by 111 dp is turned into pixels for the current screen density.
        lp.width = DensityUtil.dip2px(mContext, 255);
        lp.height = DensityUtil.dip2px(mContext, 111);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }


    /**
     * Asks the server to remove the favourite with the given vid for the stored user, then updates
     * the list from the reply.
     */
    private void getVideoDelete(String vid, final int position) {
        OkHttpUtils
                .get().url(ApiUrl.QUXIAOVIDEO)
                .addParams("userid",SPhelper.getString("userid"))
                .addParams("vid",vid)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Gson gson = new Gson();
                        ResultBean bean = gson.fromJson(s, ResultBean.class);
                        // Success is decided by comparing the reply message with a fixed text, not
                        // by a code; any other reply leaves the list unchanged and shows nothing.
                        if (bean.getMessage().equals("收藏删除成功")){
                            // Removes the row by the index captured when the long press happened.
                            myAdapter.remove(position);
                            // Deleting the last row switches to the same empty state as an empty
                            // first page.
                            if (myAdapter.getData().size() == 0){
                                mVideowuIv.setVisibility(View.VISIBLE);
                                mTvVideo.setVisibility(View.VISIBLE);
                                mSmartlayout.setVisibility(View.GONE);
                            }
                            Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
