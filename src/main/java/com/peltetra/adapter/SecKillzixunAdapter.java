/*
 * Shows a list of plain strings, writing each item unchanged into the tv_seckillname view of its
 * row.
 */
package com.peltetra.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;

import java.util.List;

public class SecKillzixunAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SecKillzixunAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_seckillname,item);

    }
}
