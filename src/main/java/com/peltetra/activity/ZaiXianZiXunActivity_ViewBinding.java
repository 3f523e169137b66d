package com.peltetra.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

/**
 * 在线咨询界面ViewBinding
 */
public class ZaiXianZiXunActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ZaiXianZiXunActivity target;

  private View view7f090318;

  private View view7f090181;

  private View view7f0901b0;

  private View view7f0907cd;

  private View view7f0904bb;

  /**
   * Binds against the window's decor view, so the layout must already be set when this runs.
   */
  public ZaiXianZiXunActivity_ViewBinding(ZaiXianZiXunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZaiXianZiXunActivity_ViewBinding(final ZaiXianZiXunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.joinqq, "field 'mJoinqq' and method 'onViewClicked'");
    target.mJoinqq = Utils.castView(view, R.id.joinqq, "field 'mJoinqq'", LinearLayout.class);
    // Each clickable view is kept so unbind can remove its listener.
    view7f090318 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so the five buttons
    // cannot fire onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDianhuaes = Utils.findRequiredViewAsType(source, R.id.dianhuaes, "field 'mDianhuaes'", TextView.class);
    target.mGzhaoes = Utils.findRequiredViewAsType(source, R.id.gzhaoes, "field 'mGzhaoes'", TextView.class);
    target.mQqes = Utils.findRequiredViewAsType(source, R.id.qqes, "field 'mQqes'", TextView.class);
    target.mQqqunes = Utils.findRequiredViewAsType(source, R.id.qqqunes, "field 'mQqqunes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'mCustomerService' and method 'onViewClicked'");
    target.mCustomerService = Utils.castView(view, R.id.customer_service, "field 'mCustomerService'", LinearLayout.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zaixian_return = Utils.findRequiredViewAsType(source, R.id.zaixian_return, "field 'zaixian_return'", LinearLayout.class);
    target.zaixian_ll = Utils.findRequiredViewAsType(source, R.id.zaixian_ll, "field 'zaixian_ll'", LinearLayout.class);
    // dianhua, weixin and qq are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.dianhua, "method 'onViewClicked'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    view7f0907cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    view7f0904bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZaiXianZiXunActivity target = this.target;
    // Unbinding twice is an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoinqq = null;
    target.mDianhuaes = null;
    target.mGzhaoes = null;
    target.mQqes = null;
    target.mQqqunes = null;
    target.mCustomerService = null;
    target.zaixian_return = null;
    target.zaixian_ll = null;

    // Clearing the listeners lets the views stop holding a reference to the activity.
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0907cd.setOnClickListener(null);
    view7f0907cd = null;
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
  }
}
