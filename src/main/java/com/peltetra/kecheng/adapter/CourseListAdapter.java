/*
 * Binds course entries into rows of a BaseRecyclerAdapter through its bindData hook, using the
 * layout id passed to the constructor. Each row gets a title, a time or bq line chosen by course
 * type, and a rounded cover loaded through GlideUtils. Tapping the row opens a screen chosen by
 * the entry's type. The click listener captures the bound entry directly instead of a position.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.kecheng.activity.ChoseCourseTwoActivity;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class CourseListAdapter extends BaseRecyclerAdapter<NewCourseBean.DataBean.AllcourseBean> {
    public CourseListAdapter(Context context, List<NewCourseBean.DataBean.AllcourseBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, final NewCourseBean.DataBean.AllcourseBean data,int position) {
        LinearLayout rootview = holder.getView(R.id.rootview);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_titleimg = holder.getView(R.id.iv_titleimg);
        TextView bq = holder.getView(R.id.bq);
        // Concatenating with "" turns a null name into the text "null" rather than failing.
        tv_title.setText(""+data.getName());
        // Type 3 entries show their bq text in tv_time and leave only a space in bq; other types
        // show the class-hour count there.
        if (data.getType()==3){
            // A null bq is skipped here; the else branch below hides the bq view when bq is null
            // or blank.
            if (data.getBq()!=null){
                bq.setText(" ");
                tv_time.setText(""+data.getBq());
            }
        }else {
            // E.g. a classhour of 20 shows "20个课时".
            tv_time.setText(data.getClasshour()+"个课时");
            // Blank bq values such as "  " count as absent and hide the bq view.
            if (data.getBq()!=null && !data.getBq().trim().isEmpty()){
                bq.setVisibility(View.VISIBLE);
                bq.setText(""+data.getBq());
            }else {
                bq.setVisibility(View.GONE);
            }
        }
        GlideUtils.showCornerdp5(mContext,data.getCover_image(), iv_titleimg, R.mipmap.zhanweitu);
        // Set on every bind; the captured data is the entry bound to this row now, so recycled
        // rows open the right course.
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1024 opens ChoseCourseTwoActivity with just the title; other types open
                // CoursesDetialActivity with course_id and type as strings, e.g. goods_id 57 gives
                // "57".
                if (data.getType() == 1024){
                    Intent intent = new Intent(mContext, ChoseCourseTwoActivity.class);
                    intent.putExtra("title",data.getName());

                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, CoursesDetialActivity.class);
                    intent.putExtra("course_id",data.getGoods_id()+"");
                    intent.putExtra("type",data.getType()+"");

                    mContext.startActivity(intent);
                }
            }
        });
    }
}
