/*
 * Shows one branch's detail screen, which is fetched from the server by the branch id saved in
 * preferences. The reply fills a three-tab pager and picks the header: an embedded video player
 * when the branch has a video, otherwise the branch's first image. The player setup wires gesture
 * callbacks to brightness, volume and seek overlays, and a Handler loop samples playback progress
 * every two seconds. Lifecycle methods pass pause, resume, stop and destroy on to the video view
 * and controller. Static helpers build or start an Intent for RecordingActivity from a vid and
 * play options.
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
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.beans.FenxiaoDetialBean;
import com.peltetra.fragment.fenxiaodetails.FenElegantFragment;
import com.peltetra.fragment.fenxiaodetails.FenPresentationFragment;
import com.peltetra.fragment.fenxiaodetails.FenlianxiFragment;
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
import com.peltetra.utils.CustomToolBar3;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Besides loading the branch page, it acts as the catalog adapter's item-play listener and as the
 * course catalog's last-learn callback. The adapter listener is a static registration made in
 * initDataES and cleared in onDestroy.
 */
public class FenXiaoDetails2Activity extends BaseActivity implements SanJiDeLeiBiaoAdapter.OnItemVideoPlayListener, SignalCourseCatalogFragmnet.LastLeanBackListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_qqqun)
    TextView mTvQqqun;
    @BindView(R.id.tv_joinnow)
    TextView mTvJoinnow;
    @BindView(R.id.rela_qqquan)
    RelativeLayout mRelaQqquan;
    @BindView(R.id.iv_schooliv)
    ImageView mIvSchooliv;
    @BindView(R.id.rela_ives)
    RelativeLayout mRelaIves;
    @BindView(R.id.tab2)
    SlidingTabLayout mTab2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mVideoView;
    @BindView(R.id.guide_study)
    LinearLayout mGuideStudy;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mMediaController = null;
    @BindView(R.id.view_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.customToolBar)
    CustomToolBar3 mCustomToolBar;
    @BindView(R.id.iv_videopic)
    ImageView ivVideopic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;

    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mProgressView;

    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mVolumeView;

    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mLightView;

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.srt)
    TextView mSrtTextView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView firstStartView;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;

    @BindView(R.id.ll_play)
    LinearLayout llPlay;

    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;


    /**
     * Branch, catalog and live-stream state. Only mData and mFenxiaoDetialBean are assigned by the
     * branch request; the catalog bean is set through setOnLine, and the push URL, token and chat
     * room are read by onLine.
     */
    private int mId;
    private CatalogShowBean catalogShowBean;
    private FenxiaoDetialBean mFenxiaoDetialBean;
    private FenxiaoDetialBean.DataBean mData;
    private String mPushUrl;
    private String mToken;
    private String mChatRoom;
    private String covermap;
    private String qq;


    /**
     * Maps a screen orientation to an int code, landScape to 3 and portrait to 4. The static
     * intent helpers below take RecordingActivity.PlayMode, not this nested enum.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;
        private PlayMode(int code) {
            this.code = code;
        }
        public int getCode() {
            return code;
        }
        /**
         * Reverse lookup of the code; any value other than 3 or 4 returns null, so callers must
         * handle a missing mode.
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
    /**
     * Target seek position in milliseconds during a horizontal swipe. 0 means no swipe is in
     * progress, which makes the next callback start from the current playback position.
     */
    private int fastForwardPos = 0;//用于拖动
    private int isLearnTime = 0;
    /**
     * Tab captions, in the same order as the three fragments that getViewpager adds.
     */
    private String[] titles = {"分校介绍", "分校风采", "联系我们"};


    /**
     * On API 21 and later, the toolbar, the video view and the cover image are each pushed down by
     * SetTooBarHeightUtil.toobarHeight dp, converted to pixels. Each cast to
     * RelativeLayout.LayoutParams requires that view's parent to be a RelativeLayout.
     */
    @Override
    public void initView() {
        setImmBar(false);
        //修改toolbar的顶部边距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams(); //取控件当前的布局参数
            linearParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            toolBar.setLayoutParams(linearParams);
        }
        //修改视频播放位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams(); //取控件当前的布局参数
            linearParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mVideoView.setLayoutParams(linearParams);
        }

        //修改视频图片位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivVideopic.getLayoutParams(); //取控件当前的布局参数
            linearParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            ivVideopic.setLayoutParams(linearParams);
        }
    }

    /**
     * The group-bar caption uses the branch name cached in preferences, so it shows before the
     * network reply arrives. getData only starts an asynchronous request; initTabBar and the click
     * listener are set up without waiting for it.
     */
    @Override
    public void initData() {
        String fenxiaoname = SPhelper.getString("fenxiaoname");
        mTvQqqun.setText("加入" + fenxiaoname + "QQ群");
        getData();
        initTabBar();
        //将Activity提供给Appmanager管理
        AppManager.getAppManager().addActivity(this);
        // The key comes from the server reply, so the listener reads mData at tap time rather than
        // capturing it now.
        mTvJoinnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mData is filled only after the branch request returns; a tap before that does
                // nothing.
                if (mData != null) {
                    joinQQGroup(mData.getQqqunkey());
                }
            }
        });
    }

    /**
     * Requests the branch detail by the "fenxiaoid" preference value. Everything that depends on
     * the reply (tabs, header mode, player setup) runs inside the callback.
     */
    private void getData() {
        Log.d("FenXiaoDetails2ES", SPhelper.getString("fenxiaoid"));
        // The "+ \"\"" turns a missing id into the text "null" instead of passing a null
        // parameter.
        OkHttpUtils.get().url(ApiUrl.MYBRANCHINFO)
                .addParams("id", SPhelper.getString("fenxiaoid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                Log.d("FenXiaoDetails2ES", json);
                // The response body is mapped onto FenxiaoDetialBean with Gson, and mData then
                // holds the data section that the tabs and header read.
                Gson gson = new Gson();
                mFenxiaoDetialBean = gson.fromJson(json, FenxiaoDetialBean.class);
                mData = mFenxiaoDetialBean.getData();
                final String qqqunkey = mData.getQqqunkey();
                if (TextUtils.isEmpty(qqqunkey)) {

                }
                // The pager is built for both header modes, so the three tabs appear whether or
                // not a video exists.
                if (mFenxiaoDetialBean != null) {
                    getViewpager();
                    // A non-empty video field shows the player area. Otherwise the static branch
                    // image is shown, the first of the list; with no image the view stays empty.
                    if (mData.getVideo() != null && mData.getVideo().length() != 0) {
                        initDataES();
                        tvVideoTitle.setText(mData.getTitle());
                        mViewLayout.setVisibility(View.VISIBLE);
                        mRelaIves.setVisibility(View.GONE);

                    } else {
                        mViewLayout.setVisibility(View.GONE);
                        mRelaIves.setVisibility(View.VISIBLE);
                        mCustomToolBar.setTitle(mData.getTitle());
                        if (mData.getImages() != null && mData.getImages().size() > 0) {
                            GlideUtils.showCorner(mContext, mData.getImages().get(0).getUrl(), mIvSchooliv, 0);
                        }

                    }
                }
            }
        });
    }

    /**
     * Builds the three tab pages from mData: the summary text, the image list and the contact
     * block. Their order must match titles.
     */
    private void getViewpager() {
        List<Fragment> list = new ArrayList<>();
        List<FenxiaoDetialBean.DataBean.ImagesBean> fgurl = mData.getImages();
        String url = mData.getUrl();
        FenPresentationFragment fragmentJieShao = new FenPresentationFragment(mData.getSummary());
        FenElegantFragment fragmentFengCai = new FenElegantFragment(fgurl);
        FenxiaoDetialBean.DataBean.ContextDTO context = mData.getContext();
        FenlianxiFragment fragment = new FenlianxiFragment(context);
        list.add(fragmentJieShao);
        list.add(fragmentFengCai);
        list.add(fragment);
        // With three pages, an offscreen limit of 2 keeps every page alive from any position, so
        // switching tabs does not recreate the fragments.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, titles));
        // The tab strip reads its tabs from the pager's adapter, so this binding must come after
        // setAdapter.
        mTab2.setViewPager(mViewpager);

    }

    /**
     * Opens the group-join deep link with the branch key appended to its encoded query. Returns
     * false and shows a toast when startActivity throws, which happens when no installed app
     * handles the scheme.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showShortToast(mContext, "未安装QQ或安装的版本不支持");
            return false;
        }
    }


    /**
     * Sets the toolbar as the action bar with an up indicator. That is what routes taps on it to
     * android.R.id.home in onOptionsItemSelected.
     */
    public void initTabBar() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.polyv_btn_back_s);
    }

    /**
     * The home button mirrors the back key: in landscape it only switches the player to portrait,
     * in portrait it closes the screen. Returns true for every item, so no menu item falls through
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fenxiaogeng;
    }

    @Override
    public void initListener() {

    }


    /**
     * State of the last catalog item handed over by backPlay or startPlay. onLine forwards that
     * item to the live screen as the "model" extra.
     */
    private AddLearnRecordModel lastLearnRecordModel;
    private String last_learnVid;
    private double currNum;
    private double totalNum;
    /**
     * Sets up the player only when the branch has a video. It loads the cover, attaches the
     * controller, enables the SDK features, registers the listeners and starts the progress
     * sampler. It ends in portrait. Playback itself starts later, when ll_play is tapped.
     */
    protected void initDataES() {
        covermap = getIntent().getStringExtra("covermap");
        // A cover extra that starts with "https" is loaded as a full URL; anything else is treated
        // as a path on a fixed image host. The error drawable shows in place of a cover that fails
        // to load.
        if (!TextUtils.isEmpty(covermap) && covermap.startsWith("https")) {
            Glide.with(mContext)
                    .load(covermap)
                    .apply(new RequestOptions().error(R.mipmap.plaeres))
                    .into(ivVideopic);
        } else {
            Glide.with(mContext)
                    .load("https://images.example/" + covermap)
                    .apply(new RequestOptions().error(R.mipmap.plaeres))
                    .into(ivVideopic);

        }

        // The controller is configured with the player container before it is attached to the
        // video view.
        mMediaController.initConfig(mViewLayout);

        mVideoView.setMediaController(mMediaController);
        mVideoView.setPlayerBufferingIndicator(loadingProgress);

        //视频广告
        mVideoView.setOpenAd(true);
        //视频暂停时，打开暂停片头
        mVideoView.setOpenTeaser(true);
        //视频问答
        mVideoView.setOpenQuestion(true);
        //视频字幕
        mVideoView.setOpenSRT(true);
        //开启视频缓存预加载
        mVideoView.setOpenPreload(true,2);
        //开启断点续播
        mVideoView.setAutoContinue(true);
        //开启左右侧划动手势功能
        mVideoView.setNeedGestureDetector(true);
        // Registers this activity through a static setter on the adapter, so the reference
        // outlives the instance unless onDestroy clears it.
        SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(this);
        // isLearnTime is 0, so this queues the progress sampler to run as soon as the main thread
        // is free. After that the runnable reposts itself every 2000 ms.
        handler.postDelayed(runnable, isLearnTime);
        // Status codes of 60 and above are only logged; any lower code is shown to the user as a
        // toast with its number.
        mVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {
                if (statusCode >= 60) {
                    Log.d("MyNewCoursesES", String.format("状态正常 %d", statusCode));
                } else {
                    Toast.makeText(mContext, "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shows the SDK's message for the reason code in a dialog with a single dismiss button.
        // Returning true marks the error as handled here.
        mVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int what) {
                // Example: with reason code 5, the text is the utility's message for 5 followed by
                // "(error code 5)".
                String description = PolyvErrorMessageUtils.getPlayErrorMessage(what) + "(error code " + what + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误");
                builder.setMessage(description);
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

        // Generic player errors are absorbed by returning true, and nothing is shown for them.
        mVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                return true;
            }
        });
        //视频广告

        mVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            // Showing an ad is only logged.
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.d("MyNewCoursesES", "开始播放视频广告");
            }
            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // The ad address is opened in an outside viewer only if java.net.URL accepts it. A
                // malformed address is logged and the click is dropped, so Uri.parse never sees
                // it.
                if(!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.d("MyNewCoursesES", PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        //设置视频加载成功的回调函数
        ((PolyvVideoViewListenerEvent) mVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Once the video is ready, the controller refreshes its view for the prepared
                // stream.
                mMediaController.preparedView();


            }
        });




        //设置视频问答的回调函数
        mVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO polyvQuestionVO) {
                // Only the question type is read; the question UI itself comes from the video
                // view's built-in question support.
                polyvQuestionVO.getType();

            }
        });



        //设置播放结束的回调函数
        ((PolyvVideoViewListenerEvent) mVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {


            }
        });


        //设置视频字幕的回调函数
        mVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(PolyvSRTItemVO polyvSRTItemVO) {
                // A null subtitle item clears the text. The subtitle view is made visible in both
                // cases, so an empty line keeps the view in place.
                if (polyvSRTItemVO == null) {
                    mSrtTextView.setText("");
                } else {
                    mSrtTextView.setText(polyvSRTItemVO.getSubTitle());
                }
                mSrtTextView.setVisibility(View.VISIBLE);
            }
        });



        //左上滑动
        mVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d("MyNewCoursesES", String.format("LeftUp %b %b brightness %d", isStart, isEnd, mVideoView.getBrightness((Activity) mContext)));
                // Each left-side upward callback raises brightness by 5, capped at 100. For
                // example, 97 becomes 102 and is capped to 100, which the light overlay then
                // shows.
                int brightness = mVideoView.getBrightness((Activity) mContext) + 5;
                if (brightness > 100) brightness = 100;
                mVideoView.setBrightness((Activity) mContext, brightness);
                mLightView.setViewLightValue(brightness, isEnd);
            }
        });
        //左下滑动
        mVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d("MyNewCoursesES", String.format("LeftDown %b %b brightness %d", isStart, isEnd, mVideoView.getBrightness((Activity) mContext)));
                // Downward on the left lowers brightness by 5 with a floor of 0; for example, 3
                // becomes -2 and is clamped to 0.
                int brightness = mVideoView.getBrightness((Activity) mContext) - 5;
                if (brightness < 0) brightness = 0;
                mVideoView.setBrightness((Activity) mContext, brightness);
                mLightView.setViewLightValue(brightness, isEnd);
            }
        });
        //右上滑动
        mVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d("MyNewCoursesES", String.format("RightUp %b %b volume %d", isStart, isEnd, mVideoView.getVolume()));
                // Right-side swipes change volume by 10 per callback, clamped to 0..100; for
                // example, 95 goes to 105 and is capped at 100.
                int volume = mVideoView.getVolume() + 10;
                if (volume > 100) volume = 100;
                mVideoView.setVolume(volume);
                mVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        //右下滑动
        mVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d("MyNewCoursesES", String.format("RightDown %b %b volume %d", isStart, isEnd, mVideoView.getVolume()));
                // Mirror of the volume-up step: 5 minus 10 is -5, clamped to 0, and the volume
                // overlay shows the clamped value.
                int volume = mVideoView.getVolume() - 10;
                if (volume < 0) volume = 0;
                mVideoView.setVolume(volume);
                mVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        //左滑动
        mVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d("MyNewCoursesES", String.format("SwipeLeft %b %b", isStart, isEnd));
                // The first callback of a swipe picks up the current position. Intermediate
                // callbacks then step back 10 s each, and the seek happens only when the gesture
                // ends.
                if (fastForwardPos == 0) {
                    fastForwardPos = mVideoView.getCurrentPosition();
                }
                //手势结束时跳转
                if (isEnd) {
                    // -1 is folded back to 0, so a swipe past the start seeks to the beginning.
                    // Resetting fastForwardPos to 0 afterwards marks the swipe as finished.
                    if (fastForwardPos < 0) fastForwardPos = 0;
                    mVideoView.seekTo(fastForwardPos);
                    if (mVideoView.isCompletedState()) mVideoView.start();
                    fastForwardPos = 0;
                } else {
                    // Example: from 25000 ms, two steps give 15000 then 5000, and a third gives
                    // -5000, which becomes -1. -1 is used instead of 0 because 0 would make the
                    // next callback re-read the current position, restarting the swipe from where
                    // playback is.
                    fastForwardPos = fastForwardPos - 10 * 1000;
                    if (fastForwardPos <= 0) fastForwardPos = -1;
                }
                // The progress overlay gets the pending target, with false as its last argument
                // for a backward swipe.
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), isEnd, false);
            }
        });
        //右滑动
        mVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d("MyNewCoursesES", String.format("SwipeRight %b %b", isStart, isEnd));
                // Same scheme as the left swipe, but forward in 10 s steps, clamped to the
                // duration.
                if (fastForwardPos == 0) {
                    fastForwardPos = mVideoView.getCurrentPosition();
                }
                //手势结束时跳转
                if (isEnd) {
                    // On release, the target is clamped to the duration, seeked to, and playback
                    // is restarted if the video had already completed.
                    if (fastForwardPos > mVideoView.getDuration()) fastForwardPos = mVideoView.getDuration();
                    mVideoView.seekTo(fastForwardPos);
                    if (mVideoView.isCompletedState()) mVideoView.start();
                    fastForwardPos = 0;
                } else {
                    // Example: with a duration of 60000 ms, a swipe starting at 55000 steps to
                    // 65000, which is clamped to 60000.
                    fastForwardPos = fastForwardPos + 10 * 1000;
                    if (fastForwardPos > mVideoView.getDuration()) fastForwardPos = mVideoView.getDuration();
                }
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), isEnd, true);
            }
        });

        // A tap toggles the controller only while the player is in a playback state; before
        // playback, taps are ignored.
        mVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                if (mVideoView.isInPlaybackState() && mMediaController != null) {
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    } else {
                        mMediaController.show();
                    }
                }
            }
        });

        // Queues the sampler again after 2000 ms. Each queued run keeps reposting itself, and
        // onDestroy's removeCallbacks drops every pending post of this runnable.
        handler.postDelayed(runnable, 2000);
        Log.e("OPWWWW111", mMediaController.getRecordTime() + mMediaController.getTotalTime());

        // The player starts in portrait, so the tabs and group bar that onConfigurationChanged
        // controls are shown.
        mMediaController.changeToPortrait();
    }


    /**
     * Called back from the course catalog with the last-learned record. It stores the record and
     * its vid, shows the play icon in ivGif and clears the toolbar title; the log line is reached
     * only when the player is not playing.
     */
    @Override
    public void backPlay(AddLearnRecordModel addLearnRecordModel, boolean islive) {
        this.lastLearnRecordModel = addLearnRecordModel;
        last_learnVid = addLearnRecordModel.getVid();
        Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
        toolBar.setTitle("");
        if (mVideoView.isPlaying()) {
            return;
        }
        Log.d("MyNewCoursesES", "model:" + addLearnRecordModel.getType());
    }

    /**
     * Called when an item in the adapter is chosen. It keeps the record for a later live hand-off,
     * shows the section name in the toolbar and pauses any running video.
     */
    @Override
    public void startPlay(AddLearnRecordModel addLearnRecordModel) {
        this.lastLearnRecordModel = addLearnRecordModel;
        toolBar.setTitle(addLearnRecordModel.getSection_name());

        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * Hides the cover overlay and resolves the branch video off the main thread. Playback begins
     * when DownAsyncTast finishes.
     */
    @OnClick(R.id.ll_play)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play:
                rlPic.setVisibility(View.GONE);
                new FenXiaoDetails2Activity.DownAsyncTast().execute(mData.getVideo());
                break;
        }
    }


    /**
     * Turns the branch video string into a PolyvVideoVO in the background. On the UI thread it
     * then restarts the player with that vid.
     */
    private class DownAsyncTast extends AsyncTask<String, Void, PolyvVideoVO> {

        @Override
        protected PolyvVideoVO doInBackground(String... params) {
            // An empty input and a JSONException both yield null, and onPostExecute then does
            // nothing.
            if (TextUtils.isEmpty(params[0])) {
                return null;
            }
            try {
                return PolyvSDKUtil.loadVideoJSON2Video(params[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            if (polyvVideoVO != null) {
                final String vid = polyvVideoVO.getVid();
                WcHLogUtils.I(polyvVideoVO.getFirstImage());
                try {
                    // Releasing first clears any previous stream. Hiding then showing the
                    // controller redisplays it for the new video, and setVid starts loading it.
                    // Any exception in this sequence is swallowed, leaving the player as it was.
                    mVideoView.release();
                    mMediaController.hide();
                    mMediaController.show();
                    mVideoView.setVid(vid);
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * Asks the server whether the named live stream is online. Only when it is does this open
     * LiveActivity with the push URL, chat room, token, last record and name.
     */
    private void onLine(String name) {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("app_name", name);
        Log.e("OPOP", name);
        OkHttpUtils.get()
                .url(ApiUrl.ONLINE)
                .addParams("app_name", name + "")
                .addHeader("Authorization", "Bearer no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        Log.d("MyNewCoursesES", json);
                        OnLineResponse response = JSON.parseObject(json, OnLineResponse.class);
                        // The check needs status_code "200" and a non-null is_online. An is_online
                        // of "0" shows an offline toast, and any other value launches the live
                        // screen.
                        if (response.getStatus_code().equals("200")) {
                            if (response.getData().getIs_online() != null) {
                                if (response.getData().getIs_online().equals("0")) { //不进行直播
                                    Toast.makeText(mContext, "直播不在线", Toast.LENGTH_SHORT).show();
                                } else { //在线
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

    /**
     * Plays a vid through the video view with the given bitrate and local-only flag. An empty vid
     * returns right after the downloader lookup, before any view changes.
     */
    public void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
        //视频vid为空时，无法播放，结束播放流程
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // A visible cover is hidden so that the player shows through.
        if (mIvVlmsCover != null && mIvVlmsCover.getVisibility() == View.VISIBLE) {
            mIvVlmsCover.setVisibility(View.GONE);
        }
        // Releases the old stream, then hides the subtitles, the controller, both loading spinners
        // and the preview, so nothing from the previous video remains on screen.
        mVideoView.release();
        mSrtTextView.setVisibility(View.GONE);
        mMediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        auxiliaryLoadingProgress.setVisibility(View.GONE);

        firstStartView.hide();
        // startNow loads at once. Otherwise the preview view waits for its start button, whose
        // callback makes the same setVid call with the captured arguments.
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
     * Clears the gesture state held by the video view and hides the three gesture overlays.
     * onPause calls it so that a half-finished swipe leaves no overlay behind.
     */
    private void clearGestureInfo() {
        mVideoView.clearGestureInfo();
        mProgressView.hide();
        mVolumeView.hide();
        mLightView.hide();
    }

    /**
     * Filled in by onStop from onActivityStop; onResume calls onActivityResume only when it is
     * true.
     */
    private boolean isPlay = false;
    /**
     * Created while the activity is constructed, so the sampler runs on the main thread, the same
     * thread that owns the video view.
     */
    Handler handler = new Handler();
    /**
     * Samples the playback fraction into mTimePercentage every 2 s.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int currPos = mVideoView.getCurrentPosition();
                int duration = mVideoView.getDuration();
                // The duration is rounded down to whole seconds, e.g. 61500 becomes 61000. A video
                // under 1000 ms gives 0 and skips the update, which also avoids a zero divisor.
                duration = (duration / 1000) * 1000;
                // Example: a position of 30500 over 61000 gives 0.5, which ToolUtils formats into
                // the text stored in mTimePercentage.
                if (duration != 0) {
                    mTimePercentage = ToolUtils.FormatTwoPoint(String.valueOf((float) currPos / (float) duration));
                }
                // The repost sits inside the try, so if a player call throws, this chain stops
                // after logging the exception.
                handler.postDelayed(this, 2000);
            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }
    };

    /**
     * Resume pairs with onStop: the video view is resumed only if onStop reported true. The
     * controller and the analytics page "录播" are resumed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            mVideoView.onActivityResume();
        }
        mMediaController.resume();
        MobclickAgent.onPageStart("录播");
        MobclickAgent.onResume(this);

    }

    @Override
    public void finish() {


        super.finish();
    }

    /**
     * Gesture overlays are cleared and the controller paused before the analytics page is ended,
     * matching the start in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        clearGestureInfo();
        mMediaController.pause();
        MobclickAgent.onPageEnd("录播");
        MobclickAgent.onPause(this);
    }

    /**
     * Stores the video view's stop result for the next onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isPlay = mVideoView.onActivityStop();
    }


    /**
     * Both branches stop the sampler and clear the adapter's static listener, so the adapter no
     * longer refers to this destroyed activity. The player teardown runs only when the video view
     * exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.destroy();
            firstStartView.hide();
            mMediaController.disable();
            handler.removeCallbacks(runnable);
            SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);
            Log.e("IIIIII", "OPOPOPOwww");
        } else {
            handler.removeCallbacks(runnable);
            SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);
        }
    }

    /**
     * Back in landscape is consumed and only rotates the player to portrait. In portrait, finish
     * is called before the event is passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //横屏时先切回竖屏，竖屏时直接退出视频界面
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //播放进度百分比
    private String mTimePercentage = "";

    /**
     * 创建视频Activity的Intent
     *
     * @param context  context实例
     * @param playMode 播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid      播放的视频的vid
     * @return videoPlay视频Activity的Intent
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String vid) {
        // The shortest overload uses the bitrate from PolyvBitRate.ziDong. Each overload adds one
        // argument and fills the rest with defaults, ending in the six-argument form; startNow and
        // isMustFromLocal default to false.
        return newIntent(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    /**
     * 创建视频Activity的Intent
     *
     * @param context  context实例
     * @param playMode 播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid      播放的视频的vid
     * @param bitrate  清晰度
     * @return videoPlay视频Activity的Intent
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String vid, int bitrate) {
        // Same as above, with the bitrate given and startNow set to false.
        return newIntent(context, playMode, vid, bitrate, false);
    }

    /**
     * 创建视频Activity的Intent
     *
     * @param context  context实例
     * @param playMode 播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid      播放的视频的vid
     * @param bitrate  清晰度
     * @param startNow true-从url信息加载完成后立即播放, false-等点击开始按钮再加载视频数据并播放
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String vid, int bitrate, boolean startNow) {
        // Adds startNow; isMustFromLocal stays false.
        return newIntent(context, playMode, vid, bitrate, startNow, false);
    }

    /**
     * 创建视频Activity的Intent
     *
     * @param context         context实例
     * @param playMode        播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid             播放的视频的vid
     * @param bitrate         清晰度
     * @param startNow        true-从url信息加载完成后立即播放, false-等点击开始按钮再加载视频数据并播放
     * @param isMustFromLocal true-只播放本地 ,false-不是只播放本地
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // The Intent targets RecordingActivity, not this class. The vid travels under the key
        // "value", and the play mode travels as its int code.
        Intent intent = new Intent(context, RecordingActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        Log.e("********1111vid", vid);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }

    /**
     * 跳转到视频Activity
     *
     * @param context  context实例
     * @param playMode 播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid      播放的视频的vid
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String vid) {
        intentTo(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    /**
     * 跳转到视频Activity
     *
     * @param context  context实例
     * @param playMode 播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid      播放的视频的vid
     * @param bitrate  清晰度
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String vid, int bitrate) {
        intentTo(context, playMode, vid, bitrate, false);
    }

    /**
     * 跳转到视频Activity
     *
     * @param context  context实例
     * @param playMode 播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid      播放的视频的vid
     * @param bitrate  清晰度
     * @param startNow true-从url信息加载完成后立即播放, false-等点击开始按钮再加载视频数据并播放
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String vid, int bitrate, boolean startNow) {
        intentTo(context, playMode, vid, bitrate, startNow, false);
    }

    /**
     * 跳转到视频Activity
     *
     * @param context         context实例
     * @param playMode        播放模式(横屏orientation-sensor/竖屏orientation-portrait)
     * @param vid             播放的视频的vid
     * @param bitrate         清晰度
     * @param startNow        true-从url信息加载完成后立即播放, false-等点击开始按钮再加载视频数据并播放
     * @param isMustFromLocal true-只播放本地 ,false-不是只播放本地
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // Starts RecordingActivity from the given context using the Intent built by newIntent,
        // with the same arguments.
        context.startActivity(newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal));
    }

    /**
     * Shows the study guide unless the "studyvideo" guide flag equals "yes". While shown, the
     * guide bobs from 20% of its own height above its place back down and up again, without end.
     */
    private void guide() {
        if (!GuideSPhelper.getString(this, "studyvideo").equals("yes")) {
            mGuideStudy.setVisibility(View.VISIBLE);
            // 从上方平移到原位，往复循环
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.2f,
                    Animation.RELATIVE_TO_SELF, 0);
            // A 1000 ms pass with REVERSE repeat gives a 2 s round trip.
            animation.setDuration(1000);  // animation时间
            animation.setRepeatCount(Animation.INFINITE); // animation 次数
            animation.setRepeatMode(TranslateAnimation.REVERSE);
            mGuideStudy.startAnimation(animation);
        } else {
            mGuideStudy.setVisibility(View.GONE);
        }


    }


    /**
     * Switches the header to its live state: it stores the catalog item, labels it as live and
     * plays the raw animated picture in ivGif.
     */
    public void setOnLine(CatalogShowBean catalogShowBeanDao) {
        catalogShowBean = catalogShowBeanDao;
        tvName.setText("直播中..");
        Glide.with(mContext).load(R.raw.picture).into(ivGif);
    }

    /**
     * In portrait, the tabs, pager and group bar are shown; in landscape they are hidden so the
     * player fills the screen. Other orientation values change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            mTab2.setVisibility(View.VISIBLE);
            mViewpager.setVisibility(View.VISIBLE);
            mRelaQqquan.setVisibility(View.VISIBLE);
            Log.d("HundredDetailsES", "竖屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            // Only visibility changes here; the views keep their state, so returning to portrait
            // shows the same tab position.
            mTab2.setVisibility(View.GONE);
            mViewpager.setVisibility(View.GONE);
            mRelaQqquan.setVisibility(View.GONE);
            Log.d("HundredDetailsES", "横屏");
        }
    }

}
