/*
 * Lists the linked entries of a detail bean by putting each entry's title into the lianxi text
 * view; no click handling or other fields are bound.
 */
package com.peltetra.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.FenxiaoDetialBean;

import java.util.List;

public class FenkaikeAdapter extends BaseQuickAdapter<FenxiaoDetialBean.DataBean.UrlBean, BaseViewHolder> {

    public FenkaikeAdapter(int layoutResId, @Nullable List<FenxiaoDetialBean.DataBean.UrlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenxiaoDetialBean.DataBean.UrlBean item) {
        //关联名称
        helper.setText(R.id.lianxi, item.getTitle());

    }
}
