/*
 * ButterKnife binding that puts the group-building row from the inflated view into
 * SecKillIntroduceFragment and clears it again on unbind.
 */
package com.peltetra.fragment.seckillzixun;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class SecKillIntroduceFragment_ViewBinding implements Unbinder {
  private SecKillIntroduceFragment target;

  public SecKillIntroduceFragment_ViewBinding(SecKillIntroduceFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a LinearLayout.
    target.mLinGroupbuilding = Utils.findRequiredViewAsType(source, R.id.lin_groupbuilding, "field 'mLinGroupbuilding'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecKillIntroduceFragment target = this.target;
    // Only the first unbind succeeds, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinGroupbuilding = null;
  }
}
