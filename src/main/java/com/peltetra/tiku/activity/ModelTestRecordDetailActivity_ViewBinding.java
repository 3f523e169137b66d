/*
 * Finds each view of the record detail screen by resource id under a root view and stores it on
 * the activity's fields, then nulls those fields again in unbind. All lookups happen at once in
 * the constructor. The one-argument constructor uses the window's decor view as that root. Calling
 * unbind a second time throws.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ModelTestRecordDetailActivity_ViewBinding implements Unbinder {
  private ModelTestRecordDetailActivity target;

  public ModelTestRecordDetailActivity_ViewBinding(ModelTestRecordDetailActivity target) {
    // The decor view is the root for every lookup, so this must run after the activity's content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModelTestRecordDetailActivity_ViewBinding(ModelTestRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mWrong = Utils.findRequiredViewAsType(source, R.id.wrong_topic, "field 'mWrong'", RelativeLayout.class);
    target.mSheet = Utils.findRequiredViewAsType(source, R.id.sheet, "field 'mSheet'", RelativeLayout.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", RelativeLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoData'", RelativeLayout.class);
    target.mWrongText = Utils.findRequiredViewAsType(source, R.id.wrong_topic_text, "field 'mWrongText'", TextView.class);
    target.mCollectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'mCollectionText'", TextView.class);
    target.mWrongPager = Utils.findRequiredViewAsType(source, R.id.wrong_pager, "field 'mWrongPager'", ViewPager.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelTestRecordDetailActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding no longer holds the activity, even while the fields
    // below are being reset.
    this.target = null;

    target.mViewPager = null;
    target.mWrong = null;
    target.mSheet = null;
    target.mCollection = null;
    target.mNoData = null;
    target.mWrongText = null;
    target.mCollectionText = null;
    target.mWrongPager = null;
    target.mTitlebar = null;
    target.mBottom = null;
  }
}
