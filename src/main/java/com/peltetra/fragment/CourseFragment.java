/*
 * Shows a paged course list, plus subject tabs built from a filter request, and lets the user
 * narrow the list with a bottom filter dialog. initData registers for EventBus, loads page 1 with
 * the region, type and subject values stored in SPhelper, and fetches the filter groups that build
 * the pager tabs. mPage is the only paging state: pull-to-refresh resets or increments it, and the
 * response rolls it back when a later page is empty. The dropdown popup and the pager share the
 * position field, so each one shows the subject the other last chose. When the user is not logged
 * in, tapping my courses starts the one-tap login SDK; a successful server login stores the
 * credentials and posts "OneKeyLogin", which Event turns into a page 1 reload.
 */
package com.peltetra.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.guideview.GuideViewHelper;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.LoginActivity;
import com.peltetra.adapter.ChoiceAdapter;
import com.peltetra.adapter.SubjectTypeAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.LoginBean;
import com.peltetra.fragment.course.CourseListFragment;
import com.peltetra.kecheng.activity.MineCourseActivity;
import com.peltetra.kecheng.activity.SearchActivity;
import com.peltetra.kecheng.adapter.CourseListAdapter;
import com.peltetra.kecheng.bean.GridItemBean;
import com.peltetra.kecheng.bean.NewCourseBean;
import com.peltetra.kecheng.bean.ScreenBean;
import com.peltetra.kecheng.utils.WcHLogUtils;
import com.peltetra.oneclicklogin.BaseUIConfig;
import com.peltetra.oneclicklogin.ExecutorManager;
import com.peltetra.oneclicklogin.MockRequest;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseFragment extends BaseFragment  {

    /**
     * Tab strip that course_select links to mPager once the subject group has arrived.
     */
    @BindView(R.id.course_tab)
    TabLayout  mTab;
    @BindView(R.id.course_pager)
    ViewPager mPager;
    /**
     * Stays null until course_select receives a non-empty subject group; setType dereferences it.
     */
    private MyViewPageAdapter myViewPageAdapter ;
    private GuideViewHelper helper;
    /**
     * The subject group's entries with a "不限" entry (id -1) inserted at index 0 by course_select.
     * The pager adapter and the subject popup both read this list, so a pager position and a popup
     * index refer to the same entry.
     */
    private List<ScreenBean.DataBeanX.DataBean> list;
    @BindView(R.id.guide_mycourse)
    LinearLayout mGuideMycourse;
    private int tabFlag = 0;

    @BindView(R.id.tv_courseNum)
    TextView tvCourseNum;

    @BindView(R.id.course_recycler)
    RecyclerView courseRecycler;

    @BindView(R.id.rl_mycourse)
    RelativeLayout rlMycourse;

    @BindView(R.id.shurukuang)
    RelativeLayout mShurukuang;
    @BindView(R.id.shousuo)
    RelativeLayout mShousuo;
    @BindView(R.id.course_all)
    RelativeLayout MCourseAll;

    /**
     * Replaced whenever page 1 arrives and appended to for each later page.
     */
    public CourseListAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_course;
    }

    private boolean isFirst=false;

    @Override
    public void initListener() {

    }

    @BindView(R.id.shaixuan)
    RelativeLayout mShaixuan;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData() {
        // initData can run again on the same instance, and EventBus throws if a subscriber
        // registers twice, so it registers only when not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clears the stored filter-dialog flag at start-up; the dialog's dismiss listener clears
        // it the same way.
        SPhelper.save("shaixuan",false);
        isFirst = true;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        courseRecycler.setLayoutManager(gridLayoutManager);
        initListeneres();
            // mPage is still 1 here, so this first response builds a new CourseListAdapter rather
            // than appending.
            requestClass(SPhelper.getString("typeid"));

        // 课程输入框
        mShurukuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                intent.putExtra("type","1");
                // Opens the search screen in course mode ("type" extra "1") with request code 1.
                startActivityForResult(intent,1);

            }
        });

        //课程筛选
        mShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupWindow();
            }
        });

        MCourseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current pager index so the popup highlights the subject on screen.
                initPopupWindows(position);
            }
        });
        // Runs right after the list request; the two responses are handled independently and may
        // arrive in either order.
        course_select();
    }

    private void initListeneres() {
        // Refresh sets mPage to 1 so the response rebuilds the adapter. Load-more increments mPage
        // first, and requestClass decrements it again if that page comes back empty: from page 2,
        // load-more requests page 3, and an empty page 3 puts mPage back to 2.
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                mPage = 1;
                requestClass(SPhelper.getString("typeid"));
            }

            @Override
            public void loadMore() {
                mPage++;
                requestClass(SPhelper.getString("typeid"));
            }
        });
    }

    /**
     * Runs on the main thread for every object posted on the default bus. Only objects whose
     * toString equals "OneKeyLogin" reload page 1, which then goes out with the token that
     * getResultWithToken just saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Object message){
        if (message.toString().equals("OneKeyLogin")){
            Log.d("MyFragmentSSSS1","開始");
            mPage = 1;
            requestClass(SPhelper.getString("typeid"));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirst = false;
        // Pairs with the registration in initData so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_mycourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mycourse:
                // Logged in: hide the guide overlay and open the user's courses. Otherwise start
                // one-tap login and set "oneclickloginfailed" to 1; the token-failure callback
                // reads this value to send the user on to LoginActivity.
                if (IsLoginUtil.isLogin()) {
                    //点击之后
                    mGuideMycourse.setVisibility(View.GONE);

                    startActivity(new Intent(mContext, MineCourseActivity.class));
                } else {
                    onekeylogin();
                    SPhelper.save("oneclickloginfailed",1);
                }
                break;
            default:
                break;
        }
    }
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite pulltorefresh;
    /**
     * 1-based page number sent as "page"; changed only by refresh, load-more, the one-tap login
     * event and the empty-page rollback.
     */
    private int mPage = 1;
    private String mPageSize = "10";
    private List<NewCourseBean.DataBean.AllcourseBean> nomajor;

    /**
     * 请求班级列表
     *
     * @param typeid
     */
    private void requestClass(String typeid) {
        // The shared progress dialog is closed in paseData once a response has been parsed.
        GloableConstant.getInstance().startProgressDialog(mContext);
        // Every filter value comes from SPhelper keys that the filter dialog writes; the type
        // argument is read from "typeid" by every caller.
        OkHttpUtils.post().url(ApiUrl.KECHENGLIEBIAOZSB).addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("page", "" + mPage)
                .addParams("series", "" + SPhelper.getString("regionid"))
                .addParams("type", "" + typeid)
                .addParams("subject", "" + SPhelper.getString("subjectid"))
                .addParams("p", SPhelper.getString("regionids"))
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext, ApiUrl.KECHENGLIEBIAOZSB) {
            @Override
            public void paseData(String response) {
                Log.d("CourseFragmentES", response);
                NewCourseBean newClass = JSON.parseObject(response, NewCourseBean.class);
                // Both indicators are stopped on every parsed response, whether it came from a
                // refresh or from a load-more.
                pulltorefresh.finishLoadMore();
                pulltorefresh.finishRefresh();
                GloableConstant.getInstance().stopProgressDialog1();
                // Status 200 with courses: page 1 replaces the adapter and later pages append.
                // Status 200 with no courses, or 203: past page 1 the page number rolls back with
                // a "no more data" toast, and on page 1 the empty view is shown. Any other status
                // only stops the indicators and the dialog.
                if (newClass.getStatus_code() == 200) {
                    // The user's own course count comes with every page and is also saved under
                    // "numberofcourses".
                    tvCourseNum.setText(newClass.getData().getMy_course_num() + "");
                    SPhelper.save("numberofcourses",newClass.getData().getMy_course_num() + "");
                    if (newClass.getData().getAllcourse() != null && newClass.getData().getAllcourse().size() > 0) {
                            if (mPage == 1) {
                                newClass.getData().getAllcourse();
                                // A fresh adapter drops every earlier page, which is how a refresh
                                // or a new filter clears the list.
                                adapter = new CourseListAdapter(mContext,newClass.getData().getAllcourse(), R.layout.item_course_list);
                                courseRecycler.setAdapter(adapter);
                            } else {
                                // A later page can arrive before any first page has built an
                                // adapter; those items are then skipped.
                                if (adapter != null) {
                                    adapter.addData(newClass.getData().getAllcourse());
                                    WcHLogUtils.I(adapter.getItemCount());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            pulltorefresh.showView(ViewStatus.CONTENT_STATUS);
                    } else {
                        if (mPage > 1) {
                            // Undoes the increment from loadMore so that the next load-more asks
                            // for this same page again.
                            mPage--;
                            Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                        }
                    }
                } else if (newClass.getStatus_code() == 203) {
                    if (mPage > 1) {
                        mPage--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        //没有班级
                        pulltorefresh.showView(ViewStatus.EMPTY_STATUS);
                    }
                }
            }
        });
    }

    /**
     * 筛选弹窗
     */
    protected void initPopupWindow() {
        // Bottom-aligned, full-width dialog that is shown empty and filled in once the SCREENZSB
        // response arrives.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View rootView = View.inflate(getActivity(), R.layout.kechengshaixuan, null);
        WindowManager.LayoutParams layoutParams =
                dialog.getWindow().getAttributes();
        // Set on the window attributes before show so the open and close animations apply.
        layoutParams.windowAnimations = R.style.Popupwindow; // 添加动画
        RecyclerView recytitle = rootView.findViewById(R.id.recytitle);
        TextView btn_get = rootView.findViewById(R.id.btn_get);
        TextView btn_back = rootView.findViewById(R.id.btn_back);
        LinearLayout ll_back = rootView.findViewById(R.id.ll_back);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Every way of closing the dialog, including after confirming, resets the stored
        // "shaixuan" flag.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SPhelper.save("shaixuan",false);
                dialog.dismiss();
            }
        });

        // Flattened grid data: each group contributes a header item carrying its group number,
        // followed by one item per option with that same number. For groups A (two options) and B
        // (one option) the list is A-header, A1, A2, B-header, B1, tagged 1, 1, 1, 2, 2.
        List<GridItemBean> mData = new ArrayList<>();


        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post().url(ApiUrl.SCREENZSB).build().execute(new MyCallback(mContext, ApiUrl.SCREENZSB) {
            @Override
            public void paseData(String response) {
                Log.d("CourseFragmentES", response);
                ScreenBean gridItemBean = JSON.parseObject(response, ScreenBean.class);
                GloableConstant.getInstance().stopProgressDialog1();
                int titNum;
                for (int i = 0; i < gridItemBean.getData().size(); i++) {
                    // Groups are numbered from 1, which is the number getMultiChoiceItems and
                    // getMultiChoiceItem are later asked for.
                    titNum = i + 1;
                    mData.add(new GridItemBean(titNum, gridItemBean.getData().get(i).getTitle()));
                    for (int j = 0; j < gridItemBean.getData().get(i).getData().size(); j++) {
                        mData.add(new GridItemBean(titNum, gridItemBean.getData().get(i).getData().get(j).getId() + "", gridItemBean.getData().get(i).getData().get(j).getTitle() + ""));
                    }
                }
                Log.d("TAG", "筛选: "+new Gson().toJson(mData));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                final ChoiceAdapter choiceAdapter = new ChoiceAdapter(mContext, mData);
                recytitle.setLayoutManager(gridLayoutManager);
                recytitle.setAdapter(choiceAdapter);
                // Items of view type 0 take one of the three columns; every other type fills a
                // whole row.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override //有两个layout，分别占一列和占三列
                    public int getSpanSize(int position) {
                        Integer viewType = choiceAdapter.getItemViewType(position);
                        if (viewType != null && viewType == 0) {
                            return 1;
                        } else {
                            return 3;
                        }
                    }
                });

                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back area closes the dialog without saving anything.
                        dialog.dismiss();
                    }
                });

                btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the choices in the adapter and keeps the dialog open.
                        choiceAdapter.clearChoice();
                    }
                });

                btn_get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("CourseFragmentES", "regionid:" + SPhelper.getString("regionid") + "——typeid:" +
                                SPhelper.getString("typeid") + "——subjectid:" +
                                SPhelper.getString("subjectid") + "——regionname:" +
                                SPhelper.getString("regionname") + "——typename:" + SPhelper.getString("typename") + "——subjectname:" + SPhelper.getString("subjectname"));
                        //点击确定将第一列 第二列 第三列的选中的存起来
                        if ((choiceAdapter.getMultiChoiceItems(1) != null && choiceAdapter.getMultiChoiceItems(1).length() > 0)
                                || (choiceAdapter.getMultiChoiceItems(2) != null && choiceAdapter.getMultiChoiceItems(2).length() > 0)
                                || (choiceAdapter.getMultiChoiceItems(3) != null && choiceAdapter.getMultiChoiceItems(3).length() > 0)) {
                            //存入区域
                            SPhelper.save("regionname", choiceAdapter.getMultiChoiceItems(1) + "");
                            // The plural getter feeds the *name keys and the singular getter the
                            // *id keys; requestClass sends only the id keys.
                            SPhelper.save("regionid", choiceAdapter.getMultiChoiceItem(1) + "");
                            //存入类型
                            SPhelper.save("typename", choiceAdapter.getMultiChoiceItems(2) + "");
                            SPhelper.save("typeid", choiceAdapter.getMultiChoiceItem(2) + "");
                            //存入科目
                            SPhelper.save("subjectid", choiceAdapter.getMultiChoiceItem(3) + "");
                            SPhelper.save("subjectname", choiceAdapter.getMultiChoiceItems(3) + "");
                            //请求班级列表
                            requestClass(SPhelper.getString("typeid"));
                            // Dismissing here also resets "shaixuan" through the dismiss listener.
                            dialog.dismiss();
                        } else {
                            // Nothing is saved or requested while no group has a choice.
                            Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Scales the host activity window's opacity; 1f restores it fully.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 一键登录
     */
    private void onekeylogin() {
        // sdkInit must run first: it creates mTokenResultListener and mPhoneNumberAuthHelper,
        // which BaseUIConfig.init receives and which oneKeyLogin reuses.
        mUIType = 6;
        sdkInit("YOUR_AUTH_SDK_SECRET");
        //获取授权页配置对象
        mUIConfig = BaseUIConfig.init(mUIType, getActivity(), mPhoneNumberAuthHelper);

        oneKeyLogin();
    }

    private int mUIType;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private ProgressDialog mProgressDialog;

    private BaseUIConfig mUIConfig;

    /**
     * Builds the result listener, then creates the helper, turns on SDK logging and supplies the
     * key. On success, code "600001" is only logged, and code "600000" passes the token to
     * getResultWithToken and then detaches the listener. On failure, any code except "700000"
     * shows a toast and, if "oneclickloginfailed" is 1, opens LoginActivity with request code
     * 1002; the listener is detached after every failure. A result that cannot be parsed is
     * printed and otherwise skipped.
     */
    public void sdkInit(String secert) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The spinner from getLoginToken is hidden on every success callback, including
                // codes that only log.
                CourseFragment.this.hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    Log.i("CourseFragment", "唤起授权页成功：" + tokenRet.getCode());
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("CourseFragment", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("CourseFragment", "获取token成功：" + tokenRet.getCode());
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("CourseFragment", "获取token失败：" + s);
                CourseFragment.this.hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if (!"700000".equals(tokenRet.getCode())) {
                        Toast.makeText(CourseFragment.this.mContext.getApplicationContext(), "一键登录失败,请稍后重试或使用其他方式登录", Toast.LENGTH_SHORT).show();
                        // onViewClicked is the only place in this class that writes this value,
                        // and it sets it to 1.
                        if (SPhelper.getInt("oneclickloginfailed")==1){
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivityForResult(intent, 1002);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // 初始化SDK
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
        // 打开sdk日志log
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        //输入密钥初始化
        mPhoneNumberAuthHelper.setAuthSDKInfo(secert);

    }

    /**
     * Applies the auth page styling prepared by BaseUIConfig.init, then requests the token with a
     * 5000 ms limit.
     */
    private void oneKeyLogin() {
        //初始化SDK
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext.getApplicationContext(), mTokenResultListener);
        //配置授权页面样式
        mUIConfig.configAuthPage();
        //拉起授权页，超时时间5000ms
        getLoginToken(5000);

    }

    /**
     * 拉起授权页
     *
     * @param timeOut 拉授权页超时时间。
     */
    public void getLoginToken(int timeOut) {
        // The token request starts before the spinner is shown; both token callbacks hide it.
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeOut);
        this.showLoadingDialog("正在唤起授权页");
    }

    /**
     * MockRequest.getPhoneNumber runs on an ExecutorManager thread, then the work returns to the
     * UI thread. It stops early if the fragment is no longer attached to an activity. The result's
     * "token" field is posted to NUMBERLOGIN along with the device model, OS version and app
     * version. If the result has no "token" field, the JSONException skips both quitLoginPage and
     * the upload.
     */
    public void getResultWithToken(final String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(token);
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("登陆成功：", "***");
                        try {
                            JSONObject obj = new JSONObject(result);
                            String account = obj.getString("token");
                            Log.d("account：", "***");
                            //用这个方式关闭隐藏授权页
                            mPhoneNumberAuthHelper.quitLoginPage();
                            //上传后台
                            OkHttpUtils.post().url(ApiUrl.NUMBERLOGIN).addParams("AccessToken",account+"")
                                    .addParams("systemtype", DensityUtil.getSystemModel()).addParams("systemversion",DensityUtil.getSystemVersion())
                                    .addParams("appversion",DensityUtil.packageVersion(mContext)+"")
                                    .addParams("ops","a")
                                    .build().execute(new MyCallback(mContext,ApiUrl.NUMBERLOGIN )
                            {

                                @Override
                                public void paseData(String response) {
                                    Log.d("OneKeyLoginActivityES", "***");
                                    LoginBean bean = JSON.parseObject(response, LoginBean.class);
                                    if (bean.getStatus_code()==200){
                                        // The credentials are stored and the events posted only
                                        // when DensityUtil.isFastClick() returns true; otherwise a
                                        // 200 response changes nothing here.
                                        if (DensityUtil.isFastClick()){
                                            //登录成功需要存的参数
                                            SPhelper.save("userid",bean.getData().getUser_id());
                                            SPhelper.save("avatar",bean.getData().getAvatar());
                                            SPhelper.save("token", bean.getData().getToken());
                                            SPhelper.save("name",bean.getData().getNick_name());
                                            // The string post reaches this fragment's Event, which
                                            // reloads page 1 with the token saved just above.
                                            EventBus.getDefault().post("OneKeyLogin");
                                            EventBus.getDefault().post(new MsgEvent("OneKeyLogin"));
                                            //完成注册登录
                                            SPhelper.save("edition",2);
                                        }
                                    }else {

                                        // A non-200 login shows the server's message and stores
                                        // nothing.
                                        ToastUtil.showShortToast(mContext,bean.getMessage());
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

    public void showLoadingDialog(String str) {
        // One ProgressDialog is created lazily and reused; each call replaces its message and
        // shows it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(str);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if no dialog was ever created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 设置选中类别
     *
     * @param index
     */
    public void setType(int index) {
        // FragmentStatePagerAdapter.instantiateItem returns the fragment already attached for the
        // current item, or creates one, and that fragment is given the tab index.
        int item = mPager.getCurrentItem();
        ((CourseListFragment)myViewPageAdapter.instantiateItem(mPager, item)).setTabPosition(index);
    }

    /**
     * Creates one CourseListFragment per subject entry and passes its id as the "id" argument, so
     * the "不限" entry at index 0 gets "-1". Tab titles are the entry titles.
     */
    private class MyViewPageAdapter extends FragmentStatePagerAdapter {
        private List<ScreenBean.DataBeanX.DataBean> data;

        public MyViewPageAdapter(FragmentManager fm, List<ScreenBean.DataBeanX.DataBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            // The state adapter calls getItem only when it has no live or saved fragment for the
            // position, so a new instance is expected here.
            CourseListFragment courseListFragment = new CourseListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id",data.get(position).getId()+"");
            courseListFragment.setArguments(bundle);
            return courseListFragment;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getTitle();
        }
    }

    /**
     * 1 课程筛选的网络请求
     */
    private void course_select() {
        // Uses the same SCREENZSB request as the filter dialog but keeps only the first group
        // whose param is "subject". If no such group exists or it is empty, no pager or tabs are
        // set up and list keeps its previous value.
        OkHttpUtils.post().url(ApiUrl.SCREENZSB).build().execute(new MyCallback(mContext,ApiUrl.SCREENZSB) {
            @Override
            public void paseData(String response) {
                Log.d("CourseFragmentES",response);
                ScreenBean data = JSON.parseObject(response, ScreenBean.class);
                if (data != null){
                    List<ScreenBean.DataBeanX> data1 = data.getData();
                    if (data1!=null && data1.size()>0){
                        for (int i = 0; i < data1.size(); i++) {
                            if (data1.get(i).getParam().equals("subject")){
                                list = data1.get(i).getData();
                                if (list!=null && list.size()>0){
                                    // The entry goes into the parsed response's own list, which is
                                    // also the list field, so the popup and the pager both start
                                    // with "不限" at index 0.
                                    list.add(0,new ScreenBean.DataBeanX.DataBean(-1,"不限"));
                                    myViewPageAdapter = new MyViewPageAdapter(getChildFragmentManager(), list);
                                    mPager.setAdapter(myViewPageAdapter);
                                    mTab.setupWithViewPager(mPager);
                                    // A single styled TextView is moved from tab to tab: it
                                    // becomes the selected tab's custom view with that tab's text,
                                    // and an unselected tab loses its custom view.
                                    TabLayout.Tab tabAt = mTab.getTabAt(mTab.getSelectedTabPosition());
                                    final TextView title = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_layout, null);
                                    title.setTextSize(15);
                                    title.setTextColor(Color.parseColor("#1E6BFE"));
                                    title.setText(tabAt.getText());
                                    tabAt.setCustomView(title);
                                    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            title.setText(tab.getText());
                                            tab.setCustomView(title);
                                        }
                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {
                                            tab.setCustomView(null);
                                        }
                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }
                                    });
                                    mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }
                                        @Override
                                        public void onPageSelected(int position) {
                                            // Swipes and tab taps keep the shared position current
                                            // for the next popup.
                                            CourseFragment.this.position = position;
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }

                                    });
                                }
                                // Stops after the first subject group, so a later group with the
                                // same param is ignored.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    // 课程全部弹窗
    private void initPopupWindows(int position){
        // Dropdown under mShousuo with the confirm and reset buttons hidden, so a tap applies at
        // once. The tap stores the position, moves the highlight, closes the popup and switches
        // the pager, which fires onPageSelected with the same index.
        View conentView = getLayoutInflater().inflate(R.layout.classesshaixuan, null);
        final PopupWindow popupWindow = new PopupWindow(conentView,
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        View view_class = conentView.findViewById(R.id.view_class);
        RecyclerView recyclerView = conentView.findViewById(R.id.recytitle);
        Button btn_get = conentView.findViewById(R.id.btn_get);
        Button btn_back = conentView.findViewById(R.id.btn_back);
        TextView popTitle = conentView.findViewById(R.id.title);
        btn_get.setVisibility(View.GONE);
        btn_back.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        final SubjectTypeAdapter Sadapter = new SubjectTypeAdapter(getActivity());
        // list is null until course_select has found the subject group.
        Sadapter.setData(list);
        Sadapter.setSelectedIndex(position);
        recyclerView.setAdapter(Sadapter);
        Sadapter.getOnClick(new SubjectTypeAdapter.setOnClick() {
            @Override
            public void setData(int position) {
                CourseFragment.this.position = position;
                Sadapter.setSelectedIndex(position);
                Sadapter.notifyDataSetChanged();
                popupWindow.dismiss();
                mPager.setCurrentItem(position);
            }
        });
        // The area around the grid closes the popup without changing the subject.
        view_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // With the focusable flag set in the constructor, a touch outside the popup also closes
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(mShousuo);
    }
     /**
      * Shared index of the subject being shown. It starts at 0, the "不限" entry; onPageSelected and
      * the popup's choice update it, and the all-courses click reads it.
      */
     private int position;
    public enum Location {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * 设置PopupWindow的透明度
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Returns the host window to full opacity when a popup using this listener closes.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

      

}
