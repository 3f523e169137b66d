/*
 * Binds ThisBookFragment's single ImageView field to the view with id webview inside source, and
 * unbind sets it back to null. A second unbind call throws, because the first one clears target
 * before the field.
 */
package com.peltetra.fragment.course;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ThisBookFragment_ViewBinding implements Unbinder {
  private ThisBookFragment target;

  @UiThread
  public ThisBookFragment_ViewBinding(ThisBookFragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThisBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
