/*
 * Binds CollectionActivity's refresh layout, course list and screen_ly into its fields, looking
 * each one up as a required view under the given root or the decor view. unbind sets those fields
 * to null and may run once; a second call throws IllegalStateException.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the decor view as the root, so the content view must be set before this runs or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.mCourseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'mCourseRecycler'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.mScreenLy = Utils.findRequiredViewAsType(source, R.id.screen_ly, "field 'mScreenLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseRecycler = null;
    target.mPullToRefresh = null;
    target.mScreenLy = null;
  }
}
