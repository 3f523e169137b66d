/*
 * Wires LoginActivity to its layout. The input fields, checkbox images and two ScrollViews are
 * looked up into fields, and fourteen clickable views get a listener that forwards to the
 * activity's single onViewClicked. The constructor does every lookup up front and throws on a
 * missing id or a wrong view class. unbind undoes the work by nulling the fields and then
 * detaching every listener. Several clickable views get only a listener and no field, so the
 * activity sees them only as the view passed to onViewClicked.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

/**
 * One View field is kept for each clickable view so that unbind can remove its listener; views
 * bound without a listener need none.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewivcancel;

  private View viewconsulation;

  private View viewtvstrcode;

  private View viewregistbtn;

  private View viewregistconsulation;

  private View viewregistforgetpwd;

  private View viewforgetpwd;

  private View viewyonghuxiexi;

  private View viewloginbtn;

  private View viewloginagree2;

  private View viewloginagree;

  private View viewyinsizhengce;

  private View viewreginyinsizhengce;

  private View viewreginyonghuxiexi;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so an id can be found anywhere in the window, whichever
    // ScrollView holds it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up untyped, stored in its view
    // field, cast into the activity field and then given the listener. The description names both,
    // so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    viewivcancel = view;
    // Every listener calls the same onViewClicked with the tapped view, so the activity must tell
    // the fourteen sources apart by id. DebouncingOnClickListener keeps a rapid second tap from
    // reaching it while the first is being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consulation, "field 'mConsulation' and method 'onViewClicked'");
    target.mConsulation = Utils.castView(view, R.id.consulation, "field 'mConsulation'", TextView.class);
    viewconsulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginTel = Utils.findRequiredViewAsType(source, R.id.login_tel, "field 'mLoginTel'", EditText.class);
    target.mLoginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'mLoginPwd'", EditText.class);
    // login_btn is bound here as a field only; its click listener is attached further down, so the
    // same button is looked up twice.
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mZhuce = Utils.findRequiredViewAsType(source, R.id.zhuce, "field 'mZhuce'", ScrollView.class);
    target.mRegistTel = Utils.findRequiredViewAsType(source, R.id.regist_tel, "field 'mRegistTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_strcode, "field 'mTvStrcode' and method 'onViewClicked'");
    target.mTvStrcode = Utils.castView(view, R.id.tv_strcode, "field 'mTvStrcode'", TextView.class);
    viewtvstrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegistCode = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'mRegistCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'mRegistBtn' and method 'onViewClicked'");
    target.mRegistBtn = Utils.castView(view, R.id.regist_btn, "field 'mRegistBtn'", Button.class);
    viewregistbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registconsulation, "field 'mRegistconsulation' and method 'onViewClicked'");
    target.mRegistconsulation = Utils.castView(view, R.id.registconsulation, "field 'mRegistconsulation'", TextView.class);
    viewregistconsulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registforgetpwd, "field 'mRegistforgetpwd' and method 'onViewClicked'");
    target.mRegistforgetpwd = Utils.castView(view, R.id.registforgetpwd, "field 'mRegistforgetpwd'", TextView.class);
    viewregistforgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd, "field 'mForgetpwd' and method 'onViewClicked'");
    target.mForgetpwd = Utils.castView(view, R.id.forgetpwd, "field 'mForgetpwd'", TextView.class);
    viewforgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDenglu = Utils.findRequiredViewAsType(source, R.id.denglu, "field 'mDenglu'", ScrollView.class);
    // Both checkbox pairs, selectint/selectout and selectint2/selectout2, are plain ImageViews
    // with no listener, so taps on them are not routed through this binding.
    target.mIvCheckboxSelectint = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_selectint, "field 'mIvCheckboxSelectint'", ImageView.class);
    target.mIvCheckboxSelectout = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_selectout, "field 'mIvCheckboxSelectout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yonghuxiexi, "field 'mYonghuxiexi' and method 'onViewClicked'");
    target.mYonghuxiexi = Utils.castView(view, R.id.yonghuxiexi, "field 'mYonghuxiexi'", TextView.class);
    viewyonghuxiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCheckboxSelectint2 = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_selectint2, "field 'mIvCheckboxSelectint2'", ImageView.class);
    target.mIvCheckboxSelectout2 = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_selectout2, "field 'mIvCheckboxSelectout2'", ImageView.class);
    // This second lookup of login_btn needs only a View, so the description names only the method.
    // If the id were missing, the earlier field lookup would already have thrown.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    viewloginbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_agree, login_agree2, yinsizhengce, reginyinsizhengce and reginyonghuxiexi have
    // listeners but no activity field, so onViewClicked receives them only through its View
    // argument.
    view = Utils.findRequiredView(source, R.id.login_agree2, "method 'onViewClicked'");
    viewloginagree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree, "method 'onViewClicked'");
    viewloginagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'onViewClicked'");
    viewyinsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reginyinsizhengce, "method 'onViewClicked'");
    viewreginyinsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reginyonghuxiexi, "method 'onViewClicked'");
    viewreginyonghuxiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Target is read and nulled before anything else, so a repeated unbind throws instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nineteen fields are cleared here; the listener-only views are released through the
    // stored view references below.
    target.mIvCancel = null;
    target.mConsulation = null;
    target.mLoginTel = null;
    target.mLoginPwd = null;
    target.mLoginBtn = null;
    target.mZhuce = null;
    target.mRegistTel = null;
    target.mTvStrcode = null;
    target.mRegistCode = null;
    target.mRegistBtn = null;
    target.mRegistconsulation = null;
    target.mRegistforgetpwd = null;
    target.mForgetpwd = null;
    target.mDenglu = null;
    target.mIvCheckboxSelectint = null;
    target.mIvCheckboxSelectout = null;
    target.mYonghuxiexi = null;
    target.mIvCheckboxSelectint2 = null;
    target.mIvCheckboxSelectout2 = null;

    // Each stored view drops its listener, so no anonymous listener keeps the activity reachable.
    // login_btn's listener is removed through viewloginbtn, even though mLoginBtn was already
    // nulled above.
    viewivcancel.setOnClickListener(null);
    viewivcancel = null;
    viewconsulation.setOnClickListener(null);
    viewconsulation = null;
    viewtvstrcode.setOnClickListener(null);
    viewtvstrcode = null;
    viewregistbtn.setOnClickListener(null);
    viewregistbtn = null;
    viewregistconsulation.setOnClickListener(null);
    viewregistconsulation = null;
    viewregistforgetpwd.setOnClickListener(null);
    viewregistforgetpwd = null;
    viewforgetpwd.setOnClickListener(null);
    viewforgetpwd = null;
    viewyonghuxiexi.setOnClickListener(null);
    viewyonghuxiexi = null;
    viewloginbtn.setOnClickListener(null);
    viewloginbtn = null;
    viewloginagree2.setOnClickListener(null);
    viewloginagree2 = null;
    viewloginagree.setOnClickListener(null);
    viewloginagree = null;
    viewyinsizhengce.setOnClickListener(null);
    viewyinsizhengce = null;
    viewreginyinsizhengce.setOnClickListener(null);
    viewreginyinsizhengce = null;
    viewreginyonghuxiexi.setOnClickListener(null);
    viewreginyonghuxiexi = null;
  }
}
