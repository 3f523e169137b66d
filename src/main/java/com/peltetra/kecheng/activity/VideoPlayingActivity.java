/*
 * Plays one course video in landscape through the Polyv video view, limits free trial playback and
 * sends the viewer to order confirmation. The static newIntent and intentTo overloads put the vid,
 * bitrate, start flag and play mode into extras. initData reads those extras plus title, live_url,
 * free_time, type and course_id, registers the player listeners and calls play. A self-reposting
 * runnable on handler samples the playback position every 2 seconds; once the free_time limit is
 * passed, it messages mHandler, which pauses the video and shows the trial overlay. The gesture
 * listeners share fastForwardPos to build up a seek target and do nothing while that overlay is
 * visible.
 */
package com.peltetra.kecheng.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.umeng.analytics.MobclickAgent;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.kecheng.adapter.SanJiDeLeiBiaoAdapter;
import com.peltetra.kecheng.player.PolyvErrorMessageUtils;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;
import com.peltetra.polyv.utils.PolyvScreenUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class VideoPlayingActivity extends BaseActivity {
	// <!--播放相关参数-->
	private int fastForwardPos = 0;

	private static final String TAG = VideoPlayingActivity.class.getSimpleName();
	/** 传递的参数 */
	public static final String IS_VLMS_ONLINE = "isVlmsOnline";

	/**
	 * Set in onStop from onActivityStop and read by onResume, so onActivityResume is called only
	 * when the view reported true on stop.
	 */
	private boolean isPlay = false;
	/**
	 * Delay in milliseconds before the first run of runnable posted from initData; at 0 the first
	 * progress check runs as soon as the main thread is free.
	 */
	private int isLearnTime = 0;

	@BindView(R.id.tb_bar)
	Toolbar tb_bar;
	/**
	 * Runs runnable on the main thread; onDestroy removes every pending post of it.
	 */
	Handler handler = new Handler();
	/**
	 * Video id to play, taken from the value extra and replaced by the live_url extra when that
	 * extra is present.
	 */
	String mVid = "";
	@BindView(R.id.tips)
	TextView mTips;
	@BindView(R.id.ll_shiting)
	LinearLayout mLlShiting;
	/**
	 * Purchase type from the type extra, passed on to ConfirmOrderActivity together with
	 * mCourseId.
	 */
	private String type;
	@OnClick({R.id.back, R.id.restart, R.id.tips, R.id.buy})
	public void onViewClicked(View view)
	{
		// The tips text and the buy button both open ConfirmOrderActivity with the same two extras
		// and then finish this screen. Restart hides the trial overlay and resumes the video view.
		switch (view.getId()) {
		//返回键
		case R.id.back:
			finish();
			break;
		case R.id.restart:
			mLlShiting.setVisibility(View.GONE);
			mVideoView.resume();
			break;
		case R.id.tips: {
			Intent intent = new Intent();
			intent.setClass(VideoPlayingActivity.this, ConfirmOrderActivity.class);
			intent.putExtra("course_id", mCourseId);
			intent.putExtra("type",type);
			startActivity(intent);
			finish();
			break;
		}
		case R.id.buy: {
			Intent intent = new Intent();
			intent.setClass(VideoPlayingActivity.this, ConfirmOrderActivity.class);
			intent.putExtra("course_id", mCourseId);
			intent.putExtra("type",type);
			startActivity(intent);
			finish();
			break;
		}
			default:
				break;
		}
	}

	/**
	 * Course id from the course_id extra; it is only forwarded to ConfirmOrderActivity.
	 */
	private String mCourseId;
	
	@Override
	public int getLayoutID() {
		return R.layout.activity_video_playing;
	}

	@Override
	public void initView() {
		setImmBar(false);
	}

	/**
	 * 清除手势调节信息
	 */
	private void clearGestureInfo() {
		// Called from onPause so that the brightness, volume and progress overlays of an
		// unfinished gesture do not stay on screen.
		mVideoView.clearGestureInfo();
		mProgressView.hide();
		mVolumeView.hide();
		mLightView.hide();
	}

	/**
	 * Defaults to the automatic bitrate from PolyvBitRate. The overloads chain down to the
	 * six-argument form, filling startNow and isMustFromLocal with false.
	 */
	public static Intent newIntent(Context packageContext, PlayMode playModel, String value) {
		return newIntent(packageContext, playModel, value, PolyvBitRate.ziDong.getNum());
	}

	public static Intent newIntent(Context packageContext, PlayMode playModel, String value, int bitrate) {
		return newIntent(packageContext, playModel, value, bitrate, false);
	}

	public static Intent newIntent(Context packageContext, PlayMode playModel, String value, int bitrate,
			boolean startNow) {
		return newIntent(packageContext, playModel, value, bitrate, startNow, false);
	}

	public static Intent newIntent(Context packageContext, PlayMode playModel, String value, int bitrate,
			boolean startNow, boolean isMustFromLocal) {
		// The play mode is stored as its int code, which PlayMode.getPlayMode maps back to a
		// constant.
		Intent intent = new Intent(packageContext, VideoPlayingActivity.class);
		intent.putExtra("playMode", playModel.getCode());
		intent.putExtra("value", value);
		intent.putExtra("bitrate", bitrate);
		intent.putExtra("startNow", startNow);
		Log.e("********1111vid",value);
		intent.putExtra("isMustFromLocal", isMustFromLocal);
		return intent;
	}

	/**
	 * Same defaults as the newIntent chain, but starts the activity right away from the given
	 * context.
	 */
	public static void intentTo(Context packageContext, PlayMode playModel, String value) {
		intentTo(packageContext, playModel, value, PolyvBitRate.ziDong.getNum());
	}

	public static void intentTo(Context packageContext, PlayMode playModel, String value, int bitrate) {
		intentTo(packageContext, playModel, value, bitrate, false);
	}

	public static void intentTo(Context packageContext, PlayMode playModel, String value, int bitrate, boolean startNow) {
		intentTo(packageContext, playModel, value, bitrate, startNow, false);
	}

	public static void intentTo(Context packageContext, PlayMode playModel, String value, int bitrate, boolean startNow,
			boolean isMustFromLocal) {
		packageContext.startActivity(newIntent(packageContext, playModel, value, bitrate, startNow, isMustFromLocal));
	}
	
	// <!--界面控件-->
	@BindView(R.id.view_layout)
	RelativeLayout mViewLayout;

	@BindView(R.id.polyv_video_view)
	PolyvVideoView mVideoView;
	@BindView(R.id.srt)
	TextView mSrtTextView;
	@BindView(R.id.polyv_player_progress_view)
	PolyvPlayerProgressView mProgressView;
	@BindView(R.id.polyv_player_volume_view)
	PolyvPlayerVolumeView mVolumeView;
	@BindView(R.id.polyv_player_light_view)
	PolyvPlayerLightView mLightView;
	@BindView(R.id.loading_progress)
	ProgressBar loadingProgress;
	@BindView(R.id.auxiliary_loading_progress)
	ProgressBar auxiliaryLoadingProgress;
	@BindView(R.id.polyv_player_first_start_view)
	PolyvPlayerPreviewView firstStartView;
	@BindView(R.id.polyv_player_media_controller)
	PolyvPlayerMediaController mMediaController;

	@BindView(R.id.iv_vlms_cover)
	ImageView mIvVlmsCover;

	@Override
	public void initData() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		PolyvScreenUtils.setLandscape(this);

		// <!--播放器相关初始化-->
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		/** ------ 使用 PolyvVideoView 和 PolyvPlayerMediaController ，以及一系列 listener，参考该步骤 ------ */

		mMediaController.initConfig(mViewLayout);
		// <!--开始配置播放器-->
		// 配置 PolyvVideoView，这些配置决定了视频的功能
		mVideoView.setMediaController(mMediaController);
		/**设置播放时的缓冲提示*/
		 mVideoView.setPlayerBufferingIndicator(loadingProgress);
		/** 设置开启广告 */
		 mVideoView.setOpenAd(true);
		/** 设置开启缩略图 */
		 mVideoView.setOpenTeaser(true);
		/** 设置开启问答 */
		 mVideoView.setOpenQuestion(true);
		/** 设置开启字幕功能 */
		 mVideoView.setOpenSRT(true);
		/** 设置开启预加载功能 */
		 mVideoView.setOpenPreload(true, 2);
		// 配置完成
		 mVideoView.setNeedGestureDetector(true);
		mMediaController.changeToLandscape();
		/** -------------------- 视频播放逻辑开始 ----------------------- */
		mVid=getIntent().getStringExtra("value");
		// Missing extras fall back to the automatic bitrate and to not starting at once.
		int bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
		boolean startNow = getIntent().getBooleanExtra("startNow", false);
		String titles = getIntent().getStringExtra("title");
		//直播状态
		if(getIntent().getExtras().get("live_url") !=null){
			mVid = (String)getIntent().getExtras().get("live_url");
			Log.e("TAGs",(String)getIntent().getExtras().get("live_url"));
		}
		if(getIntent().getExtras().get("live_url") !=null){
			play(mVid, 1, false,false);
		}else {
			play(mVid, 1, false,true);
		}
		// Trial length in minutes, defaulting to 0, which turns the limit check in runnable off;
		// mTips shows it in the purchase prompt.
		free_time = getIntent().getIntExtra("free_time", 0);
		type = getIntent().getStringExtra("type");
		mCourseId = getIntent().getStringExtra("course_id");
		mTips.setText("可试听"+free_time+"分钟，立即购买学习全部课程");
		// Each play call releases and reconfigures the video view. So with a non-empty vid, this
		// call, with the intent's bitrate and startNow, decides how playback starts, and the
		// toolbar gets the title extra.
		if (!TextUtils.isEmpty(mVid)) {
			play(mVid, bitrate, startNow, false);
			initTabBar(titles);
		}
		Log.e("**********3333vid",mVid+"////////");
		// runnable reposts itself on each run, so this post starts a repeating 2-second check
		// whose first run comes after isLearnTime milliseconds.
		handler.postDelayed(runnable, isLearnTime); // 打开定时器，执行操作
		//设置视频播放成功的监听事件
		((PolyvVideoViewListenerEvent) mVideoView)
				.setOnPreparedListener(new IPolyvOnPreparedListener2() {
					@Override
					public void onPrepared() {
						// Lets the media controller refresh its views once the video is ready.
						mMediaController.preparedView();
					}
				});
		mVideoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
			@Override
			public void onPlay() {
			}
		});
		((PolyvVideoViewListenerEvent) mVideoView)
				.setOnInfoListener(new IPolyvOnInfoListener2() {
					@Override
					public boolean onInfo(int what, int extra) {
						Log.d("zhan8888888", "what:" + what + "---extra:" + extra);
						// Every info event is logged with its what and extra values and answered
						// with true.
						return true;
					}
				});
		mVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
			@Override
			public void onStatus(int status) {
				String statusInfo;
				// Status codes below 60 are shown to the user as an error toast; all other codes
				// are only logged.
				if (status < 60) {
					statusInfo = "状态错误 " + status;
					Toast.makeText(mContext, statusInfo, Toast.LENGTH_SHORT).show();

				} else {
					Log.d(TAG, String.format("状态正常 %d", status));
				}
			}
		});
		mVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
			@Override
			public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorCode) {
				// The message joins the SDK text for the code with the number itself; the dialog's
				// only button just dismisses it.
				String errorInfo = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorCode) + "(error code "
						+ playErrorCode + ")";

				// 这里只展示了播放错误时候的对话框
				AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayingActivity.this);
				builder.setTitle("错误");
				builder.setMessage(errorInfo);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();

				return true;
			}
		});
		mVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
			@Override
			public boolean onError() {
				Toast.makeText(VideoPlayingActivity.this,
						"当前视频无法播放，请向管理员反馈(error code 20001)",
						Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		mVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {

			@Override
			public void onOut(PolyvADMatterVO matterVO) {
			}
		});
		mVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {

			@Override
			public void onEnd() {
			}

			@Override
			public void onCountDown(int time) {
			}
		});
		mVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
			@Override
			public void onShow(PolyvADMatterVO data) {
				
				Log.i(TAG, "开始播放视频广告");
			}

			@Override
			public void onClick(PolyvADMatterVO data) {
				// The advertisement link is opened with an ACTION_VIEW intent only if it is
				// non-empty and parses as a java.net.URL. A MalformedURLException is logged and
				// the click is dropped.
				if (!TextUtils.isEmpty(data.getAddrUrl())) {
					try {
						new URL(data.getAddrUrl());
					} catch (MalformedURLException e) {
						Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
						return;
					}

					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(data.getAddrUrl()));
					startActivity(intent);
				}
			}
		});
		mVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
			@Override
			public void onOut(PolyvQuestionVO questionVO) {
				questionVO.getType();
			}
		});
		mVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
			@Override
			public void onOut(String url) {
			}
		});
		mVideoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {

			@Override
			public void onEnd() {
			}
		});
		mVideoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {

			@Override
			public void onTips(String text) {
			}

			@Override
			public void onTips(String text, int time) {
			}
		});
		((PolyvVideoViewListenerEvent) mVideoView)
				.setOnCompletionListener(new IPolyvOnCompletionListener2() {
					@Override
					public void onCompletion() {
					}
				});

		//视频字幕处理
		mVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
			@Override
			public void onVideoSRT(PolyvSRTItemVO srtItemVO) {

				// A null item clears the subtitle text, but the subtitle view is made visible in
				// both cases.
				if (srtItemVO == null) {
					mSrtTextView.setText("");
				} else {
					mSrtTextView.setText(srtItemVO.getSubTitle());
				}
				mSrtTextView.setVisibility(View.VISIBLE);
			}
		});

		//左上下滑动的触摸回调
		mVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {
				Log.d(TAG, String.format("LeftUp %b %b brightness %d", isFullScreen, down,
						mVideoView.getBrightness(VideoPlayingActivity.this)));
				// Each left-up callback raises brightness by 5, capped at 100; for example, 98
				// becomes 100. The new value and the down flag go to mLightView for display.
				int brightness = mVideoView.getBrightness(VideoPlayingActivity.this) + 5;
				if (brightness > 100)
					brightness = 100;
				mVideoView.setBrightness(VideoPlayingActivity.this, brightness);

				mLightView.setViewLightValue(brightness, down);

			}
		});
		//左上下滑动的触摸回调
		mVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {
				Log.d(TAG, String.format("LeftDown %b %b brightness %d", isFullScreen, down,
						mVideoView.getBrightness(VideoPlayingActivity.this)));
				// Each left-down callback lowers brightness by 5, floored at 0; for example, 3
				// becomes 0.
				int brightness = mVideoView.getBrightness(VideoPlayingActivity.this) - 5;
				if (brightness < 0)
					brightness = 0;
				mVideoView.setBrightness(VideoPlayingActivity.this, brightness);

				mLightView.setViewLightValue(brightness, down);

			}
		});

		//右上下滑动的触摸回调
		mVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {
				Log.d(TAG, String.format("RightUp %b %b volume %d", isFullScreen, down,
						mVideoView.getVolume()));
				// Volume moves 10 per callback within 0 to 100; for example, 95 becomes 100 here.
				int volume = mVideoView.getVolume() + 10;
				if (volume > 100)
					volume = 100;
				mVideoView.setVolume(volume);

				mVolumeView.setViewVolumeValue(volume, down);
			}
		});
		//右上下滑动的触摸回调
		mVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {
				Log.d(TAG, String.format("RightDown %b %b volume %d", isFullScreen, down,
						mVideoView.getVolume()));
				// Floored at 0, so a volume of 4 becomes 0.
				int volume = mVideoView.getVolume() - 10;
				if (volume < 0)
					volume = 0;
				mVideoView.setVolume(volume);

				mVolumeView.setViewVolumeValue(volume, down);
			}
		});

		//左右滑动的触摸回调
		mVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {
				// Swipes are ignored while the trial overlay is visible.
				if (mLlShiting.getVisibility() == View.GONE) {
					Log.d(TAG, String.format("SwipeLeft %b %b", isFullScreen, down));
					// The first callback of a swipe copies the current position into
					// fastForwardPos.
					if (fastForwardPos == 0) {
						fastForwardPos = mVideoView.getCurrentPosition();
					}
					// The callback with down true commits the target. A negative value is raised
					// to 0, the view seeks there, a completed video is started again, and
					// fastForwardPos goes back to 0 for the next swipe.
					if (down) {
						if (fastForwardPos < 0)
							fastForwardPos = 0;
						mVideoView.seekTo(fastForwardPos);
						if (mVideoView.isCompletedState())
							mVideoView.start();
						fastForwardPos = 0;
					} else {
						// Each intermediate callback moves the target back 10 seconds. Reaching 0
						// or below stores -1 rather than 0, so the next callback does not take it
						// for a new swipe. Example: from 15000, two callbacks give 5000 and then
						// -1, and the commit seeks to 0.
						fastForwardPos -= 10000;
						if (fastForwardPos <= 0)
							fastForwardPos = -1;
					}
					// The progress view receives the target, the duration and down; this listener
					// passes false as the last argument and the right-swipe listener passes true.
					mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), down, false);
				}
			}
		});
		//左右滑动的触摸回调
		mVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {

				if (mLlShiting.getVisibility() == View.GONE) {
					// Works like the left swipe, but the commit clamps the target to getDuration()
					// before seeking.
					if (fastForwardPos == 0)
						fastForwardPos = mVideoView.getCurrentPosition();
					if (down) {
						if (fastForwardPos > mVideoView.getDuration())
							fastForwardPos = mVideoView.getDuration();
						mVideoView.seekTo(fastForwardPos);
						if (mVideoView.isCompletedState())
							mVideoView.start();
						fastForwardPos = 0;
					} else {
						// Each step adds 10 seconds, capped at the duration; for example, at 55000
						// of 60000 one step gives 60000.
						fastForwardPos += 10000;
						if (fastForwardPos > mVideoView.getDuration())
							fastForwardPos = mVideoView.getDuration();
					}

					mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), down, true);
				}

			}
		});
		mVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
			@Override
			public void callback(boolean isFullScreen, boolean down) {
				// A tap shows or hides the media controller and mTips together, only while the
				// trial overlay is hidden and the view is in a playback state.
				if (mLlShiting.getVisibility() == View.GONE) {
					if (mVideoView.isInPlaybackState() && mMediaController != null) {
						if (mMediaController.isShowing()) {
							mMediaController.hide();
							mTips.setVisibility(View.GONE);
						} else {
							mMediaController.show();
							mTips.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
		// Posting runnable again starts another self-repeating check, whose first run comes after
		// 2 seconds.
		handler.postDelayed(runnable, 2000); // 打开定时器，执行操作
		Log.e("OPWWWW111",""+mMediaController.getRecordTime()+mMediaController.getTotalTime());
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity; every item, handled or not, returns true.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
		}
		return true;
	}
	public void initTabBar(String title) {
		// An empty or missing title keeps the toolbar's current title. The toolbar then becomes
		// the action bar, with a back arrow handled by onOptionsItemSelected.
		if (!TextUtils.isEmpty(title)) {
			tb_bar.setTitle(title);
		}

		setSupportActionBar(tb_bar);
		//把左侧内容展示出来
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		//设置左侧图片
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.polyv_btn_back_s);
	}
	/**
	 * Trial limit in minutes, set from the free_time extra in initData; 0 disables the check.
	 */
	private int free_time = 0;
	// 每2秒检查一次播放进度，试听时间到后通知暂停
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// The next run is scheduled right after reading the position, before the limit
				// test, so checks continue after the limit is reached. If getCurrentPosition
				// throws, the exception is printed and this chain is not rescheduled.
				int currentPosition = mVideoView.getCurrentPosition();
				handler.postDelayed(this, 2000);
				if (free_time > 0) {
					// Minutes are converted to milliseconds. For example, free_time 5 gives
					// 5*60*1000 = 300000, so any position of 300000 or more sends message 0 to
					// mHandler.
					if (currentPosition >= free_time * 60*1000) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only a video that is not already paused is paused, and the trial overlay is shown
			// with it. Because runnable keeps checking, a video resumed through restart past the
			// limit is paused again at the next check.
			if (!mVideoView.isPauseState()) {
				mVideoView.pause();
				mLlShiting.setVisibility(View.VISIBLE);
			}
		}
	};
	
	/**
	 * 根据vid加载播放器画面
	 */
	public void play(final String vid, final int bitrate, final boolean startNow, final boolean isMustFromLocal) {
		PolyvScreenUtils.setLandscape(this);
		// Landscape is set before the empty-vid return, so even an empty id forces the
		// orientation.
		if (TextUtils.isEmpty(vid)) return;
		if (mIvVlmsCover != null && mIvVlmsCover.getVisibility() == View.VISIBLE)
			mIvVlmsCover.setVisibility(View.GONE);

		// <!--播放器相关初始化-->
		mVideoView.release();
		mSrtTextView.setVisibility(View.GONE);
		mMediaController.hide();
		loadingProgress.setVisibility(View.GONE);
		auxiliaryLoadingProgress.setVisibility(View.GONE);
		firstStartView.hide();

		/* 如果 startNow 为 true，播放器就会直接开始加载资源并准备开始播放了
		 * 否则当按下开始按钮时开始加载资源并播放*/
		if (startNow) {//设置当前videoview的视频id
			mVideoView.setVid(vid, bitrate, isMustFromLocal);
		} else {
			// The preview callback keeps vid, bitrate and isMustFromLocal and calls setVid only
			// when its start control is clicked.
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
	protected void onPause() {
		super.onPause();
		clearGestureInfo();
		mMediaController.pause();
		// Reports the page end and pause to MobclickAgent under the same page name that onResume
		// uses.
		MobclickAgent.onPageEnd("录播");
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// isPlay starts false, so before the first onStop, onResume never calls onActivityResume.
		if (isPlay)
			mVideoView.onActivityResume();
		mMediaController.resume();
		MobclickAgent.onPageStart("录播");
		MobclickAgent.onResume(this);
	}

	// 销毁播放器
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both branches stop the progress checks and clear the static listener on
		// SanJiDeLeiBiaoAdapter. Only with a bound video view are the view destroyed and the
		// preview and controller shut down.
		if (mVideoView != null) {
			mVideoView.destroy();
			firstStartView.hide();
			mMediaController.disable();
			handler.removeCallbacks(runnable);
			SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);
			Log.e("IIIIII","OPOPOPOwww");
		} else {
			handler.removeCallbacks(runnable);
			SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);

		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Keeps the result of onActivityStop for onResume to decide on resuming.
		isPlay = mVideoView.onActivityStop();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back finishes the activity, then still passes the event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	// <!--tool-->
	/** 播放模式的伪枚举 */
	public enum PlayMode {
		landScape(3),
		portrait(4);

		private final int code;

		PlayMode(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Maps 3 and 4 back to their constants; any other code returns null, so callers must check
		 * for it.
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

	@Override
	public void initListener() {
		
	}

}
