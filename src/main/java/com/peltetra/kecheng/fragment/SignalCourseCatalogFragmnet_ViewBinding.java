/*
 * Links the fragment's four annotated view fields to views in the inflated layout. The constructor
 * looks up each id in source and throws if a view is missing or has the wrong type. unbind sets
 * those fields back to null and releases the fragment reference.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class SignalCourseCatalogFragmnet_ViewBinding implements Unbinder {
  private SignalCourseCatalogFragmnet target;

  public SignalCourseCatalogFragmnet_ViewBinding(SignalCourseCatalogFragmnet target, View source) {
    this.target = target;

    target.mCourseNoData = Utils.findRequiredViewAsType(source, R.id.course_no_data, "field 'mCourseNoData'", LinearLayout.class);
    target.mCourseError = Utils.findRequiredViewAsType(source, R.id.course_error, "field 'mCourseError'", LinearLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignalCourseCatalogFragmnet target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseNoData = null;
    target.mCourseError = null;
    target.nodata = null;
    target.rvList = null;
  }
}
