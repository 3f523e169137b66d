/*
 * Plays one video by vid. onCreate attaches the media controller to the video view, sets the
 * starting orientation from the intent and then starts playback. The lifecycle callbacks relay to
 * both controllers. isPlay carries the boolean that onActivityStop returned into the next
 * onResume, which calls onActivityResume only when that value was true. The back key leaves
 * landscape before it closes the screen.
 */
package com.peltetra.polyv.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.peltetra.R;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.polyv.player.PolyvPlayerVideoViewController;
import com.peltetra.polyv.utils.PolyvScreenUtils;

// 单个视频播放（课表中的一节课）：extras playMode、value(vid)、text(标题)
public class PolyvPlayerActivity2 extends AppCompatActivity {

    private RelativeLayout viewLayout;
    private PolyvPlayerMediaController mediaController;
    private PolyvPlayerVideoViewController videoViewController;
    /**
     * False until the first onStop, so the first onResume skips onActivityResume.
     */
    private boolean isPlay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polyv_player2);
        viewLayout = findViewById(R.id.view_layout);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        videoViewController = findViewById(R.id.polyv_player_video_view_controller);
        ImageView back = findViewById(R.id.ivback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mediaController.initConfig(viewLayout);
        videoViewController.videoView.setMediaController(mediaController);
        // The video view drives the controller's loading spinner while it buffers.
        videoViewController.videoView.setPlayerBufferingIndicator(videoViewController.loadingProgress);
        videoViewController.videoView.setAutoContinue(true);
        videoViewController.videoView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) videoViewController.videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Once the video is prepared, the media controller refreshes its views for it.
                mediaController.preparedView();
            }
        });
        // A missing extra defaults to portrait's code 4, and an unknown code makes getPlayMode
        // return null, which also takes the portrait branch; for example, playMode=3 goes
        // landscape and 7 goes portrait.
        PolyvPlayerVideoViewController.PlayMode playMode = PolyvPlayerVideoViewController.PlayMode.getPlayMode(
                getIntent().getIntExtra("playMode", PolyvPlayerVideoViewController.PlayMode.portrait.getCode()));
        if (playMode == PolyvPlayerVideoViewController.PlayMode.landScape) {
            mediaController.changeToLandscape();
        } else {
            mediaController.changeToPortrait();
        }
        // Without a "value" extra nothing is played and the title is never set.
        String vid = getIntent().getStringExtra("value");
        if (vid != null) {
            videoViewController.play(vid);
            mediaController.texttitleView(getIntent().getStringExtra("text"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back asks the media controller for portrait and consumes the key; only in
        // portrait does it reach the default handling, which finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this)) {
            mediaController.changeToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            videoViewController.videoView.onActivityResume();
        }
        mediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPlay = videoViewController.videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoViewController.videoView.destroy();
        mediaController.disable();
    }
}
