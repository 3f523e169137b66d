/*
 * Shows a list of tab titles and highlights one selected position. Each row reports taps to the
 * setOnClick listener with its position, but the adapter never changes selectedIndex itself. The
 * caller must call setSelectedIndex to move the highlight, and that redraws every row. setData
 * swaps in a new list and also redraws.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.kecheng.bean.ScreenBean;

import java.util.List;

public class SubjectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private setOnClick setOnClick;
    private Context context;
    private List<ScreenBean.DataBeanX.DataBean> list;
    /**
     * Starts at 0, so the first row is highlighted as soon as data arrives.
     */
    private int selectedIndex;

    /**
     * The list stays null until setData runs, and getItemCount reports no items before then.
     */
    public SubjectTypeAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    public void setData(List<ScreenBean.DataBeanX.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice_tab, parent, false);
        return new MyCourseTypeAdapter(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this holder type, so the check passes for every row.
        if (holder instanceof MyCourseTypeAdapter) {
            MyCourseTypeAdapter myTypeAdapter = (MyCourseTypeAdapter) holder;
            myTypeAdapter.tv_item_tab.setText(list.get(position).getTitle());
            // Both branches set the background and the image visibility, so a recycled row never
            // keeps the highlight from another position.
            if (selectedIndex == position) {
                myTypeAdapter.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_t);
                myTypeAdapter.mImage.setVisibility(View.VISIBLE);
            } else {
                myTypeAdapter.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_f);
                myTypeAdapter.mImage.setVisibility(View.GONE);
            }
            // The position is captured at bind time. It stays correct because every change here
            // goes through notifyDataSetChanged, which rebinds all rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener, taps are ignored.
                    if(SubjectTypeAdapter.this.setOnClick != null){
                        SubjectTypeAdapter.this.setOnClick.setData(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public void getOnClick(setOnClick onClick){
        this.setOnClick = onClick;
    }

    public interface setOnClick{
        void setData(int position);
    }


    /**
     * Looks up the title view and the image view once when the row is created, so binding only
     * reads these fields.
     */
    private class MyCourseTypeAdapter extends RecyclerView.ViewHolder {
        private final TextView tv_item_tab;
        private ImageView mImage;

        public MyCourseTypeAdapter(View itemView) {
            super(itemView);
            tv_item_tab = itemView.findViewById(R.id.tv_item_tab);
            mImage = itemView.findViewById(R.id.image_item_tab);
        }
    }
}
