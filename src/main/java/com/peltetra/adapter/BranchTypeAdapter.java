/*
 * Shows a row of type labels in which the label at selectedIndex is drawn highlighted, and passes
 * taps out to a registered setOnClick listener. A tap does not move the highlight itself; the
 * caller must call setSelectedIndex, which redraws every row. setData must supply a list before
 * the RecyclerView asks for its size, because getItemCount reads list directly.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.kecheng.bean.ScreenBean;

import java.util.List;

public class BranchTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScreenBean.DataBeanX.DataBean> list;
    /**
     * Starts at 0, so the first label is highlighted until setSelectedIndex is called; an index
     * outside the list highlights none.
     */
    private int selectedIndex;
    private Context context;

    public BranchTypeAdapter(FragmentActivity fragment) {
        this.context = fragment;

    }

    public void setData(List<ScreenBean.DataBeanX.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.branch_type_layout, parent, false);
        return new MyCourseTypeAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyCourseTypeAdapter) {
            MyCourseTypeAdapter myOrderAdapter = (MyCourseTypeAdapter) holder;
            myOrderAdapter.mText.setText(list.get(position).getTitle());
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the look of the position it showed before.
            if (selectedIndex == position) {
                myOrderAdapter.mText.setBackgroundResource(R.drawable.course_type_t_bg);
                myOrderAdapter.mText.setTextColor(Color.parseColor("#2C62FA"));
            } else {
                myOrderAdapter.mText.setBackgroundResource(R.drawable.course_type_f_bg);
                myOrderAdapter.mText.setTextColor(Color.parseColor("#333333"));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (setOnClick != null) {
                        // Sends the position captured at bind time; with no listener registered,
                        // the tap is ignored.
                        setOnClick.setData(position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Redraws the whole list, because both the old and the new highlighted rows have to change.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    private class MyCourseTypeAdapter extends RecyclerView.ViewHolder {
        private final TextView mText;

        public MyCourseTypeAdapter(View view) {
            super(view);
            mText = view.findViewById(R.id.course_type_tx);
        }
    }

    /**
     * Holds a single listener: each call replaces the previous one, and passing null stops tap
     * callbacks.
     */
    public void getOnClick(setOnClick onClick) {
        this.setOnClick = onClick;
    }

    public interface setOnClick {
        void setData(int position);
    }

    private setOnClick setOnClick;
}
