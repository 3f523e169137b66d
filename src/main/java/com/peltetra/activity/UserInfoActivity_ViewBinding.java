/*
 * Binds the views of a user info screen into fields of a UserInfoActivity and wires up its click
 * handling. The constructor looks up each view by id under the given root and stores it on the
 * target. For the avatar row, time row, password text and save text it also attaches a listener
 * that passes the clicked view to target.onViewClicked. Those four views are kept in fields here
 * so that unbind can detach their listeners. unbind must follow the constructor and may run only
 * once; it clears every target field and listener.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private UserInfoActivity target;

  /**
   * Held only so that unbind can remove the click listener from the avatar row; the other three
   * View fields do the same for their views.
   */
  private View rlAvatarView;

  private View rlTimeView;

  private View tvPwdView;

  private View tvSaveView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // One lookup serves both the field and the click binding, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onViewClicked'");
    target.mRlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which receives the view so that the
        // activity can tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQq'", EditText.class);
    // et_school and et_major are cast to TextView, so the fields accept any TextView subclass, an
    // EditText included.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", TextView.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'mEtMajor'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'mRlTime' and method 'onViewClicked'");
    target.mRlTime = Utils.castView(view, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'mTvPwd' and method 'onViewClicked'");
    target.mTvPwd = Utils.castView(view, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvZhuxiao = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiao, "field 'mTvZhuxiao'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'mLlMajor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mRlAvatar = null;
    target.mEtName = null;
    target.mTvMobile = null;
    target.mEtQq = null;
    target.mEtSchool = null;
    target.mEtMajor = null;
    target.mTvTime = null;
    target.mRlTime = null;
    target.mTvPwd = null;
    target.mTvSave = null;
    target.mTvZhuxiao = null;
    target.mLlSchool = null;
    target.mLlMajor = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which keep
    // a reference to the target.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
