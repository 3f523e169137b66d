/*
 * Supplies rows for a course list adapter built on MBaseAdapter, which holds the list passed in
 * through setmList. Each row shows a course's name, cover image, class-hour count with the 个课时
 * suffix and its bq text. Tapping a row opens a screen chosen by the course's type. Rows are
 * recycled through a ViewHolder kept in the row view's tag.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.kecheng.activity.ChoseCourseTwoActivity;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.tiku.base.MBaseAdapter;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class ChangeCourseListAdapter extends MBaseAdapter<NewCourseBean.DataBean.AllcourseBean> {

    /**
     * Holds the holder of the row being bound; every getView call reassigns it before reading it.
     */
    private ViewHolder vh;

    public ChangeCourseListAdapter(Context context, List<NewCourseBean.DataBean.AllcourseBean> list) {
        super(context);
        this.setmList(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated and its views looked up only when no recycled view is offered; reused
        // rows get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_changecourse, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
            vh.mTvTitle.setText(mList.get(position).getName());
        GlideUtils.showCornerdp5(mContext,mList.get(position).getCover_image(), vh.iv_titleimg, R.mipmap.zhanweitu);
            // The class-hour count is joined to the suffix, e.g. 12 gives "12个课时".
            vh.mTvTime.setText(mList.get(position).getClasshour()+"个课时");
            vh.mBq.setText(mList.get(position).getBq());

            // A new listener is set on each bind, so a recycled row opens the course at its
            // current position, read from mList when the tap happens.
            vh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type 1024 opens ChoseCourseTwoActivity with only the title; any other type
                    // opens CoursesDetialActivity with goods_id and type as strings, e.g. goods_id
                    // 57 and type 3 give "57" and "3".
                    if (mList.get(position).getType() == 1024){
                        Intent intent = new Intent(mContext, ChoseCourseTwoActivity.class);
                        intent.putExtra("title",mList.get(position).getName());
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, CoursesDetialActivity.class);
                        intent.putExtra("course_id",mList.get(position).getGoods_id()+"");
                        intent.putExtra("type",mList.get(position).getType()+"");
                        mContext.startActivity(intent);
                    }

                }
            });

        return convertView;
    }

    /**
     * Caches the row's child views so each rebind skips findViewById.
     */
    private class ViewHolder {
        public LinearLayout rootView;
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mBq;
        public ImageView iv_titleimg;

        public ViewHolder(View rootView) {
            this.rootView = rootView.findViewById(R.id.rootview);
            this.mTvTitle = rootView.findViewById(R.id.tv_title);
            this.mTvTime = rootView.findViewById(R.id.tv_time);
            this.mBq = rootView.findViewById(R.id.bq);
            this.iv_titleimg = rootView.findViewById(R.id.iv_titleimg);
        }
    }
}
