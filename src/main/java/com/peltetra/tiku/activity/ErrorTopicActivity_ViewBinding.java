/*
 * Connects the expandable list and the toolbar of ErrorTopicActivity to views found by id under a
 * root view, the decor view by default, and unbind clears both fields.
 */
package com.peltetra.tiku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.CustomExpandableListView;
import com.peltetra.utils.CustomToolBar;

public class ErrorTopicActivity_ViewBinding implements Unbinder {
  private ErrorTopicActivity target;

  public ErrorTopicActivity_ViewBinding(ErrorTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorTopicActivity_ViewBinding(ErrorTopicActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.customexpandablelistView, "field 'mListView'", CustomExpandableListView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    ErrorTopicActivity target = this.target;
    // unbind works only once; after it target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTitlebar = null;
  }
}
