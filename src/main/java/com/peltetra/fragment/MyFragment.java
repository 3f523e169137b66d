/*
 * Renders the profile tab from values cached in SPhelper and routes its menu taps. showUser fills
 * the header from the saved avatar, name, school and graduation time, or resets it to a logged-out
 * look. It runs on first load, on every resume, and when an EventBus message reports a profile,
 * avatar or login change. The cache line sums the internal and external cache folders recursively
 * and is recomputed after clearing. Taps split into items open to everyone and items that send
 * logged-out users to login first.
 */
package com.peltetra.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.CollectionActivity;
import com.peltetra.activity.FeedbackActivity;
import com.peltetra.activity.GuanYuWeActivity;
import com.peltetra.activity.LoginActivity;
import com.peltetra.activity.UserInfoActivity;
import com.peltetra.activity.ZaiXianZiXunActivity;
import com.peltetra.base.BaseFragment;
import com.peltetra.kecheng.activity.AddressListActivity;
import com.peltetra.kecheng.activity.MineCourseActivity;
import com.peltetra.kecheng.activity.MyCouponActivity;
import com.peltetra.kecheng.activity.MyOrderActivity;
import com.peltetra.util.DataCleanManager;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.IsLoginUtil;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.peltetra.wordclock.activity.WordActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：个人信息、订单、优惠券、收藏、地址、单词、反馈、清除缓存、退出登录
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.myhead)
    ImageView mMyhead;
    @BindView(R.id.myname)
    TextView mMyname;
    @BindView(R.id.myschool)
    TextView mMyschool;
    @BindView(R.id.ll_userinfo)
    RelativeLayout mLlUserinfo;
    @BindView(R.id.ll_studyhistory)
    LinearLayout mLlStudyhistory;
    @BindView(R.id.myziliaovideo)
    LinearLayout mMyziliaovideo;
    @BindView(R.id.ll_qun)
    RelativeLayout mLlQun;
    @BindView(R.id.ll_aboutus)
    RelativeLayout mLlAboutus;
    @BindView(R.id.ll_suggest)
    RelativeLayout mLlSuggest;
    @BindView(R.id.ll_clearcache)
    RelativeLayout mLlClearcache;
    @BindView(R.id.myqun)
    LinearLayout mMyqun;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.graduateTime)
    TextView mGraduateTime;
    @BindView(R.id.news)
    ImageView mNews;
    @BindView(R.id.tv_cacheSize)
    TextView mTvCacheSize;
    @BindView(R.id.ll_zixun)
    RelativeLayout mLlZixun;
    @BindView(R.id.linrea_sss)
    RelativeLayout mLinreaSss;
    @BindView(R.id.mykecheng)
    LinearLayout mMykecheng;
    @BindView(R.id.ll_danci)
    LinearLayout mLlDanci;
    @BindView(R.id.ll_zhibo)
    LinearLayout mLlZhibo;
    @BindView(R.id.ll_myclassisnew)
    LinearLayout mLlMyclassisnew;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
        showUser();
        showCacheSize();
    }

    @Override
    public void initListener() {
        // Must stay paired with the unregister in onDestroy; otherwise the bus keeps a reference
        // to this fragment after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made on other screens appear even when no event was
        // posted.
        showUser();
    }

    //个人资料、头像修改或登录后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // The annotation delivers this on the main thread, so views can be updated directly. Any
        // other message text is ignored.
        String object = msgEvent.getObject();
        if ("userinfoset".equals(object) || "avatarset".equals(object) || "OneKeyLogin".equals(object)) {
            showUser();
        }
    }

    private void showUser() {
        // The header always comes from locally saved values, never from a fresh server call.
        if (IsLoginUtil.isLogin()) {
            String avatar = SPhelper.getString("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.showUrlCircle(mContext, avatar, mMyhead, R.mipmap.default_avatar);
            } else {
                mMyhead.setImageResource(R.mipmap.default_avatar);
            }
            String name = SPhelper.getString("name");
            // Falls back to the saved phone when no name is saved; an empty name shows the phone
            // number instead.
            mMyname.setText(TextUtils.isEmpty(name) ? SPhelper.getString("phone") : name);
            mMyschool.setText(SPhelper.getString("school"));
            mGraduateTime.setText(SPhelper.getString("graduateTime"));
            mTvExit.setVisibility(View.VISIBLE);
        } else {
            // Every field is reset, so nothing from the previous account stays visible after
            // logout.
            mMyhead.setImageResource(R.mipmap.default_avatar);
            mMyname.setText("登录/注册");
            mMyschool.setText("");
            mGraduateTime.setText("");
            mTvExit.setVisibility(View.GONE);
        }
    }

    private void showCacheSize() {
        // getExternalCacheDir returns null when external storage is unavailable, and folderSize
        // counts a null path as 0.
        long size = folderSize(mContext.getCacheDir()) + folderSize(mContext.getExternalCacheDir());
        // Formatter turns the byte total into a short, readable size with a unit.
        mTvCacheSize.setText(Formatter.formatFileSize(mContext, size));
    }

    /**
     * A null or missing path counts 0, a plain file counts its length, and a directory sums its
     * children. For example, a folder with 100- and 200-byte files plus an empty subfolder gives
     * 300.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File item : file.listFiles()) {
            size += folderSize(item);
        }
        return size;
    }

    /**
     * The first switch handles items open to everyone and returns. Any other id falls through to
     * the login check, so a logged-out user's tap on any other item opens login.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aboutus://关于我们
                Intent intent = new Intent(mContext, GuanYuWeActivity.class);
                intent.putExtra("name", "关于我们");
                intent.putExtra("url", ApiUrl.ABOUTUS);
                startActivity(intent);
                return;
            case R.id.ll_suggest://意见反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                return;
            case R.id.ll_zixun://在线咨询
                startActivity(new Intent(mContext, ZaiXianZiXunActivity.class));
                return;
            case R.id.ll_clearcache://清除缓存
                // The size is recomputed right after cleaning, so the label shows what is left.
                DataCleanManager.cleanApplicationData(mContext);
                showCacheSize();
                ToastUtil.showShortToast(mContext, "缓存已清除");
                return;
            default:
                break;
        }
        if (!IsLoginUtil.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            // The avatar and the user-info row open the same screen.
            case R.id.myhead:
            case R.id.ll_userinfo://个人资料
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.mykecheng://我的课程
                startActivity(new Intent(mContext, MineCourseActivity.class));
                break;
            case R.id.ll_order://我的订单
                startActivity(new Intent(mContext, MyOrderActivity.class));
                break;
            case R.id.ll_coupon://优惠券
                startActivity(new Intent(mContext, MyCouponActivity.class));
                break;
            case R.id.ll_collection://收藏
                startActivity(new Intent(mContext, CollectionActivity.class));
                break;
            case R.id.ll_address://收货地址
                startActivity(new Intent(mContext, AddressListActivity.class));
                break;
            case R.id.ll_danci://单词
                startActivity(new Intent(mContext, WordActivity.class));
                break;
            case R.id.tv_exit://退出登录
                // Logout calls SPhelper.clearAll and then redraws the header, which relies on
                // IsLoginUtil now reporting logged out.
                SPhelper.clearAll();
                showUser();
                ToastUtil.showShortToast(mContext, "已退出登录");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so events can still arrive until this point.
        EventBus.getDefault().unregister(this);
    }
}
