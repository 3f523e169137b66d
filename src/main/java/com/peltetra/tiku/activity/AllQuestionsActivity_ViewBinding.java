// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

/**
 * Binds the views of AllQuestionsActivity and clears them again.
 */
public class AllQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private AllQuestionsActivity target;

  public AllQuestionsActivity_ViewBinding(AllQuestionsActivity target) {
    // Looks the views up in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionsActivity_ViewBinding(AllQuestionsActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view has another class, and the message
    // names the field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.course_no_data, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllQuestionsActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's three view fields are null, so callbacks that arrive later must
    // not touch them.
    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mNoData = null;
  }
}
