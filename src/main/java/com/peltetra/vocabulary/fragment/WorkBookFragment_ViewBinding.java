/*
 * Connects the fragment's annotated view fields to views in the inflated layout, in the
 * ButterKnife binding style. The constructor looks up each id in the source view and assigns the
 * matching field, and unbind later sets every field back to null so the fragment holds no views.
 * The fields set here must already hold views before WorkBookFragment.getData runs.
 */
package com.peltetra.vocabulary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class WorkBookFragment_ViewBinding implements Unbinder {
  private WorkBookFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException naming the field if an id is missing from
   * the layout or the view has another type, so a layout change fails at bind time instead of
   * later.
   */
  public WorkBookFragment_ViewBinding(WorkBookFragment target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mStudyword = Utils.findRequiredViewAsType(source, R.id.studyword, "field 'mStudyword'", RelativeLayout.class);
    target.mHomepagebutton = Utils.findRequiredViewAsType(source, R.id.homepagebutton, "field 'mHomepagebutton'", RadioButton.class);
    target.mCoursebutton = Utils.findRequiredViewAsType(source, R.id.coursebutton, "field 'mCoursebutton'", RadioButton.class);
    target.mBranchbutton = Utils.findRequiredViewAsType(source, R.id.branchbutton, "field 'mBranchbutton'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mHomepagebuttons = Utils.findRequiredViewAsType(source, R.id.homepagebuttons, "field 'mHomepagebuttons'", RadioButton.class);
    target.mCoursebuttons = Utils.findRequiredViewAsType(source, R.id.coursebuttons, "field 'mCoursebuttons'", RadioButton.class);
    target.mBranchbuttons = Utils.findRequiredViewAsType(source, R.id.branchbuttons, "field 'mBranchbuttons'", RadioButton.class);
    target.mRadiogroups = Utils.findRequiredViewAsType(source, R.id.radiogroups, "field 'mRadiogroups'", RadioGroup.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkBookFragment target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.mTitlebar = null;
    target.mStudyword = null;
    target.mHomepagebutton = null;
    target.mCoursebutton = null;
    target.mBranchbutton = null;
    target.mRadiogroup = null;
    target.mHomepagebuttons = null;
    target.mCoursebuttons = null;
    target.mBranchbuttons = null;
    target.mRadiogroups = null;
    target.mFragment = null;
  }
}
