/*
 * Binds the fragment's mListview from the given layout root and clears it again on unbind.
 */
package com.peltetra.vocabulary.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class BranchbuttonFragment_ViewBinding implements Unbinder {
  private BranchbuttonFragment target;

  public BranchbuttonFragment_ViewBinding(BranchbuttonFragment target, View source) {
    this.target = target;

    // This throws if R.id.listview is absent or is not a ListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field \'mListview\'", ListView.class);
  }

  @Override
  public void unbind() {
    BranchbuttonFragment target = this.target;
    // The target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
