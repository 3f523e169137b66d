/*
 * Wires a course activity's views to its fields: the constructor looks up each required view by
 * resource id, casts it to the field's type and assigns it, and for four layout rows also attaches
 * a click listener that forwards to the activity's onViewClicked. The binder keeps its own
 * references to those four rows so that unbind can detach their listeners after clearing every
 * activity field. Construction must come after the layout exists, and unbind may run only once per
 * binder.
 */
package com.peltetra.kecheng.activity;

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
import com.google.android.material.tabs.TabLayout;
import com.peltetra.R;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MyNewCoursesActivity_ViewBinding implements Unbinder {
  private MyNewCoursesActivity target;

  /**
   * References to the four clickable rows, kept here rather than read back from the activity, so
   * unbind can remove their listeners even after it has nulled the activity's fields.
   */
  private View llDownloadView;

  private View llEcalendarView;

  private View llClassgroupView;

  private View llPlayView;

  public MyNewCoursesActivity_ViewBinding(MyNewCoursesActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it; an id missing from
   * source, or bound to a view of another class, makes the library lookup throw with the field
   * named in the description string.
   */
  public MyNewCoursesActivity_ViewBinding(final MyNewCoursesActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable row is fetched once as a plain View, then cast into
    // the activity field, remembered for unbind and given its listener.
    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mVideoView'", PolyvVideoView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.mSrtTextView = Utils.findRequiredViewAsType(source, R.id.srt, "field 'mSrtTextView'", TextView.class);
    target.mLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mLightView'", PolyvPlayerLightView.class);
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mVolumeView'", PolyvPlayerVolumeView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mProgressView'", PolyvPlayerProgressView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mMediaController'", PolyvPlayerMediaController.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.firstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'firstStartView'", PolyvPlayerPreviewView.class);
    target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
    target.ivVideopic = Utils.findRequiredViewAsType(source, R.id.iv_videopic, "field 'ivVideopic'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
    target.completionDegree = Utils.findRequiredViewAsType(source, R.id.completion_degree, "field 'completionDegree'", TextView.class);
    target.studyProdress = Utils.findRequiredViewAsType(source, R.id.study_prodress, "field 'studyProdress'", ZzHorizontalProgressBar.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", ImageView.class);
    // The description names both the field and onViewClicked, so a missing id reports both
    // bindings in the error.
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    // The debouncing listener ignores clicks that come in quick succession until its reset runs on
    // the main thread, then passes the clicked view to onViewClicked, which must tell the four
    // rows apart by view id since they all share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEcalendar = Utils.findRequiredViewAsType(source, R.id.tv_ecalendar, "field 'tvEcalendar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ecalendar, "field 'llEcalendar' and method 'onViewClicked'");
    target.llEcalendar = Utils.castView(view, R.id.ll_ecalendar, "field 'llEcalendar'", LinearLayout.class);
    llEcalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sheet = Utils.findRequiredViewAsType(source, R.id.sheet, "field 'sheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_classgroup, "field 'llClassgroup' and method 'onViewClicked'");
    target.llClassgroup = Utils.castView(view, R.id.ll_classgroup, "field 'llClassgroup'", LinearLayout.class);
    llClassgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    llPlayView = view;
    // Last of the four clickable rows; another clickable row would need its own binder field and a
    // matching release in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mGuideStudy = Utils.findRequiredViewAsType(source, R.id.guide_study, "field 'mGuideStudy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing fields makes a second unbind throw the state exception
    // instead of touching an already released activity.
    MyNewCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; adding a binding means adding its
    // reset too.
    target.mVideoView = null;
    target.logo = null;
    target.flDanmu = null;
    target.mSrtTextView = null;
    target.mLightView = null;
    target.mVolumeView = null;
    target.mProgressView = null;
    target.mMediaController = null;
    target.loadingProgress = null;
    target.auxiliaryLoadingProgress = null;
    target.countDown = null;
    target.firstStartView = null;
    target.mIvVlmsCover = null;
    target.ivVideopic = null;
    target.tvVideoTitle = null;
    target.toolBar = null;
    target.mViewLayout = null;
    target.completionDegree = null;
    target.studyProdress = null;
    target.tvDownload = null;
    target.llDownload = null;
    target.tvEcalendar = null;
    target.llEcalendar = null;
    target.sheet = null;
    target.llClassgroup = null;
    target.tablayout = null;
    target.viewpager = null;
    target.llPlay = null;
    target.rlPic = null;
    target.ivGif = null;
    target.tvName = null;
    target.mGuideStudy = null;

    // Listeners are removed after the activity fields are cleared, using the binder's own
    // references; each row drops its listener, which holds the activity, so a row view kept alive
    // elsewhere no longer reaches it.
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llEcalendarView.setOnClickListener(null);
    llEcalendarView = null;
    llClassgroupView.setOnClickListener(null);
    llClassgroupView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
  }
}
