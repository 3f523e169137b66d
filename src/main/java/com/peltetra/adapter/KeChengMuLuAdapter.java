/*
 * Lists video chapters and keeps one highlighted row: the one last tapped, or the one passed to
 * the constructor. A tap records the row's adapter position and reports its title, vu and vid to
 * the registered callback. It then calls notifyDataSetChanged, so every visible row rebinds and
 * only the selected one shows the marker and the alternate title view. getCallBack must be called
 * before the first tap, because the listener calls the callback directly.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.beans.VideoMuLuBean;

import java.util.List;

public class KeChengMuLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    List<VideoMuLuBean.ResultBean> mResultBeans;

    /**
     * The value -1 matches no row because positions start at 0, so nothing is highlighted until a
     * tap or the three-argument constructor sets it.
     */
    private int mAdapterPosition = -1;

    public KeChengMuLuAdapter(Context context, List<VideoMuLuBean.ResultBean> resultBeans) {
        this.mContext = context;
        this.mResultBeans = resultBeans;
    }

    public KeChengMuLuAdapter(Context context, List<VideoMuLuBean.ResultBean> resultBeans, int adapterPosition) {
        this.mContext = context;
        this.mResultBeans = resultBeans;
        this.mAdapterPosition = adapterPosition;
    }

    private AddFriendRequestCallBack addFriendRequestCallBack;

    public interface AddFriendRequestCallBack {
        void callBack(String title, String videoid, int vid);
    }

    public void getCallBack(AddFriendRequestCallBack addFriendRequestCallBack) {
        this.addFriendRequestCallBack = addFriendRequestCallBack;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.videomulu_recyclerview, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Both title views get the same text; the selection branch below decides which one is
        // visible, so changing the selection only swaps visibility.
        viewHolder.textView.setText(mResultBeans.get(position).getTitle());
        viewHolder.textView2.setText(mResultBeans.get(position).getTitle());

        viewHolder.mlistlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the selection before notifyDataSetChanged lets the rebinding pass
                // highlight this row and clear the previous one.
                mAdapterPosition = viewHolder.getAdapterPosition();
                viewHolder.guankanzhong.setVisibility(View.VISIBLE);
                addFriendRequestCallBack.callBack(mResultBeans.get(position).getTitle(),
                        mResultBeans.get(position).getVu(), mResultBeans.get(position).getVid());
                notifyDataSetChanged();

            }
        });
        // Each bind sets all three views in both branches, so a recycled holder carries no
        // highlight from another row. For example, after tapping row 3, row 3 shows the marker and
        // muluname2, and every other row shows only muluname.
        if (position == mAdapterPosition) {
            viewHolder.guankanzhong.setVisibility(View.VISIBLE);
            viewHolder.textView2.setVisibility(View.VISIBLE);
            viewHolder.textView.setVisibility(View.GONE);
        } else {
            viewHolder.guankanzhong.setVisibility(View.INVISIBLE);
            viewHolder.textView2.setVisibility(View.GONE);
            viewHolder.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mResultBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private TextView textView2;
        private LinearLayout mlistlinear;
        private ImageView guankanzhong;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.muluname);
            textView2 = itemView.findViewById(R.id.muluname2);
            mlistlinear = itemView.findViewById(R.id.mListLayout);
            guankanzhong = itemView.findViewById(R.id.guankanzhong);
        }
    }

}
