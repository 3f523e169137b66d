/*
 * Fills GuanYuWeActivity's title bar and web view fields from the window's decor view or a given
 * root, and clears both in unbind; it sets no listeners.
 */
package com.peltetra.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class GuanYuWeActivity_ViewBinding implements Unbinder {
  private GuanYuWeActivity target;

  public GuanYuWeActivity_ViewBinding(GuanYuWeActivity target) {
    // Searching from the decor view requires the content view to be set already, or both required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GuanYuWeActivity_ViewBinding(GuanYuWeActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    GuanYuWeActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mWebview = null;
  }
}
