/*
 * Row holder for BaseRecyclerAdapter. It looks up child views by id once and caches them in a
 * SparseArray, so later binds of a recycled row skip findViewById. setText and setOnClickListener
 * return the holder for chaining.
 */
package com.peltetra.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseRecyclerAdapter 的通用 ViewHolder，按 id 缓存子控件
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null result from findViewById is stored too, so an id that is not in the row is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is assigned.
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView or a subclass of it, or the cast fails here.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
