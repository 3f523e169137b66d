/*
 * Lists articles with their title, description, creation time and view count. A tap on a row is
 * reported to the registered callback, and the shown count goes up by one.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.ShengBenBeans;
import com.peltetra.utils.DensityUtil;

import java.util.List;

public class EngLishAdapter extends BaseRecyclerAdapter<ShengBenBeans.DataBean> {
    public EngLishAdapter(Context mContext, List<ShengBenBeans.DataBean> list, int layoutId) {
        super(mContext, list, layoutId);
    }
    @Override
    protected void bindData(CommonViewHolder holder, ShengBenBeans.DataBean data, int position) {

        holder.setText(R.id.sbzc_title, data.getTitle());
        holder.setText(R.id.sbzc_nei, data.getDescription());
        holder.setText(R.id.sbzc_time, data.getCreated_at());
        holder.setText(R.id.sbzc_liulan, data.getView_count() + "次浏览");

        LinearLayout all_liner = holder.getView(R.id.all_liner);
        all_liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap has no effect unless DensityUtil.isFastClick returns true. The callback is
                // called with no null check, so getCallBack must be called before any row can be
                // tapped.
                if (DensityUtil.isFastClick()) {
                    addFriendRequestCallBack.callBack(position);
                    // The int addition runs before the text is appended, so a count of 5 shows 6.
                    // The bean is updated after the callback, which therefore still sees 5, and a
                    // later rebind keeps showing 6.
                    holder.setText(R.id.sbzc_liulan, data.getView_count() + 1 + "次浏览"); //浏览量还是增加
                    data.setView_count((data.getView_count() + 1));
                }
            }
        });
    }

    private AddFriendRequestCallBack addFriendRequestCallBack;

    public void getCallBack(AddFriendRequestCallBack addFriendRequestCallBack) {
        this.addFriendRequestCallBack = addFriendRequestCallBack;
    }

    public interface AddFriendRequestCallBack {
        void callBack(int posi);

    }
}
