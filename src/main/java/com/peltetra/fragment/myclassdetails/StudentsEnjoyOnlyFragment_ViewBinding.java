/*
 * Connects StudentsEnjoyOnlyFragment's RecyclerView, mQuesheng and mTextvTv fields to their views
 * for ButterKnife, and clears them on unbind.
 */
package com.peltetra.fragment.myclassdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class StudentsEnjoyOnlyFragment_ViewBinding implements Unbinder {
  private StudentsEnjoyOnlyFragment target;

  public StudentsEnjoyOnlyFragment_ViewBinding(StudentsEnjoyOnlyFragment target, View source) {
    this.target = target;

    // mMyclassrecycler is bound to R.id.schedule_recycler, the same id ScheduleFragment and
    // MyCoursesFragment use, since all three inflate schedule_fragment.
    target.mMyclassrecycler = Utils.findRequiredViewAsType(source, R.id.schedule_recycler, "field 'mMyclassrecycler'", RecyclerView.class);
    target.mQuesheng = Utils.findRequiredViewAsType(source, R.id.quesheng, "field 'mQuesheng'", LinearLayout.class);
    target.mTextvTv = Utils.findRequiredViewAsType(source, R.id.textv_tv, "field 'mTextvTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentsEnjoyOnlyFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyclassrecycler = null;
    target.mQuesheng = null;
    target.mTextvTv = null;
  }
}
