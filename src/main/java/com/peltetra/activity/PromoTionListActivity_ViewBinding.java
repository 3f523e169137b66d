/*
 * Binds the toolbar, the tab grid, the heading text and the book grid of PromoTionListActivity to
 * its fields by resource id, searching the window's decor view when no root view is given. A
 * missing view or a wrong view type makes findRequiredViewAsType throw, naming the field in the
 * message. unbind nulls those four fields and drops the activity reference, so a second call
 * throws IllegalStateException.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar2;

public class PromoTionListActivity_ViewBinding implements Unbinder {
  private PromoTionListActivity target;

  public PromoTionListActivity_ViewBinding(PromoTionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoTionListActivity_ViewBinding(PromoTionListActivity target, View source) {
    this.target = target;

    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar2.class);
    target.mRecytitle = Utils.findRequiredViewAsType(source, R.id.recytitle, "field 'mRecytitle'", RecyclerView.class);
    target.mTvCoursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'mTvCoursename'", TextView.class);
    target.mRecySbsdlist = Utils.findRequiredViewAsType(source, R.id.recy_sbsdlist, "field 'mRecySbsdlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromoTionListActivity target = this.target;
    // A cleared target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolBar = null;
    target.mRecytitle = null;
    target.mTvCoursename = null;
    target.mRecySbsdlist = null;
  }
}
