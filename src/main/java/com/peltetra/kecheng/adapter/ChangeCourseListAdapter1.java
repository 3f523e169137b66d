/*
 * Supplies rows for a course list built from NomajorBean.DataBean entries, with the row layout
 * used for changing courses but without a cover image. Each row shows the name, the keshi count
 * with the 个课时 suffix and the bq text. A tap opens a screen picked by the entry's type. Rows are
 * recycled through a ViewHolder stored in the row view's tag, and the list is held by MBaseAdapter
 * through setmList.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.kecheng.activity.ChoseCourseTwoActivity;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.bean.NomajorBean;
import com.peltetra.tiku.base.MBaseAdapter;

import java.util.List;

public class ChangeCourseListAdapter1 extends MBaseAdapter<NomajorBean.DataBean> {

    /**
     * Reassigned on every getView call; it only ever refers to the row currently being bound.
     */
    private ViewHolder vh;

    public ChangeCourseListAdapter1(Context context, List<NomajorBean.DataBean> list) {
        super(context);
        this.setmList(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a missing convertView causes inflation; reused rows take their holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_changecourse, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.mTvTitle.setText(mList.get(position).getName());
        // getKeshi is joined to the suffix, e.g. 8 gives "8个课时".
        vh.mTvTime.setText(mList.get(position).getKeshi()+"个课时");
        vh.mBq.setText(mList.get(position).getBq());

        // Replaced on each bind, so the click reads mList at this row's current position.
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 1024 opens ChoseCourseTwoActivity, passing type ("1024") and title; other
                // types open CoursesDetialActivity with course_id from goods_id and type, both as
                // strings.
                if (mList.get(position).getType() == 1024){
                    Intent intent = new Intent(mContext, ChoseCourseTwoActivity.class);
                    intent.putExtra("type",mList.get(position).getType()+"");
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
     * Holds the four views looked up once per inflated row.
     */
    private class ViewHolder {
        public LinearLayout rootView;
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mBq;

        public ViewHolder(View rootView) {
            this.rootView = rootView.findViewById(R.id.rootview);
            this.mTvTitle = rootView.findViewById(R.id.tv_title);
            this.mTvTime = rootView.findViewById(R.id.tv_time);
            this.mBq = rootView.findViewById(R.id.bq);
        }
    }
}
