/*
 * Adapter base for lists where every row uses one layout. onCreateViewHolder inflates mLayoutId
 * into a CommonViewHolder, and onBindViewHolder passes the row's item and position to the
 * subclass's bindData. The adapter holds the list given to the constructor, and addData appends to
 * that same list.
 */
package com.peltetra.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一条目布局的 RecyclerView 适配器基类，子类在 bindData 中填充每一条
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    /**
     * The caller's list itself, so changes made outside the adapter show only after a notify call.
     */
    protected List<T> dataList;
    private int mLayoutId;

    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        this.mContext = context;
        this.dataList = dataList;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so get stays in range as long as the
        // list is not changed without a notify.
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be shown before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public List<T> getAllData() {
        return dataList;
    }

    /**
     * 追加一页数据
     */
    public void addData(List<T> data) {
        // A null page is ignored. A non-null page with a null dataList fails in addAll, so addData
        // needs the constructor to have been given a list. Example: 10 rows plus a page of 5 give
        // 15 rows and a full redraw.
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    protected abstract void bindData(CommonViewHolder holder, T data, int position);
}
