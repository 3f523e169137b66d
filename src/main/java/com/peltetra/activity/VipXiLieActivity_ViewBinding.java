/*
 * Assigns VipXiLieActivity's toolbar, cover image and name, count and description labels from
 * views found by id, and unbind nulls them all again. The one-argument constructor looks in the
 * activity's window decor view, so the activity's layout must already be set.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class VipXiLieActivity_ViewBinding implements Unbinder {
  private VipXiLieActivity target;

  public VipXiLieActivity_ViewBinding(VipXiLieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipXiLieActivity_ViewBinding(final VipXiLieActivity target, View source) {
    this.target = target;

    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    VipXiLieActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolBar = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvDescription = null;
  }
}
