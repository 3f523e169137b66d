/*
 * Shows the selected picture paths in a grid and can add one more cell at the end that shows the
 * add-picture image. Each path cell loads its image with Glide. Positions past the end of the list
 * show the common_addpic resource instead.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltetra.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPicGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<String> mList = new ArrayList<>();

    public SelectPicGridViewAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Worked cases: a null list gives 1, one add cell. Three paths give 4, three pictures plus
        // the add cell. Four paths give 5, which is over 4, so the result falls back to 4 and the
        // add cell is gone. From there on, the count equals the list size.
        int count = 1;
        if (mList != null) {
            count = mList.size() + 1;
        }
        if (count > 4) {
            return mList.size();
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no state from a
        // recycled cell carries over.
        convertView = mLayoutInflater.inflate(R.layout.item_gridview_select_picture, parent, false);
        ImageView mSelect_iv = convertView.findViewById(R.id.select_iv);
        // The position that equals the list size is the trailing add cell.
        if (position < mList.size()) {
            String path = mList.get(position);
            Glide.with(mContext).load(path).into(mSelect_iv);
        } else {
            mSelect_iv.setImageResource(R.mipmap.common_addpic);
        }
        return convertView;
    }
}
