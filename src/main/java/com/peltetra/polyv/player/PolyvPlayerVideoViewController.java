/*
 * Builds the player area in code. The main video view and a hidden auxiliary video view fill the
 * layout, and five centred overlays (two spinners plus the light, volume and progress labels)
 * stack above them. Children added later draw on top, so the order of the addView calls sets the
 * layering. The public fields let the activity and the media controller reach each view directly.
 */
package com.peltetra.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

/**
 * 整个播放器区域：主视频、辅助视频（广告/片头）、缓冲指示，以及亮度、音量、进度提示
 */
public class PolyvPlayerVideoViewController extends RelativeLayout {

    public PolyvVideoView videoView;
    public PolyvAuxiliaryVideoView auxiliaryVideoView;
    public ProgressBar loadingProgress;
    public ProgressBar auxiliaryLoadingProgress;
    public PolyvPlayerLightView lightView;
    public PolyvPlayerVolumeView volumeView;
    public PolyvPlayerProgressView progressView;

    public PolyvPlayerVideoViewController(Context context) {
        this(context, null);
    }

    public PolyvPlayerVideoViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new PolyvVideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        auxiliaryVideoView = new PolyvAuxiliaryVideoView(context);
        auxiliaryVideoView.setVisibility(GONE);
        addView(auxiliaryVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingProgress = newCentered(new ProgressBar(context));
        loadingProgress.setVisibility(GONE);
        auxiliaryLoadingProgress = newCentered(new ProgressBar(context));
        auxiliaryLoadingProgress.setVisibility(GONE);
        lightView = newCentered(new PolyvPlayerLightView(context));
        volumeView = newCentered(new PolyvPlayerVolumeView(context));
        progressView = newCentered(new PolyvPlayerProgressView(context));
    }

    /**
     * Adds the view centred at its wrapped size and returns it typed, so each field is created,
     * attached and assigned in one step.
     */
    private <T extends android.view.View> T newCentered(T view) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
        return view;
    }

    /**
     * Only hands the vid to the main video view; nothing else here is reset.
     */
    public void play(String vid) {
        videoView.setVid(vid);
    }

    public void clearGestureInfo() {
        videoView.clearGestureInfo();
    }

    /**
     * 播放方向：3 横屏，4 竖屏
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Maps 3 and 4 back to their constants and returns null for any other code, so callers
         * must handle null.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }
}
