/*
 * Binds course rows that show only a cover image, loaded with rounded corners through
 * GlideUtils.showCornerdp5 with the zhanweitu placeholder. A tap on a row is passed to one
 * registered listener.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class GoodCourseListAdapter extends BaseRecyclerAdapter<NewCourseBean.DataBean.AllcourseBean> {

    public GoodCourseListAdapter(Context context, List<NewCourseBean.DataBean.AllcourseBean> lFreeCourseBeans, int itemRvLikeData) {
        super(context, lFreeCourseBeans, itemRvLikeData);
    }

    @Override
    protected void bindData(CommonViewHolder holder, NewCourseBean.DataBean.AllcourseBean data, int position) {
        LinearLayout rootview = holder.getView(R.id.rootview);
        ImageView ivImage = holder.getView(R.id.iv_titleimg);
        GlideUtils.showCornerdp5(mContext, data.getCover_image(), ivImage, R.mipmap.zhanweitu);
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets no position or course, so this call alone does not tell the
                // receiver which row was tapped. Taps are ignored while no listener is registered.
                if (setOnClickListener!=null){
                    setOnClickListener.onClick();
                }
            }
        });
    }

    private setOnClickListener setOnClickListener;

    public interface setOnClickListener {
        void onClick();
    }

    /**
     * Registers the row tap listener; a later call replaces the earlier one.
     */
    public void OnClickListener(setOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }
}
