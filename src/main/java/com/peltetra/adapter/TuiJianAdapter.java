/*
 * Binds each TuiJianBean.ResultBean to one list row through BaseQuickAdapter, filling in title,
 * keshi, description and a cornered thumbnail, plus the play count unless the adapter was built
 * with isfree set.
 */
package com.peltetra.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.TuiJianBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianBean.ResultBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; the two-argument constructor leaves it false, so play
     * counts are shown.
     */
    private boolean isfree;
    public TuiJianAdapter(int layoutResId, List<TuiJianBean.ResultBean> data) {
        super(layoutResId, data);
    }
    public TuiJianAdapter(int layoutResId, List<TuiJianBean.ResultBean> data,boolean isfree) {
        super(layoutResId, data);
        this.isfree  = isfree;
    }
    @Override
    protected void convert(BaseViewHolder helper, TuiJianBean.ResultBean item) {
        helper.setText(R.id.jing_tvbiao,item.getTitle());
        helper.setText(R.id.jing_tvkeshi,"课时："+item.getKeshi());
        // With isfree true the nowcount view is not written at all.
        if (!isfree){
            helper.setText(R.id.nowcount,"播放次数："+item.getNowcount());
        }
        helper.setText(R.id.kechengjianjie,item.getDescription());
        ImageView imageView = helper.getView(R.id.jinxuan_iv);
        GlideUtils.showCorner(mContext,item.getThumb(),imageView,0);
    }
}
