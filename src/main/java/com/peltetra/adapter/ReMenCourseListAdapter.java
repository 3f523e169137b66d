/*
 * Binds a course card with its name, learner count and a 5 dp rounded cover image loaded through
 * GlideUtils, using `zhanweitu` as the placeholder. A tap on the card opens one of two screens,
 * chosen by the item's type.
 */
package com.peltetra.adapter;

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

//热门课程适配器
public class ReMenCourseListAdapter extends BaseRecyclerAdapter<NewCourseBean.DataBean.AllcourseBean> {
    public ReMenCourseListAdapter(Context context, List<NewCourseBean.DataBean.AllcourseBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, NewCourseBean.DataBean.AllcourseBean data, int position) {
        LinearLayout rootview=holder.getView(R.id.rootview);
        TextView tv_price=holder.getView(R.id.tv_pricees);
        TextView tv_studycount=holder.getView(R.id.tv_numberstudy);
        ImageView iv=holder.getView(R.id.iv_titleimg);
        TextView tv_name=holder.getView(R.id.tv_name);
        tv_name.setText(data.getName());
        // `getSale_num()` is shown with the 人学习 suffix, for example 120 becomes "120人学习".
        tv_studycount.setText(data.getSale_num()+"人学习");
        GlideUtils.showCornerdp5(mContext,data.getCover_image(),iv,R.mipmap.zhanweitu);
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Type 1024 opens ChoseCourseTwoActivity, passing only the course name as
                    // `title`. Every other type opens CoursesDetialActivity, with `goods_id` and
                    // `type` passed as strings under `course_id` and `type`.
                    if (data.getType() == 1024) {//分类课程
                        //分类课程页面
                        Intent intent = new Intent(mContext, ChoseCourseTwoActivity.class);
                        intent.putExtra("title", data.getName());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, CoursesDetialActivity.class);
                        intent.putExtra("course_id", data.getGoods_id() + "");
                        intent.putExtra("type", data.getType() + "");
                        mContext.startActivity(intent);
                    }
            }
        });
    }
}
