package com.peltetra.adapter;

import android.content.Context;
import android.view.View;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.MianFeiBean;

import java.util.List;

public class ConVentionAdapter extends BaseRecyclerAdapter<MianFeiBean.ResultBean.ListBean> {

    public ConVentionAdapter(Context mcontext, List<MianFeiBean.ResultBean.ListBean> list, int layoutId) {
        super(mcontext, list, layoutId);

    }

    @Override
    protected void bindData(CommonViewHolder holder, MianFeiBean.ResultBean.ListBean data, int position) {
        holder.setText(R.id.convention_tvbiao, data.getTitle());
        View view = holder.getView(R.id.convention_view);
        // Only the first two rows (positions 0 and 1) keep the convention_view; on later rows it
        // is hidden. It is made visible again when a recycled holder is bound to one of the
        // first two rows.
        if (position>=2){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
