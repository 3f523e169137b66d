/*
 * Looks up each of the eight BindView views of TeacherCoinActivity by id in a source view, casts
 * it, and stores it in the activity's field; unbind sets them back to null. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.peltetra.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class TeacherCoinActivity_ViewBinding implements Unbinder {
  private TeacherCoinActivity target;

  public TeacherCoinActivity_ViewBinding(TeacherCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCoinActivity_ViewBinding(TeacherCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name is included in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", GridView.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", CheckBox.class);
    target.mBtnLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.btn_layout_alipay, "field 'mBtnLayoutAlipay'", RelativeLayout.class);
    target.mWeixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'mWeixin'", CheckBox.class);
    target.mBtnLayoutWeixinPay = Utils.findRequiredViewAsType(source, R.id.btn_layout_weixin_pay, "field 'mBtnLayoutWeixinPay'", RelativeLayout.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'mBtnOk'", Button.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    TeacherCoinActivity target = this.target;
    // target is set to null on the first call, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mAlipay = null;
    target.mBtnLayoutAlipay = null;
    target.mWeixin = null;
    target.mBtnLayoutWeixinPay = null;
    target.mBtnOk = null;
    target.mLlMain = null;
    target.mTitlebar = null;
  }
}
