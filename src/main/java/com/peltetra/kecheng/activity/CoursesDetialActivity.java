/*
 * Shows one course's detail page. It posts the course id to a detail endpoint at start and again
 * on every resume, parses the reply into `result`, and fills the header, price block, bottom
 * action button, collect icon and a three-tab pager from it. The bottom button and the collect
 * toggle branch on is_buy, buy_type and a collect flag cached from that reply. The collect flag
 * lives in the GloableConstant singleton, so the toggle reads and writes it there. When the user
 * is not logged in, those taps start a phone-number one-tap login chain that ends by saving the
 * returned user data through SPhelper.
 */
package com.peltetra.kecheng.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.ApplyActivity;
import com.peltetra.activity.LoginActivity;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.base.ViewPagerAdapter;
import com.peltetra.beans.LoginBean;
import com.peltetra.kecheng.adapter.TabPagerAdapter;
import com.peltetra.kecheng.bean.CreatResponse;
import com.peltetra.kecheng.bean.NewCourseDetailBean;
import com.peltetra.kecheng.fragment.ClassIntroduceFragment;
import com.peltetra.kecheng.fragment.EvaluateFragment;
import com.peltetra.kecheng.fragment.NewCourseCatalogFragmnet;
import com.peltetra.oneclicklogin.BaseUIConfig;
import com.peltetra.oneclicklogin.ExecutorManager;
import com.peltetra.oneclicklogin.MockRequest;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SharePopWindow;
import com.peltetra.utils.ToastUtil;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ViewPager.OnPageChangeListener, but only onPageSelected does any work: it stores the
 * index in mPosition.
 */
public class CoursesDetialActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    GridLayoutManager gridLayoutManager;

    @BindView(R.id.consultation)
    LinearLayout mConsultation;
    @BindView(R.id.collect_img)
    ImageView mCollectImg;
    @BindView(R.id.collection)
    LinearLayout mCollection;
    @BindView(R.id.all_add_buy)
    TextView mAllAddBuy;
    @BindView(R.id.buy_bottom)
    LinearLayout mBuyBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.cover_photo)
    ImageView mCoverPhoto;
    @BindView(R.id.course_name)
    TextView mCourseName;
    @BindView(R.id.student_num)
    TextView mStudentNum;
    @BindView(R.id.course_price)
    TextView mCoursePrice;
    @BindView(R.id.course_priceses)
    TextView mCoursePriceses;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.course_item)
    LinearLayout mCourseItem;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.swipe_target)
    CoordinatorLayout mSwipeTarget;
    @BindView(R.id.ll_nowprice)
    LinearLayout mLlNowprice;
    private List<Fragment> mFragments;
    private List<String> tabTitles;
    private TabPagerAdapter pagerAdapter;
    /**
     * Customer-service phone number, copied from each successful detail reply.
     */
    private String mTel;
    /**
     * Taken from the "course_id" intent extra and sent as goods_id or id in every request made
     * here.
     */
    private String mCourseId;
    private String covermap;
    private String qq;
    /**
     * Consultation page URL from the detail reply, loaded into the WebView popup by getDialog; it
     * stays null until the first successful reply.
     */
    private String kf_url;


    /**
     * "1" means the course is collected, any other value means it is not; it mirrors
     * GloableConstant's collect type.
     */
    private String collectType;
    /**
     * Set to "1" in initData and sent as the type parameter; orderOpenClass maps "1" to order type
     * "3".
     */
    private String mType;
    /**
     * Latest parsed detail reply, replaced on every request (even unsuccessful ones) and null
     * before the first reply arrives; the share actions and tab fragments read from it.
     */
    private NewCourseDetailBean result;
    private String mName;
    private float mPercent;
    private int leftRightMargin = 25;
    private int mPosition;
    private String user_id;
    private String mFrom;
    /**
     * "0" when the course can be claimed free, "1" for paid or renew states, "2" after a
     * successful reservation in orderOpenClass.
     */
    private String mFlag;
    private String type;
    /**
     * String form of the reply's is_buy, e.g. 1 becomes "1". The buy click calls equals on it, so
     * that click expects the detail reply to have arrived first.
     */
    private String isBuy;
    private String title;
    /**
     * Buy type from the reply; 2 switches the page to the sign-up flow (预约报名 label, prices hidden,
     * ApplyActivity on tap).
     */
    private int mBuy_type;
    SharePopWindow mSharePopWindow;

    private TokenResultListener mTokenResultListener;//监听回调
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;//核心类
    /**
     * UI layout index handed to BaseUIConfig.init; onekeylogin sets it to 6.
     */
    private int mUIType;
    private BaseUIConfig mUIConfig;
    /**
     * Created lazily by showLoadingDialog and reused for every later call.
     */
    private ProgressDialog mProgressDialog;
    private String mActivity_id;

    @Override
    public int getLayoutID() {
        return R.layout.activity_courses_detial;
    }

    @Override
    public void initListener() { }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mType = "1";
        Log.d("CoursesDetialES", "1");
        mCourseId = intent.getStringExtra("course_id");
        // Defaults to "" because the request builds the param as "" + mFrom, which would send the
        // text "null" for a missing extra.
        if (getIntent().getStringExtra("from") != null) {
            mFrom = getIntent().getStringExtra("from");
        } else {
            mFrom = "";
        }
        Log.d("///////isBuy", isBuy + "**********");
        mTitlebar.setTitle("课程详情");
        // onResume requests again, so the page reloads whenever it returns to the foreground, for
        // example after buying or logging in elsewhere.
        requestCourseDetial();

        //分享
        mTitlebar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onRight() {
                // Until a detail reply with data has arrived there is nothing to share, so the tap
                // is ignored.
                if (result == null || result.getData() == null) {
                    return;
                }
                // Built from the cached reply: share URL, name, the last-learned section name and
                // the cover image. getLast_learn() must be non-null for this chain to work.
                SharePopWindow mSharePopWindow = new SharePopWindow((Activity) mContext, result.getData().getShare_url(),
                        result.getData().getName(), result.getData().getLast_learn().getSection_name(), result.getData().getImage(),0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestCourseDetial();
    }

    /**
     * Routes taps on the collect, buy and consultation views bound by ButterKnife.
     */
    @OnClick({R.id.collection, R.id.all_add_buy, R.id.consultation})
    public void onClick(View view) {
        switch (view.getId()) {
            //页面的点击效果
            case R.id.float_action_btn:
                startActivity(new Intent(CoursesDetialActivity.this, PutQuestionsActivity.class));
                break;
            //收藏按钮的点击效果
            case R.id.collection:
                // Read fresh from the singleton, which the detail reply and each successful toggle
                // keep current.
                collectType = GloableConstant.getInstance().getCollectType();
                if (IsLoginUtil.isLogin()) {
                    // Already collected ("1") removes the collection; any other value adds it.
                    if (collectType.equals("1")) {
                        requestCancleCollect(mType);
                    } else {
                        requestCollect(mType);
                    }
                }else{
                    // Without login, starts one-tap login. It also stores 1 under
                    // oneclickloginfailed so that onTokenFailed falls back to LoginActivity if the
                    // one-tap attempt fails.
                    onekeylogin();
                    Integer loginFailed = 1;
                    SPhelper.save("oneclickloginfailed", loginFailed);
                }


                break;
            //底部按钮的点击效果
            case R.id.all_add_buy:
                if (IsLoginUtil.isLogin()) {
                    // "1" means owned: opens the study screen, passing id, progress, name, type,
                    // is_buy, course id and cover image from the cached reply.
                    if (isBuy.equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", result.getData().getId());
                        intent.putExtra("progress", result.getData().getLearn_percent());
                        intent.putExtra("name", result.getData().getName());
                        intent.putExtra("type", mType);
                        intent.putExtra("is_buy", isBuy);
                        intent.putExtra("course_id", mCourseId);
                        intent.putExtra("covermap", covermap);
                        intent.setClass(CoursesDetialActivity.this, MyNewCoursesActivity.class);
                        startActivity(intent);
                    } else if (isBuy.equals("2") || isBuy.equals("0")) {
                        if (mBuy_type==2){
                            Intent intent = new Intent(this, ApplyActivity.class);
                            intent.putExtra("course_id", mCourseId);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent();
                            intent.setClass(this, ConfirmOrderActivity.class);
                            intent.putExtra("course_id", mCourseId);
                            intent.putExtra("type", "" + result.getData().getCourse_type());
                            startActivity(intent);
                        }
                    }
                }else{
                    onekeylogin();
                    Integer loginFailed = 1;
                    SPhelper.save("oneclickloginfailed", loginFailed);
                }


                break;

            case R.id.consultation:
                // Opens the consultation popup on the URL cached by the last detail reply.
                getDialog(kf_url);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    //页面滑到哪一页
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //获取课程详情
    private void requestCourseDetial() {
        // The map is only built here; the request below sets its own parameters, taking user_id
        // from "userid" rather than "tiku_id".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SPhelper.getString("tiku_id"));
        map.put("goods_id", mCourseId);
        map.put("type", mType);
        Log.d("CoursesDetialAES", SPhelper.getString("userid") + "sss:" + mCourseId + "sss:" + mType);
        // Shows the shared loading dialog; paseData stops it once the reply is parsed.
        GloableConstant.getInstance().showmeidialog(this);
        // Posts user id, course id, type and origin, with the saved token as a header.
        OkHttpUtils.post()
                .url(ApiUrl.DETIALZSB)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("goods_id", "" + mCourseId)
                .addParams("type", "" + mType)
                .addHeader("token", SPhelper.getString("token"))
                .addParams("from", "" + mFrom)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("CoursesDetialAES", s);
                        // Assigned before the status check, so a failed reply still replaces
                        // `result`, and the share guard then sees null data.
                        result = JSON.parseObject(s, NewCourseDetailBean.class);
                        GloableConstant.getInstance().stopProgressDialog();
                        // Only a 200 status with data updates the page; any other reply leaves the
                        // views as they were.
                        if (result.getStatus_code() == 200 && result.getData() != null) {
                            kf_url = result.getData().getKf_url();
                            mTel = result.getData().getTel();
                            mLlBottom.setVisibility(View.VISIBLE);
                            // Rebuilds all three tab fragments from the new reply, so each resume
                            // gets fresh fragments.
                            initTab();
                            covermap = result.getData().getImage();
                            mName = result.getData().getName();
                            mPercent = result.getData().getLearn_percent();
                            //基础信息设置
                            Glide.with(CoursesDetialActivity.this).load(result.getData().getImage()).apply(GloableConstant.getInstance().getDefaultOptionssmall()).into(mCoverPhoto);
                            mCourseName.setText(result.getData().getName());
                            title = result.getData().getName();
                            mStudentNum.setText(result.getData().getSale_num() + "人在学习");
                            mCoursePrice.setText("" + result.getData().getPrice());
                            mOriginalPrice.setText("¥"+ result.getData().getMarket_price());
                            // First pass on the button label: price 0 gives the free-claim text
                            // and mFlag "0", any other price gives the buy text. The branches
                            // below may overwrite it.
                            if (result.getData().getPrice() == 0){
                                mAllAddBuy.setText("立即领取");
                                mFlag = "0";
                            }  else {
                                mAllAddBuy.setText("加入购买");
                                mFlag = "1";
                            }
                            isBuy = result.getData().getIs_buy() + "";
                            mBuy_type = result.getData().getBuy_type();
                            // Owned overrides the price-based label and switches the button
                            // background.
                            if (result.getData().getIs_buy() == 1) {
                                mAllAddBuy.setText("已购买 去学习");
                                mAllAddBuy.setBackground(ContextCompat.getDrawable(CoursesDetialActivity.this, R.color.purple4));
                            } else {
                                // Sign-up courses (buy type 2) hide all three price views; is_buy
                                // 0 or 2 then reaches the ApplyActivity path in onClick.
                                if(mBuy_type == 2){
                                    mCoursePriceses.setVisibility(View.GONE);
                                    mCoursePrice.setVisibility(View.GONE);
                                    mOriginalPrice.setVisibility(View.GONE);
                                    mAllAddBuy.setText("预约报名");
                                } else if (result.getData().getIs_buy() == 0) {
                                    mAllAddBuy.setText("加入购买");
                                    mCoursePriceses.setVisibility(View.VISIBLE);
                                    mCoursePrice.setVisibility(View.VISIBLE);
                                    mOriginalPrice.setVisibility(View.VISIBLE);
                                    mCoursePrice.setText("" + result.getData().getPrice());
                                    mOriginalPrice.setText("¥"+ result.getData().getMarket_price());
                                    mFlag = "1";
                                } else {
                                    mCoursePriceses.setVisibility(View.VISIBLE);
                                    mCoursePrice.setVisibility(View.VISIBLE);
                                    mOriginalPrice.setVisibility(View.VISIBLE);
                                    mCoursePrice.setText("" + result.getData().getPrice());
                                    mOriginalPrice.setText("¥"+ result.getData().getMarket_price());
                                    mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                                    mFlag = "1";
                                    if (result.getData().getPrice() == 0) {
                                        mAllAddBuy.setText("立即领取");
                                        mFlag = "0";
                                    } else {
                                        mAllAddBuy.setText("已到期 去续费");
                                        mFlag = "1";
                                    }
                                }
                            }
                            // Collect status 1 is mirrored into the singleton as "1" with the
                            // filled icon; anything else becomes "0" with the empty icon.
                            if (result.getData().getCollect_status() == 1) {
                                GloableConstant.getInstance().setCollectType("1");
                                mCollectImg.setBackground(ContextCompat.getDrawable(CoursesDetialActivity.this, R.mipmap.tab_collection_pre));
                            } else {
                                GloableConstant.getInstance().setCollectType("0");
                                mCollectImg.setBackground(ContextCompat.getDrawable(CoursesDetialActivity.this, R.mipmap.tab_collection));
                            }
                            collectType = GloableConstant.getInstance().getCollectType();
                        }
                    }
                });
    }

//   课程收藏
    private void requestCollect(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mCourseId);
        map.put("user_id", "" + SPhelper.getString("userid"));
        map.put("type", type);
        Log.e("******收藏map", map.toString());
        GloableConstant.getInstance().showmeidialog(this);
        OkHttpUtils.post()
                .url(ApiUrl.MYcollectadd)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("goods_id", "" + mCourseId)
                .addParams("type", "" + type)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("CoursesDetialAES", s);
                SupportResponse result = JSON.parseObject(s, SupportResponse.class);
                GloableConstant.getInstance().stopProgressDialog();

                // Here the status code is compared as a string, unlike the integer check on the
                // detail reply. Only "200" flips the shared flag and icon to collected.
                if (result.getStatus_code().equals("200")) {
                    Toast.makeText(CoursesDetialActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    GloableConstant.getInstance().setCollectType("1");
                    mCollectImg.setBackground(ContextCompat.getDrawable(CoursesDetialActivity.this, R.mipmap.tab_collection_pre));
                } else {
                    Toast.makeText(CoursesDetialActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

//取消收藏
    private void requestCancleCollect(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mCourseId);
        map.put("user_id", "" + SPhelper.getString("userid"));
        map.put("type", type);
        Log.e("******取消收藏map", map.toString());
        GloableConstant.getInstance().showmeidialog(this);
        OkHttpUtils.post()
                .url(ApiUrl.MYcollectdel)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("goods_id", "" + mCourseId)
                .addParams("type", "" + type)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("CoursesDetialAES", s);
                SupportResponse result = JSON.parseObject(s, SupportResponse.class);
                GloableConstant.getInstance().stopProgressDialog();

                if (result.getStatus_code().equals("200")) {
                    Toast.makeText(CoursesDetialActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    GloableConstant.getInstance().setCollectType("0");
                    mCollectImg.setBackground(ContextCompat.getDrawable(CoursesDetialActivity.this, R.mipmap.tab_collection));
                    // Posts the plain string event so any EventBus subscriber keyed on it can
                    // react to the removal.
                    EventBus.getDefault().post("课程取消收藏");
                } else {
                    Toast.makeText(CoursesDetialActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



//预约课程
    private void orderOpenClass() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SPhelper.getString("tiku_id"));
        map.put("id", mCourseId);
        map.put("integral", "0");
        map.put("pay_type", "1");
        if (mType.equals("1")) {
            map.put("type", "3");
            type = "3";
        } else {
            map.put("type", "1");
            type = "1";
        }
        Log.e("******ordermap", map.toString());
        GloableConstant.getInstance().showmeidialog(this);
        // Sent as a GET, unlike the other requests here; the reply is parsed as CreatResponse.
        OkHttpUtils.get()
                .url(ApiUrl.CONFIRMORDERSZSB)
                .addParams("user_id", "" + SPhelper.getString("userid"))
                .addParams("id", "" + mCourseId)
                .addParams("integral", "0")
                .addParams("pay_type", "1")
                .addParams("type", "" + type)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ConfirmOrderES", s);
                CreatResponse result = JSON.parseObject(s, CreatResponse.class);
                // Closes the dialog through stopProgressDialog1 rather than stopProgressDialog.
                GloableConstant.getInstance().stopProgressDialog1();

                // On "200" the button is restyled as owned and mFlag becomes "2"; any other status
                // only shows a retry toast.
                if (result.getStatus_code().equals("200")) {
                    Log.e("******getStatus_code*", result.getStatus_code());
                    mAllAddBuy.setText("已购买 去学习");
                    mAllAddBuy.setTextColor(ContextCompat.getColor(CoursesDetialActivity.this, R.color.white));
                    mAllAddBuy.setBackgroundResource(R.color.purple4);
                    mFlag = "2";
                } else {
                    Toast.makeText(CoursesDetialActivity.this, "预约失败，请重新预约", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Tabs in order: intro, catalog, reviews. The intro and catalog fragments get the whole reply.
     */
    private void initTab() {
        String[] titles = new String[]{"介绍", "目录", "评价"};
        mFragments = new ArrayList<>();
        mFragments.add(new ClassIntroduceFragment(result));
        mFragments.add(new NewCourseCatalogFragmnet(result, mType, mCourseId));
        // The review fragment receives this activity, which exposes setCommentNum for the third
        // tab's label.
        mFragments.add(new EvaluateFragment(mCourseId, mType,CoursesDetialActivity.this));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);

        mViewpager.setAdapter(adapter);
        mTab.setupWithViewPager(mViewpager);
        // A limit of 2 keeps both neighbours alive, so all three pages stay created while swiping.
        mViewpager.setOffscreenPageLimit(2);
    }

//设置评价
    public void setCommentNum(String num) {
        if (mTab != null && mTab.getTabCount() > 0) {
            mTab.getTabAt(2).setText("评价(" + num + ")");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the share permission request. A grant in either reported slot rebuilds
        // the share window from the cached reply.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                SharePopWindow mSharePopWindow = new SharePopWindow((Activity) mContext,
                        result.getData().getShare_url(), result.getData().getName(), result.getData().getLast_learn()
                        .getSection_name(), result.getData().getImage(),0);
            } else {
                Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inflates the consultation popup, loads the given URL into its WebView and anchors the popup
     * to the title bar.
     */
    private void getDialog(String mImgUrl) {
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_zixunss, null);
        WebView mZixunWeb = mPopView.findViewById(R.id.zixun_web);
        View mViewLayput = mPopView.findViewById(R.id.view_layput);
        ImageView mClose = mPopView.findViewById(R.id.yelulogo_close);

        WebSettings webSettings = mZixunWeb.getSettings();
        webSettings.setUseWideViewPort(true);
        // JavaScript and DOM storage are switched on for the loaded page; the default cache mode
        // applies.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        mZixunWeb.loadUrl(mImgUrl);
        mZixunWeb.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CommonPopupWindow mCommonPopupWindow = new CommonPopupWindow(mContext, mPopView, mTitlebar);
        mCommonPopupWindow.showPop();
        // Both the backdrop view and the close icon dismiss the same popup instance.
        mViewLayput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommonPopupWindow.dismissPop();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommonPopupWindow.dismissPop();
            }
        });
    }

    /**
     * Order matters: sdkInit must create the auth helper before BaseUIConfig.init receives it, and
     * the auth page is configured before a token is requested.
     */
    private void onekeylogin() {
        mUIType = 6;//设置界面
        sdkInit("YOUR_AUTH_SDK_INFO");
        mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelper);
        oneKeyLogin();
    }

    /**
     * Builds the token listener, binds it to the auth helper instance, turns on SDK logging and
     * passes pInfo as the SDK info.
     */
    public void sdkInit(String pInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Both callbacks hide the spinner first, since getLoginToken shows it right after
                // the request.
                hideLoadingDialog();
                try {
                    TokenRet args = TokenRet.fromJson(s);
                    Log.i("CoursesDetial", "唤起授权页成功：" + args.getCode());
                    // This code only logs, under the text for the auth page being shown.
                    if ("600001".equals(args.getCode())) {
                        Log.i("CoursesDetial", "唤起授权页成功：" + args.getCode());
                    }
                    // Per its log text, this code carries the login token. It is exchanged in
                    // getResultWithToken, then the listener is cleared so later callbacks are not
                    // handled.
                    if ("600000".equals(args.getCode())) {
                        Log.i("CoursesDetial", "获取token成功：" + args.getCode());
                        getResultWithToken(args.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("CoursesDetial", "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Every failure code except 700000 shows the retry toast. If the
                    // oneclickloginfailed flag saved by onClick is 1, it also opens LoginActivity
                    // for result 1002.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Toast.makeText(mContext.getApplicationContext(), "一键登录失败,请稍后重试或使用其他方式登录", Toast.LENGTH_SHORT).show();
                        Integer failed = SPhelper.getInt("oneclickloginfailed");
                        if (failed == 1) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivityForResult(intent, 1002);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is cleared after every failure, whether or not parsing succeeded.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }

        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(pInfo);
    }

    private void oneKeyLogin() {
        // Fetched again through the application context with the same listener before the page is
        // configured.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext.getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        // Asks for a token with a 5000 ms timeout; the outcome arrives in one of the listener
        // callbacks.
        getLoginToken(5000);
    }

    public void getLoginToken(final int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * Runs MockRequest.getPhoneNumber on the ExecutorManager thread and then handles its result on
     * the UI thread, where views and network callbacks are set up.
     */
    public void getResultWithToken(final String token) {
        //用token换取登录凭证，再请求服务端完成一键登录
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                String phoneResult = MockRequest.getPhoneNumber(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("登陆成功：", "");
                        try {
                            JSONObject jsonObject = new JSONObject(phoneResult);
                            String accessToken;
                            // The reply must hold a "token" field. If it is missing, the
                            // JSONException skips the code below, including quitLoginPage.
                            accessToken = jsonObject.getString("token");
                            mPhoneNumberAuthHelper.quitLoginPage();

                            // Sends the access token with device model, OS version, app version
                            // and ops "a" to the number-login endpoint.
                            OkHttpUtils.post()
                                    .url(ApiUrl.NUMBERLOGIN)
                                    .addParams("AccessToken", "" + accessToken)
                                    .addParams("systemtype", DensityUtil.getSystemModel())
                                    .addParams("systemversion", DensityUtil.getSystemVersion())
                                    .addParams("appversion", "" + DensityUtil.packageVersion(mContext))
                                    .addParams("ops", "a")
                                    .build()
                                    .execute(new MyCallback(mContext) {
                                        @Override
                                        public void paseData(String s) {
                                            LoginBean result = JSON.parseObject(s, LoginBean.class);
                                            Log.d("OneKeyLoginActivityES", "" + result.getStatus_code());
                                                if (result.getStatus_code() == 200) {
                                                    // Saving continues only when
                                                    // DensityUtil.isFastClick() returns true.
                                                    if (!DensityUtil.isFastClick())
                                                        return;
                                                    // Stores user id, avatar, token and nickname, which
                                                    // later requests read back through SPhelper.
                                                    SPhelper.save("userid", result.getData().getUser_id());
                                                    SPhelper.save("avatar", result.getData().getAvatar());
                                                    SPhelper.save("token", result.getData().getToken());
                                                    SPhelper.save("name", result.getData().getNick_name());
                                                    // Announces the login both as a plain string and as
                                                    // a MsgEvent, so subscribers of either kind are
                                                    // reached; edition is then set to 2.
                                                    EventBus.getDefault().post("OneKeyLogin");
                                                    EventBus.getDefault().post(new MsgEvent("OneKeyLogin"));
                                                    SPhelper.save("edition", 2);
                                                } else {
                                                    ToastUtil.showShortToast(mContext, result.getMessage());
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
     * Creates the spinner on first use and reuses it, updating only the message. It can be
     * cancelled by the user.
     */
    public void showLoadingDialog(final String tips) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this.mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(tips);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Safe to call before any dialog exists; it only dismisses one that was created.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


}
