/*
 * Connects SchoolChaActivity's annotated fields to views found under a root view, and sends clicks
 * on rela_paixu and rela_pici to onViewClicked. unbind reverses this by clearing the fields and
 * the two listeners. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class SchoolChaActivity_ViewBinding implements Unbinder {
  private SchoolChaActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewRelaPaixu;

  private View viewRelaPici;

  public SchoolChaActivity_ViewBinding(SchoolChaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolChaActivity_ViewBinding(final SchoolChaActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mPaixu = Utils.findRequiredViewAsType(source, R.id.paixu, "field 'mPaixu'", TextView.class);
    target.mPaixuXia = Utils.findRequiredViewAsType(source, R.id.paixu_xia, "field 'mPaixuXia'", ImageView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.rela_paixu, "field 'mRelaPaixu' and method 'onViewClicked'");
    target.mRelaPaixu = Utils.castView(view, R.id.rela_paixu, "field 'mRelaPaixu'", RelativeLayout.class);
    viewRelaPaixu = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPici = Utils.findRequiredViewAsType(source, R.id.pici, "field 'mPici'", TextView.class);
    target.mPiciXia = Utils.findRequiredViewAsType(source, R.id.pici_xia, "field 'mPiciXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_pici, "field 'mRelaPici' and method 'onViewClicked'");
    target.mRelaPici = Utils.castView(view, R.id.rela_pici, "field 'mRelaPici'", RelativeLayout.class);
    viewRelaPici = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPopLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'mPopLinear'", LinearLayout.class);
    target.mRecyPaixu = Utils.findRequiredViewAsType(source, R.id.recy_paixu, "field 'mRecyPaixu'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    SchoolChaActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaixu = null;
    target.mPaixuXia = null;
    target.mRelaPaixu = null;
    target.mPici = null;
    target.mPiciXia = null;
    target.mRelaPici = null;
    target.mPopLinear = null;
    target.mRecyPaixu = null;
    target.mTitlebar = null;

    // Clearing the listener drops the reference from the view to the activity held by the
    // anonymous class.
    viewRelaPaixu.setOnClickListener(null);
    viewRelaPaixu = null;
    viewRelaPici.setOnClickListener(null);
    viewRelaPici = null;
  }
}
