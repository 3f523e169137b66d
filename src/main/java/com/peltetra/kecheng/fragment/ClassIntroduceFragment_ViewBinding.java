/*
 * Connects ClassIntroduceFragment's annotated fields and click handler to the inflated view. The
 * constructor looks up each required view by id and casts it into the fragment's fields, and
 * ButterKnife's Utils throws if an id is missing or has the wrong type. Three icons share one
 * debounced listener that forwards to onViewClicked. unbind nulls every field and detaches the
 * listeners, and a second call throws.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ClassIntroduceFragment_ViewBinding implements Unbinder {
  private ClassIntroduceFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View viewivmoreteacher;

  private View viewivmoreservice;

  private View viewivmoreactivity;

  /**
   * Runs once per inflated view; every lookup is required, so a layout lacking any of these ids
   * fails here instead of later with a null field.
   */
  public ClassIntroduceFragment_ViewBinding(final ClassIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.mService = Utils.findRequiredViewAsType(source, R.id.service, "field 'mService'", TextView.class);
    target.mLlService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    target.mLvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'mLvActivity'", RecyclerView.class);
    target.mLlActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'mLlActivity'", LinearLayout.class);
    target.mValidity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'mValidity'", TextView.class);
    target.mTecherNum = Utils.findRequiredViewAsType(source, R.id.techerNum, "field 'mTecherNum'", TextView.class);
    target.mRecycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'mRecycleTeacher'", RecyclerView.class);
    target.mTeacherLy = Utils.findRequiredViewAsType(source, R.id.teacher_ly, "field 'mTeacherLy'", LinearLayout.class);
    target.mClassInstroduce = Utils.findRequiredViewAsType(source, R.id.class_instroduce, "field 'mClassInstroduce'", WebView.class);
    target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mLlDescription'", LinearLayout.class);
    // The view is fetched untyped first so that the same reference can be cast into the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_moreteacher, "field 'mIvmoreTeacher' and method 'onViewClicked'");
    target.mIvmoreTeacher = Utils.castView(view, R.id.iv_moreteacher, "field 'mIvmoreTeacher'", ImageView.class);
    viewivmoreteacher = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens one popup, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moreservice, "field 'ivMoreservice' and method 'onViewClicked'");
    target.ivMoreservice = Utils.castView(view, R.id.iv_moreservice, "field 'ivMoreservice'", ImageView.class);
    viewivmoreservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moreactivity, "field 'ivMoreactivity' and method 'onViewClicked'");
    target.ivMoreactivity = Utils.castView(view, R.id.iv_moreactivity, "field 'ivMoreactivity'", ImageView.class);
    viewivmoreactivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDespic = Utils.findRequiredViewAsType(source, R.id.despic, "field 'mDespic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mService = null;
    target.mLlService = null;
    target.mLvActivity = null;
    target.mLlActivity = null;
    target.mValidity = null;
    target.mTecherNum = null;
    target.mRecycleTeacher = null;
    target.mTeacherLy = null;
    target.mClassInstroduce = null;
    target.mLlDescription = null;
    target.mIvmoreTeacher = null;
    target.ivMoreservice = null;
    target.ivMoreactivity = null;
    target.mDespic = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it after unbinding.
    viewivmoreteacher.setOnClickListener(null);
    viewivmoreteacher = null;
    viewivmoreservice.setOnClickListener(null);
    viewivmoreservice = null;
    viewivmoreactivity.setOnClickListener(null);
    viewivmoreactivity = null;
  }
}
