/*
 * Binds the four @BindView fields of NewHuoDongActivity to their views by id and clears them again
 * on unbind. Construction fails with IllegalStateException if any view is missing or of another
 * type, and unbind may run only once.
 */
package com.peltetra.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;
import com.youth.banner.Banner;

public class NewHuoDongActivity_ViewBinding implements Unbinder {
  private NewHuoDongActivity target;

  public NewHuoDongActivity_ViewBinding(NewHuoDongActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewHuoDongActivity_ViewBinding(NewHuoDongActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mNewRecycle = Utils.findRequiredViewAsType(source, R.id.new_recycle, "field 'mNewRecycle'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewHuoDongActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mBanner = null;
    target.mNewRecycle = null;
    target.mSmartlayout = null;
  }
}
