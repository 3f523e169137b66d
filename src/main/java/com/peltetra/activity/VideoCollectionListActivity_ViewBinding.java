/*
 * Binds the four views of the favourite video list screen to fields of a
 * VideoCollectionListActivity and clears them again on unbind, attaching no listeners. The
 * constructor must run first, and unbind may run only once.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class VideoCollectionListActivity_ViewBinding implements Unbinder {
  private VideoCollectionListActivity target;

  @UiThread
  public VideoCollectionListActivity_ViewBinding(VideoCollectionListActivity target) {
    // Searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCollectionListActivity_ViewBinding(VideoCollectionListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mVideowuIv = Utils.findRequiredViewAsType(source, R.id.videowu_iv, "field 'mVideowuIv'", ImageView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTvVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCollectionListActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartlayout = null;
    target.mVideowuIv = null;
    target.mTvVideo = null;
  }
}
