/*
 * Binds each of ReciteWordsFragment's thirteen view fields to the view with the matching id under
 * a source view, and clears them again. The constructor does all lookups at once. unbind drops the
 * target and nulls every field, and it can run only once per binding.
 */
package com.peltetra.wordclock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ReciteWordsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which marks the binding as cleared.
   */
  private ReciteWordsFragment target;

  public ReciteWordsFragment_ViewBinding(ReciteWordsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.jinriyixue = Utils.findRequiredViewAsType(source, R.id.jinriyixue, "field 'jinriyixue'", TextView.class);
    target.jinridaixue = Utils.findRequiredViewAsType(source, R.id.jinridaixue, "field 'jinridaixue'", TextView.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", LinearLayout.class);
    target.shengyudanci = Utils.findRequiredViewAsType(source, R.id.shengyudanci, "field 'shengyudanci'", TextView.class);
    target.thirdLayout = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", LinearLayout.class);
    target.yixuedanci = Utils.findRequiredViewAsType(source, R.id.yixuedanci, "field 'yixuedanci'", TextView.class);
    target.wordBookLayout = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", LinearLayout.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", LinearLayout.class);
    target.xuexi = Utils.findRequiredViewAsType(source, R.id.xuexi, "field 'xuexi'", TextView.class);
    target.dancinamenumber = Utils.findRequiredViewAsType(source, R.id.dancinamenumber, "field 'dancinamenumber'", TextView.class);
    target.zongriqi = Utils.findRequiredViewAsType(source, R.id.zongriqi, "field 'zongriqi'", TextView.class);
    target.mReciteFan = Utils.findRequiredViewAsType(source, R.id.recite_fan, "field 'mReciteFan'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReciteWordsFragment target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment release its views once the binding is cleared.
    target.riqi = null;
    target.jinriyixue = null;
    target.jinridaixue = null;
    target.secondLayout = null;
    target.shengyudanci = null;
    target.thirdLayout = null;
    target.yixuedanci = null;
    target.wordBookLayout = null;
    target.firstLayout = null;
    target.xuexi = null;
    target.dancinamenumber = null;
    target.zongriqi = null;
    target.mReciteFan = null;
  }
}
