/*
 * Shows book lists grouped by category. One request fetches the categories for the stored region
 * ids, shows the first category's title and loads its books, then fills a tab grid from which
 * other categories can be picked. Each book-list response replaces the lower grid's adapter with a
 * new three-column one showing cover and title. Nothing is shown when the category status is not
 * 200 or the category list is empty.
 */
package com.peltetra.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.TioListAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.SbsdCatBean;
import com.peltetra.beans.SbsdListBean;
import com.peltetra.kecheng.bean.GridItemBean;
import com.peltetra.utils.CustomToolBar2;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 升本书单
 */
public class PromoTionListActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar2 mCustomToolBar;
    @BindView(R.id.recytitle)
    RecyclerView mRecytitle;
    @BindView(R.id.tv_coursename)
    TextView mTvCoursename;
    @BindView(R.id.recy_sbsdlist)
    RecyclerView mRecySbsdlist;
    /**
     * Last category response; it is read only inside the callback that sets it.
     */
    private SbsdCatBean mResult;


    @Override
    public int getLayoutID() {
        return R.layout.activity_promo_tion_list;
    }

    @Override
    public void initView() {
        setImmBar(true);


    }

    @Override
    public void initData() {
        // Turns off the over-scroll effect on the book grid.
        mRecySbsdlist.setOverScrollMode(View.OVER_SCROLL_NEVER);
        getData();


    }

    private void getData() {
        //获取标题数据
        List mData = new ArrayList();
        OkHttpUtils
                .post()
                .url(ApiUrl.SBSDCAT)
                .addParams("p", SPhelper.getString("regionids"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("PromoTionList升本书单分类", s);

                        mResult = JSON.parseObject(s, SbsdCatBean.class);
                        // Index 0 is read below, so an empty category list is skipped
                        // even when the status is 200.
                        if (mResult.getStatus_code() == 200 && !mResult.getData().isEmpty()) {
                            mTvCoursename.setText(mResult.getData().get(0).getTitle() + "");
                            // The first category's books are requested before the tab grid is
                            // built.
                            getSbsdList(mResult.getData().get(0).getId() + "");
                            //请求第一个分类里面的书单数据
                            for (int i = 0; i < mResult.getData().size(); i++) {
                                // Each tab item is built with type 1, plus the category id and
                                // title as strings.
                                mData.add(new GridItemBean(1, mResult.getData().get(i).getId() + "", mResult.getData().get(i).getTitle() + ""));

                            }
                            GridLayoutManager manager = new GridLayoutManager(mContext, 4);

                            TioListAdapter tioListAdapter = new TioListAdapter(mContext, mData);
                            mRecytitle.setLayoutManager(manager);
                            mRecytitle.setAdapter(tioListAdapter);
                            // Items of view type 0 take one of the four spans; every other type
                            // fills the whole row.
                            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    Integer viewType = tioListAdapter.getItemViewType(position);
                                    if (viewType != null && viewType == 0) {
                                        return 1;
                                    }
                                    return 4;
                                }
                            });

                            //  id回调
                            tioListAdapter.getCallBack(new TioListAdapter.AddFriendRequestCallBack() {
                                @Override
                                public void callBack(int position, String id) {
                                    // Acts only when the adapter passes 1 as the first value, and
                                    // then loads the books for the given id.
                                    if (position == 1) {

                                        getSbsdList(id);
                                    }
                                }
                            });

                            // 名称回调
                            tioListAdapter.getCallBacks(new TioListAdapter.AddFriendRequestCallBacks() {
                                @Override
                                public void callBacks(int position, String name) {
                                    // Uses the same position == 1 check before changing the
                                    // heading.
                                    if (position == 1) {
                                        mTvCoursename.setText(name + "");
                                    }

                                }
                            });

                        }

                    }
                });


    }


    /**
     * 根据id获取书单列表
     *
     * @param s
     */

    private void getSbsdList(String s) {
        // cid is the category id as text. Each call starts a new request, and each response that
        // arrives replaces the grid.
        OkHttpUtils.post().url(ApiUrl.SBSDLIST).addParams("cid", s + "").build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {

                Log.d("PromoTionList升本书单", s);
                SbsdListBean sbsdListBean = JSON.parseObject(s, SbsdListBean.class);
                if (sbsdListBean.getStatus_code() == 200) {
                    // A new layout manager and adapter are created each time, which replaces the
                    // previous category's books instead of appending to them.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                    MyAdapter myAdapter = new MyAdapter(mContext, sbsdListBean.getData(), R.layout.recycle_sbsdlist);
                    mRecySbsdlist.setLayoutManager(manager);
                    mRecySbsdlist.setAdapter(myAdapter);
                    // Same span rule as the tabs, with three columns: type 0 items take one column
                    // and all others take a whole row.
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            Integer viewType = myAdapter.getItemViewType(position);
                            if (viewType != null && viewType == 0) {
                                return 1;
                            }
                            return 3;
                        }
                    });
                }


            }
        });
    }

    /**
     * No listeners are set here; the tab callbacks are attached once the category response
     * arrives.
     */
    @Override
    public void initListener() {

    }

    /**
     * Binds each book: the cover is loaded through GlideUtils with rounded corners and the
     * imgzhanwei placeholder, and the title is set as text.
     */
    class MyAdapter extends BaseRecyclerAdapter<SbsdListBean.DataBean> {

        public MyAdapter(Context context, List<SbsdListBean.DataBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, SbsdListBean.DataBean data, int position) {
            ImageView iv_imagevs = holder.getView(R.id.iv_imagevs);
            Log.d("TAG", "bindData: " + data.getImages());
            GlideUtils.showCornerdp3(mContext, data.getImages(), iv_imagevs, R.mipmap.imgzhanwei);
            TextView tv_tetitle = holder.getView(R.id.tv_tetitle);
            tv_tetitle.setText(data.getTitle());


        }
    }
}
