/*
 * Connects ScheduleFragment's RecyclerView field to R.id.schedule_recycler in the inflated layout
 * for ButterKnife, and clears it on unbind.
 */
package com.peltetra.fragment.myclassdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    target.mScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.schedule_recycler, "field 'mScheduleRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws, as target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleRecycler = null;
  }
}
