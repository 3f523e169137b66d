/*
 * Binds the fragment's ListView with id listview into mListview when constructed, failing if that
 * view is absent or of another type, and unbind clears the field again.
 */
package com.peltetra.vocabulary.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class CoursebuttonFragment_ViewBinding implements Unbinder {
  private CoursebuttonFragment target;

  public CoursebuttonFragment_ViewBinding(CoursebuttonFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    CoursebuttonFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
