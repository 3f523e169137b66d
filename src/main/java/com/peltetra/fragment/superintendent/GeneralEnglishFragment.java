/*
 * Shows a paged, pull-to-refresh list of study items for one subject id and opens
 * CalendarEsActivity when a row is tapped. initData takes the subject id from the arguments,
 * prepares the refresh layout and loads page 1. Refresh resets and load-more raises the shared
 * mPage, and then both go through the same request method. Its callback either rebuilds or extends
 * the adapter, or undoes the page change and shows the empty view or a toast. The request sends
 * type "1", and a tap passes only the item id and name.
 */
package com.peltetra.fragment.superintendent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.CalendarEsActivity;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.StudyinfoBean;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 学长监督-->公共英语
 */

public class GeneralEnglishFragment extends BaseFragment {
    @BindView(R.id.recy_classes)
    RecyclerView mRecyClasses;
    @BindView(R.id.tv_zhangweitues)
    TextView mTvZhangweitues;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Replaced by each page-1 response that has items and extended by later pages, so it is null
     * until page 1 has returned items.
     */
    private MyAdapter mMyAdapter;

    /**
     * Page number sent with each request, starting at 1. It is lowered again when a load-more page
     * comes back empty.
     */
    private int mPage = 1;
    /**
     * Subject id sent as the "subjectid" parameter.
     */
    private String cid;

    public GeneralEnglishFragment() {
    }

    public GeneralEnglishFragment(String cid) {
        this.cid = cid;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("cid", cid);
        setArguments(args);
    }

    @Override
    public void initData() {
        // Taken from the arguments so that an instance re-created through the empty constructor
        // still has the subject id.
        cid = getArguments().getString("cid");
        initRefreshLayout(mSmartlayout, true);
        requestMineClass();
    }

    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        // Resetting to 1 makes the response build a new adapter instead of appending to the items
        // already shown.
        mPage=1;

        requestMineClass();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the call because the request reads mPage directly. An empty or 203 reply
        // lowers it again.
        mPage++;
        requestMineClass();
    }
    private void requestMineClass() {
        // Posts the stored user id, the subject id, type "1" and the current page. MyCallback
        // hands the body to paseData.
        OkHttpUtils.post().url(ApiUrl.STUDYINFO)
                .addParams("user_id","" + SPhelper.getString("userid"))
                .addParams("subjectid","" + cid)
                .addParams("type","1")
                .addParams("page","" + mPage)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("GeneralEnglishES", result);
                        StudyinfoBean bean = JSON.parseObject(result, StudyinfoBean.class);
                        // 200 with no items is handled like 203. A status other than 200 or 203
                        // leaves the views and mPage untouched.
                        if (bean.getStatus_code() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                mRecyClasses.setVisibility(View.VISIBLE);
                                mTvZhangweitues.setVisibility(View.GONE);
                                // On page 1 a new adapter takes the place of any previous one.
                                if (mPage == 1) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    mMyAdapter = new MyAdapter(mContext, bean.getData(), R.layout.generalenglish_recycle);
                                    mRecyClasses.setLayoutManager(manager);
                                    mRecyClasses.setAdapter(mMyAdapter);
                                    mRecyClasses.setAdapter(mMyAdapter);
                                } else {
                                    // Items for a later page are dropped if no adapter exists yet.
                                    if (mMyAdapter != null) {
                                        mMyAdapter.addData(bean.getData());
                                        WcHLogUtils.I(mMyAdapter.getItemCount());

                                        // The count is logged, and then the whole list is redrawn
                                        // after the append.
                                        mMyAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Going back one page lets the next load-more retry it. For
                                // example, an empty page 2 sets mPage to 1, and the next scroll
                                // asks for 2 again. On page 1 the list is replaced by
                                // mTvZhangweitues.
                                if (mPage > 1) {
                                    mPage--;
                                    Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                                } else {
                                    mRecyClasses.setVisibility(View.GONE);
                                    mTvZhangweitues.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(bean.getStatus_code() ==203){
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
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
        return R.layout.fragment_general_english;
    }

    @Override
    public void initListener() {

    }
    /**
     * Binds one StudyinfoBean.DataBean per row into the layout id given by requestMineClass.
     */
    class MyAdapter extends BaseRecyclerAdapter<StudyinfoBean.DataBean> {
        public MyAdapter(Context context, List<StudyinfoBean.DataBean> datas, int mLayoutId) {
            super(context, datas, mLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final StudyinfoBean.DataBean data, final int position) {

            TextView tvEnglishname = holder.getView(R.id.tv_englishname);
            tvEnglishname.setText(data.getClockname());
            LinearLayout linRecyRead = holder.getView(R.id.lin_recyread);
            // The listener keeps this row's data, so a tap opens CalendarEsActivity with that
            // item's id and name as extras.
            linRecyRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, CalendarEsActivity.class);
                    intent.putExtra("studyid",data.getId());
                    intent.putExtra("titletext",data.getClockname());
                    startActivity(intent);
                }
            });
            TextView tvEnglishbegintime = holder.getView(R.id.tv_englishbegintime);
            // begintime is shown through DensityUtil.getTime with the pattern yyyy-MM-dd.
            tvEnglishbegintime.setText("发布时间 "+ DensityUtil.getTime(data.getBegintime(),"yyyy-MM-dd"));
            TextView tvEnglishtimes = holder.getView(R.id.tv_englishtimes);
            // Day number over total, for example "2/7".
            tvEnglishtimes.setText(data.getDaynumber()+"/"+data.getClocktime());
            TextView tvClockCount = holder.getView(R.id.tv_clockcount);
            tvClockCount.setText("已打卡"+data.getClockcount()+"天");
            ProgressBar pbProgressbar = holder.getView(R.id.pb_progressbar);
            // The float cast prevents integer division, and the current day is counted. For
            // example, daynumber 2 of clocktime 7 gives 3/7 ≈ 0.43, which becomes progress 42
            // after truncation. Day 9 of 10 gives 100.
            float ratio=(float)(data.getDaynumber()+1)/data.getClocktime();
            int progress = (int)(ratio*100);
            pbProgressbar.setProgress(progress);
        }
    }
}
