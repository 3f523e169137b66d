// Written by hand in the form butterknife-compiler generates (the project checks its _ViewBinding classes in).
package com.peltetra.kecheng.activity;

import android.view.View;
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

/**
 * Binds VideoPlayingActivity's player views and routes the back, restart, tip and buy clicks to
 * onViewClicked.
 */
public class VideoPlayingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null and uses that null to refuse a
     * second call.
     */
    private VideoPlayingActivity target;

    /**
     * The four click sources are kept here so unbind can detach their listeners. Three of them
     * have no field on the activity.
     */
    private View viewTips;

    private View viewBack;

    private View viewRestart;

    private View viewBuy;

    public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayingActivity_ViewBinding(final VideoPlayingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is missing or the view has another type.
        target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", Toolbar.class);
        // The tips view is both the field mTips and a click source, so it is found untyped first.
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tips, "field 'mTips' and method 'onViewClicked'");
        target.mTips = Utils.castView(view, R.id.tips, "field 'mTips'", TextView.class);
        viewTips = view;
        // The debouncing listener drops repeat clicks that come before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining player views, from the layout through the cover image, are all required,
        // so a layout lacking any of them fails here.
        target.mLlShiting = Utils.findRequiredViewAsType(source, R.id.ll_shiting, "field 'mLlShiting'", LinearLayout.class);
        target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mVideoView'", PolyvVideoView.class);
        target.mSrtTextView = Utils.findRequiredViewAsType(source, R.id.srt, "field 'mSrtTextView'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mProgressView'", PolyvPlayerProgressView.class);
        target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mVolumeView'", PolyvPlayerVolumeView.class);
        target.mLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mLightView'", PolyvPlayerLightView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.auxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'auxiliaryLoadingProgress'", ProgressBar.class);
        target.firstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'firstStartView'", PolyvPlayerPreviewView.class);
        target.mMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mMediaController'", PolyvPlayerMediaController.class);
        target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
        // back has no field on the activity. It is looked up only for its click, so viewBack holds
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // restart is bound the same way as back, with only a click and no field.
        view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
        viewRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // buy is wired like back and restart. All four clicks reach the one onViewClicked, which
        // has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.buy, "method 'onViewClicked'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayingActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity keeps no view references after unbinding.
        target.tb_bar = null;
        target.mTips = null;
        target.mLlShiting = null;
        target.mViewLayout = null;
        target.mVideoView = null;
        target.mSrtTextView = null;
        target.mProgressView = null;
        target.mVolumeView = null;
        target.mLightView = null;
        target.loadingProgress = null;
        target.auxiliaryLoadingProgress = null;
        target.firstStartView = null;
        target.mMediaController = null;
        target.mIvVlmsCover = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so
        // later clicks cannot reach a finished screen.
        viewTips.setOnClickListener(null);
        viewTips = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRestart.setOnClickListener(null);
        viewRestart = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
