/*
 * Shows each image entry of a detail bean as a picture loaded from its url through
 * GlideUtils.showCorner, with the entry's alt text in the name view.
 */
package com.peltetra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.FenxiaoDetialBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class FenElegantAdapter extends BaseQuickAdapter<FenxiaoDetialBean.DataBean.ImagesBean, BaseViewHolder> {

    public FenElegantAdapter(int layoutResId, @Nullable List<FenxiaoDetialBean.DataBean.ImagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenxiaoDetialBean.DataBean.ImagesBean item) {
      // Both views are looked up on every bind, and the image and the caption are always set.
      TextView name = helper.getView(R.id.name);
        ImageView imagevname = helper.getView(R.id.imagev_name);
        GlideUtils.showCorner(mContext,item.getUrl(), imagevname,0);
        name.setText(item.getAlt());
    }
}
