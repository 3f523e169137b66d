/*
 * Binds OnLineVideoFragment's three RecyclerView fields to views found by id in the given root
 * view, and unbind sets them back to null. Each lookup requires the view to exist with the stated
 * type.
 */
package com.peltetra.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class OnLineVideoFragment_ViewBinding implements Unbinder {
  private OnLineVideoFragment target;

  @UiThread
  public OnLineVideoFragment_ViewBinding(OnLineVideoFragment target, View source) {
    this.target = target;

    target.mFreeRecycle = Utils.findRequiredViewAsType(source, R.id.free_recycle, "field 'mFreeRecycle'", RecyclerView.class);
    target.mOptimizeRecycle = Utils.findRequiredViewAsType(source, R.id.optimize_recycle, "field 'mOptimizeRecycle'", RecyclerView.class);
    target.mConventionRecycle = Utils.findRequiredViewAsType(source, R.id.convention_recycle, "field 'mConventionRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineVideoFragment target = this.target;
    // Clearing target before the fields makes any later unbind fail with this exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeRecycle = null;
    target.mOptimizeRecycle = null;
    target.mConventionRecycle = null;
  }
}
