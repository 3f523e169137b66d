/*
 * Lets CommRecyclerViewAdapter build the library ViewHolder from just a view, taking the Context
 * from that view.
 */
package com.peltetra.tiku.base;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * CommRecyclerViewAdapter 的条目持有者，按 id 缓存子控件
 */
public class ViewHolderZhy extends ViewHolder {

    public ViewHolderZhy(View itemView) {
        super(itemView.getContext(), itemView);
    }
}
