/*
 * Binds free course rows, showing each entry's title and its lesson count from getKeshi after a
 * fixed label. For example, a keshi of 12 shows the label followed by 12.
 */
package com.peltetra.adapter;

import android.content.Context;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.MianFeiBean;

import java.util.List;

public class FreeAdapter extends BaseRecyclerAdapter<MianFeiBean.ResultBean.ListBean> {

    public FreeAdapter(Context mcontext, List<MianFeiBean.ResultBean.ListBean> list, int layoutId) {
        super(mcontext, list, layoutId);

    }

    @Override
    protected void bindData(CommonViewHolder holder, MianFeiBean.ResultBean.ListBean data, int position) {
        holder.setText(R.id.jing_tvbiao, data.getTitle());
        holder.setText(R.id.jing_tvkeshi,"课时："+data.getKeshi());
    }
}
