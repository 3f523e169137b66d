/*
 * Binds the activity's view fields to views in a root view and later clears them. Each field is
 * found by its layout id and cast to the field's type. The binding holds the activity until
 * unbind, which clears both that reference and every bound field.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class QuestionBankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private QuestionBankDetailActivity target;

  @UiThread
  public QuestionBankDetailActivity_ViewBinding(QuestionBankDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankDetailActivity_ViewBinding(QuestionBankDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails with an exception
    // that names the field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
    target.mBreakthroughProgress = Utils.findRequiredViewAsType(source, R.id.breakthrough_progress, "field 'mBreakthroughProgress'", TextView.class);
    target.mCrownNum = Utils.findRequiredViewAsType(source, R.id.crown_num, "field 'mCrownNum'", TextView.class);
    target.mTestData = Utils.findRequiredViewAsType(source, R.id.test_data, "field 'mTestData'", LinearLayout.class);
    target.mAllQuestions = Utils.findRequiredViewAsType(source, R.id.all_questions, "field 'mAllQuestions'", RelativeLayout.class);
    target.mSimulationQuestions = Utils.findRequiredViewAsType(source, R.id.simulation_questions, "field 'mSimulationQuestions'", RelativeLayout.class);
    target.mErrorTopic = Utils.findRequiredViewAsType(source, R.id.error_topic, "field 'mErrorTopic'", RelativeLayout.class);
    target.mMyCollection = Utils.findRequiredViewAsType(source, R.id.my_collection, "field 'mMyCollection'", RelativeLayout.class);
    target.mMyPractice = Utils.findRequiredViewAsType(source, R.id.my_practice, "field 'mMyPractice'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the instance reference be cleared before the fields are reset.
    QuestionBankDetailActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to views after unbinding.
    target.mTitlebar = null;
    target.mProgress = null;
    target.mBreakthroughProgress = null;
    target.mCrownNum = null;
    target.mTestData = null;
    target.mAllQuestions = null;
    target.mSimulationQuestions = null;
    target.mErrorTopic = null;
    target.mMyCollection = null;
    target.mMyPractice = null;
    target.mRecycleView = null;
  }
}
