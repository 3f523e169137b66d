/*
 * Binds HundredDetailsActivity's header, description, video player and preview views from its
 * layout and passes clicks on the play row to onViewClicked. All lookups run in the constructor
 * and must succeed, so each id below has to exist in the activity's layout with the stated class.
 * unbind clears the same fields and removes the listener; after that, the binding cannot be used
 * again.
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
import com.peltetra.utils.CustomToolBar2;

/**
 * Keeps the reference to the activity until unbind. Only the play row gets a listener, so it is
 * the only view that needs its own field here.
 */
public class HundredDetailsActivity_ViewBinding implements Unbinder {
  private HundredDetailsActivity target;

  /**
   * Needed because unbind sets target.llPlay to null before it detaches the listener from this
   * view.
   */
  private View viewllplay;

  public HundredDetailsActivity_ViewBinding(HundredDetailsActivity target) {
    // Searches from the decor view, so every id is resolved within the whole activity window, not
    // inside a single sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  public HundredDetailsActivity_ViewBinding(final HundredDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view at customToolBar is typed as CustomToolBar2; if the layout puts a different class
    // there, the cast check throws and names mCustomToolBar.
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar2.class);
    target.mIvBrbs = Utils.findRequiredViewAsType(source, R.id.iv_brbs, "field 'mIvBrbs'", ImageView.class);
    target.mTvHundredname = Utils.findRequiredViewAsType(source, R.id.tv_hundredname, "field 'mTvHundredname'", TextView.class);
    target.mTvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'mTvTitles'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mLinShipin = Utils.findRequiredViewAsType(source, R.id.lin_shipin, "field 'mLinShipin'", LinearLayout.class);
    target.mClassInstroduce = Utils.findRequiredViewAsType(source, R.id.class_instroduce, "field 'mClassInstroduce'", WebView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mVideoView'", PolyvVideoView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mProgressView'", PolyvPlayerProgressView.class);
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mVolumeView'", PolyvPlayerVolumeView.class);
    target.mLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mLightView'", PolyvPlayerLightView.class);
    target.mGuideStudy = Utils.findRequiredViewAsType(source, R.id.guide_study, "field 'mGuideStudy'", LinearLayout.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
    target.mSrtTextView = Utils.findRequiredViewAsType(source, R.id.srt, "field 'mSrtTextView'", TextView.class);
    target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mMediaController'", PolyvPlayerMediaController.class);
    target.firstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'firstStartView'", PolyvPlayerPreviewView.class);
    // rela_personal is bound as a LinearLayout, so the layout's view at that id must be one, or
    // binding fails here.
    target.mRelaPersonal = Utils.findRequiredViewAsType(source, R.id.rela_personal, "field 'mRelaPersonal'", LinearLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.ivVideopic = Utils.findRequiredViewAsType(source, R.id.iv_videopic, "field 'ivVideopic'", ImageView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The play row is first fetched untyped, so the same View can be stored, cast into llPlay and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    viewllplay = view;
    // Clicks pass through DebouncingOnClickListener, which lets one tap through and ignores others
    // until it has been dispatched. The tapped view is then handed to onViewClicked, which can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // toolBar and mCustomToolBar are separate fields bound to different ids, tool_bar and
    // customToolBar, and both must be present.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HundredDetailsActivity target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; any activity code that runs after
    // unbind sees null for every one of them.
    target.mCustomToolBar = null;
    target.mIvBrbs = null;
    target.mTvHundredname = null;
    target.mTvTitles = null;
    target.mTvDescription = null;
    target.mLinShipin = null;
    target.mClassInstroduce = null;
    target.mVideoView = null;
    target.mProgressView = null;
    target.mVolumeView = null;
    target.mLightView = null;
    target.mGuideStudy = null;
    target.mViewLayout = null;
    target.mSrtTextView = null;
    target.mIvVlmsCover = null;
    target.mMediaController = null;
    target.firstStartView = null;
    target.mRelaPersonal = null;
    target.loadingProgress = null;
    target.auxiliaryLoadingProgress = null;
    target.ivVideopic = null;
    target.ivGif = null;
    target.tvName = null;
    target.llPlay = null;
    target.countDown = null;
    target.rlPic = null;
    target.tvVideoTitle = null;
    target.toolBar = null;
    target.logo = null;
    target.flDanmu = null;

    // Detaching the listener removes the last link from the play view back to the activity through
    // the anonymous class.
    viewllplay.setOnClickListener(null);
    viewllplay = null;
  }
}
