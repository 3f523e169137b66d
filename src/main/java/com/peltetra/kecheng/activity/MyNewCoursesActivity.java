/*
 * Course study screen: a Polyv video player sits above five tabs (catalogue, homework, notes, Q&A,
 * study calendar). SanJiDeLeiBiaoAdapter and SignalCourseCatalogFragmnet reach back into this
 * activity through static listeners that are registered in initData and cleared in onDestroy.
 * Their startPlay and backPlay callbacks set lastLearnRecordModel, which the download and play
 * buttons later read. play resets the player overlays and loads a vid, and playback completion
 * asks the catalogue fragment to start the next lesson. Live lessons go through onLine, which
 * checks that the stream is online before opening LiveActivity.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.google.android.material.tabs.TabLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.ZaiXianZiXunActivity;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.kecheng.adapter.SanJiDeLeiBiaoAdapter;
import com.peltetra.kecheng.bean.AddLearnRecordModel;
import com.peltetra.kecheng.bean.CatalogShowBean;
import com.peltetra.kecheng.bean.OnLineResponse;
import com.peltetra.kecheng.fragment.CourseraNoteFragment;
import com.peltetra.kecheng.fragment.HomeworkFragment;
import com.peltetra.kecheng.fragment.QuestionAndAnswerFragment;
import com.peltetra.kecheng.fragment.SignalCourseCatalogFragmnet;
import com.peltetra.kecheng.fragment.StudyCalendarFragment;
import com.peltetra.kecheng.player.PolyvPlayerMediaController;
import com.peltetra.kecheng.player.PolyvPlayerPreviewView;
import com.peltetra.kecheng.weight.GuideSPhelper;
import com.peltetra.live.activity.LiveActivity;
import com.peltetra.polyv.player.PolyvPlayerLightView;
import com.peltetra.polyv.player.PolyvPlayerProgressView;
import com.peltetra.polyv.player.PolyvPlayerVolumeView;
import com.peltetra.polyv.utils.PolyvScreenUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

// 我的课程学习页：播放器 + 目录/作业/笔记/问答/学习日历
public class MyNewCoursesActivity extends BaseActivity implements SanJiDeLeiBiaoAdapter.OnItemVideoPlayListener, SignalCourseCatalogFragmnet.LastLeanBackListener {

    @BindView(R.id.polyv_video_view)
    PolyvVideoView mVideoView;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    @BindView(R.id.srt)
    TextView mSrtTextView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mLightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mVolumeView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mProgressView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mMediaController;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView firstStartView;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    @BindView(R.id.iv_videopic)
    ImageView ivVideopic;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.view_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.completion_degree)
    TextView completionDegree;
    @BindView(R.id.study_prodress)
    ZzHorizontalProgressBar studyProdress;
    @BindView(R.id.tv_download)
    ImageView tvDownload;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.tv_ecalendar)
    ImageView tvEcalendar;
    @BindView(R.id.ll_ecalendar)
    LinearLayout llEcalendar;
    @BindView(R.id.sheet)
    ImageView sheet;
    @BindView(R.id.ll_classgroup)
    LinearLayout llClassgroup;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.guide_study)
    LinearLayout mGuideStudy;

    /**
     * The tab titles must follow the order of the fragment list built in initData. Index 4 is the
     * study calendar, which ll_ecalendar jumps to.
     */
    private String[] titles = {"目录", "作业", "笔记", "问答", "学习日历"};
    private String mCourseId;
    /**
     * mType and isBuy come from the intent and are only passed on to the tab fragments.
     */
    private String mType;
    private String isBuy;
    /**
     * Holds the lesson most recently picked or reported by the catalogue. It stays null until a
     * callback arrives, and the download and play buttons read it.
     */
    private AddLearnRecordModel lastLearnRecordModel;
    /**
     * Set only by setOnLine. When it carries live_info, the play button opens that live stream in
     * preference to the last lesson.
     */
    private CatalogShowBean catalogShowBean;
    /**
     * Kept so that completion can call startNext and play can mark the current row with
     * upIsPlayingShow.
     */
    private SignalCourseCatalogFragmnet mCatalogFragment;
    /**
     * Holds the value returned by onActivityStop in onStop. onResume resumes the video only when
     * it is true.
     */
    private boolean isPlay = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_new_courses;
    }

    @Override
    public void initView() {
        setImmBar(false);
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.polyv_btn_back_s);
        // The media controller is configured with the player's container layout before it is
        // attached to the video view.
        mMediaController.initConfig(mViewLayout);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setPlayerBufferingIndicator(loadingProgress);
        mVideoView.setAutoContinue(true);
        mVideoView.setNeedGestureDetector(true);
    }

    @Override
    public void initData() {
        mCourseId = getIntent().getStringExtra("course_id");
        mType = getIntent().getStringExtra("type");
        isBuy = getIntent().getStringExtra("is_buy");
        tvVideoTitle.setText(getIntent().getStringExtra("name"));
        String progress = getIntent().getStringExtra("progress");
        // A missing or non-numeric progress leaves percent at 0, because parseDouble throws on
        // null as well and the catch only logs. The cast truncates, so "0.357" shows as 35%.
        int percent = 0;
        try {
            // progress arrives as a fraction, e.g. "0.35" is 35%
            percent = (int) (Double.parseDouble(progress) * 100);
        } catch (Exception e) {
            Log.d("MyNewCoursesES", "progress:" + progress);
        }
        completionDegree.setText("已完成" + percent + "%");
        studyProdress.setProgress(percent);
        String covermap = getIntent().getStringExtra("covermap");
        // If the cover URL fails to load, the error image is shown instead.
        Glide.with(mContext).load(covermap).apply(new RequestOptions().error(R.mipmap.plaeres)).into(ivVideopic);
        Glide.with(mContext).load(R.mipmap.polyv_btn_play_port).into(ivGif);

        // Both registrations are static, so they point at this instance until onDestroy sets them
        // back to null.
        SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(this);
        SignalCourseCatalogFragmnet.setLastLeanBackListener(this);
        mCatalogFragment = new SignalCourseCatalogFragmnet(mCourseId, mType, isBuy, true, null, this);
        List<Fragment> list = new ArrayList<>();
        list.add(mCatalogFragment);
        list.add(new HomeworkFragment(mCourseId, mType));
        list.add(new CourseraNoteFragment(mCourseId, mType));
        list.add(new QuestionAndAnswerFragment(mCourseId));
        list.add(new StudyCalendarFragment(mCourseId));
        // Setting the limit to the page count keeps all five fragments alive, so switching tabs
        // does not recreate them.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, titles));
        tablayout.setupWithViewPager(viewpager);
        // The screen always starts in portrait layout.
        mMediaController.changeToPortrait();
        guide();
    }

    @Override
    public void initListener() {
        ((PolyvVideoViewListenerEvent) mVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mMediaController.preparedView();
            }
        });
        ((PolyvVideoViewListenerEvent) mVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                if (mCatalogFragment != null) {
                    // When a video finishes, the catalogue fragment is told to start the next
                    // lesson.
                    mCatalogFragment.startNext();
                }
            }
        });
        mVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                // Taps toggle the controller only once the view is in a playback state; before
                // that they do nothing.
                if (mVideoView.isInPlaybackState()) {
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    } else {
                        mMediaController.show();
                    }
                }
            }
        });
        mGuideStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGuideStudy.clearAnimation();
                mGuideStudy.setVisibility(View.GONE);
                // Saving "yes" stops guide from ever showing the overlay again.
                GuideSPhelper.saveString(mContext, "studyvideo", "yes");
            }
        });
    }

    private void guide() {
        // The guide shows until the "studyvideo" flag is stored as "yes".
        mGuideStudy.setVisibility("yes".equals(GuideSPhelper.getString(this, "studyvideo")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ll_download, R.id.ll_ecalendar, R.id.ll_classgroup, R.id.ll_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_download:
                // Downloading needs a vid, so a missing record or a lesson with no video only
                // shows a toast.
                if (lastLearnRecordModel == null || TextUtils.isEmpty(lastLearnRecordModel.getVid())) {
                    Toast.makeText(mContext, "当前课时没有可下载的视频", Toast.LENGTH_SHORT).show();
                } else {
                    PolyvDownloaderManager.getPolyvDownloader(lastLearnRecordModel.getVid(), 2).start(mContext);
                    // Broadcasts "action.download" so that any registered receiver learns a
                    // download was queued.
                    sendBroadcast(new Intent("action.download"));
                    Toast.makeText(mContext, "已加入下载", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_ecalendar:
                // Index 4 is the study calendar tab.
                viewpager.setCurrentItem(4);
                break;
            case R.id.ll_classgroup:
                startActivity(new Intent(mContext, ZaiXianZiXunActivity.class));
                break;
            case R.id.ll_play:
                // The order of checks matters. Live info set by setOnLine wins first. Next comes a
                // last lesson with no vid but an app name, which is treated as live. Otherwise the
                // last lesson goes to play, which ignores lessons without a vid.
                if (catalogShowBean != null && catalogShowBean.getLive_info() != null) {
                    onLine(catalogShowBean.getLive_info().getApp_name(), catalogShowBean.getLive_info().getPush_url(),
                            catalogShowBean.getLive_info().getChat_room_id(), catalogShowBean.getLive_info().getToken());
                } else if (lastLearnRecordModel != null && TextUtils.isEmpty(lastLearnRecordModel.getVid())
                        && !TextUtils.isEmpty(lastLearnRecordModel.getAppName())) {
                    onLine(lastLearnRecordModel.getAppName(), lastLearnRecordModel.getPush_url(),
                            lastLearnRecordModel.getChatRoomId(), lastLearnRecordModel.getToken());
                } else if (lastLearnRecordModel != null) {
                    play(lastLearnRecordModel);
                }
                break;
        }
    }

    @Override
    public void backPlay(AddLearnRecordModel model, boolean isNext) {
        // The record is always stored, but playback starts only when isNext is true.
        lastLearnRecordModel = model;
        if (isNext) {
            play(model);
        }
    }

    @Override
    public void startPlay(AddLearnRecordModel model) {
        // The record is stored before the type check, so the download and play buttons still act
        // on practice and image-text rows.
        lastLearnRecordModel = model;
        // practice and image-text rows open their own screens
        if ("2".equals(model.getType()) || "3".equals(model.getType())) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            return;
        }
        play(model);
    }

    private void play(AddLearnRecordModel model) {
        // Without a vid there is nothing to load, and the covers and title are left as they are.
        if (TextUtils.isEmpty(model.getVid())) {
            return;
        }
        // The cover layer and the vlms cover are hidden so the player shows.
        rlPic.setVisibility(View.GONE);
        mIvVlmsCover.setVisibility(View.GONE);
        toolBar.setTitle(model.getSection_name());
        // The current stream is released before the new vid is set, and the subtitle, controller,
        // loading indicators and preview are hidden to reset the overlay state.
        mVideoView.release();
        mSrtTextView.setVisibility(View.GONE);
        mMediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        mVideoView.setVid(model.getVid());
        if (mCatalogFragment != null) {
            // The catalogue is told which row is now playing.
            mCatalogFragment.upIsPlayingShow(model);
        }
    }

    /**
     * Called from outside this file with the course's live details. It also switches the label and
     * animation to the live state.
     */
    public void setOnLine(CatalogShowBean catalogShowBeanDao) {
        catalogShowBean = catalogShowBeanDao;
        tvName.setText("直播中..");
        Glide.with(mContext).load(R.raw.picture).into(ivGif);
    }

    private void onLine(final String name, final String url, final String chatRoomId, final String token) {
        // The request asks whether app_name is currently streaming. The url, chat room and token
        // are used only if it is.
        OkHttpUtils.get().url(ApiUrl.ONLINE)
                .addParams("app_name", name + "")
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                OnLineResponse response = JSON.parseObject(json, OnLineResponse.class);
                // LiveActivity opens only when status_code is "200" and is_online is present and
                // not "0". An is_online of "0" shows a toast, and any other reply is ignored.
                if ("200".equals(response.getStatus_code()) && response.getData().getIs_online() != null) {
                    if (response.getData().getIs_online().equals("0")) {
                        Toast.makeText(mContext, "直播不在线", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("chat_room_id", chatRoomId);
                        intent.putExtra("token", token);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In landscape, home returns to portrait; in portrait it closes the screen. Every menu
        // item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            if (PolyvScreenUtils.isLandscape(mContext)) {
                mMediaController.changeToPortrait();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back is consumed to return to portrait. Otherwise the default back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(mContext)) {
            mMediaController.changeToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The tabs and pages are hidden in landscape and shown again in any other orientation.
        int visibility = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE;
        tablayout.setVisibility(visibility);
        viewpager.setVisibility(visibility);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            mVideoView.onActivityResume();
        }
        // The controller resumes on every resume, while the video resumes only when onStop's
        // result allows it.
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
        // Stores what onActivityStop returns so that onResume knows whether to resume.
        isPlay = mVideoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.destroy();
        firstStartView.hide();
        mMediaController.disable();
        // The static listeners are cleared here so the adapter and fragment no longer call into
        // this destroyed activity.
        SanJiDeLeiBiaoAdapter.setOnItemVideoPlayListener(null);
        SignalCourseCatalogFragmnet.setLastLeanBackListener(null);
    }
}
