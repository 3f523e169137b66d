/*
 * Binds one punch-clock row per ConfBean and shows the course name and time plus one or two
 * clock-in slots, each with a status icon and label. Several values are read from SPhelper
 * preferences and some are written back, so the first qualifying row can change what later rows
 * do. These are the `zeropoint` offset, the one-shot `punchlist` and `jumpcomments` flags, and
 * `commentstatus`. When a two-slot row has both slots opened and comments are enabled, a
 * CLOCKUSERINFO request runs. Its callback then resizes the row and may show the comment area or
 * open ComMentActivity. Tapping the comment area opens ComMentActivity or ClockincalendarActivity,
 * depending on `commentstatus`.
 */
package com.peltetra.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.ClockincalendarActivity;
import com.peltetra.activity.ComMentActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ClockSubjectBean;
import com.peltetra.beans.ClockUserinfoBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class PunchlistAdapter extends BaseQuickAdapter<ClockSubjectBean.DataBean.ClockconfinfoBean.ConfBean, BaseViewHolder> {
    public PunchlistAdapter(int layoutResId, List<ClockSubjectBean.DataBean.ClockconfinfoBean.ConfBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockSubjectBean.DataBean.ClockconfinfoBean.ConfBean item) {

        // The stored `zeropoint` value is added to the slot's relative begin or end time before it
        // is formatted as HH:mm.
        int zerotime = SPhelper.getInt("zeropoint");
        LinearLayout linclock = helper.getView(R.id.lin_clock);//整个item
        RelativeLayout rel_pinglun = helper.getView(R.id.rela_pinglun);
        TextView tvcoursename = helper.getView(R.id.tv_starttime);//课程名和时间
        LinearLayout lin_begin = helper.getView(R.id.lin_begin);//上班
        ImageView iv_begin = helper.getView(R.id.iv_begin);
        TextView tv_beginclock = helper.getView(R.id.tv_beginclock);
        RelativeLayout lin_over = helper.getView(R.id.lin_oveer);//下班
        ImageView iv_over = helper.getView(R.id.iv_over);
        TextView tv_overclock = helper.getView(R.id.tv_overclock);

        // The same params object is used by both branches. In the clock == 1 branch it is only
        // applied inside the network callback, so the row keeps its current size until that reply
        // arrives. The left margin is 12 dp.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//item的布局参数
        lp.setMargins(DensityUtil.dip2px(mContext, 12), 0, 0, 0);

        // A clock value of 1 means a two-slot row. `getSub_button()` must then hold at least two
        // entries, since indexes 0 and 1 are both read.
        if (item.getClock() == 1) {
            rel_pinglun.setVisibility(View.GONE);
            lin_begin.setVisibility(View.VISIBLE);
            lin_over.setVisibility(View.VISIBLE);
            //上下班时间转换
            int time1 = item.getSub_button().get(0).getEndtime() + zerotime;
            Log.d(TAG, "PunchlistAdapterES上课时间：" + time1);
            String shangban = DensityUtil.getTime(time1, "HH:mm");
            tvcoursename.setText(item.getName() + " " + shangban);
            // A status of 0 hides the icon and shows 未开启, and 3 shows the 缺卡 icon. Any other
            // nonzero value is treated as clocked in, which needs `getAddtime()` to be a numeric
            // string for `Long.parseLong`.
            if (item.getSub_button().get(0).getShowstatus() == 0) {
                iv_begin.setVisibility(View.GONE);
                tv_beginclock.setText("未开启");
            } else {
                iv_begin.setVisibility(View.VISIBLE);
                if (item.getSub_button().get(0).getShowstatus() == 3) {
                    iv_begin.setImageResource(R.mipmap.quekaclock);
                    tv_beginclock.setText("缺卡");
                } else {
                    iv_begin.setImageResource(R.mipmap.yidakaclock);
                    tv_beginclock.setText(DensityUtil.getTime(Long.parseLong(item.getSub_button().get(0).getAddtime()), "HH:mm") + " " + "已打卡");
                }

            }

            // The second slot follows the same status rules as the first.
            if (item.getSub_button().get(1).getShowstatus() == 0) {
                iv_over.setVisibility(View.GONE);
                tv_overclock.setText("未开启");
            } else {
                iv_over.setVisibility(View.VISIBLE);
                if (item.getSub_button().get(1).getShowstatus() == 3) {
                    iv_over.setImageResource(R.mipmap.quekaclock);
                    tv_overclock.setText("缺卡");
                } else {
                    iv_over.setImageResource(R.mipmap.yidakaclock);
                    tv_overclock.setText(DensityUtil.getTime(Long.parseLong(item.getSub_button().get(1).getAddtime()), "HH:mm") + " " + "已打卡");
                }

            }

            // While the stored flag is 1, the first bound row with an unopened slot gets
            // `punchlist_shape2`, and the flag becomes 2. Once the flag is no longer 1, this block
            // sets no background at all.
            if (SPhelper.getInt("punchlist") == 1) {
                if (item.getSub_button().get(0).getShowstatus() == 0 || item.getSub_button().get(1).getShowstatus() == 0) {
                    linclock.setBackgroundResource(R.drawable.punchlist_shape2);
                    SPhelper.save("punchlist", 2);
                } else {
                    linclock.setBackgroundResource(R.drawable.punchlist_shape);
                }
            }
            // The user-info request is sent only when comments are enabled and neither slot has
            // status 0, and it is sent again on every bind of such a row.
            if ((item.isComment()) && item.getSub_button().get(0).getShowstatus() != 0 && item.getSub_button().get(1).getShowstatus() != 0) {
                OkHttpUtils.post().url(ApiUrl.CLOCKUSERINFO).addParams("user_id", "" + SPhelper.getString("userid")).build()
                        .execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String data) {

                                Log.d("MyCourseClockInES", data);
                                ClockUserinfoBean bean = JSON.parseObject(data, ClockUserinfoBean.class);
                                // Nothing changes unless the reply has status_code 200 and
                                // `hasclock` is above 0.
                                if (bean.getStatus_code() == 200) {
                                    if (bean.getData().getHasclock() > 0) {
                                        // When `commentstatus` is 0, the row is widened to 165 ×
                                        // 85 dp to make room for the visible comment area.
                                        // Otherwise it is set to 132 × 85 dp with the comment area
                                        // hidden.
                                        if (SPhelper.getInt("commentstatus") == 0) {
                                            lp.width = DensityUtil.dip2px(PunchlistAdapter.this.mContext, 165);//设置宽
                                            lp.height = DensityUtil.dip2px(PunchlistAdapter.this.mContext, 85);//设置高
                                            linclock.setLayoutParams(lp);
                                            rel_pinglun.setVisibility(View.VISIBLE);
                                            // A `jumpcomments` value of 1 opens the comment screen
                                            // once. It is then saved as 2, so later binds or
                                            // replies do not open it again.
                                            if (SPhelper.getInt("jumpcomments") == 1) {
                                                Intent intent = new Intent(PunchlistAdapter.this.mContext, ComMentActivity.class);
                                                intent.putExtra("classid", SPhelper.getInt("classid"));
                                                intent.putExtra("subjectid", SPhelper.getInt("classsubjectid"));
                                                PunchlistAdapter.this.mContext.startActivity(intent);
                                                SPhelper.save("jumpcomments", 2);
                                            }
                                        } else {
                                            lp.width = DensityUtil.dip2px(PunchlistAdapter.this.mContext, 132);//设置宽
                                            lp.height = DensityUtil.dip2px(PunchlistAdapter.this.mContext, 85);//设置高
                                            linclock.setLayoutParams(lp);

                                            rel_pinglun.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
            }

        } else {
            // A single-slot row always has a fixed size of 132 × 85 dp, with the second slot and
            // the comment area hidden.
            rel_pinglun.setVisibility(View.GONE);
            lp.width = DensityUtil.dip2px(mContext, 132);//设置宽
            lp.height = DensityUtil.dip2px(mContext, 85);//设置高
            linclock.setLayoutParams(lp);
            lin_begin.setVisibility(View.VISIBLE);
            lin_over.setVisibility(View.GONE);
            //上下班时间转换
            int time1 = item.getSub_button().get(0).getBegintime() + zerotime;//上班
            Log.d(TAG, "PunchlistAdapterES上课时间：" + time1);
            String shangban = DensityUtil.getTime(time1, "HH:mm");
            tvcoursename.setText(item.getName() + " " + shangban);
            if (item.getSub_button().get(0).getShowstatus() == 0) {
                iv_begin.setVisibility(View.GONE);
                tv_beginclock.setText("未开启");
            } else if (item.getSub_button().get(0).getShowstatus() == 1) {
                iv_begin.setVisibility(View.VISIBLE);
                iv_begin.setImageResource(R.mipmap.yidakaclock);
                tv_beginclock.setText(DensityUtil.getTime(Long.parseLong(item.getSub_button().get(0).getAddtime()), "HH:mm") + " " + "已打卡");
            } else if (item.getSub_button().get(0).getShowstatus() == 3) {
                iv_begin.setVisibility(View.VISIBLE);
                iv_begin.setImageResource(R.mipmap.quekaclock);
                tv_beginclock.setText("缺卡");
            }
            // The one-shot background flag works as in the two-slot branch, but only the first
            // slot is checked here.
            if (SPhelper.getInt("punchlist") == 1) {
                if (item.getSub_button().get(0).getShowstatus() == 0) {
                    linclock.setBackgroundResource(R.drawable.punchlist_shape2);
                    SPhelper.save("punchlist", 2);
                } else {
                    linclock.setBackgroundResource(R.drawable.punchlist_shape);
                }
            }

        }
        // The click target depends on `commentstatus` at tap time, not at bind time.
        // ComMentActivity gets `classid` and `subjectid` read from preferences, not from the item.
        rel_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPhelper.getInt("commentstatus") == 0) {
                    Intent intent = new Intent(mContext, ComMentActivity.class);
                    intent.putExtra("classid", SPhelper.getInt("classid"));
                    intent.putExtra("subjectid", SPhelper.getInt("classsubjectid"));
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ClockincalendarActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
