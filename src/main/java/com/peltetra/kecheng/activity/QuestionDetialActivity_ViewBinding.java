/*
 * Connects an activity's question-detail screen to its layout with Butter Knife: the constructor
 * looks up each required view, casts it, stores it in the activity's fields and wires three click
 * listeners to activity methods. The activity is held in `target` between the constructor and
 * `unbind()`, which clears every stored view reference and detaches the listeners. The constructor
 * must run after the activity's layout is in place. `unbind` may be called only once.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

/**
 * Each listener captures the final `target` parameter, so it keeps the activity reachable until
 * `unbind` removes it.
 */
public class QuestionDetialActivity_ViewBinding implements Unbinder {
  private QuestionDetialActivity target;

  /**
   * Kept only so `unbind` can remove this view's click listener; `replyView` and `sortTgbView`
   * serve the same purpose.
   */
  private View sortSwitchView;

  private View replyView;

  private View sortTgbView;

  /**
   * Searches the window's decor view, so every required ID must already be in the activity's
   * content view, or a lookup throws.
   */
  public QuestionDetialActivity_ViewBinding(QuestionDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetialActivity_ViewBinding(final QuestionDetialActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws `IllegalStateException` if the ID is absent or of another
    // type, and the quoted text names the field in that message.
    target.mQuestionSubject = Utils.findRequiredViewAsType(source, R.id.question_subject, "field 'mQuestionSubject'", TextView.class);
    target.mQuestionPhoto = Utils.findRequiredViewAsType(source, R.id.question_photo, "field 'mQuestionPhoto'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAnswerNum = Utils.findRequiredViewAsType(source, R.id.answer_num, "field 'mAnswerNum'", TextView.class);
    target.mSortType = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'mSortType'", TextView.class);
    // The lookup and cast are split because the raw view is also kept for its listener; the
    // description names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.sort_switch, "field 'mSortSwitch' and method 'onSortSwitchClick'");
    target.mSortSwitch = Utils.castView(view, R.id.sort_switch, "field 'mSortSwitch'", LinearLayout.class);
    sortSwitchView = view;
    // `DebouncingOnClickListener` drops a click that arrives while an earlier one is still
    // pending, so rapid taps don't call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortSwitchClick();
      }
    });
    target.mAnswerList = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mAnswerList'", RecyclerView.class);
    target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'mReplyContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reply, "field 'mReply' and method 'onClick'");
    target.mReply = Utils.castView(view, R.id.reply, "field 'mReply'", Button.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSortLy = Utils.findRequiredViewAsType(source, R.id.sort_ly, "field 'mSortLy'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    // The toggle button and the sort switch both call `onSortSwitchClick`, so either control
    // changes the sort.
    view = Utils.findRequiredView(source, R.id.sort_tgb, "field 'mSortTgb' and method 'onSortSwitchClick'");
    target.mSortTgb = Utils.castView(view, R.id.sort_tgb, "field 'mSortTgb'", ToggleButton.class);
    sortTgbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortSwitchClick();
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    QuestionDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the field resets makes any later `unbind` call fail the null check
    // above.
    this.target = null;

    target.mQuestionSubject = null;
    target.mQuestionPhoto = null;
    target.mNickName = null;
    target.mTime = null;
    target.mAnswerNum = null;
    target.mSortType = null;
    target.mSortSwitch = null;
    target.mAnswerList = null;
    target.mReplyContent = null;
    target.mReply = null;
    target.mSortLy = null;
    target.mPullToRefresh = null;
    target.mSortTgb = null;
    target.mTitlebar = null;

    // Listeners are detached because the views may outlive the activity and would otherwise still
    // hold it through `target`.
    sortSwitchView.setOnClickListener(null);
    sortSwitchView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    sortTgbView.setOnClickListener(null);
    sortTgbView = null;
  }
}
