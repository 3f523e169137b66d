// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

/**
 * Binds the views of RecruitProblemActivity and clears them again.
 */
public class RecruitProblemActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind clears it, so null here means the views
   * were already released.
   */
  private RecruitProblemActivity target;

  /**
   * Looks the views up under the window's decor view, so it must run after the activity has set
   * its content view, or the required lookups below fail.
   */
  public RecruitProblemActivity_ViewBinding(RecruitProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitProblemActivity_ViewBinding(RecruitProblemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used only in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mPrevious = Utils.findRequiredViewAsType(source, R.id.previous, "field 'mPrevious'", TextView.class);
    target.mAnswerSheet = Utils.findRequiredViewAsType(source, R.id.answer_sheet, "field 'mAnswerSheet'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
  }

  @Override
  public void unbind() {
    RecruitProblemActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mViewPager = null;
    target.mPrevious = null;
    target.mAnswerSheet = null;
    target.mNext = null;
  }
}
