/*
 * Binds WordSortListActivity's title bar and list view by id, searching the window's decor view by
 * default. Both fields are nulled on unbind, which may run only once.
 */
package com.peltetra.vocabulary.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class WordSortListActivity_ViewBinding implements Unbinder {
  private WordSortListActivity target;

  public WordSortListActivity_ViewBinding(WordSortListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordSortListActivity_ViewBinding(WordSortListActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type throws when the activity
    // binds.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    WordSortListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mListview = null;
  }
}
