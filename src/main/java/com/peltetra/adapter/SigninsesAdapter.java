/*
 * Binds each class sign-in record to a row with its class time, its sign-in status text, and a
 * status label coloured by is_sign.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.ClassSignListBean;

import java.util.List;

public class SigninsesAdapter extends BaseRecyclerAdapter<ClassSignListBean.DataBean> {
    public SigninsesAdapter(Context mContext, List<ClassSignListBean.DataBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, ClassSignListBean.DataBean data, int position) {

        TextView date = holder.getView(R.id.tv_date);
        date.setText("上课时间：" + data.getCreate_time_user());

        TextView period = holder.getView(R.id.tv_period);
        period.setText("打卡状态：" + data.getSignstatus());

        TextView inornot = holder.getView(R.id.tv_inornot);

        // An is_sign of 0 shows the status in #FF7A7A and 1 shows it in #3BD19A. Any other value
        // sets neither text nor colour, so the label keeps whatever the recycled row last had.
        if (data.getIs_sign() == 0) {
            inornot.setText(data.getStatus());
            inornot.setTextColor(Color.parseColor("#FF7A7A"));
        } else if (data.getIs_sign() == 1) {
            inornot.setText(data.getStatus());
            inornot.setTextColor(Color.parseColor("#3BD19A"));
        }


    }
}
