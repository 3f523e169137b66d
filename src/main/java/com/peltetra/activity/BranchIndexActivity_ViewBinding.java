/*
 * Looks up BranchIndexActivity's list, side bar, search box, clear icon, empty-result text and
 * toolbar by ID and assigns them to its fields, and unbind() nulls them again. Unlike the other
 * bindings here, it attaches no click listener, since the activity sets its own listeners in code.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class BranchIndexActivity_ViewBinding implements Unbinder {
  private BranchIndexActivity target;

  public BranchIndexActivity_ViewBinding(BranchIndexActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BranchIndexActivity_ViewBinding(BranchIndexActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from the layout or the view has another
    // type. A layout change that drops one of these IDs therefore fails here, at bind time.
    target.mReSchool = Utils.findRequiredViewAsType(source, R.id.re_school, "field 'mReSchool'", RecyclerView.class);
    target.mSbIndex = Utils.findRequiredViewAsType(source, R.id.sb_index, "field 'mSbIndex'", DLSideBar.class);
    target.mFenxiaoEd = Utils.findRequiredViewAsType(source, R.id.fenxiao_ed, "field 'mFenxiaoEd'", EditText.class);
    target.mQuxiaoIv = Utils.findRequiredViewAsType(source, R.id.quxiao_iv, "field 'mQuxiaoIv'", ImageView.class);
    target.mWeijieguo = Utils.findRequiredViewAsType(source, R.id.weijieguo, "field 'mWeijieguo'", TextView.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    BranchIndexActivity target = this.target;
    // A second unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReSchool = null;
    target.mSbIndex = null;
    target.mFenxiaoEd = null;
    target.mQuxiaoIv = null;
    target.mWeijieguo = null;
    target.mCustomToolBar = null;
  }
}
