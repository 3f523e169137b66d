// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): a black view that plays nothing. Given a vid it reports
// prepared, then runs a clock of DURATION_MS (position, pause, seek) and reports completion at its end; it turns
// touches into the gesture callbacks (second argument true when the finger lifts) and sets volume and brightness for real.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    public static final int DURATION_MS = 60 * 1000;
    private static final int PREPARE_DELAY_MS = 500;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_LEFT_UP = 1;
    private static final int GESTURE_LEFT_DOWN = 2;
    private static final int GESTURE_RIGHT_UP = 3;
    private static final int GESTURE_RIGHT_DOWN = 4;
    private static final int GESTURE_SWIPE_LEFT = 5;
    private static final int GESTURE_SWIPE_RIGHT = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mVid;
    private int mState = STATE_IDLE;
    private int mPosition;
    private long mPlayStartedAt;
    private View mBufferingIndicator;
    private PolyvBaseMediaController mMediaController;
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView;
    private boolean mNeedGestureDetector;
    private boolean mOpenAd;
    private boolean mOpenTeaser;
    private boolean mOpenQuestion;
    private boolean mOpenSRT;
    private boolean mOpenPreload;
    private boolean mAutoContinue;

    private final float mStepPx;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private int mGesture = GESTURE_NONE;
    private boolean mMoved;

    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            showBuffering(false);
            mPosition = 0;
            mState = STATE_PAUSED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            start();
        }
    };

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPosition = DURATION_MS;
            mState = STATE_COMPLETED;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mStepPx = 20 * getResources().getDisplayMetrics().density;
    }

    public void setVid(String vid) {
        setVid(vid, 0, false);
    }

    /**
     * The bitrate and mustFromLocal arguments are ignored here, and any vid, even null, ends up
     * prepared after PREPARE_DELAY_MS. The SDK instead uses the bit rate to pick which rendition
     * of the real video to load.
     */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        mVid = vid;
        mState = STATE_PREPARING;
        showBuffering(true);
        mHandler.postDelayed(mPrepared, PREPARE_DELAY_MS);
    }

    public void start() {
        if (mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            if (mPosition >= DURATION_MS) {
                mPosition = 0;
            }
            mState = STATE_PLAYING;
            mPlayStartedAt = SystemClock.elapsedRealtime();
            mHandler.postDelayed(mCompletion, DURATION_MS - mPosition);
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPlay();
            }
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mPosition = getCurrentPosition();
            mHandler.removeCallbacks(mCompletion);
            mState = STATE_PAUSED;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPause();
            }
        }
    }

    public void seekTo(int msec) {
        if (!isInPlaybackState()) {
            return;
        }
        boolean playing = mState == STATE_PLAYING;
        mHandler.removeCallbacks(mCompletion);
        mPosition = Math.max(0, Math.min(msec, DURATION_MS));
        if (playing) {
            mPlayStartedAt = SystemClock.elapsedRealtime();
            mHandler.postDelayed(mCompletion, DURATION_MS - mPosition);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mCompletion);
        showBuffering(false);
        mState = STATE_IDLE;
        mPosition = 0;
    }

    public void destroy() {
        release();
        mVid = null;
    }

    public boolean onActivityStop() {
        boolean playing = isPlaying();
        pause();
        return playing;
    }

    public void onActivityResume() {
        start();
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isPauseState() {
        return mState == STATE_PAUSED;
    }

    public boolean isCompletedState() {
        return mState == STATE_COMPLETED;
    }

    public boolean isInPlaybackState() {
        return mState == STATE_PLAYING || mState == STATE_PAUSED || mState == STATE_COMPLETED;
    }

    public int getDuration() {
        // Once prepared, this is fixed at DURATION_MS whatever the vid, whereas the SDK reports
        // the loaded video's own length.
        return isInPlaybackState() ? DURATION_MS : 0;
    }

    public int getCurrentPosition() {
        if (mState == STATE_PLAYING) {
            long played = SystemClock.elapsedRealtime() - mPlayStartedAt;
            return (int) Math.min(DURATION_MS, mPosition + played);
        }
        return mPosition;
    }

    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int value = Math.max(0, Math.min(100, volume)) * max / 100;
        am.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) {
            return (int) (brightness * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public void setPlayerBufferingIndicator(View view) {
        mBufferingIndicator = view;
        showBuffering(mState == STATE_PREPARING);
    }

    private void showBuffering(boolean show) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    /**
     * The view is only stored, so no ad or teaser is ever played in it here, unlike the SDK, which
     * plays them in this view.
     */
    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) {
        mAuxiliaryVideoView = view;
    }

    /**
     * This switch and those below it are stored but never read here, so ads, teasers, questions,
     * subtitles, preloading and auto-continue never take effect, whereas in the SDK they turn
     * those features on or off.
     */
    public void setOpenAd(boolean open) {
        mOpenAd = open;
    }

    public void setOpenTeaser(boolean open) {
        mOpenTeaser = open;
    }

    public void setOpenQuestion(boolean open) {
        mOpenQuestion = open;
    }

    public void setOpenSRT(boolean open) {
        mOpenSRT = open;
    }

    /**
     * preloadSeconds is ignored as well.
     */
    public void setOpenPreload(boolean open, int preloadSeconds) {
        mOpenPreload = open;
    }

    public void setAutoContinue(boolean autoContinue) {
        mAutoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        mNeedGestureDetector = need;
    }

    public void clearGestureInfo() {
        mGesture = GESTURE_NONE;
        mMoved = false;
    }

    private boolean isFullScreen() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mNeedGestureDetector) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                clearGestureInfo();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mGesture == GESTURE_NONE) {
                    float dx = x - mDownX;
                    float dy = y - mDownY;
                    if (Math.abs(dx) < mStepPx && Math.abs(dy) < mStepPx) {
                        return true;
                    }
                    mMoved = true;
                    if (Math.abs(dx) > Math.abs(dy)) {
                        mGesture = dx < 0 ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                    } else if (mDownX < getWidth() / 2f) {
                        mGesture = dy < 0 ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN;
                    } else {
                        mGesture = dy < 0 ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN;
                    }
                }
                boolean horizontal = mGesture == GESTURE_SWIPE_LEFT || mGesture == GESTURE_SWIPE_RIGHT;
                float moved = horizontal ? x - mLastX : y - mLastY;
                if (Math.abs(moved) >= mStepPx) {
                    mLastX = x;
                    mLastY = y;
                    if (horizontal) {
                        mGesture = moved < 0 ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                    } else if (mGesture == GESTURE_LEFT_UP || mGesture == GESTURE_LEFT_DOWN) {
                        mGesture = moved < 0 ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN;
                    } else {
                        mGesture = moved < 0 ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN;
                    }
                    reportGesture(false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (onGestureClickListener != null) {
                        onGestureClickListener.callback(isFullScreen(), true);
                    }
                } else {
                    reportGesture(true);
                }
                clearGestureInfo();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearGestureInfo();
                return true;
            default:
                return true;
        }
    }

    private void reportGesture(boolean end) {
        boolean full = isFullScreen();
        switch (mGesture) {
            case GESTURE_LEFT_UP:
                if (onGestureLeftUpListener != null) {
                    onGestureLeftUpListener.callback(full, end);
                }
                break;
            case GESTURE_LEFT_DOWN:
                if (onGestureLeftDownListener != null) {
                    onGestureLeftDownListener.callback(full, end);
                }
                break;
            case GESTURE_RIGHT_UP:
                if (onGestureRightUpListener != null) {
                    onGestureRightUpListener.callback(full, end);
                }
                break;
            case GESTURE_RIGHT_DOWN:
                if (onGestureRightDownListener != null) {
                    onGestureRightDownListener.callback(full, end);
                }
                break;
            case GESTURE_SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) {
                    onGestureSwipeLeftListener.callback(full, end);
                }
                break;
            case GESTURE_SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) {
                    onGestureSwipeRightListener.callback(full, end);
                }
                break;
            default:
                break;
        }
    }
}
