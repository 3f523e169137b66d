/*
 * Binds one major per row: its name, its subject requirement split at the first plus sign into two
 * labels, and the schools offering it. At most two schools are listed inline; when there are more,
 * a toggle row reveals a two-column grid of all of them. Tapping a school opens
 * SchoolZhuanyeActivity with the major, the school, its plan count and a specialty name read from
 * SPhelper. Tapping the major header stores its name in SPhelper and opens SchoolChaActivity.
 * Every launch is gated on DensityUtil.isFastClick returning true.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltetra.R;
import com.peltetra.activity.SchoolChaActivity;
import com.peltetra.activity.SchoolZhuanyeActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.YuanXiaoChaBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;

import java.util.List;

public class KeMuAdapter extends BaseRecyclerAdapter<YuanXiaoChaBean.DataBean> {
    public KeMuAdapter(Context context, List<YuanXiaoChaBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    private String sccool = "";

    /**
     * Shared by all rows rather than kept per holder: it is set to 1 on every bind and on
     * collapse, and to 2 on expand, so it reflects only the last row touched.
     */
    private int mStuse;//是否展开
    /**
     * Holds the adapter of the most recently expanded grid; each expand replaces it with a new one
     * built from that row's full school list.
     */
    private SchoolNameAdapter mSchoolNameAdapter;

    @Override
    protected void bindData(CommonViewHolder commonViewHolder, final YuanXiaoChaBean.DataBean dataBean, int position) {
        String subjectname = dataBean.getSubjectname();
        TextView subjectname2 = commonViewHolder.getView(R.id.subjectname2);
        TextView subjectname1 = commonViewHolder.getView(R.id.subjectname1);
        String majorname = dataBean.getMajorname();
        TextView major = commonViewHolder.getView(R.id.majorname);
        LinearLayout zhankaigengduo = commonViewHolder.getView(R.id.zhankaigengduo);
        // The toggle row starts visible; only the school-count check below can hide it, and that
        // check is skipped when the major name is empty.
        zhankaigengduo.setVisibility(View.VISIBLE);
        //添加学校
        final List<YuanXiaoChaBean.DataBean.SchoolsBean> schools = dataBean.getSchools();
        RecyclerView schooolsRecyclerView = commonViewHolder.getView(R.id.schools);
        // An empty major name skips the subject labels and the inline school list, so those views
        // keep what the holder last showed. A null majorname or subjectname would throw
        // NullPointerException at these calls.
        if (majorname.length() > 0) {
            major.setText(majorname);
            // Splits at the first plus sign, e.g. "物理+化学" gives "物理" and "化学"; with two plus
            // signs, "A+B+C" gives "A" and "B+C".
            if (subjectname.indexOf("+") != -1) {
                if (subjectname.length() > 0) {
                    subjectname1.setVisibility(View.VISIBLE);
                    subjectname2.setVisibility(View.VISIBLE);
                    subjectname1.setText(subjectname.substring(0, subjectname.indexOf("+")));
                    subjectname2.setText(subjectname.substring(subjectname.indexOf("+") + 1, subjectname.length()));
                }
            } else {
                // Without a plus sign, the whole requirement goes in the first label and the
                // second is hidden; an empty requirement changes neither label.
                if (subjectname.length() > 0) {
                    subjectname1.setVisibility(View.VISIBLE);
                    subjectname2.setVisibility(View.GONE);
                    subjectname1.setText(subjectname);
                }
            }
            // Two or fewer schools are shown in full and the toggle is hidden. With 5 schools, the
            // first 2 appear here and the toggle reveals all 5 in the grid.
            if (schools.size() <= 2) {
                zhankaigengduo.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                SchoolNameAdapter schoolNameAdapter = new SchoolNameAdapter(R.layout.yuanxiaocha_recycleview, schools);
                schooolsRecyclerView.setLayoutManager(layoutManager);
                schooolsRecyclerView.setAdapter(schoolNameAdapter);
                schoolNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (DensityUtil.isFastClick()) {
                            Intent intent = new Intent(mContext, SchoolZhuanyeActivity.class);
                            intent.putExtra("zhuanye", SPhelper.getString("specialtyname"));
                            intent.putExtra("majorname", dataBean.getMajorname());
                            intent.putExtra("schoolname", dataBean.getSchools().get(position).getSchoolname());
                            intent.putExtra("plannum", dataBean.getSchools().get(position).getPlannum());
                            mContext.startActivity(intent);
                        }

                    }
                });
            } else {
                zhankaigengduo.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                // subList returns a view backed by schools, so the first two are not copied.
                SchoolNameAdapter schoolNameAdapter = new SchoolNameAdapter(R.layout.yuanxiaocha_recycleview, schools.subList(0, 2));
                schooolsRecyclerView.setLayoutManager(layoutManager);
                schooolsRecyclerView.setAdapter(schoolNameAdapter);
                schoolNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (DensityUtil.isFastClick()) {
                            Intent intent = new Intent(mContext, SchoolZhuanyeActivity.class);
                            intent.putExtra("zhuanye", SPhelper.getString("specialtyname"));
                            intent.putExtra("majorname", dataBean.getMajorname());
                            // The inline adapter holds subList(0, 2), the first two elements, so
                            // its click position 0 or 1 indexes the full school list unchanged.
                            intent.putExtra("schoolname", dataBean.getSchools().get(position).getSchoolname());
                            intent.putExtra("plannum", dataBean.getSchools().get(position).getPlannum());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
        final TextView mTvGengduo = commonViewHolder.getView(R.id.tv_gengduo);
        final ImageView mXia = commonViewHolder.getView(R.id.iv_xia);
        // Every bind resets the shared flag and this holder's views to collapsed.
        mStuse = 1;
        final RecyclerView schooolExpRecyclerView = commonViewHolder.getView(R.id.schoolszhankai);
        schooolExpRecyclerView.setVisibility(View.GONE);
        mTvGengduo.setText("更多");
        mXia.setImageResource(R.mipmap.xia);
        zhankaigengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides by the grid's current visibility, not by mStuse, so each
                // holder's own view state determines whether it expands or collapses.
                if (schooolExpRecyclerView.getVisibility() != View.VISIBLE) {
                    schooolExpRecyclerView.setVisibility(View.VISIBLE);
                    mTvGengduo.setText("收起");
                    mXia.setImageResource(R.mipmap.shang);
                    //展开状态
                    int singleColumn = 2;
                    // Two columns. Each expand builds a new layout manager and adapter from the
                    // full list, including the two schools already shown inline.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, singleColumn);
                    mSchoolNameAdapter = new SchoolNameAdapter(R.layout.yuanxiaocha_recycleview, schools);
                    schooolExpRecyclerView.setLayoutManager(gridLayoutManager);
                    schooolExpRecyclerView.setAdapter(mSchoolNameAdapter);
                    mSchoolNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (DensityUtil.isFastClick()) {
                                Intent intent = new Intent(mContext, SchoolZhuanyeActivity.class);
                                intent.putExtra("zhuanye", SPhelper.getString("specialtyname"));
                                intent.putExtra("majorname", dataBean.getMajorname());
                                intent.putExtra("schoolname", dataBean.getSchools().get(position).getSchoolname());
                                intent.putExtra("plannum", dataBean.getSchools().get(position).getPlannum());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    mStuse = 2;
                } else {
                    schooolExpRecyclerView.setVisibility(View.GONE);
                    mTvGengduo.setText("更多");
                    mXia.setImageResource(R.mipmap.xia);
                    //收起状态
                    mStuse = 1;
                }
            }
        });
        RelativeLayout zhuanye = commonViewHolder.getView(R.id.rela_zhuanye);
        zhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DensityUtil.isFastClick()) {
                    Intent intent = new Intent(mContext, SchoolChaActivity.class);
                    // The major name is handed over through SPhelper under zhuanyename rather than
                    // as an intent extra, and it is saved before the activity starts.
                    SPhelper.save("zhuanyename", dataBean.getMajorname());
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
