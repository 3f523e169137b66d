/*
 * Connects BranchActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the sound, cover, 认识 and 不认识 views to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root, so the content view must already
 * be set. unbind undoes the binding: it nulls the fields, removes the four click listeners, and
 * throws IllegalStateException if called a second time.
 */
package com.peltetra.vocabulary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class BranchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have been released.
   */
  private BranchActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewsoundview;

  private View viewcoverview;

  private View viewyesview;

  private View viewnoview;

  public BranchActivity_ViewBinding(BranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BranchActivity_ViewBinding(final BranchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has a different type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mBackss = Utils.findRequiredViewAsType(source, R.id.backss, "field 'mBackss'", TextView.class);
    target.mShengciben = Utils.findRequiredViewAsType(source, R.id.shengciben, "field 'mShengciben'", ImageView.class);
    target.mTootbar = Utils.findRequiredViewAsType(source, R.id.tootbar, "field 'mTootbar'", LinearLayout.class);
    target.mWordText = Utils.findRequiredViewAsType(source, R.id.word_text, "field 'mWordText'", TextView.class);
    target.mSoundmarkText = Utils.findRequiredViewAsType(source, R.id.soundmark_text, "field 'mSoundmarkText'", TextView.class);
    // Each clickable view is looked up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.sound_view, "field 'mSoundView' and method 'onViewClicked'");
    target.mSoundView = Utils.castView(view, R.id.sound_view, "field 'mSoundView'", LinearLayout.class);
    viewsoundview = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread, so a
    // quick double tap on 认识 or 不认识 advances one card, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mExplainText = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'mExplainText'", TextView.class);
    target.mExampleText = Utils.findRequiredViewAsType(source, R.id.example_text, "field 'mExampleText'", TextView.class);
    target.mTranslateText = Utils.findRequiredViewAsType(source, R.id.translate_text, "field 'mTranslateText'", TextView.class);
    target.mExampleView = Utils.findRequiredViewAsType(source, R.id.example_view, "field 'mExampleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView' and method 'onViewClicked'");
    target.mCoverView = Utils.castView(view, R.id.cover_view, "field 'mCoverView'", RelativeLayout.class);
    viewcoverview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProportionText = Utils.findRequiredViewAsType(source, R.id.proportion_text, "field 'mProportionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes_view, "field 'mYesView' and method 'onViewClicked'");
    target.mYesView = Utils.castView(view, R.id.yes_view, "field 'mYesView'", LinearLayout.class);
    viewyesview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_view, "field 'mNoView' and method 'onViewClicked'");
    target.mNoView = Utils.castView(view, R.id.no_view, "field 'mNoView'", LinearLayout.class);
    viewnoview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecitewordBottom = Utils.findRequiredViewAsType(source, R.id.reciteword_bottom, "field 'mRecitewordBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BranchActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBackss = null;
    target.mShengciben = null;
    target.mTootbar = null;
    target.mWordText = null;
    target.mSoundmarkText = null;
    target.mSoundView = null;
    target.mExplainText = null;
    target.mExampleText = null;
    target.mTranslateText = null;
    target.mExampleView = null;
    target.mCoverView = null;
    target.mProportionText = null;
    target.mYesView = null;
    target.mNoView = null;
    target.mRecitewordBottom = null;

    // Removing the listeners means these views no longer refer back to the activity.
    viewsoundview.setOnClickListener(null);
    viewsoundview = null;
    viewcoverview.setOnClickListener(null);
    viewcoverview = null;
    viewyesview.setOnClickListener(null);
    viewyesview = null;
    viewnoview.setOnClickListener(null);
    viewnoview = null;
  }
}
