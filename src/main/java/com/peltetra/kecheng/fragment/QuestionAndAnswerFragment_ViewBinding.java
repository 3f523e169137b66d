/*
 * Binds a QuestionAndAnswerFragment to views found under a root view, then releases them. The
 * constructor assigns three required views to the fragment's fields and makes the floating action
 * button call onViewClicked. unbind clears those fields and the listener; it works once per
 * binding, and a second call throws.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class QuestionAndAnswerFragment_ViewBinding implements Unbinder {
  private QuestionAndAnswerFragment target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View viewfloatactionbtn;

  public QuestionAndAnswerFragment_ViewBinding(final QuestionAndAnswerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // target in that error.
    target.mQuestionAnswerList = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'mQuestionAnswerList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'NestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.float_action_btn, "method 'onViewClicked'");
    viewfloatactionbtn = view;
    // Debouncing ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAndAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.mQuestionAnswerList = null;
    target.mPullToRefresh = null;
    target.NestedScrollView = null;

    // The listener holds the fragment, so removing it lets the button stop referencing it.
    viewfloatactionbtn.setOnClickListener(null);
    viewfloatactionbtn = null;
  }
}
