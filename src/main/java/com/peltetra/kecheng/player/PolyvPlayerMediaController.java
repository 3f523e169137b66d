/*
 * Builds a player control overlay in code and drives it from the inherited mMediaPlayer. The top
 * bar holds the title; the bottom bar holds play/pause, a seek bar, a time label and a full-screen
 * switch. Two posted tasks handle timing. mHideTask hides the overlay five seconds after the last
 * show. mProgressTask refreshes the bar, time and button text every second from preparedView until
 * disable. The host calls initConfig before switching orientation and preparedView once the video
 * is ready. It also forwards pause and resume and calls disable on destroy, after which show does
 * nothing.
 */
package com.peltetra.kecheng.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.peltetra.polyv.utils.PolyvScreenUtils;

/**
 * 播放器控制栏：顶部标题，底部播放/暂停、进度条、时间、全屏切换；显示 5 秒后自动隐藏
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController {

    /**
     * In milliseconds; every show call restarts this countdown.
     */
    private static final int HIDE_DELAY = 5000;

    private RelativeLayout mParentLayout;
    private LinearLayout mTopBar;
    private LinearLayout mBottomBar;
    private TextView mTitle;
    private TextView mPlayPause;
    private SeekBar mSeekBar;
    private TextView mTime;
    private TextView mScreenSwitch;
    private boolean mShowing;
    private boolean mCanLand = true;
    /**
     * True only when pause() stopped playback. resume() therefore restarts the video only if the
     * screen pause stopped it, not if the user had paused it.
     */
    private boolean mPausedByActivity;
    /**
     * Once set, show returns at once and the progress task stops reposting itself. preparedView
     * clears it again.
     */
    private boolean mDisabled;

    private Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Reposts itself every 1000 ms. The removeCallbacks in preparedView keeps repeated calls from
     * starting a second loop.
     */
    private Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (!mDisabled) {
                postDelayed(this, 1000);
            }
        }
    };

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, used as the padding of both bars.
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        mTopBar = new LinearLayout(context);
        mTopBar.setBackgroundColor(0x66000000);
        mTopBar.setPadding(p, p, p, p);
        mTitle = newText(context, "");
        mTopBar.addView(mTitle);
        addView(mTopBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBottomBar = new LinearLayout(context);
        mBottomBar.setBackgroundColor(0x66000000);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setPadding(p, p, p, p);
        mPlayPause = newText(context, "暂停");
        mSeekBar = new SeekBar(context);
        mTime = newText(context, "00:00/00:00");
        mScreenSwitch = newText(context, "全屏");
        mBottomBar.addView(mPlayPause);
        // Zero width with weight 1 lets the seek bar take all the space the labels leave.
        mBottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBottomBar.addView(mTime);
        mBottomBar.addView(mScreenSwitch);
        addView(mBottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While there is no player the button does nothing.
                if (mMediaPlayer == null) {
                    return;
                }
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.start();
                }
                // The label is refreshed at once, so it flips between 播放 and 暂停 without waiting
                // for the next tick. show then restarts the hide timer.
                updateProgress();
                show();
            }
        });
        mScreenSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current orientation, not the button's label, decides which way to switch.
                if (PolyvScreenUtils.isLandscape(getContext())) {
                    changeToPortrait();
                } else {
                    changeToLandscape();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The overlay must not hide while the thumb is dragged. onStopTrackingTouch
                // restarts the timer through show.
                removeCallbacks(mHideTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMediaPlayer != null) {
                    // Seek bar units are milliseconds, because updateProgress sets the bar's max
                    // to the duration. Progress therefore maps straight to a seek position.
                    mMediaPlayer.seekTo(seekBar.getProgress());
                }
                show();
            }
        });
        // Hidden until show is called.
        setVisibility(GONE);
    }

    private TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xffffffff);
        // 6 dp of side padding so that neighbouring labels don't touch.
        int p = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, 0, p, 0);
        return tv;
    }

    /**
     * 播放器所在的布局，横竖屏切换时改变它的高度
     */
    public void initConfig(RelativeLayout parentLayout) {
        this.mParentLayout = parentLayout;
    }

    /**
     * 是否允许切换到全屏
     */
    public void resetLand(boolean canLand) {
        // Hiding the switch removes only the button. changeToLandscape also checks mCanLand, so
        // calls made from code are refused too.
        this.mCanLand = canLand;
        mScreenSwitch.setVisibility(canLand ? VISIBLE : GONE);
    }

    public void texttitleView(String title) {
        mTitle.setText(title);
    }

    /**
     * 视频准备好后：显示总时长并开始刷新进度
     */
    public void preparedView() {
        mDisabled = false;
        // Removing first makes repeated calls harmless: only one progress loop ever runs.
        removeCallbacks(mProgressTask);
        post(mProgressTask);
        show();
    }

    private void updateProgress() {
        if (mMediaPlayer == null) {
            return;
        }
        int duration = mMediaPlayer.getDuration();
        int position = mMediaPlayer.getCurrentPosition();
        // The max is reset on every tick, so a duration still reported as 0 early on is corrected
        // once it is known.
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(position);
        mTime.setText(getRecordTime() + "/" + getTotalTime());
        mPlayPause.setText(mMediaPlayer.isPlaying() ? "暂停" : "播放");
    }

    public String getRecordTime() {
        return formatTime(mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition());
    }

    public String getTotalTime() {
        return formatTime(mMediaPlayer == null ? 0 : mMediaPlayer.getDuration());
    }

    private static String formatTime(int ms) {
        // Negative times show as 00:00. For example, 125400 ms gives 125 s, printed as 02:05.
        // Minutes are not capped, so one hour shows as 60:00.
        int seconds = Math.max(0, ms) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public void show() {
        if (mDisabled) {
            return;
        }
        setVisibility(VISIBLE);
        mShowing = true;
        // Cancel and then repost, so the five seconds count from the most recent show.
        removeCallbacks(mHideTask);
        postDelayed(mHideTask, HIDE_DELAY);
    }

    public void hide() {
        setVisibility(GONE);
        mShowing = false;
        removeCallbacks(mHideTask);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void changeToLandscape() {
        // Without an Activity context there is no window to rotate, so nothing happens.
        if (!mCanLand || !(getContext() instanceof Activity)) {
            return;
        }
        PolyvScreenUtils.setLandscape((Activity) getContext());
        if (mParentLayout != null) {
            ViewGroup.LayoutParams lp = mParentLayout.getLayoutParams();
            // In landscape the player area fills its parent.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mParentLayout.setLayoutParams(lp);
        }
        mScreenSwitch.setText("退出全屏");
    }

    public void changeToPortrait() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        PolyvScreenUtils.setPortrait((Activity) getContext());
        if (mParentLayout != null) {
            ViewGroup.LayoutParams lp = mParentLayout.getLayoutParams();
            int width = getResources().getDisplayMetrics().widthPixels;
            // In portrait the area is 16:9 over the screen width. For example, 1080 px wide gives
            // 607 px high after integer division.
            lp.height = width * 9 / 16;
            mParentLayout.setLayoutParams(lp);
        }
        mScreenSwitch.setText("全屏");
    }

    /**
     * 界面 onPause：正在播放则暂停，并记住以便 resume 时继续
     */
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            // Marked only when the video was actually playing, so a video the user had paused
            // stays paused on resume.
            mPausedByActivity = true;
        }
    }

    public void resume() {
        if (mMediaPlayer != null && mPausedByActivity) {
            mMediaPlayer.start();
            mPausedByActivity = false;
        }
    }

    /**
     * 界面销毁：停止刷新并隐藏
     */
    public void disable() {
        mDisabled = true;
        // The loop stops even if a tick is already pending, and then the overlay is hidden.
        removeCallbacks(mProgressTask);
        hide();
    }
}
