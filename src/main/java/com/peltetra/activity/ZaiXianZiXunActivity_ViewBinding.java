/*
 * Connects the activity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view under the source view and assigns the eight fields. It
 * gives five views (joinqq, customer_service, dianhua, weixin, qq) a debouncing listener that
 * forwards to onViewClicked. Those five views are also kept in private fields so unbind can detach
 * their listeners, and unbind may be called only once.
 */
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
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ZaiXianZiXunActivity target;

  private View viewjoinqq;

  private View viewcustomerservice;

  private View viewdianhua;

  private View viewweixin;

  private View viewqq;

  public ZaiXianZiXunActivity_ViewBinding(ZaiXianZiXunActivity target) {
    // Uses the window's decor view as the search root, so this form needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ZaiXianZiXunActivity_ViewBinding(final ZaiXianZiXunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.joinqq, "field 'mJoinqq' and method 'onViewClicked'");
    target.mJoinqq = Utils.castView(view, R.id.joinqq, "field 'mJoinqq'", LinearLayout.class);
    viewjoinqq = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has
    // finished dispatching, so a fast double tap launches only one intent.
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
    viewcustomerservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zaixian_return = Utils.findRequiredViewAsType(source, R.id.zaixian_return, "field 'zaixian_return'", LinearLayout.class);
    target.zaixian_ll = Utils.findRequiredViewAsType(source, R.id.zaixian_ll, "field 'zaixian_ll'", LinearLayout.class);
    // dianhua, weixin and qq have no field in the activity; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.dianhua, "method 'onViewClicked'");
    viewdianhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    viewweixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    viewqq = view;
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
    // A second unbind fails at once instead of silently doing nothing.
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

    // Removing the listeners drops the references they hold to the activity.
    viewjoinqq.setOnClickListener(null);
    viewjoinqq = null;
    viewcustomerservice.setOnClickListener(null);
    viewcustomerservice = null;
    viewdianhua.setOnClickListener(null);
    viewdianhua = null;
    viewweixin.setOnClickListener(null);
    viewweixin = null;
    viewqq.setOnClickListener(null);
    viewqq = null;
  }
}
