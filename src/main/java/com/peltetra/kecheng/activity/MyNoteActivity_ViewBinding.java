/*
 * Binds MyNoteActivity's annotated view fields to views in its layout and sends floating-button
 * clicks to onActionClick; unbind clears all of these again.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  private View floatActionBtnView;

  /**
   * Uses the window's decor view as the root searched for each id.
   */
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error that names the field when the id is missing or the
    // view has the wrong type.
    target.mMyNoteList = Utils.findRequiredViewAsType(source, R.id.my_note_list, "field 'mMyNoteList'", RecyclerView.class);
    target.mNoteTYpe = Utils.findRequiredViewAsType(source, R.id.note_type, "field 'mNoteTYpe'", TextView.class);
    target.mNoteSwitch = Utils.findRequiredViewAsType(source, R.id.note_switch, "field 'mNoteSwitch'", ToggleButton.class);
    target.mNoteTypeLy = Utils.findRequiredViewAsType(source, R.id.note_type_ly, "field 'mNoteTypeLy'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.float_action_btn, "field 'mFlaotActionBtn' and method 'onActionClick'");
    target.mFlaotActionBtn = Utils.castView(view, R.id.float_action_btn, "field 'mFlaotActionBtn'", FloatingActionButton.class);
    // Keeps the button view so unbind can detach its click listener.
    floatActionBtnView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    MyNoteActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mMyNoteList = null;
    target.mNoteTYpe = null;
    target.mNoteSwitch = null;
    target.mNoteTypeLy = null;
    target.mFlaotActionBtn = null;
    target.mPullToRefresh = null;
    target.mTitlebar = null;

    floatActionBtnView.setOnClickListener(null);
    floatActionBtnView = null;
  }
}
