/*
 * Binds the clock-in calendar screen's views to fields of ClockincalendarActivity and sends clicks
 * on the previous and next arrows to its onViewClicked. The constructor looks up each required
 * view by id under the given root and writes it into the activity's fields. It also keeps the two
 * arrow views here so that unbind can detach their listeners. unbind may run once, leaving the
 * bound fields null; a second call throws IllegalStateException.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class ClockincalendarActivity_ViewBinding implements Unbinder {
  private ClockincalendarActivity target;

  private View viewivtopre;

  private View viewivtonext;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups throw.
   */
  public ClockincalendarActivity_ViewBinding(ClockincalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockincalendarActivity_ViewBinding(final ClockincalendarActivity target, View source) {
    this.target = target;

    View view;
    target.mDakacishu = Utils.findRequiredViewAsType(source, R.id.dakacishu, "field 'mDakacishu'", TextView.class);
    target.mRecycleCalender = Utils.findRequiredViewAsType(source, R.id.recycle_calender, "field 'mRecycleCalender'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mIvDakaquesheng = Utils.findRequiredViewAsType(source, R.id.iv_dakaquesheng, "field 'mIvDakaquesheng'", ImageView.class);
    target.mTvMeiyrenwu = Utils.findRequiredViewAsType(source, R.id.tv_meiyrenwu, "field 'mTvMeiyrenwu'", TextView.class);
    // The previous arrow is looked up once, then both cast into its field and given a listener,
    // which is why the failure description names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_topre, "field 'mIvTopre' and method 'onViewClicked'");
    target.mIvTopre = Utils.castView(view, R.id.iv_topre, "field 'mIvTopre'", ImageView.class);
    viewivtopre = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap moves only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tonext, "field 'mIvTonext' and method 'onViewClicked'");
    target.mIvTonext = Utils.castView(view, R.id.iv_tonext, "field 'mIvTonext'", ImageView.class);
    viewivtonext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChakanpinglun = Utils.findRequiredViewAsType(source, R.id.chakanpinglun, "field 'mChakanpinglun'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockincalendarActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDakacishu = null;
    target.mRecycleCalender = null;
    target.mSmartlayout = null;
    target.mIvDakaquesheng = null;
    target.mTvMeiyrenwu = null;
    target.mIvTopre = null;
    target.mIvTonext = null;
    target.mChakanpinglun = null;

    // Removing the listeners drops the anonymous listeners that hold a reference back to the
    // activity.
    viewivtopre.setOnClickListener(null);
    viewivtopre = null;
    viewivtonext.setOnClickListener(null);
    viewivtonext = null;
  }
}
