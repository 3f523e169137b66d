/*
 * Binds rows showing a title, a description, a creation time and a view count, and counts a view
 * when a row is tapped. When DensityUtil.isFastClick() returns true for a tap, the shown count and
 * the bean's view_count both rise by one, and the position is reported to the callback stored by
 * getCallBack. The count changes only on the bean in memory, so it lasts as long as this data list
 * does.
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

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ShengBenAdapters extends BaseRecyclerAdapter<ShengBenBeans.DataBean> {

    public void getCallBack(ShengBenAdapters.AddFriendRequestCallBack callBack) {
        this.addFriendRequestCallBack = callBack;
    }
    private ShengBenAdapters.AddFriendRequestCallBack addFriendRequestCallBack;

    public ShengBenAdapters(Context mContext, List<ShengBenBeans.DataBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, ShengBenBeans.DataBean data, int position) {
        holder.setText(R.id.sbzc_title,data.getTitle());
        holder.setText(R.id.sbzc_nei,data.getDescription());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // created_at is displayed exactly as received.
        holder.setText(R.id.sbzc_time,data.getCreated_at());
        holder.setText(R.id.sbzc_liulan,data.getView_count()+"次浏览");
        LinearLayout alllin=holder.getView(R.id.all_liner);
        alllin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DensityUtil.isFastClick()){
                    // Java evaluates left to right, so the count plus one is added as a number
                    // before the suffix is appended. A count of 7 shows 8次浏览, and the next line
                    // stores 8 in the bean.
                    holder.setText(R.id.sbzc_liulan,data.getView_count()+1+"次浏览");
                    data.setView_count(data.getView_count()+1);
                    // position is the value captured when this row was bound.
                    addFriendRequestCallBack.callBack(position);

                }
            }
        });



    }

    public interface AddFriendRequestCallBack {
        void callBack(int pos);
    }
}
