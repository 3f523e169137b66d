/*
 * Fills the search activity's title bar, search field and list fields from the window's views, and
 * clears them again on unbind. There are no click listeners here, so no other references are kept.
 */
package com.peltetra.vocabulary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ReciteWordEdittextActivity_ViewBinding implements Unbinder {
  private ReciteWordEdittextActivity target;

  public ReciteWordEdittextActivity_ViewBinding(ReciteWordEdittextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another class.
   */
  public ReciteWordEdittextActivity_ViewBinding(ReciteWordEdittextActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ReciteWordEdittextActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mSearchEdit = null;
    target.mListview = null;
  }
}
