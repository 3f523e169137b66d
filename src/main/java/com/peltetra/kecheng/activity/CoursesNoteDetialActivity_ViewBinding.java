/*
 * Finds views in an activity's layout, assigns them to the activity's fields and wires one click
 * handler to the activity, then clears all of this on unbind. The constructor looks up each view
 * by id and fails if it is missing or of the wrong type. It keeps the clickable view so unbind can
 * detach its listener. Unbind may run only once per binding.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class CoursesNoteDetialActivity_ViewBinding implements Unbinder {
  private CoursesNoteDetialActivity target;

  private View mGiveZanView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public CoursesNoteDetialActivity_ViewBinding(CoursesNoteDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursesNoteDetialActivity_ViewBinding(final CoursesNoteDetialActivity target,
          View source) {
    this.target = target;

    View view;
    target.mNoteType = Utils.findRequiredViewAsType(source, R.id.note_type, "field 'mNoteType'", TextView.class);
    target.mNoteTime = Utils.findRequiredViewAsType(source, R.id.note_time, "field 'mNoteTime'", TextView.class);
    target.mNoteContent = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'mNoteContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.give_zan, "field 'mGiveZza' and method 'onClick'");
    target.mGiveZza = Utils.castView(view, R.id.give_zan, "field 'mGiveZza'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's fields are cleared.
    mGiveZanView = view;
    // A debouncing listener ignores clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    CoursesNoteDetialActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteType = null;
    target.mNoteTime = null;
    target.mNoteContent = null;
    target.mGiveZza = null;
    target.mTitlebar = null;

    mGiveZanView.setOnClickListener(null);
    mGiveZanView = null;
  }
}
