/*
 * Runs a course video screen: a player area at the top and a three-tab pager of course fragments
 * below it. onCreate wires the video view to its control bar, buffering indicators and auxiliary
 * view, sets flags and gesture listeners, applies the orientation from the "playMode" intent
 * extra, and loads an optional cover image. Playback begins through play(vid, title), and the
 * cover's play button hands off to the catalogue fragment's playFirst. The two swipe listeners
 * share fastForwardPos as the pending seek target. Lifecycle callbacks forward to the video view
 * and control bar, and isPlay carries onStop's result to the next onResume.
 */
package com.peltetra.polyv.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.peltetra.R;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.fragment.myclassdetails.CourseDescriptionFragment;
import com.peltetra.fragment.videodetails.KechengmuluFragment;
import com.peltetra.fragment.videodetails.TuiJianKechengFragment;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.polyv.player.PolyvPlayerVideoViewController;
import com.peltetra.polyv.utils.PolyvScreenUtils;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SetTooBarHeightUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页
 */
public class PolyvPlayerActivity extends AppCompatActivity {

    private static final String TAG = PolyvPlayerActivity.class.getSimpleName();
    @BindView(R.id.ivback)
    ImageView mIvback;
    @BindView(R.id.tab2)
    SlidingTabLayout mTab2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.bofang)
    ImageView mBofang;
    @BindView(R.id.rl_bofang)
    RelativeLayout mRlBofang;
    /**
     * Kept in the same order as fragmentList below, so each tab label lines up with the fragment
     * at the same index.
     */
    private String[] titles = {"课程目录", "课程详情", "推荐课程"};
    /**
     * Built eagerly as fields; because onCreate drops saved fragment state, these instances are
     * the ones shown even after the activity is recreated.
     */
    private CourseDescriptionFragment mKechengDetailsFragment = new CourseDescriptionFragment();
    private KechengmuluFragment mKechengmuluFragment = new KechengmuluFragment();
    private TuiJianKechengFragment mTuiJianKechengFragment = new TuiJianKechengFragment();


    private RelativeLayout viewLayout = null;//播放器所在的布局
    private PolyvPlayerMediaController mediaController = null;//播放器的控制栏
    private PolyvPlayerVideoViewController videoViewController = null;//整个播放器
    /**
     * Zero means no swipe is in progress; the next swipe callback then seeds it from the current
     * position. The left swipe uses -1 to mark a target before the start, so that reaching zero
     * does not trigger a reseed.
     */
    private int fastForwardPos = 0;//记录快进进度
    /**
     * Set from onStop's result and read by onResume to decide whether the video view gets
     * onActivityResume.
     */
    private boolean isPlay = false;

    /**
     * Needs findIdAndNew to have run, so only valid after onCreate; it also hides the play-button
     * overlay and the cover image so the video shows through.
     */
    public void play(String vid, String title) {
        videoViewController.play(vid);
        mediaController.texttitleView(title);
        mRlBofang.setVisibility(View.GONE);
        mIvImage.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Clearing the support fragment key before super.onCreate stops FragmentManager from
            // restoring old fragment copies, leaving the field instances as the only ones in the
            // pager.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polyv_player);
        ButterKnife.bind(this);
        // Must run before initView and before any mediaController use below, because these fields
        // stay null until it assigns them.
        findIdAndNew();//初始化播放器控件
        initView();//初始化配置参数
        mIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //课程标签页
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mKechengmuluFragment);
        fragmentList.add(mKechengDetailsFragment);
        fragmentList.add(mTuiJianKechengFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewpager.setAdapter(adapter);
        mTab2.setViewPager(mViewpager);
        PolyvPlayerVideoViewController.PlayMode playMode;
        // A missing extra falls back to the portrait code, and an unrecognised code yields null,
        // which the next check also turns into portrait.
        playMode = PolyvPlayerVideoViewController.PlayMode.getPlayMode(getIntent().getIntExtra("playMode",
                PolyvPlayerVideoViewController.PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PolyvPlayerVideoViewController.PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
            default:
                break;
        }
        //手机状态栏和标题栏的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Assumes the player layout's parent is a LinearLayout, or this cast fails. The top
            // margin is the toolbar height converted from dp to px, so the player sits below the
            // toolbar once the status bar is made transparent; this whole block runs only on API
            // 21 and up.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            linearParams.topMargin = DensityUtil.dip2px(PolyvPlayerActivity.this, SetTooBarHeightUtil.toobarHeight);
            viewLayout.setLayoutParams(linearParams);
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .transparentNavigationBar()
                    .transparentBar()
                    .navigationBarColor(R.color.main_color)
                    .statusBarAlpha(1)
                    .navigationBarAlpha(1)
                    .barAlpha(1)
                    .statusBarDarkFont(true)
                    .fullScreen(false)
                    .statusBarColorTransform(R.color.text_9)
                    .keyboardMode(3)
                    .keyboardEnable(true)
                    .init();
        }
        //加载图片
        String thumb = getIntent().getStringExtra("thumb");
        // With a null or empty URL the cover keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(this).load(thumb).into(mIvImage);
        }
        //点击播放第一个课程
        mBofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is delegated to the catalogue fragment, which picks the first course
                // and presumably calls back into play.
                if (mKechengmuluFragment != null) {
                    mKechengmuluFragment.playFirst();
                }
            }
        });
    }

    private void findIdAndNew() {
        viewLayout = findViewById(R.id.view_layout);//播放器所在的布局
        mediaController = findViewById(R.id.polyv_player_media_controller);//播放器的控制栏
        videoViewController = findViewById(R.id.polyv_player_video_view_controller);//整个播放器

        // The control bar gets the player's container layout, which it uses for its own sizing and
        // layout.
        mediaController.initConfig(viewLayout);//设置控制栏的参数

        // The auxiliary player gets its own loading indicator, separate from the main one set at
        // the end of this method.
        videoViewController.auxiliaryVideoView.setPlayerBufferingIndicator(videoViewController.auxiliaryLoadingProgress);//为辅助视频播放器设置缓冲指示器
        videoViewController.videoView.setMediaController(mediaController);//设置控制器
        videoViewController.videoView.setAuxiliaryVideoView(videoViewController.auxiliaryVideoView);//设置辅助视频播放器
        videoViewController.videoView.setPlayerBufferingIndicator(videoViewController.loadingProgress);//设置缓冲指示器

    }

    private void initView() {
        // These flags are set once here, before any play call, so every video loaded on this
        // screen uses them.
        videoViewController.videoView.setOpenAd(true);//是否打开广告
        videoViewController.videoView.setOpenTeaser(true);//是否打开片头
        videoViewController.videoView.setOpenQuestion(true);//是否打开问答
        videoViewController.videoView.setOpenSRT(true);
        videoViewController.videoView.setOpenPreload(true, 2);
        videoViewController.videoView.setAutoContinue(true);// 自动续播
        videoViewController.videoView.setNeedGestureDetector(true);//开启手势检测

        //视频准备完成
        ((PolyvVideoViewListenerEvent) videoViewController.videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
            }
        });
        //左上滑，调高亮度
        videoViewController.videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean moveOrUp, boolean isMove) {
                // Each callback raises brightness by 5, capped at 100; from 98 it computes 103 and
                // stores 100. The light view shows the new value.
                int currentVolume = videoViewController.videoView.getBrightness(PolyvPlayerActivity.this) + 5;
                if (currentVolume > 100) {
                    currentVolume = 100;
                }
                videoViewController.videoView.setBrightness(PolyvPlayerActivity.this, currentVolume);
                videoViewController.lightView.setViewLightValue(currentVolume, isMove);
            }
        });

        //左下滑，调低亮度
        videoViewController.videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean moveOrUp, boolean isMove) {
                // Each callback lowers brightness by 5, floored at 0; from 3 it computes -2 and
                // stores 0.
                int currentVolume = videoViewController.videoView.getBrightness(PolyvPlayerActivity.this) - 5;
                if (currentVolume < 0) {
                    currentVolume = 0;
                }
                videoViewController.videoView.setBrightness(PolyvPlayerActivity.this, currentVolume);
                videoViewController.lightView.setViewLightValue(currentVolume, isMove);
            }
        });

        //右上滑
        videoViewController.videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean moveOrUp, boolean isMove) {
                // Volume moves in steps of 10 per callback, capped at 100; from 95 it computes 105
                // and sets 100.
                int currentVolume = videoViewController.videoView.getVolume() + 10;
                if (currentVolume > 100) {
                    currentVolume = 100;
                }
                videoViewController.videoView.setVolume(currentVolume);
                videoViewController.volumeView.setViewVolumeValue(currentVolume, isMove);
            }
        });

        //右下滑
        videoViewController.videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean result, boolean isMove) {
                // Logs the flags and the volume before this step changes it.
                Log.d(TAG, String.format("RightDown %b %b volume %d", result, isMove, videoViewController.videoView.getVolume()));
                // Floored at 0; from 5 it computes -5 and sets 0.
                int currentVolume = videoViewController.videoView.getVolume() - 10;
                if (currentVolume < 0) {
                    currentVolume = 0;
                }
                videoViewController.videoView.setVolume(currentVolume);
                videoViewController.volumeView.setViewVolumeValue(currentVolume, isMove);
            }
        });

        //滑动快退
        videoViewController.videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean result, boolean isMove) {
                // The first callback of a swipe seeds the target from the current playback
                // position.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoViewController.videoView.getCurrentPosition();
                }
                //滑动后抬起手指
                if (isMove) {
                    // A target of -1, marking a point before the start, is turned into 0 before
                    // seeking.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoViewController.videoView.seekTo(fastForwardPos);
                    // Restarts playback if the video had already finished, so a seek back after
                    // completion resumes playing.
                    if (videoViewController.videoView.isCompletedState()) {
                        videoViewController.videoView.start();
                    }
                    // Resets to the idle marker so the next swipe seeds afresh.
                    fastForwardPos = 0;
                }
                //滑动时一直滑动
                else {
                    // Each mid-swipe callback moves the target back by 10000. Starting at 15000 it
                    // goes to 5000 and then -5000, which is stored as -1; the lift then seeks to
                    // 0.
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The preview receives the pending target, including -1 during the swipe; the last
                // argument is false here and true for the forward swipe.
                videoViewController.progressView.setViewProgressValue(fastForwardPos, videoViewController.videoView.getDuration(), isMove, false);
            }
        });

        //滑动快进
        videoViewController.videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean result, boolean isMove) {
                // Mirrors the left swipe, except the target is clamped to the duration instead of
                // zero.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoViewController.videoView.getCurrentPosition();
                }
                if (isMove) {
                    if (fastForwardPos > videoViewController.videoView.getDuration()) {
                        fastForwardPos = videoViewController.videoView.getDuration();
                    }
                    videoViewController.videoView.seekTo(fastForwardPos);
                    if (videoViewController.videoView.isCompletedState()) {
                        videoViewController.videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // With a duration of 60000 and a position of 55000, one step gives 65000,
                    // which is clamped to 60000.
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoViewController.videoView.getDuration()) {
                        fastForwardPos = videoViewController.videoView.getDuration();
                    }
                }
                videoViewController.progressView.setViewProgressValue(fastForwardPos, videoViewController.videoView.getDuration(), isMove, true);
            }
        });

        //点击
        videoViewController.videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean result, boolean isMove) {
                // Taps toggle the control bar only while the video is in a playback state; before
                // that they are ignored.
                if (videoViewController.videoView.isInPlaybackState()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing()) {
                            mediaController.hide();
                        } else {
                            mediaController.show();
                        }
                    }
                }
            }
        });

        //暂停播放
        videoViewController.videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                // The back arrow is hidden once playback starts, and nothing in this class makes
                // it visible again.
                mIvback.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
            }


            @Override
            public void onCompletion() {

            }
        });

        //视频错误
        videoViewController.videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playStatusCode) {
                // Shows the numeric play-status code in a short toast.
                Toast.makeText(PolyvPlayerActivity.this, "视频错误状态码:" + playStatusCode, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only resumes the video if onStop reported it as playing; the control bar and analytics
        // resume either way.
        if (isPlay) {
            videoViewController.videoView.onActivityResume();
        }
        mediaController.resume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any gesture overlay state when leaving the foreground; the control bar pauses and
        // the analytics session is paused too.
        videoViewController.clearGestureInfo();
        mediaController.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores onActivityStop's return value for the next onResume.
        isPlay = videoViewController.videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video view and then disables the control bar when the activity is torn
        // down.
        videoViewController.videoView.destroy();
        mediaController.disable();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back returns to portrait and consumes the event instead of closing the
        // screen; in portrait it falls through to the default handling, which finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this)) {
                if (mediaController != null) {
                    mediaController.changeToPortrait();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
