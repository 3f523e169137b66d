/*
 * Binds each ShengBenBeans.DataBean to a row through BaseQuickAdapter: title, description and
 * created_at go to text views, and the images value is loaded into newsiv through
 * GlideUtils.showCorner using the adapter's mContext.
 */
package com.peltetra.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.ShengBenBeans;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class ZIXunAdapter extends BaseQuickAdapter<ShengBenBeans.DataBean, BaseViewHolder> {
    public ZIXunAdapter(int layoutResId, List<ShengBenBeans.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengBenBeans.DataBean item) {
        helper.setText(R.id.newstvneir,item.getDescription());
        helper.setText(R.id.newstvbiao,item.getTitle());
        ImageView imageView = helper.getView(R.id.newsiv);
        GlideUtils.showCorner(mContext,item.getImages(),imageView,0);
        // created_at is shown exactly as received, with no formatting.
        helper.setText(R.id.newtime,item.getCreated_at());

    }
}
