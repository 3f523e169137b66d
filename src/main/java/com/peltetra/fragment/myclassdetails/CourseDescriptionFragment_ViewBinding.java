/*
 * Connects CourseDescriptionFragment's WebView field to its view in the inflated layout for
 * ButterKnife, and clears it again on unbind.
 */
package com.peltetra.fragment.myclassdetails;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class CourseDescriptionFragment_ViewBinding implements Unbinder {
  private CourseDescriptionFragment target;

  public CourseDescriptionFragment_ViewBinding(CourseDescriptionFragment target, View source) {
    this.target = target;

    target.xiangqingWebview = Utils.findRequiredViewAsType(source, R.id.xiangqing_webview, "field 'xiangqingWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    CourseDescriptionFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiangqingWebview = null;
  }
}
