/*
 * Binds SearchActivity's layout views to its annotated fields and routes taps on cancel and
 * dele_lately_search to the activity's onClick. The constructor needs a layout that contains every
 * listed id. unbind may run only once: it clears the fields and removes both click listeners.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.kecheng.utils.ClearEditText;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.tiku.weight.NoScrollListView;
import com.peltetra.wordclock.util.WarpLinearLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View cancelView;

  private View deleLatelySearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is searched, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, throws IllegalStateException naming the quoted
    // field.
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // Both clickable views share the activity's onClick, which switches on the view id. The
    // debouncing listener keeps a quick double tap from usually firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHotlist = Utils.findRequiredViewAsType(source, R.id.hotlist, "field 'mHotlist'", WarpLinearLayout.class);
    target.mLlHotlist = Utils.findRequiredViewAsType(source, R.id.ll_hotlist, "field 'mLlHotlist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dele_lately_search, "field 'mDeleLatelySearch' and method 'onClick'");
    target.mDeleLatelySearch = Utils.castView(view, R.id.dele_lately_search, "field 'mDeleLatelySearch'", TextView.class);
    deleLatelySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mNearlist and mCourseRecycler are stored here without listeners; SearchActivity attaches its
    // item and adapter handling itself in initData and later calls.
    target.mNearlist = Utils.findRequiredViewAsType(source, R.id.nearlist, "field 'mNearlist'", NoScrollListView.class);
    target.mLlNearlist = Utils.findRequiredViewAsType(source, R.id.ll_nearlist, "field 'mLlNearlist'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mCourseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'mCourseRecycler'", ListView.class);
    target.mPulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPulltorefresh'", PullToRefreshLayoutRewrite.class);
    target.mTobarss = Utils.findRequiredViewAsType(source, R.id.tobarss, "field 'mTobarss'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Because the field is cleared right after this check, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContent = null;
    target.mCancel = null;
    target.mHotlist = null;
    target.mLlHotlist = null;
    target.mDeleLatelySearch = null;
    target.mNearlist = null;
    target.mLlNearlist = null;
    target.mScrollView = null;
    target.mCourseRecycler = null;
    target.mPulltorefresh = null;
    target.mTobarss = null;

    // Removing the listeners releases the anonymous callbacks that hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleLatelySearchView.setOnClickListener(null);
    deleLatelySearchView = null;
  }
}
