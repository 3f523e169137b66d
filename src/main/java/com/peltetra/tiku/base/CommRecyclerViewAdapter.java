/*
 * Base RecyclerView adapter for lists that use one item layout. It inflates mLayoutId for every
 * row, wraps the row in ViewHolderZhy, and leaves filling it to the subclass's convert.
 */
package com.peltetra.tiku.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一条目布局的 RecyclerView 适配器，子类在 convert 中填充每一条
 */
public abstract class CommRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolderZhy> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        // A null list becomes an empty one, so getItemCount never fails; a non-null list is kept
        // by reference, not copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @NonNull
    @Override
    public ViewHolderZhy onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolderZhy(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderZhy holder, int position) {
        // convert also receives the position, for rows whose content depends on it.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void convert(ViewHolderZhy holder, T t, int position);

    /**
     * 用新的一页替换全部数据
     */
    public void updateData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        // Refreshes the whole list, since the old and new contents are not compared.
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加一页
     */
    public void appendData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void removeData(T t) {
        // Removes only the first element equal to t by equals, and notifies that single index so
        // the row animates out.
        int index = mDatas.indexOf(t);
        if (index >= 0) {
            mDatas.remove(index);
            notifyItemRemoved(index);
        }
    }
}
