/*
 * Binds FenXiaoDetails2Activity's views: a Toolbar and a CustomToolBar3, header rows and images, a
 * SlidingTabLayout with a ViewPager, and a Polyv video area. The video area includes its media
 * controller, progress, volume and light overlays, subtitle text, loading bars, countdown text and
 * first-start preview. Only ll_play gets a click listener, which calls onViewClicked with the
 * tapped view; every other view is only stored. Each id must exist with the given class or the
 * constructor throws. unbind nulls all fields, detaches the one listener, and throws on a second
 * call.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;
import com.peltetra.utils.CustomToolBar3;

public class FenXiaoDetails2Activity_ViewBinding implements Unbinder {
  private FenXiaoDetails2Activity target;

  /**
   * Saved only so unbind can detach the ll_play listener after llPlay itself is nulled.
   */
  private View viewllplay;

  public FenXiaoDetails2Activity_ViewBinding(FenXiaoDetails2Activity target) {
    // Using the decor view as the root lets lookups reach views anywhere in the window, including
    // the player overlays.
    this(target, target.getWindow().getDecorView());
  }

  public FenXiaoDetails2Activity_ViewBinding(final FenXiaoDetails2Activity target, View source) {
    this.target = target;

    View view;
    // toolBar is the androidx Toolbar; mCustomToolBar below is a separate CustomToolBar3 bound
    // from customToolBar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mTvQqqun = Utils.findRequiredViewAsType(source, R.id.tv_qqqun, "field 'mTvQqqun'", TextView.class);
    target.mTvJoinnow = Utils.findRequiredViewAsType(source, R.id.tv_joinnow, "field 'mTvJoinnow'", TextView.class);
    target.mRelaQqquan = Utils.findRequiredViewAsType(source, R.id.rela_qqquan, "field 'mRelaQqquan'", RelativeLayout.class);
    target.mIvSchooliv = Utils.findRequiredViewAsType(source, R.id.iv_schooliv, "field 'mIvSchooliv'", ImageView.class);
    target.mRelaIves = Utils.findRequiredViewAsType(source, R.id.rela_ives, "field 'mRelaIves'", RelativeLayout.class);
    // mTab2 and mViewpager are bound separately, and nothing here links the tabs to the pager.
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    // mVideoView is the PolyvVideoView; the controller, overlays and progress bars bound after it
    // are separate views found by their own ids.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mVideoView'", PolyvVideoView.class);
    target.mGuideStudy = Utils.findRequiredViewAsType(source, R.id.guide_study, "field 'mGuideStudy'", LinearLayout.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mMediaController'", PolyvPlayerMediaController.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar3.class);
    target.ivVideopic = Utils.findRequiredViewAsType(source, R.id.iv_videopic, "field 'ivVideopic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // The progress, volume and light overlays are found as their player classes, so a plain view
    // at these ids would make the cast throw.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mProgressView'", PolyvPlayerProgressView.class);
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mVolumeView'", PolyvPlayerVolumeView.class);
    target.mLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mLightView'", PolyvPlayerLightView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mSrtTextView = Utils.findRequiredViewAsType(source, R.id.srt, "field 'mSrtTextView'", TextView.class);
    // loadingProgress and auxiliaryLoadingProgress are two distinct ProgressBars with separate
    // ids.
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    // firstStartView must be the PolyvPlayerPreviewView from the kecheng.player package, not the
    // polyv.player package used by the overlays above.
    target.firstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'firstStartView'", PolyvPlayerPreviewView.class);
    target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    // ll_play is the only clickable view: it is looked up untyped, cast to LinearLayout, saved in
    // viewllplay, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    viewllplay = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so one
    // tap on ll_play yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    FenXiaoDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above instead of nulling the fields
    // twice.
    this.target = null;

    // Every bound field is nulled, so any access to these views after unbind gives a
    // NullPointerException.
    target.toolBar = null;
    target.mTvQqqun = null;
    target.mTvJoinnow = null;
    target.mRelaQqquan = null;
    target.mIvSchooliv = null;
    target.mRelaIves = null;
    target.mTab2 = null;
    target.mViewpager = null;
    target.flDanmu = null;
    target.mVideoView = null;
    target.mGuideStudy = null;
    target.mMediaController = null;
    target.mViewLayout = null;
    target.mCustomToolBar = null;
    target.ivVideopic = null;
    target.tvName = null;
    target.tvVideoTitle = null;
    target.mProgressView = null;
    target.mVolumeView = null;
    target.mLightView = null;
    target.logo = null;
    target.mSrtTextView = null;
    target.loadingProgress = null;
    target.countDown = null;
    target.firstStartView = null;
    target.auxiliaryLoadingProgress = null;
    target.rlPic = null;
    target.llPlay = null;
    target.ivGif = null;
    target.mIvVlmsCover = null;

    // The listener is removed through the saved view because target.llPlay was already nulled.
    viewllplay.setOnClickListener(null);
    viewllplay = null;
  }
}
