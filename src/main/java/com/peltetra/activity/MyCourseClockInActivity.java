/*
 * Shows the user's attendance page: the current date, the name and avatar from SPhelper, the total
 * clock-in count, and today's course with a horizontal list of clock-in slots. initData fills the
 * local fields, sends two independent POSTs (user info and subject detail) keyed by the stored
 * userid, and then registers with EventBus. A CLASSES message repeats both requests, so the page
 * refreshes after a clock-in made elsewhere. getSubject keeps the returned DataBean in mData and
 * saves class ids to SPhelper, and onViewClicked reads both to open the calendar, evaluation or
 * clock-in screens.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.MapView;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.PunchlistAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ClockSubjectBean;
import com.peltetra.beans.ClockUserinfoBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.tiku.utils.MessageEvent;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的考勤打卡：班级信息、今日课程的打卡列表；打卡在 CourseClockInActivity 中完成
 */
public class MyCourseClockInActivity extends BaseActivity {

    @BindView(R.id.iv_myclasshead)
    ImageView mIvMyclasshead;
    @BindView(R.id.tv_myclassname)
    TextView mTvMyclassname;
    @BindView(R.id.tv_myclasscampus)
    TextView mTvMyclasscampus;
    @BindView(R.id.tv_myclasses)
    TextView mTvMyclasses;
    @BindView(R.id.tv_myclasscalendar)
    TextView mTvMyclasscalendar;
    @BindView(R.id.tv_currentdate)
    TextView mTvCurrentdate;
    @BindView(R.id.tv_clockedtimes)
    TextView mTvClockedtimes;
    @BindView(R.id.recy_punchlist)
    RecyclerView mRecyPunchlist;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.view_begin)
    View mViewBegin;
    @BindView(R.id.tv_begintime)
    TextView mTvBegintime;
    @BindView(R.id.view_xians)
    View mViewXians;
    @BindView(R.id.tv_clockbegintime)
    TextView mTvClockbegintime;
    @BindView(R.id.tv_clockinstatus)
    TextView mTvClockinstatus;
    @BindView(R.id.rela_dakashijian)
    RelativeLayout mRelaDakashijian;
    @BindView(R.id.iv_beginaddress)
    ImageView mIvBeginaddress;
    @BindView(R.id.tv_beginaddress)
    TextView mTvBeginaddress;
    @BindView(R.id.tv_beginphoto)
    TextView mTvBeginphoto;
    @BindView(R.id.rela_dakaaddresses)
    LinearLayout mRelaDakaaddresses;
    @BindView(R.id.tv_asrenwu)
    TextView mTvAsrenwu;
    @BindView(R.id.tv_xittime)
    TextView mTvXittime;
    @BindView(R.id.rela_shangwudaka)
    RelativeLayout mRelaShangwudaka;
    @BindView(R.id.tv_danqian)
    TextView mTvDanqian;
    @BindView(R.id.tv_chongxindingwei)
    TextView mTvChongxindingwei;
    @BindView(R.id.liner_begin)
    LinearLayout mLinerBegin;
    @BindView(R.id.view_xiake)
    View mViewXiake;
    @BindView(R.id.tv_xiaketime)
    TextView mTvXiaketime;
    @BindView(R.id.view_xianpinglun)
    View mViewXianpinglun;
    @BindView(R.id.tv_notopenedyet)
    TextView mTvNotopenedyet;
    @BindView(R.id.tv_clockovertime)
    TextView mTvClockovertime;
    @BindView(R.id.tv_clockoverstatus)
    TextView mTvClockoverstatus;
    @BindView(R.id.rela_dakashijianlower)
    RelativeLayout mRelaDakashijianlower;
    @BindView(R.id.iv_overaddress)
    ImageView mIvOveraddress;
    @BindView(R.id.tv_clockoveraddress)
    TextView mTvClockoveraddress;
    @BindView(R.id.tv_overphoto)
    TextView mTvOverphoto;
    @BindView(R.id.rela_dakaaddresseslower)
    LinearLayout mRelaDakaaddresseslower;
    @BindView(R.id.tv_renwuxia)
    TextView mTvRenwuxia;
    @BindView(R.id.tv_xittimexia)
    TextView mTvXittimexia;
    @BindView(R.id.rela_xiakedaka)
    RelativeLayout mRelaXiakedaka;
    @BindView(R.id.tv_danqianes)
    TextView mTvDanqianes;
    @BindView(R.id.tv_chongxindingweies)
    TextView mTvChongxindingweies;
    @BindView(R.id.liner_over)
    LinearLayout mLinerOver;
    @BindView(R.id.view_pinglun)
    View mViewPinglun;
    @BindView(R.id.pinglunzhuangtai)
    TextView mPinglunzhuangtai;
    @BindView(R.id.limear_pinglun)
    LinearLayout mLimearPinglun;
    @BindView(R.id.tv_pingluntiaozhuan)
    TextView mTvPingluntiaozhuan;
    @BindView(R.id.rela_whole)
    RelativeLayout mRelaWhole;
    @BindView(R.id.rela_dakarenwureal)
    RelativeLayout mRelaDakarenwureal;

    /**
     * Holds today's subject from the last successful getSubject. It stays null until then, or
     * while responses fail or lack data, and the clock-in branch of onViewClicked does nothing
     * while it is null.
     */
    private ClockSubjectBean.DataBean mData;
    /**
     * Holds the name of the first clock configuration entry, which is passed to the clock-in
     * screen as coursename; it is null when no entries were returned.
     */
    private String mCourseName;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_course_clock_in;
    }

    @Override
    public void initView() {
        setImmBar(true);
        mRecyPunchlist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        // Dividing by 1000 turns milliseconds into epoch seconds before DensityUtil.getTime
        // formats them.
        mTvCurrentdate.setText(DensityUtil.getTime(System.currentTimeMillis() / 1000, "yyyy-MM-dd"));
        mTvMyclassname.setText(SPhelper.getString("name"));
        GlideUtils.showUrlCircle(mContext, SPhelper.getString("avatar"), mIvMyclasshead, R.mipmap.default_avatar);
        getUserInfo();
        getSubject();
        // Registered after both requests are sent and unregistered in onDestroy, so every CLASSES
        // event during the activity's life reloads the page.
        EventBus.getDefault().register(this);
    }

    //打卡后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // Only the CLASSES message triggers a reload; any other text is ignored. Both requests are
        // repeated because a clock-in can change both the count and the slot list.
        if (msg.getMessage().equals("CLASSES")) {
            getUserInfo();
            getSubject();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    /**
     * Fetches the total clock-in count for the stored userid. On any status other than 200, the
     * count label keeps its previous text.
     */
    private void getUserInfo() {
        OkHttpUtils.post().url(ApiUrl.CLOCKUSERINFO).addParams("user_id", "" + SPhelper.getString("userid")).build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        ClockUserinfoBean bean = JSON.parseObject(data, ClockUserinfoBean.class);
                        if (bean.getStatus_code() == 200) {
                            mTvClockedtimes.setText("已打卡" + bean.getData().getHasclock() + "次");
                        }
                    }
                });
    }

    /**
     * Loads today's subject and its clock configuration. A non-200 status or null data shows the
     * not-opened label and leaves mData and the saved ids as they were.
     */
    private void getSubject() {
        OkHttpUtils.post().url(ApiUrl.CLOCKSUBJECTDETAIL).addParams("user_id", "" + SPhelper.getString("userid")).build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        ClockSubjectBean bean = JSON.parseObject(data, ClockSubjectBean.class);
                        if (bean.getStatus_code() != 200 || bean.getData() == null) {
                            mTvNotopenedyet.setVisibility(View.VISIBLE);
                            return;
                        }
                        mData = bean.getData();
                        // These saves run before the configuration check, so the ids are stored
                        // even when the not-opened label ends up shown. The evaluation branch of
                        // onViewClicked reads classid and classsubjectid back from SPhelper rather
                        // than from mData.
                        SPhelper.save("classid", mData.getClassid());
                        SPhelper.save("classsubjectid", mData.getSubjectid());
                        SPhelper.save("commentstatus", mData.getCommentstatus());
                        SPhelper.save("zeropoint", mData.getZeropoint());
                        // The slot list appears only when conf is non-null and non-empty. For
                        // example, if conf holds entries A and B, the course label shows A's name
                        // and the horizontal list gets two items.
                        if (mData.getClockconfinfo() != null && mData.getClockconfinfo().getConf() != null
                                && !mData.getClockconfinfo().getConf().isEmpty()) {
                            mCourseName = mData.getClockconfinfo().getConf().get(0).getName();
                            mTvMyclasses.setText(mCourseName);
                            mRecyPunchlist.setAdapter(new PunchlistAdapter(R.layout.item_punchlist, mData.getClockconfinfo().getConf()));
                            mRelaWhole.setVisibility(View.VISIBLE);
                        } else {
                            mTvNotopenedyet.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id: the calendar label opens the clock-in calendar, either
     * evaluation view opens the comment screen, and every other id falls through to the clock-in
     * screen.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_myclasscalendar://打卡日历
                startActivity(new Intent(mContext, ClockincalendarActivity.class));
                break;
            case R.id.limear_pinglun:
            case R.id.tv_pingluntiaozhuan://评价
                intent = new Intent(mContext, ComMentActivity.class);
                // These values are read from SPhelper as ints, so they depend on getSubject having
                // saved them first.
                intent.putExtra("classid", SPhelper.getInt("classid"));
                intent.putExtra("subjectid", SPhelper.getInt("classsubjectid"));
                startActivity(intent);
                break;
            // Any id not matched above opens the clock-in screen, except that it returns early
            // before getSubject has produced data.
            default://上课、下课打卡
                if (mData == null) {
                    return;
                }
                // The clock-in screen gets its course name, subject id and class id from the
                // current mData, not from SPhelper.
                intent = new Intent(mContext, CourseClockInActivity.class);
                intent.putExtra("coursename", mCourseName);
                intent.putExtra("subjectid", mData.getSubjectid());
                intent.putExtra("classid", mData.getClassid());
                startActivity(intent);
                break;
        }
    }
}
