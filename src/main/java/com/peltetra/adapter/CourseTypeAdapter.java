/*
 * Shows a list of course type names, one text view per row. The row at selectedIndex is drawn in a
 * highlighted colour pair and the others in a plain pair. A tap on a row only reports its position
 * to the registered setOnClick listener. The highlight moves when the caller passes that index to
 * setSelectedIndex, which redraws every row.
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

import java.util.ArrayList;

public class CourseTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<String> list;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;
    private setOnClick setOnClick;

    public CourseTypeAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    /**
     * Keeps the given list itself and redraws all rows. It must be called before the list is
     * shown, because getItemCount reads this list.
     */
    public void setData(ArrayList<String> rates) {
        this.list = rates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_type_layout,parent,false);
        return new MyCourseTypeAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyCourseTypeAdapter){
            ((MyCourseTypeAdapter) holder).mText.setText(list.get(position));

            // Both branches set the background and the text colour, so a recycled row never keeps
            // another row's highlight.
            if (selectedIndex== position){
                ((MyCourseTypeAdapter) holder).mText.setBackgroundColor(Color.parseColor("#1E6BFE"));
                ((MyCourseTypeAdapter) holder).mText.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                ((MyCourseTypeAdapter) holder).mText.setBackgroundColor(Color.parseColor("#EAEAEA"));
                ((MyCourseTypeAdapter) holder).mText.setTextColor(Color.parseColor("#333333"));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing while no listener is registered.
                    if (setOnClick !=null){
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
    private class MyCourseTypeAdapter extends RecyclerView.ViewHolder{
        private final TextView mText;
        public MyCourseTypeAdapter(@NonNull View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.course_type_tx);
        }
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
        notifyDataSetChanged();
    }

    public interface setOnClick{
        void setData(int position);
    }

    /**
     * Registers the listener that receives tapped positions; a later call replaces the earlier
     * one.
     */
    public void getOnClick(setOnClick setOnClick){
        this.setOnClick = setOnClick;
    }
}
