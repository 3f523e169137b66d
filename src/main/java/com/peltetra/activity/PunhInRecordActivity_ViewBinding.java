/*
 * Connects PunhInRecordActivity's view fields to views found by id under a root view and sends
 * clicks on the two arrow buttons to onViewClicked. unbind undoes this, and a second unbind
 * throws.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.peltetra.R;

/**
 * Keeps the arrow views itself so their listeners can still be removed after the activity's fields
 * are nulled.
 */
public class PunhInRecordActivity_ViewBinding implements Unbinder {
  private PunhInRecordActivity target;

  private View mTopreView;

  private View mTonextView;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's layout.
   */
  public PunhInRecordActivity_ViewBinding(PunhInRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunhInRecordActivity_ViewBinding(final PunhInRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description text when the id is absent, so a layout
    // without iv_topre cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_topre, "field 'mIvTopre' and method 'onViewClicked'");
    target.mIvTopre = Utils.castView(view, R.id.iv_topre, "field 'mIvTopre'", ImageView.class);
    mTopreView = view;
    // A debouncing listener forwards the arrow click; the same onViewClicked handles both arrows
    // by checking the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tonext, "field 'mIvTonext' and method 'onViewClicked'");
    target.mIvTonext = Utils.castView(view, R.id.iv_tonext, "field 'mIvTonext'", ImageView.class);
    mTonextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mTvFrequency'", TextView.class);
    target.mTvLostclock = Utils.findRequiredViewAsType(source, R.id.tv_lostclock, "field 'mTvLostclock'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  /**
   * target is nulled first, so a repeated call hits the null check and throws; then the fields are
   * cleared and both click listeners detached.
   */
  @Override
  public void unbind() {
    PunhInRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopre = null;
    target.mTvMonthDay = null;
    target.mIvTonext = null;
    target.mCalendarView = null;
    target.mTvFrequency = null;
    target.mTvLostclock = null;
    target.mIvBack = null;

    mTopreView.setOnClickListener(null);
    mTopreView = null;
    mTonextView.setOnClickListener(null);
    mTonextView = null;
  }
}
