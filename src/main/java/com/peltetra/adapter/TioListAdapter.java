/*
 * Displays tags with single selection, keeping the chosen state inside each GridItemBean rather
 * than in the adapter. A click clears every bean's flag, sets the clicked one, redraws the whole
 * list, and then reports the choice to up to two registered listeners. The list is held by
 * reference, so changes the caller makes to it show on the next notify.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.kecheng.bean.GridItemBean;

import java.util.List;

/**
 * 书单分类标签：单选，点中后回调分组号(types)和分类 id、名称
 */
public class TioListAdapter extends RecyclerView.Adapter<TioListAdapter.TabHolder> {
    private List<GridItemBean> mGridItemBeans;
    private Context mContext;
    /**
     * Both listeners are optional and independent: one gets the item's id, the other its name, and
     * each fires on every click while set.
     */
    private AddFriendRequestCallBack addFriendRequestCallBack;
    private AddFriendRequestCallBacks addFriendRequestCallBacks;

    public TioListAdapter(Context context, List<GridItemBean> gridItemBeans) {
        mContext = context;
        mGridItemBeans = gridItemBeans;
    }

    /**
     * Stores the listener and replaces any earlier one; passing null stops the id callbacks.
     */
    public void getCallBack(AddFriendRequestCallBack callBack) {
        this.addFriendRequestCallBack = callBack;
    }

    public void getCallBacks(AddFriendRequestCallBacks callBacks) {
        this.addFriendRequestCallBacks = callBacks;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout, inflated without a parent.
        return new TabHolder(View.inflate(mContext, R.layout.item_choice_tab, null));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, final int position) {
        final GridItemBean item = mGridItemBeans.get(position);
        holder.tv_item_tab.setText(item.getName());
        // A chosen item gets the selected background, the visible marker and blue text; any other
        // item gets the plain background, a hidden marker and grey text. Both branches set all
        // three, so a recycled holder never keeps the previous item's look.
        if (item.isChoice()) {
            holder.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_t);
            holder.image_item_tab.setVisibility(View.VISIBLE);
            holder.tv_item_tab.setTextColor(Color.parseColor("#1E6BFE"));
        } else {
            holder.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_f);
            holder.image_item_tab.setVisibility(View.GONE);
            holder.tv_item_tab.setTextColor(Color.parseColor("#666666"));
        }
        holder.tv_item_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GridItemBean bean : mGridItemBeans) {
                    bean.setChoice(false);
                }
                item.setChoice(true);
                // Every row is rebound, because the previously chosen row, wherever it is, must
                // switch back to its unchosen look.
                notifyDataSetChanged();
                if (addFriendRequestCallBack != null) {
                    // The first argument carries the item's types value, not its adapter position.
                    addFriendRequestCallBack.callBack(item.getTypes(), item.getId());
                }
                if (addFriendRequestCallBacks != null) {
                    addFriendRequestCallBacks.callBacks(item.getTypes(), item.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGridItemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type only separates RecyclerView's recycling pools, since onCreateViewHolder
        // inflates one layout for every type.
        return mGridItemBeans.get(position).getType();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_tab;
        private ImageView image_item_tab;

        public TabHolder(View itemView) {
            super(itemView);
            tv_item_tab = itemView.findViewById(R.id.tv_item_tab);
            image_item_tab = itemView.findViewById(R.id.image_item_tab);
        }
    }

    public interface AddFriendRequestCallBack {
        void callBack(int position, String id);
    }

    public interface AddFriendRequestCallBacks {
        void callBacks(int position, String name);
    }
}
