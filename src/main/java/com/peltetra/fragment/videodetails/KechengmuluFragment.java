/*
 * Shows the course's lesson list and turns a chosen lesson into playback in the hosting
 * PolyvPlayerActivity. Users who are not logged in are sent through a one-tap phone-number login
 * first. initData loads the list for the "videoid" preference and wires the adapter's tap
 * callback; that callback and playFirst both go through getData, which either plays at once or
 * first asks VIDEOCISHU, depending on the "tuijian" preference. The login path runs onekeylogin,
 * sdkInit, onekeyloginStart and getLoginToken in that order, and the token listener hands the
 * carrier token to getResultWithToken. mVid, mVu and mTitle hold the lesson last sent to the
 * player and are shared by both getData branches.
 */
package com.peltetra.fragment.videodetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.LoginActivity;
import com.peltetra.adapter.KeChengMuLuAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.LoginBean;
import com.peltetra.beans.ResultBean;
import com.peltetra.beans.VideoMuLuBean;
import com.peltetra.oneclicklogin.BaseUIConfig;
import com.peltetra.oneclicklogin.ExecutorManager;
import com.peltetra.oneclicklogin.MockRequest;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.polyv.player.PolvyPlayRecordDAO;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by PolyvPlayerActivity, because getData casts getActivity() to that type before
 * calling play.
 */
public class KechengmuluFragment extends BaseFragment {
    @BindView(R.id.videomulu_recy)
    RecyclerView mVideomuluRecy;
    private KeChengMuLuAdapter mKeChengMuLuAdapter;
    /**
     * Vid of the lesson last sent to the player. It starts at 0, so in the direct branch of
     * getData a lesson whose vid is 0 is refused as already playing on the first pick.
     */
    private int mVid;
    private String mTitle;
    private String mVu;
    /**
     * Created in initData; playFirst checks it for null, so calls made before initData has run do
     * nothing.
     */
    PolvyPlayRecordDAO mPolvyPlayRecordDAO;
    /**
     * Lesson list from the last KECHENMULU reply; it stays null until that reply arrives, and
     * playFirst checks this before reading index 0.
     */
    private List<VideoMuLuBean.ResultBean> mResultBeans;
    /**
     * Created lazily by showLoadingDialog and reused for every later call.
     */
    private ProgressDialog mProgressDialog;


    /**
     * Assigned in sdkInit and assigned again in onekeyloginStart; the token listener clears its
     * auth listener once a result is handled.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    /**
     * Set to 6 in onekeylogin and passed to BaseUIConfig.init.
     */
    private int mUIType;
    private BaseUIConfig mUIConfig;

    @Override
    public void initData() {
        // Must exist before any tap can reach getData, which calls videoExist and insert on it.
        mPolvyPlayRecordDAO = new PolvyPlayRecordDAO(mContext);

        // Posts the stored course id with isapp=1. The list, the adapter and the tap callback are
        // all built in the reply handler, so no lesson can be tapped before the reply arrives.
        OkHttpUtils.post()
                .url(ApiUrl.KECHENMULU)
                .addParams("id", SPhelper.getString("videoid"))
                .addParams("isapp","1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Gson gson = new Gson();
                        Log.d("KechengmuluFragment",response);
                        VideoMuLuBean videoMuLuBean = gson.fromJson(response, VideoMuLuBean.class);
                        // Kept in a field so playFirst can start the first lesson later.
                        mResultBeans = videoMuLuBean.getResult();
                        mKeChengMuLuAdapter = new KeChengMuLuAdapter(mContext, mResultBeans, 0);

                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                        mVideomuluRecy.setLayoutManager(mLinearLayoutManager);
                        mVideomuluRecy.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消滚动到边缘的阴影
                        mVideomuluRecy.setAdapter(mKeChengMuLuAdapter);
                        // Taps arrive here with the lesson's title, vu and vid. A logged-in user
                        // with an empty vu only gets a toast. A logged-out user is sent to one-tap
                        // login, and "oneclickloginfailed" is saved as 1 so that a failed token
                        // result then opens LoginActivity.
                        mKeChengMuLuAdapter.getCallBack(new KeChengMuLuAdapter.AddFriendRequestCallBack() {
                            @Override
                            public void callBack(String title, String vu, int vid) {
                                if (IsLoginUtil.isLogin()) {
                                    if (TextUtils.isEmpty(vu)) {
                                        Toast.makeText(mContext, "视频不存在", Toast.LENGTH_SHORT).show();
                                    } else {
                                        getData(title, vu, vid);
                                    }
                                }else{
                                    onekeylogin();
                                    SPhelper.save("oneclickloginfailed",1);
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Plays the chosen lesson. When "tuijian" equals "213", it plays at once and refuses a repeat
     * of mVid. Otherwise it posts the course id and user id to VIDEOCISHU and plays only if the
     * reply code is "140000"; any other code shows the server's message. On both paths, mVu,
     * mTitle and mVid are updated before play is called.
     */
    private void getData(String title, String vu, int vid) {
        if (SPhelper.getString("tuijian").equals("213")) {
            // Example: if lesson 12 was the last one played and lesson 12 is tapped again, the
            // toast shows and no field changes.
            if (mVid == vid) {
                ToastUtil.showShortToast(mContext, "当前视频正在播放，请选择其他视频");
                return;
            }
            mVu = vu;
            mTitle = title;
            mVid = vid;
            // Inserts only when vu is not yet stored, so repeated plays keep one record per video.
            // The record also stores the course name and course id currently in preferences.
            if (!mPolvyPlayRecordDAO.videoExist(vu)) {
                String videocoursename = SPhelper.getString("videocoursename");
                mPolvyPlayRecordDAO.insert(mVid, mTitle, mVu, videocoursename, SPhelper.getString("videoid"));

            }
            PolyvPlayerActivity activity = (PolyvPlayerActivity) getActivity();
            activity.play(mVu, mTitle);

        } else {
            OkHttpUtils.post().url(ApiUrl.VIDEOCISHU)
                    .addParams("id", SPhelper.getString("videoid"))
                    .addParams("userid", SPhelper.getString("userid"))
                    .build()
                    .execute(new MyCallback(mContext) {
                        @Override
                        public void paseData(String response) {
                            Gson gson=new Gson();
                            ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                            Log.d("KechengmuluFragment",response);

                            // Only this reply code lets playback go ahead.
                            if (resultBean.getCode().equals("140000")){
                                if (mVid == vid) {
                                    ToastUtil.showShortToast(mContext, "当前视频正在播放，请选择其他视频");
                                }
                                mVu = vu;
                                mTitle = title;
                                mVid = vid;
                                if (!mPolvyPlayRecordDAO.videoExist(mVu)) {
                                    String videocoursename = SPhelper.getString("videocoursename");
                                    mPolvyPlayRecordDAO.insert(mVid, mTitle, mVu, videocoursename, SPhelper.getString("videoid"));
                                }

                                PolyvPlayerActivity activity = (PolyvPlayerActivity) getActivity();
                                activity.play(mVu, mTitle);
                                // After a play the server allowed, a "discount" MsgEvent is posted
                                // on the default EventBus for its subscribers.
                                EventBus.getDefault().post(new MsgEvent("discount"));
                            }else{
                                Toast.makeText(mContext,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
                            }



                        }
                    });
        }
    }

    /**
     * Starts the first lesson of the loaded list and goes through the same login check as a tap.
     * It does nothing until the list and the DAO both exist and the list is non-empty, so a call
     * made before the KECHENMULU reply is silently ignored.
     */
    public void playFirst() {
        if (mResultBeans != null && mResultBeans.size() > 0 && mPolvyPlayRecordDAO != null) {
            if (IsLoginUtil.isLogin()) {
                getData(mResultBeans.get(0).getTitle(), mResultBeans.get(0).getVu(), mResultBeans.get(0).getVid());
            }else{
                onekeylogin();
                SPhelper.save("oneclickloginfailed",1);
            }
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.kechengmulu_fragment;
    }

    @Override
    public void initListener() {

    }
    /**
     * Order matters: sdkInit must create the helper before BaseUIConfig.init receives it, and
     * onekeyloginStart configures the auth page before requesting the token.
     */
    private void onekeylogin() {
        mUIType = 6;

        // Passed unchanged to setAuthSDKInfo in sdkInit.
        String mAuthInfo = "YOUR_AUTH_SDK_INFO";

        sdkInit(mAuthInfo);
        mUIConfig = BaseUIConfig.init(mUIType, getActivity(), mPhoneNumberAuthHelper);
        onekeyloginStart();
    }

    /**
     * Builds the token listener and the auth helper for the given SDK info. Both callbacks hide
     * the loading dialog first. onTokenSuccess logs "600001" and acts only on "600000".
     * onTokenFailed shows a toast unless the code is "700000", and it opens LoginActivity with
     * request code 1002 when the "oneclickloginfailed" flag is 1.
     */
    public void sdkInit(String sk) {

        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {

                    TokenRet tokenRet = TokenRet.fromJson(s);
                    Log.i("KechengmuluFragment", "唤起授权页成功：" + tokenRet.getCode());
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("KechengmuluFragment", "唤起授权页成功：" + tokenRet.getCode());
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("KechengmuluFragment", "获取token成功：" + tokenRet.getCode());
                        // If parsing throws before this point, the exception is only printed, and
                        // the auth listener stays set because the clearing call below is skipped.
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("KechengmuluFragment", "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if (!"700000".equals(tokenRet.getCode())) {
                        Toast.makeText(mContext.getApplicationContext(), "一键登录失败,请稍后重试或使用其他方式登录", Toast.LENGTH_SHORT).show();
                        if (SPhelper.getInt("oneclickloginfailed")==1){
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivityForResult(intent, 1002);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the listener is cleared even when the failure
                // payload cannot be parsed.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // getInstance receives the listener built above, which is why the listener has to be
        // created first.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    private void onekeyloginStart() {

        // Gets the helper again, this time with the application context and the same listener,
        // before the page is configured.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext.getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        // Passed as the timeout to getLoginToken.
        int timeLimit = 5000;
        getLoginToken(timeLimit);
    }

    /**
     * Requests the token and shows the spinner; the listener's callbacks hide the spinner again.
     */
    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeout);
        showLoadingDialog("正在唤起授权页");
    }


    /**
     * Exchanges the carrier token off the main thread, then goes back to the UI thread to call
     * NUMBERLOGIN. If the fragment is no longer attached to an activity, the result is dropped.
     */
    public void getResultWithToken(final String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                // Runs on the ExecutorManager thread; its result string is parsed on the UI thread
                // below.
                final String result = MockRequest.getPhoneNumber(token);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The "token" field of the exchange result is what gets posted as
                            // AccessToken. If that field is missing, a JSONException is thrown, it
                            // is printed, and the login request is never sent.
                            String isConsistent = jsonObject.getString("token");
                            // Closes the auth page before the login request is made, whatever the
                            // request's outcome.
                            mPhoneNumberAuthHelper.quitLoginPage();
                            //请求一键登陆
                            OkHttpUtils.post()
                                    .url(ApiUrl.NUMBERLOGIN)
                                    .addParams("AccessToken", isConsistent + "")
                                    .build()
                                    .execute(new MyCallback(mContext) {
                                                 @Override
                                                 public void paseData(String response) {

                                                     LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                                                     // Only status 200 stores the account; any other
                                                     // status shows the returned message.
                                                     if (loginBean.getStatus_code() == 200) {
                                                         if (DensityUtil.isFastClick()) {
                                                             // Saves the user id, avatar, token and nick name. It
                                                             // then posts both a plain "OneKeyLogin" string and a
                                                             // MsgEvent with the same text, so subscribers of
                                                             // either type are notified.
                                                             SPhelper.save("userid", loginBean.getData().getUser_id());
                                                             SPhelper.save("avatar", loginBean.getData().getAvatar());
                                                             SPhelper.save("token", loginBean.getData().getToken());
                                                             SPhelper.save("name", loginBean.getData().getNick_name());
                                                             EventBus.getDefault().post("OneKeyLogin");
                                                             EventBus.getDefault().post(new MsgEvent("OneKeyLogin"));
                                                             SPhelper.save("edition",2);
                                                         }
                                                     } else {
                                                         ToastUtil.showShortToast(mContext, loginBean.getMessage());
                                                     }

                                                 }
                                             }
                                    );

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reuses a single dialog and only changes its message. The dialog is cancelable, so the user
     * can dismiss it before a token callback arrives.
     */
    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
