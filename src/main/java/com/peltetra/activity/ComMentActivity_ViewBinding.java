/*
 * Connects ComMentActivity's toolbar, two rating bars, suggestion box, limit text and three
 * clickable views to its fields. All three click listeners call the same onViewClicked(View) with
 * the tapped view, so the activity must tell them apart by id. unbind nulls every field, detaches
 * the three listeners, and throws if the bindings were already cleared.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.kecheng.utils.RatingBar;
import com.peltetra.utils.CustomToolBar2;

public class ComMentActivity_ViewBinding implements Unbinder {
  private ComMentActivity target;

  /**
   * The clickable views are kept here as well so unbind can remove their listeners after the
   * target fields are nulled.
   */
  private View viewanonymous;

  private View viewanonymous2;

  private View viewrelaanoy;

  public ComMentActivity_ViewBinding(ComMentActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ComMentActivity_ViewBinding(final ComMentActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar2.class);
    target.mContentRank = Utils.findRequiredViewAsType(source, R.id.content_rank, "field 'mContentRank'", RatingBar.class);
    target.mServiceRank = Utils.findRequiredViewAsType(source, R.id.service_rank, "field 'mServiceRank'", RatingBar.class);
    target.mEtSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'mEtSuggest'", EditText.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.anonymous, "field 'mAnonymous' and method 'onViewClicked'");
    target.mAnonymous = Utils.castView(view, R.id.anonymous, "field 'mAnonymous'", ImageView.class);
    viewanonymous = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks, and
    // this applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anonymous2, "field 'mAnonymous2' and method 'onViewClicked'");
    target.mAnonymous2 = Utils.castView(view, R.id.anonymous2, "field 'mAnonymous2'", ImageView.class);
    viewanonymous2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_anoy, "field 'mRelaAnoy' and method 'onViewClicked'");
    target.mRelaAnoy = Utils.castView(view, R.id.rela_anoy, "field 'mRelaAnoy'", RelativeLayout.class);
    viewrelaanoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComMentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolBar = null;
    target.mContentRank = null;
    target.mServiceRank = null;
    target.mEtSuggest = null;
    target.mTvLimit = null;
    target.mAnonymous = null;
    target.mAnonymous2 = null;
    target.mRelaAnoy = null;

    // Listeners are detached through the saved views because the target fields are already null.
    viewanonymous.setOnClickListener(null);
    viewanonymous = null;
    viewanonymous2.setOnClickListener(null);
    viewanonymous2 = null;
    viewrelaanoy.setOnClickListener(null);
    viewrelaanoy = null;
  }
}
