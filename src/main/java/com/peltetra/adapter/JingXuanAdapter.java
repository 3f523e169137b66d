/*
 * Binds each item's thumbnail, title and description into a row through the base adapter's
 * bindData, and reports row taps to whoever registered through getCallBack. A tap carries only the
 * bound position, so the receiver looks the item up in its own list. getCallBack must run before
 * the first tap, because the click listener calls the stored callback directly.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.MianFeiBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

/**
 * 精选adapter
 */
public class JingXuanAdapter extends BaseRecyclerAdapter<MianFeiBean.ResultBean.ListBean> {

    public JingXuanAdapter(Context context, List<MianFeiBean.ResultBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Set only by getCallBack; there is one listener per adapter, and each call replaces it.
     */
    private AddFriendRequestCallBack addFriendRequestCallBack;

    public interface AddFriendRequestCallBack {
        void callBack(int position);
    }

    public void getCallBack(AddFriendRequestCallBack addFriendRequestCallBack) {
        this.addFriendRequestCallBack = addFriendRequestCallBack;
    }

    @Override
    protected void bindData(CommonViewHolder commonViewHolder, MianFeiBean.ResultBean.ListBean listBean, int position) {
        //加载数据
        ImageView iv = commonViewHolder.getView(R.id.newsiv);
        GlideUtils.showCorner(mContext, listBean.getThumb(), iv,0);
        // A null description skips setText, so the text view keeps whatever it held before.
        if (listBean.getDescription() != null) {
            commonViewHolder.setText(R.id.newstvneir, listBean.getDescription());
        }
        commonViewHolder.setText(R.id.newstvbiao, listBean.getTitle());
        View viewLiner = commonViewHolder.getView(R.id.newest_view);
        // Only the last index hides the divider; e.g. with 5 items, only the row at position 4
        // does.
        if (dataList.size() - 1 == position) {
            viewLiner.setVisibility(View.GONE);
        }
        LinearLayout all_liner = commonViewHolder.getView(R.id.all_liner);
        all_liner.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFriendRequestCallBack.callBack(position);

                    }
                }
        );
    }
}
