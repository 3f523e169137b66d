/*
 * Attaches WordInfoActivity's eleven view fields by id and routes taps on the back icon and the
 * back text to onViewClicked. The two clickable views are kept in fields so that unbind can remove
 * their listeners as well as clear every bound field. A second unbind throws
 * IllegalStateException.
 */
package com.peltetra.vocabulary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class WordInfoActivity_ViewBinding implements Unbinder {
  private WordInfoActivity target;

  private View backView;

  private View backssView;

  public WordInfoActivity_ViewBinding(WordInfoActivity target) {
    // Without an explicit source, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WordInfoActivity_ViewBinding(final WordInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is not in the
    // layout; castView then checks that the view is the declared type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backss, "field 'mBackss' and method 'onViewClicked'");
    target.mBackss = Utils.castView(view, R.id.backss, "field 'mBackss'", TextView.class);
    backssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mShengciben = Utils.findRequiredViewAsType(source, R.id.shengciben, "field 'mShengciben'", TextView.class);
    target.mTootbar = Utils.findRequiredViewAsType(source, R.id.tootbar, "field 'mTootbar'", LinearLayout.class);
    target.mWordText = Utils.findRequiredViewAsType(source, R.id.word_text, "field 'mWordText'", TextView.class);
    target.mSoundmarkText = Utils.findRequiredViewAsType(source, R.id.soundmark_text, "field 'mSoundmarkText'", TextView.class);
    target.mSoundView = Utils.findRequiredViewAsType(source, R.id.sound_view, "field 'mSoundView'", LinearLayout.class);
    target.mExplainText = Utils.findRequiredViewAsType(source, R.id.explain_text, "field 'mExplainText'", TextView.class);
    target.mExampleText = Utils.findRequiredViewAsType(source, R.id.example_text, "field 'mExampleText'", TextView.class);
    target.mTranslateText = Utils.findRequiredViewAsType(source, R.id.translate_text, "field 'mTranslateText'", TextView.class);
    target.mExampleView = Utils.findRequiredViewAsType(source, R.id.example_view, "field 'mExampleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordInfoActivity target = this.target;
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

    // Clearing the listeners removes the anonymous listeners' reference to the activity, which
    // they hold through the final target parameter.
    backView.setOnClickListener(null);
    backView = null;
    backssView.setOnClickListener(null);
    backssView = null;
  }
}
