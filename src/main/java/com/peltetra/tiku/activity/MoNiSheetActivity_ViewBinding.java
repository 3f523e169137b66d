/*
 * Binds the views of MoNiSheetActivity's layout into the activity's fields, then releases them on
 * unbind, following ButterKnife's Unbinder contract. Most views come in numbered groups: a
 * TextView heading, a RecyclerView and, for most groups, a plain View. A result TextView and the
 * toolbar with its text views come after the groups. The constructor must run once the layout is
 * in place, and unbind may be called only once.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class MoNiSheetActivity_ViewBinding implements Unbinder {
  /**
   * Set between binding and unbinding; null means the bindings have already been cleared.
   */
  private MoNiSheetActivity target;

  public MoNiSheetActivity_ViewBinding(MoNiSheetActivity target) {
    // Searches from the decor view, which contains the content view and the toolbar inside it.
    this(target, target.getWindow().getDecorView());
  }

  public MoNiSheetActivity_ViewBinding(MoNiSheetActivity target, View source) {
    this.target = target;

    // For group 1, findRequiredViewAsType throws IllegalStateException if the id is missing under
    // source and fails if the view has another class. The quoted field name labels that error.
    target.mSingleText1 = Utils.findRequiredViewAsType(source, R.id.single_topic_text1, "field 'mSingleText1'", TextView.class);
    target.mSingleRecycleView1 = Utils.findRequiredViewAsType(source, R.id.single_topic_recycleview1, "field 'mSingleRecycleView1'", RecyclerView.class);
    // Plain View, looked up without a cast because its field only needs the View type.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.mShortText2 = Utils.findRequiredViewAsType(source, R.id.short_answer_text2, "field 'mShortText2'", TextView.class);
    target.mShortRecycleView2 = Utils.findRequiredViewAsType(source, R.id.short_answer_recycle2, "field 'mShortRecycleView2'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mAnalysisText3 = Utils.findRequiredViewAsType(source, R.id.analysis_topic_text3, "field 'mAnalysisText3'", TextView.class);
    target.mAnalysisRecycleView3 = Utils.findRequiredViewAsType(source, R.id.analysis_topic_recycle3, "field 'mAnalysisRecycleView3'", RecyclerView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.mEssayText4 = Utils.findRequiredViewAsType(source, R.id.essay_topic_text4, "field 'mEssayText4'", TextView.class);
    target.mEssayRecycleView4 = Utils.findRequiredViewAsType(source, R.id.essay_topic_recycleview4, "field 'mEssayRecycleView4'", RecyclerView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.mWriteText5 = Utils.findRequiredViewAsType(source, R.id.write_topic_text5, "field 'mWriteText5'", TextView.class);
    target.mWriteRecycleView5 = Utils.findRequiredViewAsType(source, R.id.write_topic_recycleview5, "field 'mWriteRecycleView5'", RecyclerView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.mMaterialText6 = Utils.findRequiredViewAsType(source, R.id.material_topic_text6, "field 'mMaterialText6'", TextView.class);
    target.mMaterialRecycl6 = Utils.findRequiredViewAsType(source, R.id.material_topic_recycleview6, "field 'mMaterialRecycl6'", RecyclerView.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    // Numbering goes from 6 to 8. Ids and field names are used as they stand, so renaming one
    // means changing the layout and the activity together.
    target.mTeachText8 = Utils.findRequiredViewAsType(source, R.id.teacher_topic_text8, "field 'mTeachText8'", TextView.class);
    target.mTeachRecycleView8 = Utils.findRequiredViewAsType(source, R.id.teacher_topic_recycleview8, "field 'mTeachRecycleView8'", RecyclerView.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    // Group 9 binds a heading and a list, but no plain view follows it.
    target.mActivityText9 = Utils.findRequiredViewAsType(source, R.id.activity_topic_text9, "field 'mActivityText9'", TextView.class);
    target.mActivityRecycleView9 = Utils.findRequiredViewAsType(source, R.id.activity_topic_recycleview9, "field 'mActivityRecycleView9'", RecyclerView.class);
    // mResult and the toolbar widgets after it are TextViews, so their layout elements must be
    // TextView or a subclass.
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    target.mBackIm = Utils.findRequiredViewAsType(source, R.id.back_im, "field 'mBackIm'", TextView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubmenu = Utils.findRequiredViewAsType(source, R.id.toolbar_submenu, "field 'mToolbarSubmenu'", TextView.class);
    // The field has the androidx appcompat Toolbar type, so the layout element must be that widget
    // or a subclass.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MoNiSheetActivity target = this.target;
    // Rejects a repeated unbind before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder itself stops referencing the activity, even while the fields
    // below are still being nulled.
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the activity holds no views
    // after unbinding.
    target.mSingleText1 = null;
    target.mSingleRecycleView1 = null;
    target.view1 = null;
    target.mShortText2 = null;
    target.mShortRecycleView2 = null;
    target.view2 = null;
    target.mAnalysisText3 = null;
    target.mAnalysisRecycleView3 = null;
    target.view3 = null;
    target.mEssayText4 = null;
    target.mEssayRecycleView4 = null;
    target.view4 = null;
    target.mWriteText5 = null;
    target.mWriteRecycleView5 = null;
    target.view5 = null;
    target.mMaterialText6 = null;
    target.mMaterialRecycl6 = null;
    target.view6 = null;
    target.mTeachText8 = null;
    target.mTeachRecycleView8 = null;
    target.view8 = null;
    target.mActivityText9 = null;
    target.mActivityRecycleView9 = null;
    target.mResult = null;
    target.mBackIm = null;
    target.mToolbarSubtitle = null;
    target.mToolbarTitle = null;
    target.mToolbarSubmenu = null;
    target.mToolbar = null;
  }
}
