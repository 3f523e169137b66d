/*
 * Binds the views of an order comment screen to fields of MyOrderCommentActivity through
 * ButterKnife's Unbinder contract, then releases them. The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor fills each field by resource id, and
 * unbind clears them once.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.peltetra.R;
import com.peltetra.kecheng.utils.RatingBar;
import com.peltetra.utils.CustomToolBar;

public class MyOrderCommentActivity_ViewBinding implements Unbinder {
  private MyOrderCommentActivity target;

  public MyOrderCommentActivity_ViewBinding(MyOrderCommentActivity target) {
    // The activity's layout must already be set, since every lookup runs here in the constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderCommentActivity_ViewBinding(MyOrderCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'mGridView'", GridView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mCommit'", Button.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mName'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    MyOrderCommentActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after the screen is gone.
    target.mFlowLayout = null;
    target.mGridView = null;
    target.mRatingBar = null;
    target.mContent = null;
    target.mCommit = null;
    target.mName = null;
    target.mTitlebar = null;
  }
}
