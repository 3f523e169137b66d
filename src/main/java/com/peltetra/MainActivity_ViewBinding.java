/*
 * Finds the required main_tabs RadioGroup under the given root, which is the window's decor view
 * by default, and stores it in mMainTabs; unbind nulls that field and throws if called a second
 * time.
 */
package com.peltetra;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mMainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mMainTabs'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTabs = null;
  }
}
