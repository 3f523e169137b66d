/*
 * Connects HighScoreDetailsActivity's view fields to the views in its layout and sends clicks on
 * the play row to the activity's onViewClicked. The constructor does every lookup at once, so the
 * layout must hold each listed id with a matching view class. unbind reverses this by nulling the
 * same fields and detaching the click listener. The player views, the cover images, the
 * introduction WebView and the score list all come from this one pass.
 */
package com.peltetra.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.peltetra.R;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings have
 * already been released.
 */
public class HighScoreDetailsActivity_ViewBinding implements Unbinder {
  private HighScoreDetailsActivity target;

  /**
   * This reference is kept separately because unbind nulls target.llPlay before it removes the
   * click listener, and it still needs the view to do that.
   */
  private View viewllplay;

  public HighScoreDetailsActivity_ViewBinding(HighScoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The activity's content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public HighScoreDetailsActivity_ViewBinding(final HighScoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another class. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time, not later when the view is used.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mVideoView'", PolyvVideoView.class);
    target.mSrtTextView = Utils.findRequiredViewAsType(source, R.id.srt, "field 'mSrtTextView'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mMediaController'", PolyvPlayerMediaController.class);
    target.firstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'firstStartView'", PolyvPlayerPreviewView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mProgressView'", PolyvPlayerProgressView.class);
    target.mLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mLightView'", PolyvPlayerLightView.class);
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mVolumeView'", PolyvPlayerVolumeView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.ivVideopic = Utils.findRequiredViewAsType(source, R.id.iv_videopic, "field 'ivVideopic'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    // The play row is both stored in a field and given a click listener, which is why the
    // description string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    viewllplay = view;
    // DebouncingOnClickListener ignores taps that land while an earlier click is still being
    // dispatched, so a quick double tap on play reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mClassInstroduce = Utils.findRequiredViewAsType(source, R.id.class_instroduce, "field 'mClassInstroduce'", WebView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
    // mViewEs is looked up without a type check, so any view class is accepted at this id.
    target.mViewEs = Utils.findRequiredView(source, R.id.view_es, "field 'mViewEs'");
    target.mIvXiaojj = Utils.findRequiredViewAsType(source, R.id.iv_xiaojj, "field 'mIvXiaojj'", ImageView.class);
    target.mRecyclaScore = Utils.findRequiredViewAsType(source, R.id.recycla_score, "field 'mRecyclaScore'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mLinScore = Utils.findRequiredViewAsType(source, R.id.lin_score, "field 'mLinScore'", LinearLayout.class);
    target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
    target.mGuideStudy = Utils.findRequiredViewAsType(source, R.id.guide_study, "field 'mGuideStudy'", LinearLayout.class);
    target.mLinLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'mLinLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HighScoreDetailsActivity target = this.target;
    // Target is read and cleared first, so a second call to unbind fails at once instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mVideoView = null;
    target.mSrtTextView = null;
    target.logo = null;
    target.loadingProgress = null;
    target.auxiliaryLoadingProgress = null;
    target.flDanmu = null;
    target.tvVideoTitle = null;
    target.mMediaController = null;
    target.firstStartView = null;
    target.mProgressView = null;
    target.mLightView = null;
    target.mVolumeView = null;
    target.countDown = null;
    target.ivVideopic = null;
    target.ivGif = null;
    target.rlPic = null;
    target.llPlay = null;
    target.tvName = null;
    target.mClassInstroduce = null;
    target.mViewLayout = null;
    target.mViewEs = null;
    target.mIvXiaojj = null;
    target.mRecyclaScore = null;
    target.mIvBack = null;
    target.mLinScore = null;
    target.mIvVlmsCover = null;
    target.mGuideStudy = null;
    target.mLinLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the play
    // view no longer keeps the activity reachable.
    viewllplay.setOnClickListener(null);
    viewllplay = null;
  }
}
