/*
 * Binds the result screen's views to the @BindView fields of ZhenTiTestResultActivity and clears
 * them again. The constructors look up each id in a root view and cast it to the field's type.
 * unbind drops the activity reference first and then sets every bound field to null, so a second
 * unbind call throws.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.NoScrollListView;

public class ZhenTiTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is what marks the bindings as cleared.
   */
  private ZhenTiTestResultActivity target;

  public ZhenTiTestResultActivity_ViewBinding(ZhenTiTestResultActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZhenTiTestResultActivity_ViewBinding(ZhenTiTestResultActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTotalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'mTotalScore'", TextView.class);
    target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mObject = Utils.findRequiredViewAsType(source, R.id.objective_score, "field 'mObject'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.subjective_score, "field 'mSubject'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
    target.mPrasing = Utils.findRequiredViewAsType(source, R.id.prasing, "field 'mPrasing'", TextView.class);
    target.mBackIm = Utils.findRequiredViewAsType(source, R.id.back_im, "field 'mBackIm'", TextView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubmenu = Utils.findRequiredViewAsType(source, R.id.toolbar_submenu, "field 'mToolbarSubmenu'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ZhenTiTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    target.mTitle = null;
    target.mTotalScore = null;
    target.mUserScore = null;
    target.mTime = null;
    target.mObject = null;
    target.mSubject = null;
    target.mListView = null;
    target.mPrasing = null;
    target.mBackIm = null;
    target.mToolbarSubtitle = null;
    target.mToolbarTitle = null;
    target.mToolbarSubmenu = null;
    target.mToolbar = null;
  }
}
