/*
 * Plays one recorded video. It wires the video view to the custom controller and the preview cover
 * and picks the orientation from the playMode extra. It then either starts the vid at once or
 * waits for a tap on the cover. When the player reports it is prepared, the controller starts its
 * progress loop. The controller pauses and resumes playback along with the screen. onStop stores
 * the view's result in isPlay for onResume, and onDestroy tears down the view, the cover and the
 * controller.
 */
package com.peltetra.kecheng.player.activity;

import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.polyv.utils.PolyvScreenUtils;

// 录播视频播放：extras playMode、value(vid)、bitrate、startNow、isMustFromLocal
public class RecordingActivity extends BaseActivity {

    /**
     * Play orientation with the numeric codes 3 and 4.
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
         * Codes other than 3 and 4 return null, which initData treats like portrait.
         */
        public static PlayMode getPlayMode(int playModeCode) {
            switch (playModeCode) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }

    private RelativeLayout mViewLayout;
    private PolyvVideoView mVideoView;
    private PolyvPlayerMediaController mMediaController;
    private PolyvPlayerPreviewView firstStartView;
    private ProgressBar loadingProgress;
    /**
     * Holds the result of onActivityStop. onResume calls the view's resume step only when this is
     * true.
     */
    private boolean isPlay = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_recording;
    }

    @Override
    public void initView() {
        setImmBar(false);
        mViewLayout = findViewById(R.id.view_layout);
        mVideoView = findViewById(R.id.polyv_video_view);
        mMediaController = findViewById(R.id.polyv_player_media_controller);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        loadingProgress = findViewById(R.id.loading_progress);
        // The controller resizes this layout when the orientation changes, so it must have it
        // before initData switches orientation.
        mMediaController.initConfig(mViewLayout);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setPlayerBufferingIndicator(loadingProgress);
        mVideoView.setAutoContinue(true);
        mVideoView.setNeedGestureDetector(true);
    }

    @Override
    public void initData() {
        // A missing extra defaults to portrait's code, 4.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == PlayMode.landScape) {
            mMediaController.changeToLandscape();
        } else {
            mMediaController.changeToPortrait();
        }
        final String vid = getIntent().getStringExtra("value");
        // When the extra is absent, the bitrate defaults to PolyvBitRate.ziDong's number.
        final int bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        final boolean isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        // Without a vid nothing plays, but the orientation chosen above has already been applied.
        if (vid == null) {
            return;
        }
        // startNow skips the cover. Otherwise the vid is held by the callback and set only when
        // the cover is tapped.
        if (getIntent().getBooleanExtra("startNow", false)) {
            mVideoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    mVideoView.setVid(vid, bitrate, isMustFromLocal);
                }
            });
            firstStartView.show(vid);
        }
    }

    @Override
    public void initListener() {
        ((PolyvVideoViewListenerEvent) mVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Starts the controller's progress loop and shows it; the controls stay hidden
                // until this point.
                mMediaController.preparedView();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back returns to portrait instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(mContext)) {
            mMediaController.changeToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            mVideoView.onActivityResume();
        }
        // The controller restarts playback only if its own pause() stopped it.
        mMediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stored for onResume, which calls the view's resume step only when this returned true.
        isPlay = mVideoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.destroy();
        firstStartView.hide();
        // After the view is destroyed, disable stops the controller's one-second refresh and hides
        // the overlay.
        mMediaController.disable();
    }
}
