/*
 * Binds each SelectCourseBean to a row showing its category name, its course count followed by
 * 门课程, its description, and an image loaded through GlideUtils.
 */
package com.peltetra.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.SelectCourseBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class SelectCourseAdapter extends BaseQuickAdapter<SelectCourseBean,BaseViewHolder> {
    public SelectCourseAdapter(int layoutResId, List<SelectCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCourseBean item) {

        helper.setText(R.id.xileiname, item.getCatname());
        helper.setText(R.id.kemushuliang, item.getNum() + "门课程");
        helper.setText(R.id.kechengmiaoshu, item.getDescription());
        ImageView imageView=helper.getView(R.id.jixunying);
        GlideUtils.showCornerdp5(mContext,"http:" + item.getImage(),imageView,R.mipmap.changtuzhanwei);


    }
}
