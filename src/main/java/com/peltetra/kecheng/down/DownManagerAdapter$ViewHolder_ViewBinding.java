/*
 * Binds the title TextView and the nested RecyclerView of DownManagerAdapter.ViewHolder by view
 * id. Butter Knife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind clears both fields and the target.
 */
package com.peltetra.kecheng.down;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class DownManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownManagerAdapter.ViewHolder target;

    public DownManagerAdapter$ViewHolder_ViewBinding(DownManagerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DownManagerAdapter.ViewHolder target = this.target;
        // A second unbind call throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTittle = null;
        target.rvList = null;
    }
}
