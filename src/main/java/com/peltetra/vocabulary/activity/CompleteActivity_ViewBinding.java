/*
 * Binds the views of a CompleteActivity layout to that activity's fields, and later clears them.
 * The constructor looks up each view by resource id under a source view and assigns it to the
 * matching field. Each lookup requires the view to exist and to have the expected class. unbind
 * nulls the same fields and drops the target reference, so it can run only once per binding.
 */
package com.peltetra.vocabulary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * Uses the window's decor view as the source, so the lookup covers the whole activity layout
   * that is already set as content.
   */
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class, so a layout change that removes or retypes one of these views fails here,
    // at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mSlslslslsl = Utils.findRequiredViewAsType(source, R.id.slslslslsl, "field 'mSlslslslsl'", RelativeLayout.class);
    target.mTouixang = Utils.findRequiredViewAsType(source, R.id.touixang, "field 'mTouixang'", ImageView.class);
    target.mNameee = Utils.findRequiredViewAsType(source, R.id.nameee, "field 'mNameee'", LinearLayout.class);
    target.mWordsize = Utils.findRequiredViewAsType(source, R.id.wordsize, "field 'mWordsize'", TextView.class);
    target.mWorddata = Utils.findRequiredViewAsType(source, R.id.worddata, "field 'mWorddata'", TextView.class);
    target.mDatasize = Utils.findRequiredViewAsType(source, R.id.datasize, "field 'mDatasize'", TextView.class);
    target.mShuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'mShuliang'", LinearLayout.class);
    target.mFenxianghaoy = Utils.findRequiredViewAsType(source, R.id.fenxianghaoy, "field 'mFenxianghaoy'", TextView.class);
    target.mDuoxueyixie = Utils.findRequiredViewAsType(source, R.id.duoxueyixie, "field 'mDuoxueyixie'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mSlslslslsl = null;
    target.mTouixang = null;
    target.mNameee = null;
    target.mWordsize = null;
    target.mWorddata = null;
    target.mDatasize = null;
    target.mShuliang = null;
    target.mFenxianghaoy = null;
    target.mDuoxueyixie = null;
    target.mName = null;
  }
}
