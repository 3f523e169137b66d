/*
 * Shows a detail page for one record fetched by id, then plays its video in an embedded Polyv
 * player. initData reads the launch extras and posts the id to a details endpoint. A successful
 * reply fills the avatar, title, subject, description and an HTML introduction, and only then
 * configures the player through initDataES. Video can start in two ways. Tapping the play row
 * hands the record's video field to a background task that parses it into a vid. Alternatively,
 * the catalog adapter or fragment calls startPlay or backPlay with a learning record whose type
 * decides between switching video, showing the cover and checking live status. A self-repeating
 * Handler task samples playback progress, and the lifecycle callbacks drive the player, the
 * controller and Umeng page statistics.
 */
package com.peltetra.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.umeng.analytics.MobclickAgent;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.HundredDetailsBean;
import com.peltetra.kecheng.adapter.SanJiDeLeiBiaoAdapter;
import com.peltetra.kecheng.bean.AddLearnRecordModel;
import com.peltetra.kecheng.bean.CatalogShowBean;
import com.peltetra.kecheng.bean.OnLineResponse;
import com.peltetra.kecheng.fragment.SignalCourseCatalogFragmnet;
import com.peltetra.kecheng.player.PolyvErrorMessageUtils;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.kecheng.player.activity.RecordingActivity;
import com.peltetra.kecheng.utils.ToolUtils;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.kecheng.weight.GuideSPhelper;
import com.peltetra.live.activity.LiveActivity;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;
import com.peltetra.polyv.utils.PolyvScreenUtils;
import com.peltetra.tiku.utils.AppManager;
import com.peltetra.utils.CustomToolBar2;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * The two implemented interfaces let the catalog list and fragment push learning records into this
 * screen. initDataES registers the activity as the adapter's static listener, and onDestroy clears
 * it again.
 */
public class HundredDetailsActivity extends BaseActivity implements SanJiDeLeiBiaoAdapter.OnItemVideoPlayListener, SignalCourseCatalogFragmnet.LastLeanBackListener {
    @BindView(R.id.customToolBar)
    CustomToolBar2 mCustomToolBar;
    @BindView(R.id.iv_brbs)                 //头像
            ImageView mIvBrbs;
    @BindView(R.id.tv_hundredname)           //课程名字
            TextView mTvHundredname;
    @BindView(R.id.tv_titles)                 //标题
            TextView mTvTitles;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.lin_shipin)               //视频
            LinearLayout mLinShipin;
    @BindView(R.id.class_instroduce)         //课程介绍
            WebView mClassInstroduce;
    /**
     * 视频播放组件
     */
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mVideoView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mProgressView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mVolumeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mLightView;
    @BindView(R.id.guide_study)
    LinearLayout mGuideStudy;
    @BindView(R.id.view_layout)               //视频配置布局
            RelativeLayout mViewLayout;
    @BindView(R.id.srt)
    TextView mSrtTextView;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mMediaController = null;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView firstStartView;
    @BindView(R.id.rela_personal)
    LinearLayout mRelaPersonal;
    /**
     * Filled from the int extra "id", defaulting to 0, and sent as the "id" form parameter of the
     * details request.
     */
    private int mId;
    private String mType;
    /**
     * When no "course_id" extra is given, this falls back to the string "id" extra held in
     * mClassId.
     */
    private String mCourseId;
    /**
     * 数据
     */
    private HundredDetailsBean.DataBean mData;
    /**
     * Both fields are read as String extras, with "" substituted for null. The key "id" is read as
     * an int into mId and as a String into mClassId. A Bundle returns the default for a type that
     * does not match, so at most one of the two gets the sender's value.
     */
    private String isBuy, mClassId;
    private double currNum;
    private double totalNum;
    /**
     * These three values are put into the LiveActivity Intent by onLine, together with the current
     * record and the name.
     */
    private String mPushUrl;
    private String mToken;
    private String mChatRoom;
    private String qq;
    /**
     * Stored by setOnLine, which also switches the cover label to the live state.
     */
    private CatalogShowBean catalogShowBean;
    /**
     * Set by backPlay and startPlay just before they call dataType, so the live branch there reads
     * the same record it was passed. onLine also forwards it to LiveActivity.
     */
    private AddLearnRecordModel lastLearnRecordModel;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(R.id.iv_videopic)
    ImageView ivVideopic;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.logo)
    ImageView logo;
    /**
     * The vid of the record most recently delivered through backPlay.
     */
    private String last_learnVid;
    /**
     * 进度条跳转位置
     */
    private int fastForwardPos = 0;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    /**
     * Used as the delay of the first posting of runnable in initDataES, so at 0 that first sample
     * runs on the next loop pass.
     */
    private int isLearnTime = 0;

    /**
     * Samples playback progress into mTimePercentage and reposts itself every 2000 ms until
     * onDestroy removes it. The duration is cut to whole seconds first. For example, position
     * 62500 ms with duration 125730 ms becomes 62500 / 125000 = 0.5, and "0.5" is passed to
     * FormatTwoPoint. A duration under one second, or an unprepared player, gives 0, and the
     * previous value is kept. An exception thrown before the repost ends that chain.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                int time = mVideoView.getCurrentPosition();
                int duration = (mVideoView.getDuration() / 1000) * 1000;
                if (duration != 0) {
                    mTimePercentage = ToolUtils.FormatTwoPoint(String.valueOf(Float.valueOf(time) / Float.valueOf(duration)));
                }
                handler.postDelayed(this, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Created on the thread that builds the activity, the main thread, so runnable runs where it
     * may touch the video view.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutID() {
        return R.layout.activity_hundred_details;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setImmBar(false);
        // From API 21 on, the toolbar, the video view and the cover image are each pushed down by
        // the toolbar height held in SetTooBarHeightUtil, converted from dp to pixels.
        if (Build.VERSION.SDK_INT >= 21) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
            params1.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            toolBar.setLayoutParams(params1);

        }
        if (Build.VERSION.SDK_INT >= 21) {
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
            params3.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mVideoView.setLayoutParams(params3);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) ivVideopic.getLayoutParams();
            params4.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            ivVideopic.setLayoutParams(params4);
        }
    }

    @Override
    public void initData() {
        // The Intent must carry extras. getExtras() returns null otherwise, and the .get calls
        // below would throw.
        mId = getIntent().getIntExtra("id", 0);
        Log.d("HundredDays百日百师详情", "mId:" + mId);
        // The details request is started before the remaining extras are read. Its reply arrives
        // later, so the fields below are set by the time the player is configured.
        getSbsdList(mId);
        if (getIntent().getExtras().get("type") != null) {
            mType = (String) getIntent().getExtras().get("type");
        } else {
            mType = "";
        }
        if (getIntent().getExtras().get("course_id") != null) {
            mCourseId = (String) getIntent().getExtras().get("course_id");
        } else {
            mCourseId = "";
        }
        if (getIntent().getStringExtra("id") != null) {
            mClassId = getIntent().getStringExtra("id");
        } else {
            mClassId = "";
        }
        // An empty course id is replaced by the class id. If both are empty, both end up "".
        if (TextUtils.isEmpty(mCourseId)) {
            mCourseId = mClassId;
        }
        if (getIntent().getStringExtra("is_buy") != null) {
            isBuy = getIntent().getStringExtra("is_buy");
        } else {
            isBuy = "";
        }
        if (getIntent().getStringExtra("name") != null) {
            mName = getIntent().getStringExtra("name");
        } else {
            mName = "";
        }
        // The toolbar becomes the action bar here, and the activity is registered with AppManager.
        initTabBar();
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 获取数据列表
     */
    private void getSbsdList(int id) {
        // Posts the id as a form field and parses the reply with fastjson. mData is assigned
        // before the status check. Only status 200 fills the views and calls initDataES, so the
        // player is configured only after a successful reply.
        OkHttpUtils.post().url(ApiUrl.BRBSDETAIL).addParams("id", "" + id).build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("HundredDays百日百师详情", data);
                        HundredDetailsBean hundredDetailsBean = JSON.parseObject(data, HundredDetailsBean.class);
                        mData = hundredDetailsBean.getData();
                        if (hundredDetailsBean.getStatus_code() == 200) {
                            GlideUtils.showUrlCircle(mContext, mData.getImages(), mIvBrbs, R.mipmap.default_avatar);
                            mTvHundredname.setText("" + mData.getTitle());
                            // The video field must be non-null here. An empty value hides the
                            // video section, and any other value shows it.
                            if (mData.getVideo().equals("")) {
                                mLinShipin.setVisibility(View.GONE);
                            } else {
                                mLinShipin.setVisibility(View.VISIBLE);
                            }
                            mTvTitles.setText(mData.getSubject());
                            mTvDescription.setText(mData.getDescription());
                            // These settings render the HTML introduction in one column with
                            // JavaScript and DOM storage enabled, and allow network images to
                            // load.
                            WebSettings webSettings = mClassInstroduce.getSettings();
                            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setBlockNetworkImage(false);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setNeedInitialFocus(false);
                            Log.e("TAGk", mData.getContent());
                            mClassInstroduce.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                            // The introduction is loaded from the content string itself. With a
                            // null base URL, Android uses about:blank as the page origin.
                            mClassInstroduce.loadDataWithBaseURL(null, mData.getContent(), "text/html", "utf-8", null);
                            mClassInstroduce.setHorizontalScrollBarEnabled(false);//水平不显示.
                            mClassInstroduce.setVerticalScrollBarEnabled(false); //垂直不显示.
                            initDataES();
                        }
                    }
                });

    }

    /**
     * The title is cleared, and the home button shows the player's back icon. Its taps arrive in
     * onOptionsItemSelected.
     */
    public void initTabBar() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.polyv_btn_back_s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In landscape the home button only returns the player to portrait. In portrait it closes
        // the screen. Every item returns true, so all menu selections are consumed here.
        if (item.getItemId() == android.R.id.home) {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
            } else {
                finish();
            }
        }
        return true;
    }

    protected void initDataES() {
        // 加载视频封面
        if (TextUtils.isEmpty(covermap = getIntent().getStringExtra("covermap")) ||
                !covermap.startsWith("https")) {
            // The covermap extra is assigned inside the condition. A value that is empty, null or
            // not starting with "https" gets a fixed image host prefixed. A relative path like
            // "a/b.jpg" becomes host plus "a/b.jpg", and a null extra becomes host plus "null". If
            // the load fails, the plaeres mipmap is shown.
            Glide.with(mContext).load("https://images.courses.example/" + covermap).apply(new RequestOptions().error(R.mipmap.plaeres)).into(ivVideopic);
        } else {
            Glide.with(mContext).load(covermap).apply(new RequestOptions().error(R.mipmap.plaeres)).into(ivVideopic);
        }
        // The controller is bound to the player's layout before it is attached to the video view
        // below.
        mMediaController.initConfig(mViewLayout);
        mMediaController.resetLand(true);
        // 设置播放区域的控制器
        mVideoView.setMediaController(mMediaController);
        // 设置初始化视频时的缓冲提示视图
        mVideoView.setPlayerBufferingIndicator(loadingProgress);
        // 是否显示暂停广告
        mVideoView.setOpenAd(true);
        // 是否开启预播片
        mVideoView.setOpenTeaser(true);
        // 是否开启问答插入
        mVideoView.setOpenQuestion(true);
        // 是否开启字幕功能
        mVideoView.setOpenSRT(true);
        // 开启预加载
        mVideoView.setOpenPreload(true, 2);
        // 开启片尾自动续播
        mVideoView.setAutoContinue(true);
        // 开启手势控制
        mVideoView.setNeedGestureDetector(true);
        // The adapter holds this listener statically, which is why onDestroy resets it to null.
        SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(this);
        // Starts the first sampling chain with the isLearnTime delay.
        handler.postDelayed(runnable, isLearnTime);
        // 设置播放状态监听器
        mVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {

            @Override
            public void onStatus(int statusCode) {

                // Status codes below 60 are shown to the user as an error toast. All others are
                // only logged.
                if (statusCode < 60) {
                    Toast.makeText(mContext, "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("MyNewCoursesES", String.format("状态正常 %d", statusCode));
                }
            }
        });

        // 设置播放失败的监听器
        mVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playError) {
                // The dialog text joins the readable reason from PolyvErrorMessageUtils with the
                // numeric code. Returning true tells the player not to show its own failure UI.
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playError) + "(error code " + playError + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                // 返回true，表示播放失败的错误交由开发者自行处理
                return true;
            }

        });

        // 设置发生错误的监听器
        mVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {

            @Override
            public boolean onError() {
                // 返回true，表示在网络出现异常时不弹出异常提示窗口
                // 返回false，表示在网络出现异常时弹出异常提示窗口
                return true;
            }
        });

        // 设置广告事件的监听器
        mVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {

            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.d("MyNewCoursesES", "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // The address is parsed as a URL only to check it. A malformed one is logged and
                // the click is dropped. A valid one is opened with ACTION_VIEW by whatever app
                // handles it.
                if (!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.d("MyNewCoursesES", PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }

        });

        // 设置视频加载完成的监听器
        ((PolyvVideoViewListenerEvent) mVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {

            @Override
            public void onPrepared() {
                // Lets the controller update its views once the video is ready.
                mMediaController.preparedView();
            }

        });

        // 设置第一次出现问题时暂停的监听器
        mVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO polyvQuestionVO) {
                polyvQuestionVO.getType();
            }
        });

        // 设置播放完成的监听器
        ((PolyvVideoViewListenerEvent) mVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {

            @Override
            public void onCompletion() {
            }

        });

        // 设置播放字幕的监听器
        mVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(PolyvSRTItemVO polyvSRTItemVO) {
                // A null subtitle item clears the text, and the subtitle view is made visible in
                // either case.
                if (polyvSRTItemVO == null) {
                    mSrtTextView.setText("");
                } else {
                    mSrtTextView.setText(polyvSRTItemVO.getSubTitle());
                }
                mSrtTextView.setVisibility(View.VISIBLE);
            }
        });

        // 设置左上边手势监听器，即亮度控制
        mVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                Log.d("MyNewCoursesES", String.format("LeftUp %b %b brightness %d", onClick, isFullScreen, mVideoView.getBrightness((Activity) mContext)));
                // Each step raises brightness by 5 and caps it at 100, so 98 becomes 103 and is
                // cut to 100. The light view shows the new value.
                int brightness = mVideoView.getBrightness((Activity) mContext) + 5;
                brightness = brightness > 100 ? 100 : brightness;
                mVideoView.setBrightness((Activity) mContext, brightness);
                mLightView.setViewLightValue(brightness, isFullScreen);
            }

        });

        // 设置左下边手势监听器，即亮度控制
        mVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                Log.d("MyNewCoursesES", String.format("LeftDown %b %b brightness %d", onClick, isFullScreen, mVideoView.getBrightness((Activity) mContext)));
                // Each step lowers brightness by 5 and floors it at 0, so 3 becomes -2 and is set
                // to 0.
                int brightness = mVideoView.getBrightness((Activity) mContext) - 5;
                brightness = brightness >= 0 ? brightness : 0;
                mVideoView.setBrightness((Activity) mContext, brightness);
                mLightView.setViewLightValue(brightness, isFullScreen);
            }

        });

        // 设置右上边手势监听器，即音量控制
        mVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                Log.d("MyNewCoursesES", String.format("RightUp %b %b volume %d", onClick, isFullScreen, mVideoView.getVolume()));
                // 每次滑动，音量加10
                int volume = mVideoView.getVolume() + 10;
                // The volume is capped at 100, so 95 plus 10 gives 105 and is cut to 100.
                volume = volume > 100 ? 100 : volume;
                mVideoView.setVolume(volume);
                mVolumeView.setViewVolumeValue(volume, isFullScreen);
            }

        });

        // 设置右下边手势监听器，即音量控制
        mVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                Log.d("MyNewCoursesES", String.format("RightDown %b %b volume %d", onClick, isFullScreen, mVideoView.getVolume()));
                // Each step lowers volume by 10, floored at 0, so 6 becomes -4 and is set to 0.
                int volume = mVideoView.getVolume() - 10;
                volume = volume >= 0 ? volume : 0;
                mVideoView.setVolume(volume);
                mVolumeView.setViewVolumeValue(volume, isFullScreen);
            }

        });

        // 设置左滑手势监听器，即快退
        mVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                // fastForwardPos at 0 means no swipe is in progress, so the next callback starts
                // from the current position. Callbacks with isFullScreen false only move the
                // target, and one with it true seeks and resets. For example, from 35000 ms two
                // steps give 25000 then 15000, and the final call seeks to 15000. From 8000 ms one
                // step gives -2000. That is stored as -1 rather than 0, so the next callback does
                // not restart from the current position. The final call turns it into a seek to 0.
                Log.d("MyNewCoursesES", String.format("SwipeLeft %b %b", onClick, isFullScreen));
                // 每次滑动，目标位置后退10秒
                if (fastForwardPos == 0) {
                    fastForwardPos = mVideoView.getCurrentPosition();
                }
                if (isFullScreen) {
                    // 手势结束时跳转到目标位置
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    mVideoView.seekTo(fastForwardPos);
                    // After a seek from the completed state the player does not resume by itself,
                    // so playback is restarted.
                    if (mVideoView.isCompletedState()) {
                        mVideoView.start();
                    }

                    fastForwardPos = 0;
                } else {
                    // 否则只累计目标位置
                    fastForwardPos -= 10000;
                    fastForwardPos = fastForwardPos > 0 ? fastForwardPos : -1;
                }
                // Mid-gesture the progress view receives the target, which can be -1. After a jump
                // it receives 0, because the field was just reset.
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), isFullScreen, false);
            }

        });

        // 设置右滑手势监听器，即快进
        mVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                Log.d("MyNewCoursesES", String.format("SwipeRight %b %b", onClick, isFullScreen));
                // 每次滑动，目标位置前进10秒
                if (fastForwardPos == 0) {
                    // As with the left swipe, a zero target is first taken from the current
                    // position.
                    fastForwardPos = mVideoView.getCurrentPosition();
                }
                if (isFullScreen) {
                    // 手势结束时跳转到目标位置
                    if (fastForwardPos > mVideoView.getDuration()) {
                        // A target past the end is clamped to the duration before seeking.
                        fastForwardPos = mVideoView.getDuration();
                    }
                    mVideoView.seekTo(fastForwardPos);
                    if (mVideoView.isCompletedState()) {
                        mVideoView.start();
                    }

                    fastForwardPos = 0;
                } else {
                    // 否则只累计目标位置
                    fastForwardPos += 10000;
                    // With a 120000 ms video, a target of 110000 becomes 120000 after one step. A
                    // further step would give 130000 and is clamped back to 120000.
                    if (fastForwardPos > mVideoView.getDuration()) {
                        fastForwardPos = mVideoView.getDuration();
                    }
                }
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), isFullScreen, true);
            }

        });

        // 设置播放区域的单击监听器
        mVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean onClick, boolean isFullScreen) {
                // Taps toggle the controller only while the player is in a playback state. Taps on
                // an idle view are ignored.
                if (mVideoView.isInPlaybackState() && mMediaController != null) {
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    } else {
                        mMediaController.show();
                    }
                }
            }

        });


        // 设置开始计时
        handler.postDelayed(runnable, 2000);
        Log.e("OPWWWW111", mMediaController.getRecordTime() + mMediaController.getTotalTime());
        // The player ends this setup in portrait layout.
        mMediaController.changeToPortrait();
    }

    /**
     * Written by initDataES from the "covermap" extra.
     */
    private String covermap;
    /**
     * Filled from the "name" extra, or "" when it is absent.
     */
    private String mName;

    @OnClick(R.id.ll_play)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play:
                if (mData == null) {
                    break;
                }
                // The cover layer is hidden as soon as the tap is accepted, before the background
                // task has produced a vid.
                rlPic.setVisibility(View.GONE);
                DownAsyncTast downAsyncTast = new DownAsyncTast();
                // The click does nothing until the details request has filled mData. The task turns
                // the video field into a vid off the main thread.
                downAsyncTast.execute(mData.getVideo());
                break;
        }
    }

    @Override
    public void backPlay(AddLearnRecordModel model, boolean currentIsPlay) {
        this.lastLearnRecordModel = model;
        tvVideoTitle.setText(model.getSection_name());
        last_learnVid = model.getVid();
        Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
        toolBar.setTitle("");
        if (mVideoView.isPlaying()) return;
        Log.d("MyNewCoursesES", "model:" + model.getType());
        dataType(model, currentIsPlay);
    }

    // 按数据类型处理播放
    private void dataType(AddLearnRecordModel model, boolean currentIsPlay) {
        // The type must be non-null, since a switch on a String throws for null. Types "1" and "4"
        // with a vid switch videos only when currentIsPlay is true. The player is released, the
        // controller is hidden then shown, and the new vid is set. Types "2" and "3" show the
        // cover. "0" and unknown types only touch the icon, or nothing.
        switch (model.getType()) {
            case "0":
                Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
                break;
            case "1":
                Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
                if (!TextUtils.isEmpty(model.getVid())) {
                    if (currentIsPlay) {
                        rlPic.setVisibility(View.GONE);
                        mVideoView.release();
                        mMediaController.hide();
                        mMediaController.show();
                        mVideoView.setVid(model.getVid());
                    }
                }
                break;
            case "3":
            case "2":
                rlPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
                break;
            case "4":
                if (!TextUtils.isEmpty(model.getVid())) {
                    Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
                    if (currentIsPlay) {
                        rlPic.setVisibility(View.GONE);
                        mVideoView.release();
                        mMediaController.hide();
                        mMediaController.show();
                        mVideoView.setVid(model.getVid());
                    }
                } else {
                    rlPic.setVisibility(View.VISIBLE);
                    long nowTime = System.currentTimeMillis();
                    // The start time must be a number of epoch milliseconds, since Long.parseLong
                    // throws outside the try otherwise. The end time is instead parsed as
                    // "yyyy-MM-dd HH:mm:ss" in the device time zone. Between start and end, the
                    // label reads as live with the animated picture resource. After the end, it
                    // reads as ended with the play icon. A parse failure leaves the labels
                    // unchanged.
                    if (nowTime > Long.parseLong(lastLearnRecordModel.getStartTime())) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date enddate = formatter.parse(lastLearnRecordModel.getEnd_time());
                            long enddates = enddate.getTime();
                            if (nowTime < enddates) {
                                tvName.setText("直播中..");
                                Glide.with(mContext).load(R.raw.picture).into(ivGif);
                            } else {
                                tvName.setText("直播结束..");
                                Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        Toast.makeText(mContext, "直播还未开始", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }


    @Override
    public void startPlay(AddLearnRecordModel model) {
        // Unlike backPlay, this pauses any running video and always passes true, so a record
        // carrying a vid always replaces the current video.
        this.lastLearnRecordModel = model;
        toolBar.setTitle(model.getSection_name());
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        dataType(model, true);
    }

    //网络请求
    private void onLine(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", name);
        Log.e("OPOP", name);
        // Sends the name as "app_name" with a fixed Authorization header. The status is compared
        // as the string "200". An is_online of "0" shows a toast, and any other non-null value
        // opens LiveActivity with the stored push URL, chat room, token, current record and name.
        // A null is_online does nothing.
        OkHttpUtils.get().url(ApiUrl.ONLINE)
                .addParams("app_name", name + "")
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {
                Log.d("MyNewCoursesES", data);
                OnLineResponse onLineResponse = JSON.parseObject(data, OnLineResponse.class);
                if (onLineResponse.getStatus_code().equals("200")) {
                    if (onLineResponse.getData().getIs_online() != null) {
                        if (onLineResponse.getData().getIs_online().equals("0")) {
                            Toast.makeText(mContext, "直播不在线", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("url", mPushUrl);
                            intent.putExtra("chat_room_id", mChatRoom);
                            intent.putExtra("token", mToken);
                            intent.putExtra("model", lastLearnRecordModel);
                            intent.putExtra("name", name);
                            intent.setClass(mContext, LiveActivity.class);
                            mContext.startActivity(intent);
                        }
                    }

                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated views. Every use of
        // those fields depends on this having run.
        ButterKnife.bind(this);
    }

    /**
     * 加载播放器时第一时间链接播放的视频与码率
     *
     * @param vid              视频vid
     * @param bitrate          码率
     * @param startNow         是否立即开始播放
     * @param isMustFromLocal  是否必须播放本地视频(在isMustFromLocal为false的情况，本地不存在该视频的相应码率视频会播放在线视频)
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        // The downloader is looked up before the empty check. An empty vid then returns with the
        // current playback untouched.
        PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (mIvVlmsCover != null && mIvVlmsCover.getVisibility() == View.VISIBLE) {
            mIvVlmsCover.setVisibility(View.GONE);
        }
        // The old video is released, and the subtitle, controller, loading bars and preview are
        // cleared, so nothing from the previous video stays visible.
        mVideoView.release();
        mSrtTextView.setVisibility(View.GONE);
        mMediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        // With startNow false, the preview view is shown for the vid. Its start callback calls
        // setVid with the same bitrate and local-only flag.
        if (startNow) {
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

    /**
     * Called from onPause, so half-finished gesture state and the progress, volume and light
     * overlays do not persist while the screen is away.
     */
    private void clearGestureInfo() {
        mVideoView.clearGestureInfo();
        mProgressView.hide();
        mVolumeView.hide();
        mLightView.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPlay is the value onActivityStop returned in onStop. It is false before the first
        // stop, so the first onResume only resumes the controller.
        if (isPlay) {
            mVideoView.onActivityResume();
        }
        mMediaController.resume();
        // 友盟统计时长
        MobclickAgent.onPageStart("录播"); //统计页面
        MobclickAgent.onResume(this);         //统计时长
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Gesture overlays are cleared and the controller paused before the Umeng page is closed.
        clearGestureInfo();
        mMediaController.pause();
        MobclickAgent.onPageEnd("录播");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Remembers whether the player reported it should resume, which onResume checks.
        isPlay = mVideoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both branches remove the sampling runnable and clear the adapter's static listener, so
        // neither keeps this activity alive. The player and its views are torn down only when they
        // were bound.
        if (mVideoView != null){
            mVideoView.destroy();
            firstStartView.hide();
            mMediaController.disable();
            handler.removeCallbacks(runnable);
            SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);
            Log.e("IIIIII", "OPOPOPOwww");
        }else {
            handler.removeCallbacks(runnable);
            SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);
        }
    }

    private boolean isPlay;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back only returns to portrait and is consumed. In portrait, finish is
        // called and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用来初始化启动参数的枚举类
     */
    public enum PlayMode {
        /**
         * Each mode carries an int code. getPlayMode maps 3 and 4 back to a mode and returns null
         * for any other code. The Intent helpers below take RecordingActivity.PlayMode instead of
         * this enum.
         */
        landScape(3), portrait(4);
        private final int code;

        private PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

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

    /**
     * 跳转到RecordingActivity的Intent
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value) {
        // Each shorter overload fills in a default and delegates. The bitrate defaults to
        // PolyvBitRate.ziDong's number, and startNow and isMustFromLocal default to false.
        return newIntent(context, playMode, value, PolyvBitRate.ziDong.getNum());
    }

    /**
     * 跳转到RecordingActivity的Intent
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     * @param bitrate          码率
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value, int bitrate) {
        return newIntent(context, playMode, value, bitrate, false);
    }

    /**
     * 跳转到RecordingActivity的Intent
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     * @param bitrate          码率
     * @param startNow         是否开始播放，false：显示播放封面
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value, int bitrate, boolean startNow) {
        return newIntent(context, playMode, value, bitrate, startNow, false);
    }

    /**
     * 跳转到RecordingActivity的Intent
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     * @param bitrate          码率
     * @param startNow         是否开始播放，false：显示播放封面
     * @param isMustFromLocal  是否必须播放本地视频(在isMustFromLocal为false的情况，本地不存在该视频的相应码率视频会播放在线视频)
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // The mode is stored as its int code. The extra keys are "playMode", "value", "bitrate",
        // "startNow" and "isMustFromLocal".
        Intent intent = new Intent(context, RecordingActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", value);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        Log.e("********1111vid", value);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }

    /**
     * 跳转到RecordingActivity
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value) {
        // The same default chain as newIntent, ending in startActivity on the given context.
        intentTo(context, playMode, value, PolyvBitRate.ziDong.getNum());
    }

    /**
     * 跳转到RecordingActivity
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     * @param bitrate          码率
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value, int bitrate) {
        intentTo(context, playMode, value, bitrate, false);
    }

    /**
     * 跳转到RecordingActivity
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     * @param bitrate          码率
     * @param startNow         是否开始播放，false：显示播放封面
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value, int bitrate, boolean startNow) {
        intentTo(context, playMode, value, bitrate, startNow, false);
    }

    /**
     * 跳转到RecordingActivity
     *
     * @param context          上下文
     * @param playMode         初始屏幕选择
     * @param value            VID 观看类型
     * @param bitrate          码率
     * @param startNow         是否开始播放，false：显示播放封面
     * @param isMustFromLocal  是否必须播放本地视频(在isMustFromLocal为false的情况，本地不存在该视频的相应码率视频会播放在线视频)
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value, int bitrate, boolean startNow, boolean isMustFromLocal) {
        context.startActivity(newIntent(context, playMode, value, bitrate, startNow, isMustFromLocal));
    }

    /**
     * Written by runnable. It stays "" until a sample with a duration of at least one second has
     * run.
     */
    private String mTimePercentage = "";

    private void guide() {
        // The stored value must be non-null, since equals is called on it. Any value other than
        // "yes" shows the guide. The guide slides from 20 percent of its own height above its
        // place back down over 1000 ms, reversing forever.
        String studyVideoGuide = GuideSPhelper.getString(this, "studyvideo");
        if (!studyVideoGuide.equals("yes")) {
            mGuideStudy.setVisibility(View.VISIBLE);
            TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.2f,
                    Animation.RELATIVE_TO_SELF, 0);
            anim.setDuration(1000);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            mGuideStudy.startAnimation(anim);
        } else {
            mGuideStudy.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the bean and switches the cover label and image to the live state, without checking
     * any times.
     */
    public void setOnLine(CatalogShowBean catalogShowBean) {
        this.catalogShowBean = catalogShowBean;
        tvName.setText("直播中..");
        Glide.with(mContext).load(R.raw.picture).into(ivGif);
    }

    /**
     * Turns the record's video field into a vid off the main thread. An empty field or a
     * JSONException yields null. The result is handled on the main thread in onPostExecute.
     */
    private class DownAsyncTast extends AsyncTask<String, Void, PolyvVideoVO> {

        @Override
        protected PolyvVideoVO doInBackground(String... params) {
            if (TextUtils.isEmpty(params[0])) return null;
            try {
                return PolyvSDKUtil.loadVideoJSON2Video(params[0]);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            // A null result leaves the cover already hidden by the click, with nothing playing.
            // Otherwise the player is released, the controller hidden then shown, and the new vid
            // set. Any exception in that sequence is swallowed.
            if (polyvVideoVO != null) {
                final String vid = polyvVideoVO.getVid();
                WcHLogUtils.I(polyvVideoVO.getFirstImage());
                try {
                    mVideoView.release();
                    mMediaController.hide();
                    mMediaController.show();
                    mVideoView.setVid(vid);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only when the activity handles the orientation change itself instead
        // of being recreated. Landscape hides the toolbar, the personal row, the description and
        // the introduction, leaving the player, and portrait restores them.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mCustomToolBar.setVisibility(View.VISIBLE);
            mRelaPersonal.setVisibility(View.VISIBLE);
            mTvDescription.setVisibility(View.VISIBLE);
            mClassInstroduce.setVisibility(View.VISIBLE);
            Log.d("HundredDetailsES", "竖屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mCustomToolBar.setVisibility(View.GONE);
            mRelaPersonal.setVisibility(View.GONE);
            mTvDescription.setVisibility(View.GONE);
            mClassInstroduce.setVisibility(View.GONE);
            Log.d("HundredDetailsES", "横屏");
        }
    }
}
