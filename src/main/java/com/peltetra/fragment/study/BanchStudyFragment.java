/*
 * Shows the signed-in user's courses from ApiUrl.USERCOURSE for one subject. The courses are
 * filtered by a series chosen from tabs, which are built from a JSON series list passed in the
 * arguments. initData builds the tabs and makes the first request. Tab changes, pull-to-refresh,
 * load-more and a login event all call requestMineClass with the current seriesId and mPage. Page
 * 1 rebuilds the list, later pages append, and a placeholder text view appears when there is
 * nothing to show. The EventBus registration made in initListener is removed in onDestroy.
 */
package com.peltetra.fragment.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.SeriesBean;
import com.peltetra.beans.UserCourseBean;
import com.peltetra.kecheng.activity.MyNewCoursesActivity;
import com.peltetra.kecheng.utils.GifView;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BanchStudyFragment extends BaseFragment {
    @BindView(R.id.banch_study_tab)
    TabLayout banchStudyTab;
    @BindView(R.id.recy_classes)
    RecyclerView mRecyClasses;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    @BindView(R.id.tv_zhangweitues)
    TextView mTvZhangweitues;
    private MyAdapter mMyAdapter;

    /**
     * Subject id taken from the "id" argument and sent as the subject parameter on every request.
     */
    private String id;
    private int mPage = 1;
    /**
     * Id of the selected series, as text. It stays null when no usable series list arrives. Every
     * request builds seriesId + "", so in that case the text "null" is sent as series.
     */
    private String seriesId = null;
    private String series;
    private SeriesBean seriesBean;

    @Override
    public void initListener() {
        // EventBus refuses a second registration of the same subscriber, so this check guards
        // against repeated initListener calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        initRefreshLayout(mSmartlayout, true);
        Bundle arguments = getArguments();
        id = arguments.getString("id");

        series = arguments.getString("series");
        if (series != null) {
            Gson gson = new Gson();
            seriesBean = gson.fromJson(series, SeriesBean.class);
            if (seriesBean != null) {
                List<SeriesBean.DataDTO> data = seriesBean.getData();
                if (data != null && data.size() > 0) {
                    // seriesId starts at the first series, matching the first tab. The listener is
                    // added only after all tabs exist, and the request at the end of initData
                    // loads that first series.
                    seriesId = data.get(0).getId() + "";
                    for (int i = 0; i < data.size(); i++) {
                        banchStudyTab.addTab(banchStudyTab.newTab().setText(data.get(i).getTitle()));
                    }
                    banchStudyTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Tab positions match indices in seriesBean's data because tabs were
                            // added in list order. Selecting the third tab reads data.get(2).
                            seriesId = seriesBean.getData().get(tab.getPosition()).getId() + "";
                            // Resetting the page makes the reply replace the list for the new
                            // series instead of appending to the old one.
                            mPage = 1;
                            requestMineClass(seriesId + "", "", id);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });
                } else {
                    seriesId = null;
                }
            } else {
                seriesId = null;
            }
        } else {
            seriesId = null;
        }
        // Runs in every branch, so the list loads once even when no series tabs were built.
        requestMineClass(seriesId + "", "", id);
    }


    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        mPage = 1;
        requestMineClass(seriesId + "", "", id);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request; an empty or 203 reply steps it back. Asking for page 4 of a
        // three-page list leaves mPage at 3 and shows a toast.
        mPage++;
        requestMineClass(seriesId + "", "", id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent messageEvent) {
        // Only the "OneKeyLogin" message is handled. The list reloads if IsLoginUtil reports a
        // login; otherwise the placeholder replaces the list.
        if (messageEvent.getObject().equals("OneKeyLogin")) {
            if (IsLoginUtil.isLogin()) {
                requestMineClass(seriesId + "", "", id);
            } else {
                mRecyClasses.setVisibility(View.GONE);
                mTvZhangweitues.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The id parameter hides the field of the same name and is sent as subject, and every caller
     * here passes an empty type. The progress dialog opened here is closed in paseData. The user
     * token goes in a header, and the reply is parsed with fastjson.
     */
    private void requestMineClass(String series_id, String type, String id) {
        Log.d("BranchSchoolES资源", series_id + "--" + type + "--" + id + "--" + SPhelper.getString("userid"));
        GloableConstant.getInstance().startProgressDialog(mContext);
        Log.d("TAG", "requestMineClass: user_id=" + SPhelper.getString("userid"));
        Log.d("TAG", "requestMineClass: page=" + mPage);
        Log.d("TAG", "requestMineClass: series=" + series_id);
        Log.d("TAG", "requestMineClass: type=" + type);
        Log.d("TAG", "requestMineClass: subject=" + id);
        OkHttpUtils.post()
                .url(ApiUrl.USERCOURSE)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("page", mPage + "")
                .addParams("series", series_id)
                .addParams("type", type)
                .addParams("subject", id)
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext, ApiUrl.USERCOURSE) {
                    @Override
                    public void paseData(String response) {
                        Log.d("BranchSchoolES资源", response);
                        UserCourseBean userCourseBean = JSON.parseObject(response, UserCourseBean.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // A 200 reply with rows shows the list. A 200 reply without rows and a 203
                        // reply are handled alike: load-more steps back the page, and page 1 shows
                        // the placeholder. Any other status leaves the views as they were.
                        if (userCourseBean.getStatus_code() == 200) {
                            if (userCourseBean.getData() != null && userCourseBean.getData().size() > 0) {
                                mRecyClasses.setVisibility(View.VISIBLE);
                                mTvZhangweitues.setVisibility(View.GONE);
                                // Page 1 always builds a new adapter, so refresh and tab switches
                                // drop old rows. Later pages append only if an adapter already
                                // exists.
                                if (mPage == 1) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mMyAdapter = new MyAdapter(mContext, userCourseBean.getData(), R.layout.item_class_user_course);
                                    mRecyClasses.setLayoutManager(manager);
                                    mRecyClasses.setAdapter(mMyAdapter);
                                } else if (mMyAdapter != null) {
                                    mMyAdapter.addData(userCourseBean.getData());
                                    WcHLogUtils.I(mMyAdapter.getItemCount());
                                    mMyAdapter.notifyDataSetChanged();
                                }

                            } else {
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    mRecyClasses.setVisibility(View.GONE);
                                    mTvZhangweitues.setVisibility(View.VISIBLE);
                                }

                            }
                        } else if (userCourseBean.getStatus_code() == 203) {
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                mRecyClasses.setVisibility(View.GONE);
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                });

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_banch_study;
    }


    /**
     * Binds one UserCourseBean.DataBean per row through BaseRecyclerAdapter's bindData hook and
     * opens MyNewCoursesActivity for the tapped course.
     */
    class MyAdapter extends BaseRecyclerAdapter<UserCourseBean.DataBean> {

        public MyAdapter(Context mContext, List<UserCourseBean.DataBean> mData, int layoutid) {
            super(mContext, mData, layoutid);
        }

        @Override
        protected void bindData(CommonViewHolder holder, UserCourseBean.DataBean dataBean, int position) {
            holder.setText(R.id.class_name, dataBean.getName());
            holder.setText(R.id.class_time, dataBean.getKeshi());
            ImageView class_type = holder.getView(R.id.class_type);
            ProgressBar view_bar = holder.getView(R.id.view_bar);
            ImageView class_img = holder.getView(R.id.class_img);
            // The same learn_percent value drives both the label and the progress bar; 40 gives
            // the text "40%" and a bar at 40.
            holder.setText(R.id.view_bar_num, dataBean.getLearn_percent() + "%");
            view_bar.setProgress(dataBean.getLearn_percent() != 0 ? dataBean.getLearn_percent() : 0);
            GlideUtils.showCornerdp5(mContext, dataBean.getImages(), class_img, R.mipmap.zhanweitu);
            LinearLayout ll_livein = holder.getView(R.id.ll_livein);
            GifView gifView = holder.getView(R.id.open_gif);
            // Only an is_live value of 1 shows the live row and starts its gif. Any other value
            // hides the row.
            if (dataBean.getIs_live() == 1) {
                ll_livein.setVisibility(View.VISIBLE);
                gifView.setMovieResource(R.raw.picture);
            } else {
                ll_livein.setVisibility(View.GONE);
            }
            holder.setOnClickListener(R.id.item_mine_class, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // goods_id is passed under both "id" and "course_id", and every numeric extra
                    // is sent as a string.
                    intent.putExtra("id", dataBean.getGoods_id() + "");
                    intent.putExtra("progress", dataBean.getLearn_percent() + "");
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("course_id", dataBean.getGoods_id() + "");
                    intent.putExtra("is_buy", dataBean.getIs_buy() + "");
                    intent.putExtra("covermap", dataBean.getImages());
                    intent.putExtra("type", dataBean.getType() + "");
                    intent.setClass(mContext, MyNewCoursesActivity.class);
                    // Calls the enclosing fragment's startActivity, which the inner adapter class
                    // can reach.
                    startActivity(intent);
                }
            });
        }
    }


}
