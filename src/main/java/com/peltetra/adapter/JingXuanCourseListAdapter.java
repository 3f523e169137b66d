/*
 * Shows each course's name, lesson count, tag and cover image, and turns a row tap into an
 * activity launch chosen by the course type. Type 1024 opens ChoseCourseTwoActivity with only the
 * name; every other type opens CoursesDetialActivity with the goods id and the type passed as
 * strings.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.kecheng.activity.ChoseCourseTwoActivity;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.bean.NewCourseBean;

import java.util.List;

public class JingXuanCourseListAdapter extends BaseRecyclerAdapter<NewCourseBean.DataBean.AllcourseBean> {
    public JingXuanCourseListAdapter(Context context, List<NewCourseBean.DataBean.AllcourseBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder commonViewHolder, NewCourseBean.DataBean.AllcourseBean data, int position) {
        LinearLayout rootview = commonViewHolder.getView(R.id.rootview);
        TextView tv_title = commonViewHolder.getView(R.id.tv_title);
        TextView tv_time = commonViewHolder.getView(R.id.tv_time);
        ImageView iv_titleimg = commonViewHolder.getView(R.id.iv_titleimg);
        TextView bq = commonViewHolder.getView(R.id.bq);
        // Concatenating with an empty string turns a null name or tag into the text "null" instead
        // of clearing the view.
        tv_title.setText("" + data.getName());
        // The lesson count is followed by the unit suffix, e.g. 12 becomes "12个课时".
        tv_time.setText(data.getClasshour() + "个课时");
        bq.setText("" + data.getBq());
        Glide.with(mContext).load(data.getCover_image()).into(iv_titleimg);

        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getType() == 1024) {
                    Intent intent = new Intent(mContext, ChoseCourseTwoActivity.class);
                    intent.putExtra("title",data.getName());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CoursesDetialActivity.class);
                    // Both extras in this branch are sent as strings, e.g. goods id 57 and type 3
                    // arrive as "57" and "3", so the receiving screen has to read them as strings.
                    intent.putExtra("course_id", "" + data.getGoods_id());
                    intent.putExtra("type", "" + data.getType());
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
