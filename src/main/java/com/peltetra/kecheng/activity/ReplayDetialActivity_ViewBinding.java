/*
 * Links a ReplayDetialActivity to the views of its layout and later removes that link. The
 * constructor looks up each required id under the source view, casts it to the field's type and
 * stores it on the activity. It also wires the replay and btn_replay views so that a tap on either
 * one reaches the activity's click method. unbind may run only once after construction: it nulls
 * the activity's view fields and detaches both click listeners, so the views no longer call back
 * into the activity.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ReplayDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ReplayDetialActivity target;

  /**
   * replayView and btnReplayView keep the two clickable views so that unbind can later remove
   * their listeners, after the activity's own fields for them have been cleared.
   */
  private View replayView;

  private View btnReplayView;

  /**
   * The window's decor view is used as the search root, so the layout must already be attached to
   * the window. Each lookup below throws when its id is missing.
   */
  public ReplayDetialActivity_ViewBinding(ReplayDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplayDetialActivity_ViewBinding(final ReplayDetialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not of the given class. A layout edit that drops or retypes one of
    // these views therefore fails here, at bind time.
    target.mLandLordPhoto = Utils.findRequiredViewAsType(source, R.id.landlord_photo, "field 'mLandLordPhoto'", ImageView.class);
    target.mLandLordName = Utils.findRequiredViewAsType(source, R.id.landlord_name, "field 'mLandLordName'", TextView.class);
    target.mLandLordAnswerTime = Utils.findRequiredViewAsType(source, R.id.landlord_answer_time, "field 'mLandLordAnswerTime'", TextView.class);
    target.mLandLordAnswerContent = Utils.findRequiredViewAsType(source, R.id.landlord_answer_content, "field 'mLandLordAnswerContent'", TextView.class);
    target.mLandLordAnswerPic = Utils.findRequiredViewAsType(source, R.id.landlord_answer_pic, "field 'mLandLordAnswerPic'", LinearLayout.class);
    target.mLandLordVioceRt = Utils.findRequiredViewAsType(source, R.id.landlord_vioce_rt, "field 'mLandLordVioceRt'", RelativeLayout.class);
    target.mLandLordVioceLength = Utils.findRequiredViewAsType(source, R.id.landlord_vioce_length, "field 'mLandLordVioceLength'", TextView.class);
    // mBoVioce is stored as a plain View, with no cast.
    target.mBoVioce = Utils.findRequiredView(source, R.id.bo_vioce, "field 'mBoVioce'");
    target.mTeacherReplyLy = Utils.findRequiredViewAsType(source, R.id.teacher_reply_ly, "field 'mTeacherReplyLy'", LinearLayout.class);
    target.mReplayTeacherName = Utils.findRequiredViewAsType(source, R.id.reply_teacher_name, "field 'mReplayTeacherName'", TextView.class);
    target.mReplayTeacherType = Utils.findRequiredViewAsType(source, R.id.reply_teacher_type, "field 'mReplayTeacherType'", ImageView.class);
    target.mTeacherreplayContent = Utils.findRequiredViewAsType(source, R.id.teacher_reply_content, "field 'mTeacherreplayContent'", TextView.class);
    target.mTeacherreplayTime = Utils.findRequiredViewAsType(source, R.id.teacher_reply_time, "field 'mTeacherreplayTime'", TextView.class);
    target.mReplayLandLord = Utils.findRequiredViewAsType(source, R.id.replay_landlord, "field 'mReplayLandLord'", RecyclerView.class);
    target.mClassmateReplayLy = Utils.findRequiredViewAsType(source, R.id.classmate_reply_ly, "field 'mClassmateReplayLy'", LinearLayout.class);
    target.mReplayContent = Utils.findRequiredViewAsType(source, R.id.replay_content, "field 'mReplayContent'", EditText.class);
    View view;
    // A view that also gets a listener is looked up once, cast for the activity field, and then
    // kept in replayView for unbind.
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'click'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", Button.class);
    replayView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap normally reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mWorkDetialLy = Utils.findRequiredViewAsType(source, R.id.work_detial_ly, "field 'mWorkDetialLy'", NestedScrollView.class);
    // btn_replay is routed to the same click method as replay, so click receives either view and
    // can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'mBtnReplay' and method 'click'");
    target.mBtnReplay = Utils.castView(view, R.id.btn_replay, "field 'mBtnReplay'", ImageView.class);
    btnReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before any other work, so a repeated
    // call hits the null check and throws instead of touching the activity again.
    ReplayDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLandLordPhoto = null;
    target.mLandLordName = null;
    target.mLandLordAnswerTime = null;
    target.mLandLordAnswerContent = null;
    target.mLandLordAnswerPic = null;
    target.mLandLordVioceRt = null;
    target.mLandLordVioceLength = null;
    target.mBoVioce = null;
    target.mTeacherReplyLy = null;
    target.mReplayTeacherName = null;
    target.mReplayTeacherType = null;
    target.mTeacherreplayContent = null;
    target.mTeacherreplayTime = null;
    target.mReplayLandLord = null;
    target.mClassmateReplayLy = null;
    target.mReplayContent = null;
    target.mReplay = null;
    target.mTitlebar = null;
    target.mWorkDetialLy = null;
    target.mBtnReplay = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity, so the views
    // stop holding a reference back to it.
    replayView.setOnClickListener(null);
    replayView = null;
    btnReplayView.setOnClickListener(null);
    btnReplayView = null;
  }
}
