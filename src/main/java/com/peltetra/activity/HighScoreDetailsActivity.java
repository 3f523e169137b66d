/*
 * Builds a detail page for one high-score entry. initData reads "cid", "id" and an optional
 * "images" extra and posts the first two to the HIGHSCOREDETAIL endpoint. The JSON reply fills a
 * WebView with HTML content, a header image and a RecyclerView of score rows, and it shows the
 * video area only when the entry has a video value; in that case initDataES wires up the Polyv
 * player and its gesture listeners. Tapping the play area starts DownAsyncTast, which loads the
 * video JSON in the background and then sets the vid on the player, while a Handler runnable
 * refreshes a playback fraction every 2 seconds. Lifecycle and orientation callbacks pass pause,
 * resume, stop and destroy on to the player, the controller and Umeng analytics, and swap between
 * the portrait detail layout and a toolbar-only landscape layout.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.umeng.analytics.MobclickAgent;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.HighScoreDetailBean;
import com.peltetra.beans.HighScoreDetailSBean;
import com.peltetra.kecheng.adapter.SanJiDeLeiBiaoAdapter;
import com.peltetra.kecheng.bean.AddLearnRecordModel;
import com.peltetra.kecheng.bean.CatalogShowBean;
import com.peltetra.kecheng.fragment.SignalCourseCatalogFragmnet;
import com.peltetra.kecheng.player.PolyvErrorMessageUtils;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.kecheng.player.activity.RecordingActivity;
import com.peltetra.kecheng.utils.ToolUtils;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.kecheng.weight.GuideSPhelper;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;
import com.peltetra.polyv.utils.PolyvScreenUtils;
import com.peltetra.tiku.utils.AppManager;
import com.peltetra.utils.GlideUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;

/**
 * Registers itself as the static video-play listener of SanJiDeLeiBiaoAdapter in initDataES and
 * clears that registration in onDestroy, so the adapter drops its reference to this activity once
 * the page is gone.
 */
public class HighScoreDetailsActivity extends BaseActivity implements SanJiDeLeiBiaoAdapter.OnItemVideoPlayListener, SignalCourseCatalogFragmnet.LastLeanBackListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mVideoView;
    @BindView(R.id.srt)
    TextView mSrtTextView;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    /**
     * The null initializer has no effect once the view is bound; every later call assumes the
     * binding has replaced it.
     */
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mMediaController = null;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView firstStartView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mProgressView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mLightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mVolumeView;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.iv_videopic)
    ImageView ivVideopic;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Shows the entry's HTML content; the response handler configures it only after a status 200
     * reply, and onConfigurationChanged toggles it with orientation.
     */
    @BindView(R.id.class_instroduce)
    WebView mClassInstroduce;
    /**
     * Holds the player and is also passed to mMediaController.initConfig; it is made visible only
     * when the entry has a non-empty video value.
     */
    @BindView(R.id.view_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.view_es)
    View mViewEs;
    @BindView(R.id.iv_xiaojj)
    ImageView mIvXiaojj;
    @BindView(R.id.recycla_score)
    RecyclerView mRecyclaScore;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.lin_score)
    LinearLayout mLinScore;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    /**
     * Guide overlay that guide() shows with a bobbing animation until the "studyvideo" preference
     * equals "yes".
     */
    @BindView(R.id.guide_study)
    LinearLayout mGuideStudy;
    /**
     * Wraps both the WebView and the video block; it is hidden only when both content and video
     * are empty strings.
     */
    @BindView(R.id.lin_layout)
    LinearLayout mLinLayout;

    /**
     * Selects the response shape: the value "50" means a list-shaped HighScoreDetailSBean, and any
     * other value means a single-object HighScoreDetailBean.
     */
    private String mCid;
    /**
     * Defaults to 0 when the intent has no "id" extra; it is sent as text, so 7 becomes "7".
     */
    private int mId;
    /**
     * Filled only when mCid is not "50"; onViewClicked and MyAdapter read it afterwards.
     */
    private HighScoreDetailBean mResult1;
    /**
     * Filled only when mCid is "50"; onViewClicked and MyAdapters read element 0 and the list size
     * from it.
     */
    private HighScoreDetailSBean mResult;

    private double currNum;
    private double totalNum;
    private String qq;
    private String mToken, mChatRoom, mPushUrl;
    private MyAdapter mMyAdapter;
    private MyAdapters mMyAdapters;
    private String covermap;
    /**
     * Last model handed over by backPlay or startPlay.
     */
    private AddLearnRecordModel lastLearnRecordModel;
    private String last_learnVid;
    /**
     * Fallback header image from the intent, kept as "" when the extra is absent so that the later
     * equals("") checks get a non-null value.
     */
    private String mImages;
    private int page = 1;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // The request starts here, but the views are filled later in the asynchronous callback, so
        // initTabBar and the AppManager registration run before any data arrives.
        Intent intent = getIntent();
        mCid = intent.getStringExtra("cid");
        mId = intent.getIntExtra("id", 0);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the extra through getExtras() and casts it to String, so the intent that starts
        // this page must carry an extras bundle.
        if (getIntent().getExtras().get("images") != null) {
            mImages = (String) getIntent().getExtras().get("images");
        } else {
            mImages = "";
        }
        // Fires the network request; initDataES and every data-driven view setup happen only
        // inside its callback.
        getSuShe();
        initTabBar();
        // Adds this activity to the shared AppManager activity list.
        AppManager.getAppManager().addActivity(this);
    }

    private void getSuShe() {
        // Posts cid and id as form parameters; the MyCallback subclass receives the raw body in
        // paseData.
        OkHttpUtils.post().url(ApiUrl.HIGHSCOREDETAIL)
                .addParams("cid", mCid)
                .addParams("id", mId + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        Log.d("HighScoreDetails高分学霸列表", json);
                        // String comparison on mCid; a cid of "50" selects the nested list
                        // response, and every other value selects the single-object response.
                        if (mCid.equals("50")) {
                            mResult = JSON.parseObject(json, HighScoreDetailSBean.class);
                            // Any status code other than 200 leaves every data view at its layout
                            // default.
                            if (mResult.getStatus_code() == 200) {
                                // The same settings are applied in both branches: JavaScript and
                                // DOM storage are enabled, network images are allowed, and a
                                // single-column layout with a wide viewport is used.
                                WebSettings webSettings = mClassInstroduce.getSettings();
                                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                webSettings.setJavaScriptEnabled(true);//允许js代码
                                webSettings.setDomStorageEnabled(true);//允许DOM storage
                                webSettings.setBlockNetworkImage(false);//允许加载网络图片
                                webSettings.setUseWideViewPort(true);
                                webSettings.setNeedInitialFocus(false);
                                // Everything below reads element 0, so an empty or missing list
                                // skips the content, the rows and the visibility updates.
                                if (mResult.getData().getData() != null && mResult.getData().getData().size() > 0) {
                                Log.e("TAGk", mResult.getData().getData().get(0).getContent());
                                mClassInstroduce.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                                // Loads the HTML string directly with a null base URL and UTF-8
                                // encoding, so relative links in it have no base to resolve
                                // against.
                                mClassInstroduce.loadDataWithBaseURL(null, mResult.getData().getData().get(0).getContent(), "text/html", "utf-8", null);
                                mClassInstroduce.setHorizontalScrollBarEnabled(false);// 设置水平不显示
                                mClassInstroduce.setVerticalScrollBarEnabled(false);// 设置垂直不显示
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                    // Each row of MyAdapters shows the first type_id entry of one
                                    // list item, so every item needs at least one type_id.
                                    mMyAdapters = new MyAdapters(mContext, mResult.getData().getData(), R.layout.recycle_score2);
                                    mRecyclaScore.setLayoutManager(layoutManager);
                                    mRecyclaScore.setAdapter(mMyAdapters);
                                    // The header image is chosen in this order: the first item's
                                    // allimages, then the "images" intent extra, then the first
                                    // item's images. For example, if allimages is "" and the extra
                                    // is set, the extra is shown.
                                    if (!mResult.getData().getData().get(0).getAllimages().equals("")) {
                                        GlideUtils.showUrlNormal(mContext, mResult.getData().getData().get(0).getAllimages(), mIvXiaojj, R.mipmap.imgzhanwei);
                                    } else {
                                        if (!mImages.equals("")) {
                                            GlideUtils.showUrlNormal(mContext, mImages, mIvXiaojj, R.mipmap.imgzhanwei);
                                        } else {
                                            GlideUtils.showUrlNormal(mContext, mResult.getData().getData().get(0).getImages(), mIvXiaojj, R.mipmap.imgzhanwei);
                                        }
                                    }

                                    // Block visibility: with both content and video empty the
                                    // whole block is hidden; otherwise the WebView and the video
                                    // area are each shown only when their own field is non-empty.
                                    if (mResult.getData().getData().get(0).getContent().equals("") && mResult.getData().getData().get(0).getVideo().equals("")) {
                                        mLinLayout.setVisibility(View.GONE);
                                    } else {
                                        mLinLayout.setVisibility(View.VISIBLE);
                                        if (!mResult.getData().getData().get(0).getContent().equals("")) {
                                            mClassInstroduce.setVisibility(View.VISIBLE);
                                        } else {
                                            mClassInstroduce.setVisibility(View.GONE);
                                        }
                                        if (!mResult.getData().getData().get(0).getVideo().equals("")) {
                                            mViewLayout.setVisibility(View.VISIBLE);
                                            // The player is configured only when a video exists;
                                            // each call adds another self-reposting progress
                                            // runnable.
                                            initDataES();
                                        } else {
                                            mViewLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Non-"50" response: one data object whose type_id list feeds the
                            // score rows.
                            mResult1 = JSON.parseObject(json, HighScoreDetailBean.class);
                            if (mResult1.getStatus_code() == 200) {
                                WebSettings webSettings = mClassInstroduce.getSettings();
                                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                webSettings.setJavaScriptEnabled(true);//允许js代码
                                webSettings.setDomStorageEnabled(true);//允许DOM storage
                                webSettings.setBlockNetworkImage(false);//允许加载网络图片
                                webSettings.setUseWideViewPort(true);
                                webSettings.setNeedInitialFocus(false);
                                // The content is loaded whenever data exists, even if type_id is
                                // empty.
                                if (mResult1.getData() != null) {
                                Log.e("TAGk", mResult1.getData().getContent());
                                mClassInstroduce.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                                mClassInstroduce.loadDataWithBaseURL(null, mResult1.getData().getContent(), "text/html", "utf-8", null);
                                mClassInstroduce.setHorizontalScrollBarEnabled(false);// 设置水平不显示
                                mClassInstroduce.setVerticalScrollBarEnabled(false);// 设置垂直不显示
                                }
                                // With an empty type_id list, the header image, the rows and the
                                // block visibility are not updated, so those views keep their
                                // layout defaults.
                                if (mResult1.getData() != null && mResult1.getData().getType_id().size() > 0) {
                                    GlideUtils.showUrlNormal(mContext, mResult1.getData().getImages(), mIvXiaojj, R.mipmap.imgzhanwei);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                    mMyAdapter = new MyAdapter(mContext, mResult1.getData().getType_id(), R.layout.recycle_score);
                                    mRecyclaScore.setLayoutManager(layoutManager);
                                    mRecyclaScore.setAdapter(mMyAdapter);
                                    // Same visibility rules as the "50" branch, applied to the
                                    // single data object.
                                    if (mResult1.getData().getContent().equals("") && mResult1.getData().getVideo().equals("")) {
                                        mLinLayout.setVisibility(View.GONE);
                                    } else {
                                        mLinLayout.setVisibility(View.VISIBLE);
                                        if (!mResult1.getData().getContent().equals("")) {
                                            mClassInstroduce.setVisibility(View.VISIBLE);
                                        } else {
                                            mClassInstroduce.setVisibility(View.GONE);
                                        }
                                        if (!mResult1.getData().getVideo().equals("")) {
                                            mViewLayout.setVisibility(View.VISIBLE);
                                            initDataES();
                                        } else {
                                            mViewLayout.setVisibility(View.GONE);
                                        }
                                    }

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Uses the toolbar as the action bar with an empty title and a custom back icon, so the home
     * button reaches onOptionsItemSelected.
     */
    public void initTabBar() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.polyv_btn_back_s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // In landscape the home button switches the controller back to portrait instead of closing
        // the page; the method returns true for every item, so no item falls through to the
        // default handling.
        if (id == android.R.id.home) {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
            } else {
                finish();
            }
        }
        return true;
    }

    protected void initDataES() {
        // The cover value comes from the intent: a value starting with "https" is loaded as is,
        // and anything else is treated as a path and appended to a fixed host prefix, with an
        // error placeholder shown if loading fails.
        covermap = getIntent().getStringExtra("covermap");

        if (!TextUtils.isEmpty(covermap) && covermap.startsWith("https")) {
            Glide.with(mContext).load(covermap).apply(new RequestOptions().error(R.mipmap.plaeres)).into(ivVideopic);
        } else {
            Glide.with(mContext).load("https://images.cdn.example/" + covermap).apply(new RequestOptions().error(R.mipmap.plaeres)).into(ivVideopic);
        }

        // The controller is given the player container before it is attached to the video view.
        mMediaController.initConfig(mViewLayout);

        mVideoView.setMediaController(mMediaController);
        // The player toggles this progress bar itself while buffering.
        mVideoView.setPlayerBufferingIndicator(loadingProgress);
        // Turns on ads, teaser, in-video questions, subtitles, preloading, automatic continuation
        // and gesture detection before any vid is set.
        mVideoView.setOpenAd(true);
        mVideoView.setOpenTeaser(true);
        mVideoView.setOpenQuestion(true);
        mVideoView.setOpenSRT(true);
        mVideoView.setOpenPreload(true, 2);
        mVideoView.setAutoContinue(true);
        mVideoView.setNeedGestureDetector(true);

        // Static registration, undone in onDestroy, so adapter clicks reach startPlay and
        // backPlay.
        SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(this);

        // isLearnTime is 0, so this first post runs the progress runnable as soon as the main loop
        // is free; the runnable then reposts itself every 2000 ms.
        handler.postDelayed(runnable, isLearnTime);
        mVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int videoStatus) {
                // Status codes below 60 are shown as an error toast; every other code is only
                // logged.
                if (videoStatus < 60) {
                    Toast.makeText(mContext, "状态错误 " + videoStatus, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("MyNewCoursesES", String.format("状态正常 %d", videoStatus));
                }
            }
        });

        // 错误监听  // 视频播放过程中出错时
        mVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            // 视频播放过程中出错时弹出错误对话框
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // Builds the message from the SDK reason text plus the raw code, for example
                // reason 20 gives "... (error code 20)"; returning true marks the error as handled
                // here.
                String errorMessage = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误");
                builder.setMessage(errorMessage);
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
                // Returns true, which marks the error as handled, and does nothing else.
                return true;
            }
        });

        // 视频广告相关
        mVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.d("MyNewCoursesES", "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // Only a non-empty address that java.net.URL can parse opens an external viewer; a
                // malformed one is logged and the click is dropped.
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

        //准备完成监听
        ((PolyvVideoViewListenerEvent) mVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Lets the controller refresh its views once the video is ready to play.
                mMediaController.preparedView();
            }
        });

        //问答相关
        mVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO question) {
                int type = question.getType();
            }
        });

        //视频正常播放完成
        ((PolyvVideoViewListenerEvent) mVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });

        //字幕提示相关
        mVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(PolyvSRTItemVO polyvSRTItemVO) {
                // A null item clears the subtitle text; the view is made visible in both cases.
                if (polyvSRTItemVO == null) {
                    mSrtTextView.setText("");
                } else
                    mSrtTextView.setText(polyvSRTItemVO.getSubTitle());
                mSrtTextView.setVisibility(View.VISIBLE);
            }
        });

        // 手势左上：增加亮度
        mVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean left, boolean finished) {
                Log.d("MyNewCoursesES", String.format("LeftUp %b %b brightness %d", left, finished, mVideoView.getBrightness((Activity) mContext)));
                // Each left-upper gesture step adds 5 to the brightness, capped at 100; for
                // example 97 becomes 100, not 102.
                int light = mVideoView.getBrightness((Activity) mContext) + 5;
                if (light > 100) {
                    light = 100;
                }
                mVideoView.setBrightness((Activity) mContext, light);
                mLightView.setViewLightValue(light, finished);
            }
        });
        // 手势左下：降低亮度
        mVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean left, boolean finished) {
                Log.d("MyNewCoursesES", String.format("LeftDown %b %b brightness %d", left, finished, mVideoView.getBrightness((Activity) mContext)));
                // Each left-lower gesture step subtracts 5 from the brightness, floored at 0; for
                // example 3 becomes 0.
                int light = mVideoView.getBrightness((Activity) mContext) - 5;
                if (light < 0) {
                    light = 0;
                }
                mVideoView.setBrightness((Activity) mContext, light);
                mLightView.setViewLightValue(light, finished);
            }
        });
        // 手势右上：增大音量
        mVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean right, boolean finished) {
                Log.d("MyNewCoursesES", String.format("RightUp %b %b volume %d", right, finished, mVideoView.getVolume()));
                // Each right-upper gesture step adds 10 to the volume, capped at 100; for example
                // 95 becomes 100.
                int volume = mVideoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                mVideoView.setVolume(volume);
                mVolumeView.setViewVolumeValue(volume, finished);
            }
        });
        // 手势右下：减小音量
        mVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean right, boolean finished) {
                Log.d("MyNewCoursesES", String.format("RightDown %b %b volume %d", right, finished, mVideoView.getVolume()));
                // Each right-lower gesture step subtracts 10 from the volume, floored at 0; for
                // example 4 becomes 0.
                int volume = mVideoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                mVideoView.setVolume(volume);
                mVolumeView.setViewVolumeValue(volume, finished);
            }
        });
        //向左滑动快退
        mVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean left, boolean finished) {
                Log.d("MyNewCoursesES", String.format("SwipeLeft %b %b", left, finished));
                // fastForwardPos (milliseconds) uses 0 to mean that no swipe is in progress, so
                // the first callback of a swipe captures the current position as its starting
                // point.
                if (fastForwardPos == 0)
                    fastForwardPos = mVideoView.getCurrentPosition();
                int duration = 10000;
                // On release, a negative target is clamped to 0 before seeking, and the value is
                // reset to 0 for the next swipe. For example, start 25000 then three steps give
                // 15000, 5000 and -1, and releasing seeks to 0.
                if (finished) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    mVideoView.seekTo(fastForwardPos);
                    // A seek alone does not restart a finished video, so playback is started again
                    // when the player is in the completed state.
                    if (mVideoView.isCompletedState()) {
                        mVideoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each unfinished step moves the target 10000 ms back. Hitting 0 or less
                    // stores -1 instead, so the next step does not mistake it for the idle value 0
                    // and recapture the current position.
                    fastForwardPos = fastForwardPos - duration;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                // The last flag tells the progress overlay the direction: false for rewind, true
                // for fast forward.
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), finished, false);
            }
        });
        //向右滑动快进
        mVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean right, boolean finished) {
                Log.d("MyNewCoursesES", String.format("SwipeRight %b %b", right, finished));
                // Same idle-value capture as the left swipe, starting from the current position.
                if (fastForwardPos == 0)
                    fastForwardPos = mVideoView.getCurrentPosition();
                int duration = 10000;
                if (finished) {
                    // Clamps again on release before seeking, then resets the target to the idle
                    // value 0.
                    if (fastForwardPos > mVideoView.getDuration())
                        fastForwardPos = mVideoView.getDuration();
                    mVideoView.seekTo(fastForwardPos);
                    if (mVideoView.isCompletedState()) {
                        mVideoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each unfinished step adds 10000 ms, capped at the duration. For example,
                    // with duration 60000 and start 45000, the steps give 55000 then 60000, and
                    // releasing seeks to 60000.
                    fastForwardPos = fastForwardPos + duration;
                    if (fastForwardPos > mVideoView.getDuration())
                        fastForwardPos = mVideoView.getDuration();
                }
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), finished, true);
            }
        });

        // 手势单击
        mVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean left, boolean finished) {
                // A tap does nothing unless the player is in a playback state and the controller
                // exists; otherwise it toggles the controller.
                if (!mVideoView.isInPlaybackState() || mMediaController == null) {
                } else if (mMediaController.isShowing()) {
                    mMediaController.hide();
                } else {
                    mMediaController.show();
                }
            }
        });
        // Posts the same runnable again; each run reposts itself, so every post keeps its own
        // 2-second chain until onDestroy removes all of them.
        handler.postDelayed(runnable, 2000L);
        Log.e("OPWWWW111", mMediaController.getRecordTime() + mMediaController.getTotalTime());
        // Puts the controller into its portrait layout as the final step of player setup.
        mMediaController.changeToPortrait();
    }

    @OnClick({R.id.ll_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play:
                rlPic.setVisibility(View.GONE);
                if (mCid.equals("50")) {
                    new DownAsyncTast().execute(mResult.getData().getData().get(0).getVideo());
                } else {
                    new DownAsyncTast().execute(mResult1.getData().getVideo());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void backPlay(AddLearnRecordModel lastLearnRecordModel, boolean isCurrentPlaying) {
        this.lastLearnRecordModel = lastLearnRecordModel;
        last_learnVid = lastLearnRecordModel.getVid();
        Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);
        toolBar.setTitle("");
        if (mVideoView.isPlaying()) {
            return;
        }
        Log.d("MyNewCoursesES", "model:" + lastLearnRecordModel.getType());
    }

    @Override
    public void startPlay(AddLearnRecordModel startLearnRecordModel) {
        this.lastLearnRecordModel = startLearnRecordModel;
        toolBar.setTitle(startLearnRecordModel.getSection_name());
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * The downloader lookup runs before the empty-vid check; an empty vid then returns with no
     * view changes.
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
        if (TextUtils.isEmpty(vid))
            return;
        if (mIvVlmsCover != null && mIvVlmsCover.getVisibility() == View.VISIBLE) {
            mIvVlmsCover.setVisibility(View.GONE);
        }
        // Releases the current video and hides the subtitle, controller, both progress bars and
        // the preview, so no state from the previous video remains visible.
        mVideoView.release();
        mSrtTextView.setVisibility(View.GONE);
        mMediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        // With startNow the vid is set at once; otherwise the preview view is shown and the vid is
        // set only when its start callback fires, using the final parameters captured here.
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
     * 清除滑动后的一些控件显示状态
     */
    private void clearGestureInfo() {
        // Called from onPause so that gesture overlays do not stay on screen after the page
        // returns.
        mVideoView.clearGestureInfo();
        mProgressView.hide();
        mVolumeView.hide();
        mLightView.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPlay is set in onStop from onActivityStop, so playback resumes only if the video was
        // playing when the page stopped.
        if (isPlay) {
            mVideoView.onActivityResume();
        }
        mMediaController.resume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics page
        // session is paired.
        MobclickAgent.onPageStart("录播");
        MobclickAgent.onResume(this);
    }

    @Override
    public void finish() {
        // Only delegates to the superclass; both the back icon and the back key end up here.
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the gesture overlays before pausing the controller and ending the analytics page.
        clearGestureInfo();
        mMediaController.pause();
        MobclickAgent.onPageEnd("录播");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records whether the player was playing so that onResume can decide whether to continue.
        isPlay = mVideoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both branches remove every queued post of the progress runnable and clear the static
        // adapter listener; only a non-null player is also destroyed together with the preview and
        // the controller.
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
     * 手势快进/快退的目标位置，毫秒为单位
     */
    private int fastForwardPos = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key only returns to portrait and consumes the event; in portrait
        // it calls finish and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the two playback orientations to the codes 3 and 4 used in intent extras.
     */
    public enum PlayMode {
        /**
         * 横屏播放的枚举
         */
        landScape(3),
        /**
         * 竖屏播放的枚举
         */
        portrait(4);
        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Reverse lookup of getCode; any code other than 3 or 4 returns null.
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

    /**
     * Each shorter overload fills one default and delegates: bitrate from PolyvBitRate.ziDong,
     * then startNow false, then isMustFromLocal false.
     */
    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value) {
        return newIntent(context, playMode, value, PolyvBitRate.ziDong.getNum());
    }

    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value,
                                   int bitrate) {
        return newIntent(context, playMode, value, bitrate, false);
    }

    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value,
                                   int bitrate, boolean startNow) {

        return newIntent(context, playMode, value, bitrate, startNow, false);
    }

    public static Intent newIntent(Context context, RecordingActivity.PlayMode playMode, String value,
                                   int bitrate, boolean startNow,
                                   boolean isMustFromLocal) {
        // The intent targets RecordingActivity and stores the code from
        // RecordingActivity.PlayMode, not from this class's enum, under the keys "playMode",
        // "value", "bitrate", "startNow" and "isMustFromLocal".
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
     * Same default chain as newIntent, ending with a startActivity call on the given context.
     */
    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value) {
        intentTo(context, playMode, value, PolyvBitRate.ziDong.getNum());
    }

    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value,
                                int bitrate) {
        intentTo(context, playMode, value, bitrate, false);
    }

    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value,
                                int bitrate, boolean startNow) {
        intentTo(context, playMode, value, bitrate, startNow, false);
    }

    public static void intentTo(Context context, RecordingActivity.PlayMode playMode, String value,
                                int bitrate, boolean startNow,
                                boolean isMustFromLocal) {
        context.startActivity(newIntent(context, playMode, value, bitrate, startNow, isMustFromLocal));
    }

    /**
     * 学习时间
     */
    private int isLearnTime = 0;

    /**
     * 每2秒记录一次当前播放进度的百分比
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Computes the playback fraction. The duration is cut to whole seconds first, so 61500
            // becomes 61000, and position 30500 then gives 0.5 before ToolUtils formatting. A zero
            // duration skips the division.
            try {
                //handler自带方法实现定时器
                int position = mVideoView.getCurrentPosition(); //当前播放时间
                int duration = mVideoView.getDuration() / 1000 * 1000; // 总时间
                if (duration != 0) {
                    float result = Float.valueOf(position) / Float.valueOf(duration);
                    String mTF = ToolUtils.FormatTwoPoint(String.valueOf(result));
                    mTimePercentage = mTF;

                }
                // Reposts every 2000 ms; an exception thrown before this line skips the repost and
                // ends that chain.
                handler.postDelayed(this, 2000L);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 页面停止时是否正在播放，用于恢复时继续播放
     */
    private boolean isPlay = false;

    /**
     * 新建handler
     */
    Handler handler = new Handler();
    /**
     * Latest formatted playback fraction, "" until the first run with a non-zero duration.
     */
    private String mTimePercentage = "";

    private void guide() {
        // The guide is shown until the "studyvideo" preference reads "yes".
        if (!GuideSPhelper.getString(this, "studyvideo").equals("yes")) {
            mGuideStudy.setVisibility(View.VISIBLE);
            // Slides from 20% of the view's own height above its position back to rest over 1000
            // ms. A repeat count of -1 means repeat forever, and REVERSE makes it bob up and down.
            TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.2f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            mAnimation.setDuration(1000);
            mAnimation.setRepeatCount(-1);
            mAnimation.setRepeatMode(Animation.REVERSE);
            mGuideStudy.startAnimation(mAnimation);
        } else {
            mGuideStudy.setVisibility(View.GONE);
        }
    }

    private CatalogShowBean catalogShowBean;

    /**
     * 开始直播
     *
     * @param model
     */
    public void setOnLine(CatalogShowBean model) {
        // Stores the catalog model, sets the name text and loads an animated raw resource into
        // ivGif.
        this.catalogShowBean = model;
        tvName.setText("直播中..");
        Glide.with(mContext).load(R.raw.picture).into(ivGif);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查当前屏幕方向-竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait shows the detail views and hides the toolbar; these calls set visibility
            // unconditionally, so they override the WebView visibility chosen when the response
            // was handled.
            mIvXiaojj.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.VISIBLE);
            mLinScore.setVisibility(View.VISIBLE);
            mViewEs.setVisibility(View.VISIBLE);
            mClassInstroduce.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.GONE);
            Log.d("HundredDetailsES", "竖屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            mIvXiaojj.setVisibility(View.GONE);
            // Landscape hides the detail views and shows the toolbar, whose home button then
            // returns to portrait through onOptionsItemSelected.
            mIvBack.setVisibility(View.GONE);
            mLinScore.setVisibility(View.GONE);
            mViewEs.setVisibility(View.GONE);
            mClassInstroduce.setVisibility(View.GONE);
            toolBar.setVisibility(View.VISIBLE);
            Log.d("HundredDetailsES", "横屏");
        }
    }

    @Override
    public int getLayoutID() {
        // BaseActivity inflates this layout, which must contain every id bound above.
        return R.layout.activity_high_scoredetails;
    }

    /**
     * Resolves a video value into a PolyvVideoVO off the main thread, then sets its vid on the
     * player in onPostExecute.
     */
    private class DownAsyncTast extends AsyncTask<String, Void, PolyvVideoVO> {

        @Override
        protected PolyvVideoVO doInBackground(String... urls) {
            // An empty value, or a JSONException from the SDK parser, returns null, and
            // onPostExecute then does nothing.
            if (TextUtils.isEmpty(urls[0])) {
                return null;
            }
            try {
                PolyvVideoVO polyvVideoJSON = PolyvSDKUtil.loadVideoJSON2Video(urls[0]);
                return polyvVideoJSON;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PolyvVideoVO videoVO) {
            // Runs on the main thread: releases the current video, hides and then shows the
            // controller, and sets the new vid; any exception here is swallowed.
            if (videoVO != null) {
                final String vid = videoVO.getVid();
                WcHLogUtils.I(videoVO.getFirstImage());
                try {
                    mVideoView.release();
                    mMediaController.hide();
                    mMediaController.show();
                    mVideoView.setVid(vid);//设置影片vid
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Rows for the non-"50" response: title, the author value followed by the score suffix "分",
     * and the from field.
     */
    class MyAdapter extends BaseRecyclerAdapter<HighScoreDetailBean.DataBean.TypeIdBean> {

        public MyAdapter(Context context, List<HighScoreDetailBean.DataBean.TypeIdBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, HighScoreDetailBean.DataBean.TypeIdBean data, int position) {
            TextView tv_titlename = holder.getView(R.id.tv_titlename);
            tv_titlename.setText(data.getTitle());
            TextView tv_fenzhi = holder.getView(R.id.tv_fenzhi);
            tv_fenzhi.setText(data.getAuthor() + "分");
            TextView tv_college = holder.getView(R.id.tv_college);
            tv_college.setText(data.getFrom());
            View view_isen = holder.getView(R.id.view_isen);
            // Hides the divider view_isen only on the last row; for example, with 3 entries it is
            // hidden at position 2.
            if ((mResult1.getData().getType_id().size() - 1) == position) {
                view_isen.setVisibility(View.GONE);
            } else {
                int size = mResult1.getData().getType_id().size() - 1;
                if (size == position) {
                    view_isen.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Rows for the "50" response: each item shows the title, score and from of its first type_id
     * entry, plus its images value as a circular avatar with a default placeholder.
     */
    class MyAdapters extends BaseRecyclerAdapter<HighScoreDetailSBean.DataBeanX.DataBean> {

        public MyAdapters(Context context, List<HighScoreDetailSBean.DataBeanX.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, HighScoreDetailSBean.DataBeanX.DataBean data, int position) {
            TextView tv_titlename = holder.getView(R.id.tv_titlename);
            tv_titlename.setText(data.getType_id().get(0).getTitle());
            TextView tv_fenzhi = holder.getView(R.id.tv_fenzhi);
            tv_fenzhi.setText(data.getType_id().get(0).getAuthor() + "分");
            TextView tv_college = holder.getView(R.id.tv_college);
            tv_college.setText(data.getType_id().get(0).getFrom());

            ImageView iv_imagevss = holder.getView(R.id.iv_imagevss);
            GlideUtils.showUrlCircle(mContext, data.getImages(), iv_imagevss, R.mipmap.default_avatar);

            View view_isen = holder.getView(R.id.view_isen);
            // Hides the divider on the last row only, using the size of the parsed list in
            // mResult.
            if ((mResult.getData().getData().size() - 1) == position) {
                view_isen.setVisibility(View.GONE);
            }
        }
    }

}
