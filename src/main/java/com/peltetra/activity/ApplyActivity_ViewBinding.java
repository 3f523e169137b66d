/*
 * Wires ApplyActivity's view fields to views found by ID under a given root, and routes clicks on
 * the iv_gengduo view to target.onViewClicked(). The constructor fills every field, and unbind()
 * later nulls them and detaches the one click listener, so the pair brackets the activity's use of
 * its views.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), where setting it to null marks the bindings as cleared.
   */
  private ApplyActivity target;

  /**
   * Kept apart from target.mIvGengduo so unbind() can still remove the click listener after that
   * field has been nulled.
   */
  private View ivGengduoView;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mAcademy = Utils.findRequiredViewAsType(source, R.id.academy, "field 'mAcademy'", TextView.class);
    target.mMajor = Utils.findRequiredViewAsType(source, R.id.major, "field 'mMajor'", TextView.class);
    target.mYuyuebaoming = Utils.findRequiredViewAsType(source, R.id.yuyuebaoming, "field 'mYuyuebaoming'", Button.class);
    // Fetched as a plain View first because the same instance both fills the field, after a cast
    // to RelativeLayout, and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_gengduo, "field 'mIvGengduo' and method 'onViewClicked'");
    target.mIvGengduo = Utils.castView(view, R.id.iv_gengduo, "field 'mIvGengduo'", RelativeLayout.class);
    ivGengduoView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one double
    // tap does not run onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBiye = Utils.findRequiredViewAsType(source, R.id.biye, "field 'mBiye'", TextView.class);
    target.mFanhuichongzhi = Utils.findRequiredViewAsType(source, R.id.fanhuichongzhi, "field 'mFanhuichongzhi'", LinearLayout.class);
    target.mSssss = Utils.findRequiredView(source, R.id.sssss, "field 'mSssss'");
    target.mQq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'mQq'", EditText.class);
    target.mAcademyLl = Utils.findRequiredViewAsType(source, R.id.academy_ll, "field 'mAcademyLl'", LinearLayout.class);
    target.mMajorLl = Utils.findRequiredViewAsType(source, R.id.major_ll, "field 'mMajorLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mName = null;
    target.mPhone = null;
    target.mAcademy = null;
    target.mMajor = null;
    target.mYuyuebaoming = null;
    target.mIvGengduo = null;
    target.mBiye = null;
    target.mFanhuichongzhi = null;
    target.mSssss = null;
    target.mQq = null;
    target.mAcademyLl = null;
    target.mMajorLl = null;

    ivGengduoView.setOnClickListener(null);
    ivGengduoView = null;
  }
}
