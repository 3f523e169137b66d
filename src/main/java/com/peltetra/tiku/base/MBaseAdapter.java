/*
 * Base class for ListView and GridView adapters. It holds the item list and an inflater, answers
 * the count, item and id queries from that list, and leaves getView to subclasses.
 */
package com.peltetra.tiku.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 适配器基类，子类实现 getView
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();

    public MBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setmList(List<T> list) {
        // A null list is stored as an empty one, and the view is refreshed.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        // Unlike setmList, this does not notify, so the caller must call notifyDataSetChanged
        // afterwards.
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
