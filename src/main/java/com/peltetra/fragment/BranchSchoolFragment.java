/*
 * Shows a two-tab course list backed by paged POST requests, with a horizontal filter strip for
 * series and subject, and starts a one-tap phone login or a mini-program launch from the header.
 * On start, courseSelect fetches the filter options, builds both strip adapters and triggers the
 * first page load. Every later reload goes through myCourse or requestMineClass, chosen by
 * is_course, and they share mPage, provice and subject. The one-tap login runs in a fixed order:
 * sdkInit, then BaseUIConfig.init, then oneKeyLogin, then the token listener, then
 * getResultWithToken. A successful login posts a MsgEvent that onMsgEvent turns into a profile
 * refresh and a list reload.
 */
package com.peltetra.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltetra.ApiUrl;
import com.peltetra.Constant;
import com.peltetra.R;
import com.peltetra.activity.LoginActivity;
import com.peltetra.adapter.BranchTypeAdapter;
import com.peltetra.adapter.SubjectTypeAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.LoginBean;
import com.peltetra.beans.UcenterBean;
import com.peltetra.beans.UserCourseBean;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.activity.MyNewCoursesActivity;
import com.peltetra.kecheng.bean.CourseListBean;
import com.peltetra.kecheng.bean.ScreenBean;
import com.peltetra.kecheng.utils.GifView;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.oneclicklogin.BaseUIConfig;
import com.peltetra.oneclicklogin.ExecutorManager;
import com.peltetra.oneclicklogin.MockRequest;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchSchoolFragment extends BaseFragment {

    private static final String TAG = "HomePageFragment";
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_series)
    TextView mTvSeries;
    @BindView(R.id.screen_recy)
    RecyclerView mScreenRecy;
    @BindView(R.id.screen_image)
    RelativeLayout mScreenImage;
    @BindView(R.id.tv_xiangshangtiku)
    TextView mTvXiangshangtiku;
    @BindView(R.id.recy_classes)
    RecyclerView mRecyClasses;
    @BindView(R.id.tv_zhangweitues)
    TextView mTvZhangweitues;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout mSmartlayout;
    /**
     * Filter options split out of the SCREENZSB response by their param value, series or subject.
     * subjectData later gets an extra first entry with id -1 added by courseSelect.
     */
    private List<ScreenBean.DataBeanX.DataBean> seriesData;
    private List<ScreenBean.DataBeanX.DataBean> subjectData;
    /**
     * Id of the chosen subject. It starts as -1 for the added first entry, and requestMineClass
     * sends -1 as an empty subject.
     */
    private int subject;
    /**
     * Id of the chosen series. Every loader receives it as its first argument, and
     * requestMineClass sends it in the type field.
     */
    private int provice;
    private int scwidth;
    private BranchTypeAdapter subjectAdapter;
    private BranchTypeAdapter branchTypeAdapter;
    /**
     * Index of the chosen subject in subjectData. The strip's subject adapter and the popup grid
     * share it, so a pick in either is mirrored in the other.
     */
    private int position;
    private LinearSmoothScroller smoothScroller;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private int mUIType;
    private BaseUIConfig mUIConfig;
    private ProgressDialog mProgressDialog;
    private MyAdapter mMyAdapter;
    private int mClassnum;
    /**
     * Page number sent with the next list request. Filter changes, tab switches and
     * pull-to-refresh reset it to 1, loadMore raises it, and an empty later page lowers it again.
     */
    private int mPage = 1;
    @BindView(R.id.typetab)
    TabLayout mTypeTab;

    @BindView(R.id.branch_ll)
    LinearLayout mBranchLl;
    @BindView(R.id.branch_rl)
    RelativeLayout mBranchrL;
    @BindView(R.id.lin_viewss)
    LinearLayout mLinViewss;

    /**
     * Tab titles, meaning public courses and exclusive courses. Index 0 loads through myCourse and
     * index 1 through requestMineClass.
     */
    private String[] listType = {
            "公共课程","专属课程",

    };
    private MyCourseAdapter myCourseAdapter;
    /**
     * false while tab 0 is selected and true while tab 1 is. Every reload branches on it to choose
     * the endpoint.
     */
    private boolean is_course=false;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_branchschool;
    }



    @Override
    public void initData() {

        // Built here but not used anywhere else in this class.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
        };
        // The strip's layout manager has to be in place before courseSelect's callback calls
        // setAdapter on it. The subject click handler also casts it back to LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mScreenRecy.setLayoutManager(linearLayoutManager);
        // Asynchronous. The first course page loads from the end of its callback, not from here.
        courseSelect();

        initRefreshLayout(mSmartlayout, true);
        // A logged-out user sees the placeholder text instead of the list. A later login reload
        // can reverse this.
        if (!IsLoginUtil.isLogin()) {
            mRecyClasses.setVisibility(View.GONE);
            mTvZhangweitues.setVisibility(View.VISIBLE);
        }






       // Adding the tabs and listeners does not raise onTabSelected for the first tab, so no load
       // starts here.
       typeList();
        // Shows the series options in the shared strip and hides the button that opens the subject
        // popup, since the popup only lists subjects. The two arrow icons then swap so the active
        // header points up.
        mTvSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mScreenRecy.setAdapter(branchTypeAdapter);
                mScreenImage.setVisibility(View.GONE);
                mTvSeries.setTextColor(Color.parseColor("#2C62FA"));
                mTvSubject.setTextColor(Color.parseColor("#333333"));
                Drawable nav_up= getResources().getDrawable(R.mipmap.up);
                Drawable nav_down = getResources().getDrawable(R.mipmap.down);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
                mTvSeries.setCompoundDrawables(null, null, nav_up, null);
                mTvSubject.setCompoundDrawables(null, null, nav_down, null);
            }
        });

        mTvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the subject adapter back and scrolls so the chosen subject is visible,
                // offset 160 px from the start edge.
                mScreenRecy.setAdapter(subjectAdapter);
                mScreenImage.setVisibility(View.VISIBLE);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mScreenRecy.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 160);
                mTvSubject.setTextColor(Color.parseColor("#2C62FA"));
                mTvSeries.setTextColor(Color.parseColor("#333333"));
                Drawable nav_up= getResources().getDrawable(R.mipmap.up);
                Drawable nav_down = getResources().getDrawable(R.mipmap.down);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
                mTvSubject.setCompoundDrawables(null, null, nav_up, null);
                mTvSeries.setCompoundDrawables(null, null, nav_down, null);
            }
        });




        mScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // initPopupWindow reads only subjectData and position, so this value does not
                // change what the popup shows.
                int type = 2;
                initPopupWindow(type);
            }
        });

        mTvXiangshangtiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in: builds a signed query and opens the mini program. Logged out: starts
                // the one-tap login.
                if (IsLoginUtil.isLogin()) {
                    String phone = SPhelper.getString("phone");
                    //生成输入参数
                    long time = System.currentTimeMillis();
                    // Signature over the stored phone, a fixed salt and the current millisecond
                    // time. The same phone and time go into the path unhashed, so the receiver can
                    // rebuild the hash.
                    String code = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_SALT" + time);
                    //拉起微信
                    String appID = Constant.WXAPP_ID; // 填应用AppId
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, appID);

                    // Launch request for the release build of the mini program. The path carries
                    // the JSCODE, mobile and time values built above.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "pages/qbank/qbank?JSCODE="+code+"?mobile="+phone+"?time="+time;                   // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                } else {
                    // Starts asynchronously. Its token callbacks come later through
                    // mTokenResultListener.
                    onekeylogin();

                    // onTokenFailed reads this flag. A value of 1 makes a failed one-tap attempt
                    // fall back to LoginActivity.
                    SPhelper.save("oneclickloginfailed", 1);
                }

            }
        });


    }

    /**
     * Pull-to-refresh restarts at page 1 on whichever endpoint the current tab uses. A new page-1
     * response replaces the adapter instead of appending to it.
     */
    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
        mPage = 1;
        if (is_course){
            requestMineClass(provice + "", "", subject + "");
        }else {
            myCourse(provice + "", "", subject + "");
        }

    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request is sent. If the next page comes back empty, the callback
        // undoes the increment.
        mPage++;
        if (is_course){
            requestMineClass(provice + "", "", subject + "");
        }else {
            myCourse(provice+ "", "", subject + "");
        }

    }

    @Override
    public void initListener() {
        // The check keeps initListener safe to call more than once, since EventBus rejects a
        // second register of the same subscriber. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Receives the MsgEvent posted after a successful one-tap login. Other objects posting a
     * MsgEvent with the same payload trigger it as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        if (event.getObject().equals("OneKeyLogin")) {

            if (IsLoginUtil.isLogin()) {
                // Refreshes the cached profile fields, such as phone, which the mini-program
                // launch reads.
                getucenter();
            }

            if (is_course){
                requestMineClass(provice + "", "", subject + "");
            }else {
                myCourse(provice + "", "", subject + "");
            }
            // Runs right after the reload is sent. The reload's callback shows the list again if
            // it returns rows.
            mRecyClasses.setVisibility(View.GONE);
            mTvZhangweitues.setVisibility(View.VISIBLE);
            IsLoginUtil.isLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Loads the tab-1 list. type carries the series id and subject the subject id, and series is
     * sent empty in every case. Page 1 builds a new MyAdapter, while later pages append to the
     * existing one.
     */
    private void requestMineClass(String type, String series, String subject) {
        Log.d("BranchSchoolES资源", type + "--" + series + "--" + subject+"--"+SPhelper.getString("userid"));
        // The shared progress dialog is stopped only inside paseData, once the response has been
        // parsed.
        GloableConstant.getInstance().startProgressDialog(mContext);
        // Sends the stored user id and token along with the page and the filters. A subject of
        // "-1" (the entry added by courseSelect) is sent as an empty value, meaning no subject
        // filter.
        OkHttpUtils.post()
                .url(ApiUrl.USERCOURSE)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("page", "" + mPage)
                .addParams("series", "")
                .addParams("type", type)
                .addParams("subject", subject.equals("-1") ? "" : subject+"")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("BranchSchoolES资源", response);
                        UserCourseBean userCourseBean = JSON.parseObject(response, UserCourseBean.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // Status 200 with rows fills or extends the list. An empty 200 and a 203
                        // are treated alike: on a later page they roll mPage back, and on page 1
                        // they show the placeholder.
                        if (userCourseBean.getStatus_code() == 200) {
                            if (userCourseBean.getData() != null && userCourseBean.getData().size() > 0) {
                                mRecyClasses.setVisibility(View.VISIBLE);
                                mTvZhangweitues.setVisibility(View.GONE);
                                // A first page swaps in a fresh adapter and layout manager, so
                                // rows from an earlier filter are dropped rather than kept.
                                if (mPage == 1) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    mMyAdapter = new MyAdapter(mContext, userCourseBean.getData(), R.layout.item_class_user_course);

                                    mRecyClasses.setLayoutManager(linearLayoutManager);
                                    mRecyClasses.setAdapter(mMyAdapter);
                                } else {
                                    // If no first page has built an adapter yet, a later page's
                                    // rows are dropped.
                                    if (mMyAdapter != null) {
                                        mMyAdapter.addData(userCourseBean.getData());
                                        WcHLogUtils.I(mMyAdapter.getItemCount());
                                        mMyAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (mPage > 1) {
                                // Example: loadMore moved mPage from 2 to 3 and page 3 came back
                                // empty. mPage returns to 2, so the next loadMore asks for page 3
                                // again.
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                mRecyClasses.setVisibility(View.GONE);
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                            }
                        }else if (userCourseBean.getStatus_code() == 203){
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                mRecyClasses.setVisibility(View.GONE);
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }






    /**
     * Drops down a three-column grid of subjectData under mLinViewss, with the current position
     * marked as selected. Tapping a cell applies it at once: it stores the subject, reloads from
     * page 1 and syncs the strip.
     */
    protected void initPopupWindow(int type) {
        //创建PopupWindow实例
        View view = getLayoutInflater().inflate(R.layout.classesshaixuan, null);
        PopupWindow mPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        View vie = view.findViewById(R.id.view_class);
        RecyclerView recyclerView = view.findViewById(R.id.recytitle);
        Button btn_get = view.findViewById(R.id.btn_get);
        Button btn_back = view.findViewById(R.id.btn_back);
        TextView tv_popup_title = view.findViewById(R.id.title);

        // Shows the same subjectData list as the strip, including the added first entry, so index
        // i points to the same subject in both.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SubjectTypeAdapter testAdapter = new SubjectTypeAdapter(getActivity());
        testAdapter.setData(subjectData);
        testAdapter.setSelectedIndex(position);
        recyclerView.setAdapter(testAdapter);
        // A single tap chooses the subject. It also updates position, so the strip's adapter and
        // scroll follow the popup's choice.
        testAdapter.getOnClick(new SubjectTypeAdapter.setOnClick() {
            @Override
            public void setData(int i) {
                position = i;
                testAdapter.setSelectedIndex(i);
                testAdapter.notifyDataSetChanged();
                // Read after position is updated, so the request uses the subject just tapped.
                subject = subjectData.get(position).getId();
                mPage = 1;
                if (is_course){
                    requestMineClass(provice + "", "", subject + "");
                }else {
                    myCourse(provice + "", "", subject + "");
                }
                subjectAdapter.setSelectedIndex(position);
                subjectAdapter.notifyDataSetChanged();
                // Scrolls the strip so the chosen subject is in view after the popup closes.
                mScreenRecy.getLayoutManager().scrollToPosition(position);
                mPopupWindow.dismiss();
            }
        });

        // Both buttons are hidden, so their listeners below fire only if the layout shows them
        // again.
        btn_get.setVisibility(View.GONE);
        btn_back.setVisibility(View.GONE);
        // Applies the current position in the same way as a grid tap, but does not scroll the
        // strip.
        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subject = subjectData.get(position).getId();
                mPage = 1;
                if (is_course){
                    requestMineClass(provice + "", "", subject + "");
                }else {
                    myCourse(provice + "", "", subject + "");
                }
                subjectAdapter.setSelectedIndex(position);
                subjectAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();

            }
        });

        // The layout's view_class area closes the popup without changing the filter.
        vie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();

            }
        });

        // Together with the focusable flag in the constructor, a touch outside the popup also
        // closes it.
        mPopupWindow.setOutsideTouchable(true);
        //显示PopupWindow
        mPopupWindow.showAsDropDown(mLinViewss);

    }



    /***
     * 进行一键登陆
     */
    private void onekeylogin() {
        // UI type 6 is passed on to BaseUIConfig.init, which chooses the look of the authorization
        // page.
        mUIType = 6;

        // Has to run before BaseUIConfig.init, because it creates the mPhoneNumberAuthHelper that
        // init receives.
        sdkInit("YOUR_AUTH_SDK_SECRET");
        mUIConfig = BaseUIConfig.init(mUIType, getActivity(), mPhoneNumberAuthHelper);
        oneKeyLogin();
    }


    /**
     * Builds the token listener and registers it with the helper together with the SDK secret.
     * Both callbacks hide the loading dialog and detach the listener once they finish handling the
     * result.
     */
    public void sdkInit(String secretInfo) {
        // Either callback can fire after the authorization page opens. On success the token goes
        // on to getResultWithToken for the server-side login.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    Log.i(TAG, "唤起授权页成功：" + tokenRet.getCode());
                    // This code is only logged. It does not detach the listener, so later codes
                    // still reach this callback.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    // Only this code carries a token to exchange. The listener is then cleared, so
                    // later SDK callbacks do not reach this fragment.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any failure code except 700000 shows a toast. If the flag saved by the mini-program
            // click is 1, LoginActivity also opens with request code 1002.
            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                hideLoadingDialog();
                try {

                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 is excluded, so it closes without the toast or the LoginActivity
                    // fallback.
                    if (!"700000".equals(tokenRet.getCode())) {

                        Toast.makeText(mContext.getApplicationContext(), "一键登录失败,请稍后重试或使用其他方式登录", Toast.LENGTH_SHORT).show();
                        if (SPhelper.getInt("oneclickloginfailed")==1){
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivityForResult(intent,1002);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try block, so the listener is detached even when parsing the
                // failure JSON throws.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }

        };

        // Stores the helper in the field that BaseUIConfig.init and oneKeyLogin use next.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
    }


    /**
     * Gets the helper again with the application context and the listener from sdkInit. It applies
     * the page config, then asks for a token with a 5000 timeout.
     */
    private void oneKeyLogin() {

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext.getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        getLoginToken(5000);
    }

    /**
     * The spinner opens right after the request. Both token callbacks close it.
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeOut);
        String content = "正在唤起授权页";
        showLoadingDialog(content);

    }

    /**
     * Creates one dialog the first time and reuses it after that, changing only the message. It is
     * cancelable, so the user can dismiss it while the page loads.
     */
    public void showLoadingDialog(String message) {
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        }

        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();

    }

    /**
     * Does nothing if showLoadingDialog never created the dialog.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Exchanges the SDK token for the app's login. It reads the token field of the phone-number
     * result, closes the authorization page and posts it as AccessToken along with device and app
     * version data.
     */
    public void getResultWithToken(String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                // The phone-number exchange blocks, so it runs on the executor. Only the UI and
                // network follow-up is posted back to the main thread. getActivity() returns null
                // if the fragment is detached by then, and nothing is posted in that case.
                final String result = MockRequest.getPhoneNumber(token);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only masked values are logged, never the result itself.
                        Log.d("登陆成功：", result == null || result.isEmpty() ? "" : "***");
                        JSONObject resultJson;
                        try {
                            // A result that is not JSON, or has no token field, throws
                            // JSONException. The exception is only printed, so the authorization
                            // page stays open.
                            resultJson = new JSONObject(result);
                            String account = resultJson.getString("token");
                            Log.d("account：", account.isEmpty() ? "" : "***");
                            mPhoneNumberAuthHelper.quitLoginPage();
                            OkHttpUtils.post()
                                    .url(ApiUrl.NUMBERLOGIN)
                                    .addParams("AccessToken", account + "")
                                    .addParams("systemtype", DensityUtil.getSystemModel())
                                    .addParams("systemversion", DensityUtil.getSystemVersion())
                                    .addParams("appversion", "" + DensityUtil.packageVersion(mContext))
                                    .addParams("ops", "a")
                                    .build()
                                    .execute(new MyCallback(mContext) {
                                        @Override
                                        public void paseData(String response) {
                                            Log.d("OneKeyLoginActivityES", response);
                                            LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                                            // Credentials are saved only when both the status is
                                            // 200 and DensityUtil.isFastClick() returns true. Any
                                            // other status shows the server's message.
                                            if (loginBean.getStatus_code() == 200) {
                                                if (DensityUtil.isFastClick()) {
                                                    SPhelper.save("userid", loginBean.getData().getUser_id());
                                                    SPhelper.save("avatar", loginBean.getData().getAvatar());
                                                    SPhelper.save("token", loginBean.getData().getToken());
                                                    SPhelper.save("name", loginBean.getData().getNick_name());

                                                    // Posts two events, a plain String and a MsgEvent.
                                                    // This fragment's onMsgEvent handles only the
                                                    // MsgEvent and compares its payload to
                                                    // "OneKeyLogin".
                                                    EventBus.getDefault().post("OneKeyLogin");
                                                    EventBus.getDefault().post(new MsgEvent("OneKeyLogin"));
                                                    // Runs after the events are posted, so subscribers
                                                    // on the posting thread run before edition is saved.
                                                    SPhelper.save("edition",2);

                                                }
                                            } else {
                                                ToastUtil.showShortToast(mContext, loginBean.getMessage());
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }





    /**
     * Fetches the profile with a bearer token and copies its fields into SPhelper. If the status
     * is not 200, nothing is saved.
     */
    private void getucenter() {
        OkHttpUtils.post()
                .url(ApiUrl.MYUCENTER)
                .addParams("user_id", SPhelper.getString("userid"))
                .addHeader("authorization", "bearer " + SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("UserInfoES个人中心", response);
                        UcenterBean Bean = JSON.parseObject(response, UcenterBean.class);
                        if (Bean.getStatus_code() == 200) {
                            SPhelper.save("phone", Bean.getData().getMobile());
                            SPhelper.save("name", Bean.getData().getNick_name());
                            SPhelper.save("qq", Bean.getData().getQq());
                            SPhelper.save("school", Bean.getData().getSchool());
                            SPhelper.save("profession", Bean.getData().getMajor());
                            SPhelper.save("graduateTime", Bean.getData().getGraduationtime());
                            SPhelper.save("avatar", Bean.getData().getAvatar());
                            // Kept in a field and also saved. A classnum of 0 leaves the
                            // previously saved classnum and classids unchanged.
                            mClassnum = Bean.getData().getClassnum();
                            if (mClassnum != 0) {
                                SPhelper.save("classnum", mClassnum);
                                SPhelper.save("classids", Bean.getData().getClassid());
                            }
                            // Saved whatever classnum is.
                            SPhelper.save("classtype", Bean.getData().getClasstype());

                        }
                    }
                });
    }

    /**
     * Builds the two tabs and attaches two selection listeners. The first one switches the
     * endpoint and reloads. The second moves one shared white 17sp TextView onto whichever tab is
     * selected.
     */
    private void typeList() {

        //        显示tab布局中的文字和颜色
        for (int i = 0; i < listType.length; i++) {
            // The first tab added becomes selected, which is why the selected position read below
            // is 0.
            mTypeTab.addTab(mTypeTab.newTab().setText(listType[i]));
        }
//        tab切换事件监听
        mTypeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Resets to page 1 and sets is_course before loading, because the loader's callback
            // reads mPage. Tab 1 also shows the series and subject filter rows.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPage = 1;
                // Tab 0 hides the filter rows, since its myCourse request sends no filter values.
                if (tab.getPosition() == 0) {
                    is_course = false;
                    myCourse(provice+ "", "", subject + "");
                    mBranchLl.setVisibility(View.GONE);
                    mBranchrL.setVisibility(View.GONE);
                } else {
                    is_course = true;
                    requestMineClass(provice + "", "", subject + "");
                    mBranchLl.setVisibility(View.VISIBLE);
                    mBranchrL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 获取选择的tab标签
        TabLayout.Tab tabAt = mTypeTab.getTabAt(mTypeTab.getSelectedTabPosition());
        // One TextView serves every tab: it is attached to the selected tab and removed from the
        // one being left.
        final TextView inflate = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_layout, null);//自定义的布局
        inflate.setTextSize(17.0F);  //选择状态的字体大小
        inflate.setTextColor(Color.parseColor("#FFFFFF"));
        inflate.setText(tabAt.getText());
        // Set directly, because the initial selection happened before any listener was added.
        tabAt.setCustomView(inflate);
//        tab切换正在切换事件监听
        mTypeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //            选择的tab
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the text changes. The same TextView object moves to the new tab.
                inflate.setText(tab.getText());
                tab.setCustomView(inflate);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Frees the shared TextView, so the newly selected tab can take it as its custom
                // view.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Gets the filter options, then creates the series and subject adapters, sets the default
     * series and subject, and finally loads page 1. If the response is null or has no groups, it
     * returns early and no list request is sent.
     */
    private void courseSelect() {
        OkHttpUtils.post()
                .url(ApiUrl.SCREENZSB)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("BranchSchoolES", response);
                        // A null response ends here, so no list request is ever sent.
                        if (response == null)
                            return;
                        ScreenBean screenBean = JSON.parseObject(response, ScreenBean.class);
                        // An empty group list also stops here. In that case provice and subject
                        // keep their default of 0.
                        if (screenBean == null || screenBean.getData().size() <= 0)
                            return;
                        List<ScreenBean.DataBeanX> data = screenBean.getData();
                        // A later group with the same param replaces an earlier one, so only the
                        // last series group and the last subject group are used.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getParam().equals("series")) {
                                seriesData = data.get(i).getData();
                            } else if (data.get(i).getParam().equals("subject")) {
                                subjectData = data.get(i).getData();
                            }
                        }
                            // This block runs once after the loop. It builds the adapters and
                            // sets provice to the first series id.
                            if (seriesData != null && seriesData.size() > 0) {
                                provice = seriesData.get(0).getId();
                                branchTypeAdapter = new BranchTypeAdapter(getActivity());
                                branchTypeAdapter.setData(seriesData);
                                branchTypeAdapter.getOnClick(new BranchTypeAdapter.setOnClick() {
                                    @Override
                                    public void setData(int i) {
                                        // Picking a series resets to page 1 and reloads the
                                        // current tab. The subject stays as it was.
                                        provice = seriesData.get(i).getId();
                                        branchTypeAdapter.setSelectedIndex(i);
                                        branchTypeAdapter.notifyDataSetChanged();
                                        mPage = 1;
                                        if (is_course){
                                            requestMineClass(provice + "", "", subject + "");
                                        }else {
                                            myCourse(provice + "", "", subject + "");
                                        }
                                    }
                                });
                            }
                            if ((subjectData != null && subjectData.size() > 0)) {
                                // Adds an entry with id -1 at the front. It becomes the default
                                // subject, and requestMineClass sends it as an empty subject.
                                // Because it was added, popup and strip indices start one place
                                // after the server's list.
                                subjectData.add(0, new ScreenBean.DataBeanX.DataBean(-1, "不限"));
                                // subject becomes -1, the id of the entry just added.
                                subject = subjectData.get(0).getId();
                                subjectAdapter = new BranchTypeAdapter(getActivity());
                                // The subject adapter fills the strip by default, which matches
                                // the subject header's initial style.
                                mScreenRecy.setAdapter(subjectAdapter);
                                subjectAdapter.setData(subjectData);
                                subjectAdapter.getOnClick(new BranchTypeAdapter.setOnClick() {
                                    @Override
                                    public void setData(int i) {
                                        position = i;
                                        subject = subjectData.get(i).getId();
                                        subjectAdapter.setSelectedIndex(i);
                                        subjectAdapter.notifyDataSetChanged();
                                        mPage = 1;
                                        if (is_course){
                                            requestMineClass(provice + "", "", subject + "");
                                        }else {
                                            myCourse(provice + "", "", subject + "");
                                        }
                                    }
                                });

                            }
                        // Initial load. is_course is still false, so this goes through myCourse
                        // for tab 0.
                        mPage = 1;
                        if (is_course){
                            requestMineClass(provice + "", "", subject + "");
                        }else {
                            myCourse(provice + "", "", subject + "");
                        }
                    }
                });
    }

    /**
     * Loads the tab-0 list. Only the user id, page and token change between calls, because series,
     * type and subject are always sent as empty strings. Page handling follows requestMineClass.
     */
    private void myCourse(String provice, String series, String subject) {
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post()
                .url(ApiUrl.MYCOURSEZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("page", "" + mPage)
                .addParams("series", "")
                .addParams("type", "")
                .addParams("subject", "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("MineCourseES", response);
                        CourseListBean courseListBean = JSON.parseObject(response, CourseListBean.class);
                        // Stopped after parsing. A response that fastjson cannot parse throws
                        // before this line, and the dialog is left open.
                        GloableConstant.getInstance().stopProgressDialog1();
                        if (courseListBean.getStatus_code() == 200) {
                            // Counts as having rows only if the first item has a non-null name. A
                            // list whose first item has no name is treated like an empty page.
                            if (courseListBean.getData() != null && !courseListBean.getData().isEmpty()
                                    && courseListBean.getData().get(0).getName() != null) {
                                mRecyClasses.setVisibility(View.VISIBLE);
                                mTvZhangweitues.setVisibility(View.GONE);
                                if (mPage == 1) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    myCourseAdapter = new MyCourseAdapter(mContext, courseListBean.getData(), R.layout.item_class_user_course);
                                    mRecyClasses.setLayoutManager(linearLayoutManager);
                                    mRecyClasses.setAdapter(myCourseAdapter);
                                } else {
                                    if (myCourseAdapter != null) {
                                        myCourseAdapter.addData(courseListBean.getData());
                                        WcHLogUtils.I(myCourseAdapter.getItemCount());
                                        myCourseAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (mPage > 1) {
                                // Same rollback as in requestMineClass: an empty later page
                                // returns mPage to the last page that had rows.
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                mRecyClasses.setVisibility(View.GONE);
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                            }
                        } else if (courseListBean.getStatus_code() == 203) {
                            if (mPage > 1) {
                                mPage--;
                                Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                mRecyClasses.setVisibility(View.GONE);
                                mTvZhangweitues.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Selecting tab 0 when it is already selected raises only onTabReselected, which does nothing,
     * so no reload runs in that case.
     */
    public void setMyCourse() {
        mTypeTab.getTabAt(0).select();
    }

    /**
     * Binds rows for the tab-1 list. Tapping a row opens MyNewCoursesActivity with the course's
     * fields as string extras.
     */
    class MyAdapter extends BaseRecyclerAdapter<UserCourseBean.DataBean> {
        public MyAdapter(Context context, List<UserCourseBean.DataBean> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final UserCourseBean.DataBean data, int position) {

            holder.setText(R.id.class_name, data.getName());
            holder.setText(R.id.class_time, data.getKeshi());
            ImageView classType = holder.getView(R.id.class_type);
            TextView sectionName = holder.getView(R.id.section_name);
            ProgressBar progressBar = holder.getView(R.id.view_bar);
            TextView sectionDays = holder.getView(R.id.section_days);
            ImageView classImg = holder.getView(R.id.class_img);

            // The percentage label and the progress bar both show learn_percent.
            holder.setText(R.id.view_bar_num, data.getLearn_percent() + "%");
            progressBar.setProgress(data.getLearn_percent() != 0 ? data.getLearn_percent() : 0);
            GlideUtils.showCornerdp5(mContext, data.getImages(), classImg, R.mipmap.zhanweitu);
            LinearLayout gif = holder.getView(R.id.ll_livein);
            // An is_live of 1 shows the animated live badge. Every other value hides it.
            if (data.getIs_live() == 1) {
                gif.setVisibility(View.VISIBLE);
                GifView gifImageView = holder.getView(R.id.open_gif);
                gifImageView.setMovieResource(R.raw.picture);
            } else {
                gif.setVisibility(View.GONE);
            }

            holder.setOnClickListener(R.id.item_mine_class, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The goods id is sent under both id and course_id.
                    intent.putExtra("id", data.getGoods_id() + "");
                    intent.putExtra("progress", data.getLearn_percent() + "");
                    intent.putExtra("name", data.getName());
                    intent.putExtra("course_id", data.getGoods_id() + "");
                    intent.putExtra("is_buy", data.getIs_buy() + "");
                    intent.putExtra("covermap", data.getImages());
                    intent.putExtra("type", data.getType() + "");
                    intent.setClass(mContext, MyNewCoursesActivity.class);
                    BranchSchoolFragment.this.startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds rows for the tab-0 list. The purchase state is_buy decides both the expiry note and
     * where a tap leads.
     */
    class MyCourseAdapter extends BaseRecyclerAdapter<CourseListBean.DataBean> {
        public MyCourseAdapter(Context context, List<CourseListBean.DataBean> data, int itemLayoutId) {
            super(context, data, itemLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, final CourseListBean.DataBean data, int position) {

            holder.setText(R.id.class_name, data.getName());
            // Removes the "课程周期:" (course period) label text, so only the value is shown.
            holder.setText(R.id.class_time, data.getKeshi().replace("课程周期:", ""));
            ImageView classType = holder.getView(R.id.class_type);
            TextView sectionName = holder.getView(R.id.section_name);
            ProgressBar progressBar = holder.getView(R.id.view_bar);
            TextView sectionDays = holder.getView(R.id.section_dayss);
            ImageView classImg = holder.getView(R.id.class_img);
            holder.setText(R.id.view_bar_num, data.getLearn_percent() + "%");
            progressBar.setProgress(data.getLearn_percent() != 0 ? data.getLearn_percent() : 0);
            GlideUtils.showCornerdp5(mContext, data.getImages(), classImg, R.mipmap.zhanweitu);
            LinearLayout gif = holder.getView(R.id.ll_livein);
            if (data.getIs_live() == 1) {
                gif.setVisibility(View.VISIBLE);
                GifView gifImageView = holder.getView(R.id.open_gif);
                gifImageView.setMovieResource(R.raw.picture);
            } else {
                gif.setVisibility(View.GONE);
            }

            // 1 hides the expiry note, and 2 shows it in red. Any other value leaves the note as
            // the recycled view last had it.
            if (data.getIs_buy() == 1) {
                sectionDays.setVisibility(View.GONE);
            } else {
                if (data.getIs_buy() == 2) {
                    sectionDays.setText("课程已到期请重新购买");
                    sectionDays.setTextColor(Color.parseColor("#FA674A"));
                    sectionDays.setVisibility(View.VISIBLE);
                }
            }

            holder.setOnClickListener(R.id.item_mine_class, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1 opens the learning page with the full set of extras. Any value other than
                    // 1 or 2 makes the tap do nothing.
                    if (data.getIs_buy() == 1){
                        Intent intent = new Intent();
                        intent.putExtra("id", data.getGoods_id() + "");
                        intent.putExtra("progress", data.getLearn_percent() + "");
                        intent.putExtra("name", data.getName());
                        intent.putExtra("course_id", data.getGoods_id() + "");
                        intent.putExtra("is_buy", data.getIs_buy() + "");
                        intent.putExtra("covermap", data.getImages());
                        intent.putExtra("type", data.getType() + "");
                        intent.setClass(mContext, MyNewCoursesActivity.class);
                        BranchSchoolFragment.this.startActivity(intent);
                    }else if (data.getIs_buy() == 2){
                        // expired course: open the course detail page
                        Intent intent = new Intent();
                        intent.putExtra("course_id", data.getGoods_id() + "");
                        intent.putExtra("type", data.getType() + "");
                        intent.setClass(mContext, CoursesDetialActivity.class);
                        BranchSchoolFragment.this.startActivity(intent);
                    }
                }
            });
        }
    }

}
