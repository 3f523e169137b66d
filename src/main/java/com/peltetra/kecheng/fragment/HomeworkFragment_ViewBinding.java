/*
 * Connects the homework layout's views to HomeworkFragment's fields and routes taps on the
 * classify switch row and on note_classify to onViewClicked. The binding also keeps the two
 * clickable views, so unbind can remove their listeners after it nulls the fields. unbind throws
 * if it is called a second time.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  private View llClassifySwitchView;

  private View noteClassifyView;

  public HomeworkFragment_ViewBinding(final HomeworkFragment target, View source) {
    this.target = target;

    View view;
    // ll_classify_switch is both a field and a click target, so it is looked up once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_classify_switch, "field 'mLlClassifySwitch' and method 'onViewClicked'");
    target.mLlClassifySwitch = Utils.castView(view, R.id.ll_classify_switch, "field 'mLlClassifySwitch'", LinearLayout.class);
    llClassifySwitchView = view;
    // ButterKnife's debouncing listener ignores further taps that arrive right after one is
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeWorkList = Utils.findRequiredViewAsType(source, R.id.homework_list, "field 'mHomeWorkList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'NestedScrollView'", NestedScrollView.class);
    target.mClassifyTypeName = Utils.findRequiredViewAsType(source, R.id.classify_type_name, "field 'mClassifyTypeName'", TextView.class);
    target.mClassifySwitch = Utils.findRequiredViewAsType(source, R.id.classify_switch, "field 'mClassifySwitch'", ToggleButton.class);
    // note_classify has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.note_classify, "method 'onViewClicked'");
    noteClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlClassifySwitch = null;
    target.mHomeWorkList = null;
    target.mPullToRefresh = null;
    target.NestedScrollView = null;
    target.mClassifyTypeName = null;
    target.mClassifySwitch = null;

    // Clears the listeners so the views no longer call into the fragment after unbinding.
    llClassifySwitchView.setOnClickListener(null);
    llClassifySwitchView = null;
    noteClassifyView.setOnClickListener(null);
    noteClassifyView = null;
  }
}
