/*
 * Shows a course attendance screen for one or two clock-in entries and lets the user punch in by
 * location check or by photo. getData fetches the course details into mResult, renders the cards
 * for each entry's status, and starts the Baidu location client. Each fix goes from the listener
 * to mHandler, which compares the distance to the course point and the current minute against each
 * entry's time windows, then repaints the cards. A card click sends a punch through getAddclock; a
 * photo punch instead goes camera → onActivityResult → getUploadimg → getAddclock. SPhelper keys
 * hold the shared state: one-shot repaint flags, the punch status ("", "1", "2") per card, which
 * card started a photo, the cardshortage reload marker and the commentpopup flag. A successful
 * getData must come before any location handling or click, since those read mResult, mLat, mLng
 * and mLength.
 */
package com.peltetra.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.kecheng.utils.GlideEngine;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.PunchInCourseDetailsBean;
import com.peltetra.beans.UploadBean;
import com.peltetra.kecheng.utils.RatingBar;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.tiku.utils.MessageEvent;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound views make up three areas: an upper card for clock entry index 0 (mRelaShangwudaka and
 * its labels), a lower card for entry index 1 (mRelaXiakedaka, mLinerOver and their labels), and a
 * comment row (mLimearPinglun, mViewPinglun, mPinglunzhuangtai). The render methods getWaiting,
 * getOnepunch, getMorning, getLate and getAfternoon each set the visibility of nearly all of
 * these, so the last one called decides the whole layout. The handler then changes only
 * backgrounds and texts of the two punch cards, never their visibility.
 */
public class CourseClockInActivity extends BaseActivity {
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.tv_clockbegintime)
    TextView mTvClockbegintime;
    @BindView(R.id.rela_dakashijian)
    RelativeLayout mRelaDakashijian;
    @BindView(R.id.tv_begintime)
    TextView mTvBegintime;
    @BindView(R.id.tv_clockinstatus)
    TextView mTvClockinstatus;
    @BindView(R.id.tv_beginaddress)
    TextView mTvBeginaddress;
    @BindView(R.id.tv_danqian)
    TextView mTvDanqian;
    @BindView(R.id.tv_chongxindingwei)
    TextView mTvChongxindingwei;
    @BindView(R.id.view_xians)
    View mViewXians;
    @BindView(R.id.rela_shangwudaka)
    RelativeLayout mRelaShangwudaka;
    @BindView(R.id.tv_xiaketime)
    TextView mTvXiaketime;
    @BindView(R.id.tv_notopenedyet)
    TextView mTvNotopenedyet;
    @BindView(R.id.tv_clockovertime)
    TextView mTvClockovertime;
    @BindView(R.id.tv_clockoverstatus)
    TextView mTvClockoverstatus;
    @BindView(R.id.tv_clockoveraddress)
    TextView mTvClockoveraddress;
    @BindView(R.id.rela_dakaaddresses)
    LinearLayout mRelaDakaaddresses;
    @BindView(R.id.rela_xiakedaka)
    RelativeLayout mRelaXiakedaka;
    @BindView(R.id.view_xianpinglun)
    View mViewXianpinglun;
    @BindView(R.id.rela_whole)
    RelativeLayout mRelaWhole;
    @BindView(R.id.rela_dakashijianlower)
    RelativeLayout mRelaDakashijianlower;
    @BindView(R.id.tv_renwuxia)
    TextView mTvRenwuxia;
    @BindView(R.id.tv_beginphoto)
    TextView mTvBeginphoto;
    @BindView(R.id.tv_asrenwu)
    TextView mTvAsrenwu;
    @BindView(R.id.tv_danqianes)
    TextView mTvDanqianes;
    @BindView(R.id.tv_chongxindingweies)
    TextView mTvChongxindingweies;
    @BindView(R.id.tv_overphoto)
    TextView mTvOverphoto;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.view_pinglun)
    View mViewPinglun;
    @BindView(R.id.pinglunzhuangtai)
    TextView mPinglunzhuangtai;
    @BindView(R.id.tv_pingluntiaozhuan)
    TextView mTvPingluntiaozhuan;
    @BindView(R.id.limear_pinglun)
    LinearLayout mLimearPinglun;
    @BindView(R.id.tv_xittime)
    TextView mTvXittime;
    @BindView(R.id.tv_xittimexia)
    TextView mTvXittimexia;
    @BindView(R.id.rela_dakaaddresseslower)
    LinearLayout mRelaDakaaddresseslower;
    @BindView(R.id.iv_beginaddress)
    ImageView mIvBeginaddress;
    @BindView(R.id.liner_begin)
    LinearLayout mLinerBegin;
    @BindView(R.id.liner_over)
    LinearLayout mLinerOver;
    @BindView(R.id.iv_overaddress)
    ImageView mIvOveraddress;
    @BindView(R.id.view_begin)
    View mViewBegin;
    @BindView(R.id.view_xiake)
    View mViewXiake;
    /**
     * Label for the latest fix, built in the listener from city, district, town and the first POI
     * name. It is sent as clockname with every punch. Both card clicks do nothing while it is
     * null, which holds until the first fix arrives.
     */
    private String mPosition;
    /**
     * Taken from the "subjectid" extra, with 0 when the extra is absent. It is sent with every
     * details request and punch, and passed on to the map and comment screens.
     */
    private int mSubjectid;
    private MyLocationData locData;
    /**
     * Parsed reply of the latest details request. The handler, the click handling, the render
     * methods and the upload callback all read it, so none of them may run before the first
     * successful getData. A later getData replaces it only when its reply arrives, so callbacks
     * that run before then still see the older reply.
     */
    private PunchInCourseDetailsBean mResult;
    private int mClassid;
    /**
     * Coordinates of the latest fix. They stay 0.0 until the first callback, and the card clicks
     * refuse to punch while either one is 0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * This field is assigned only here, so every fix is drawn with direction 0.
     */
    private int mCurrentDirection = 0;
    /**
     * Course latitude and longitude as strings from subjectinfo. They are parsed with
     * Double.parseDouble on every fix, so they must hold numeric text before the first fix is
     * handled.
     */
    private String mLat;
    private String mLng;
    /**
     * Distance from the latest fix to the course point, as returned by DistanceUtil, and compared
     * against mLength. Because it starts at 0.0, a click before any fix takes the in-range path,
     * and there the null check on mPosition stops it.
     */
    private double mDistance = 0.0;
    /**
     * Allowed radius from subjectinfo. A fix counts as inside when mDistance <= mLength, so with a
     * radius of 200, a fix 180 away is inside and one 201 away is outside.
     */
    private int mLength;
    private BaiduMap mBaiduMap;
    private LatLng mDestinationPoint;
    private LocationClientOption mOption;
    /**
     * getData builds the client only while this field is null, so later reloads reuse the same
     * client and the listener stays registered just once.
     */
    private LocationClient client;
    /**
     * Called for each fix the location client delivers, at the 2000 ms scan span set in
     * getLocationClientOption. It stores the coordinates, draws the fix on the map, builds
     * mPosition, and then hands the BDLocation to mHandler, where the range and time checks run.
     * The map calls here use mBaiduMap, so initBaiduMap must have run before the client starts.
     */
    private BDAbstractLocationListener BDAblistener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            locData = new MyLocationData
                    .Builder()
                    //设置方向
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // NORMAL mode, with the direction indicator turned on and null for the marker, which
            // leaves the SDK's default icon in place.
            MyLocationConfiguration configuration = new
                    MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                    null);
            mBaiduMap.setMyLocationConfiguration(configuration);
            String Country = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            String adcode = location.getAdCode();
            String town = location.getTown();
            String describe = location.getLocationDescribe();
            Log.d("CourseClockInES", "城市：" + city + "区县：" + district + "乡镇：" + town);
            List<Poi> listPoi = location.getPoiList();    // POI数据
            // name stays empty when the fix has no POI list. With city "A", district "B", town "C"
            // and first POI "D", mPosition becomes "ABCD". Java string concatenation appends any
            // null part as the text null.
            String name = "";
            if (listPoi != null && !listPoi.isEmpty()) {
                Poi poi = listPoi.get(0);
                name = poi.getName();
            }
            mPosition = city + district + town + name;
            Log.d("CourseClockInES", "位置信息：" + mPosition);
            // Only obj is set, so what stays 0. handleMessage treats every message the same way,
            // and the Runnable posted as run never reaches handleMessage.
            Message message = new Message();
            message.obj = location;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Does the per-fix work on the thread that created the handler, which is where the views live.
     * When the fix is inside the radius, each clock entry is put into one of four time windows and
     * its card is restyled to match. When it is outside, the cards are shown as out of range and
     * all in-range flags are rearmed. It reads mResult, mLat, mLng and mLength, so it relies on
     * getData having set them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BDLocation bdLocation = (BDLocation) msg.obj;
            LatLng CC = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // The course point is rebuilt from the strings on every fix, so any change that
            // getData makes to mLat or mLng takes effect on the next fix.
            mDestinationPoint = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
            mDistance = DistanceUtil.getDistance(mDestinationPoint, CC);
            if (mDistance <= mLength) {
                // Location fixes arrive about every 2000 ms, so this runs repeatedly. Each branch
                // repaints its card only while its SPhelper flag is 1, then sets it to 2, so the
                // same state is drawn once until the range changes or the data reloads.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {

                    // The current time is formatted and parsed back into the same minute pattern,
                    // so it lines up with the bounds. Any string that does not match the pattern
                    // throws ParseException, which is caught below.
                    String currentTime = DensityUtil.getTime(DensityUtil.getCurrTime(), "yyyy-MM-dd HH:mm");
                    Log.d("CourseClockInES", "当前时间：" + currentTime);
                    Date currentTimes = sdf.parse(currentTime);
                    // Exactly one entry means only index 0 is read. Any other size reads both
                    // index 0 and index 1, so in that case the list must hold at least two
                    // entries.
                    if (mResult.getData().getClocklist().size() == 1) {
                        String endtime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getEndtime(), "yyyy-MM-dd HH:mm");
                        Log.d("CourseClockInES", "上课打卡时间：" + endtime);
                        Date endtimes = sdf.parse(endtime);
                        String begintime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getBegintime(), "yyyy-MM-dd HH:mm");
                        Log.d("CourseClockInES", "上课打卡区间：" + begintime);
                        Date begintimes = sdf.parse(begintime);
                        String latetime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getEndtime(), "yyyy-MM-dd HH:mm");
                        int lateconf = mResult.getData().getClocklist().get(0).getLateconf();
                        Date latetimes = sdf.parse(latetime);
                        // The late deadline is the end time plus lateconf minutes. With end 08:10
                        // and lateconf 15, 15*60*1000 = 900000 ms is added, giving 08:25. The
                        // product is int arithmetic, so it stays exact only up to 35791 minutes.
                        latetimes.setTime(latetimes.getTime() + lateconf * 60 * 1000);
                        Log.d("CourseClockInES", "上课迟到时间:" + latetimes);
                        // The windows use strict bounds: before begin, between begin and end,
                        // between end and the deadline, and after the deadline. With begin 08:00,
                        // end 08:10 and lateconf 15, the minute 07:55 is not open, 08:05 is
                        // normal, 08:15 is late and 08:30 is past the deadline. A minute exactly
                        // equal to 08:00, 08:10 or 08:25 matches no branch, so nothing changes on
                        // that fix.
                        if (currentTimes.getTime() < begintimes.getTime()) {
                            Log.d("CourseClockInES", "上课暂未开启打卡");
                            if (SPhelper.getInt("beginnotopen") == 1) {
                                mRelaShangwudaka.setBackgroundResource(R.drawable.dakazanweikaiqi_shape);
                                mTvAsrenwu.setText("暂未开启");
                                mTvDanqian.setText("当前已进入考勤范围");
                                mTvChongxindingwei.setText("重新定位");
                                // beginclock set to "" means a click on the upper card, or a
                                // finished photo upload, sends no punch while this window lasts.
                                SPhelper.save("beginclock", "");
                                SPhelper.save("beginnotopen", 2);
                            }
                        } else if (currentTimes.getTime() > begintimes.getTime() && currentTimes.getTime() < endtimes.getTime()) {
                            Log.d("CourseClockInES", "上课正常打卡");
                            if (SPhelper.getInt("beginnormal") == 1) {
                                mRelaShangwudaka.setBackgroundResource(R.drawable.dakalan_shape);
                                mTvAsrenwu.setText("任务打卡");
                                mTvDanqian.setText("当前已进入考勤范围");
                                mTvChongxindingwei.setText("重新定位");
                                // "1" is the clockstatus that a click or photo upload sends for
                                // the upper card during the normal window.
                                SPhelper.save("beginclock", "1");
                                SPhelper.save("beginnormal", 2);
                            }
                        } else if (currentTimes.getTime() > endtimes.getTime() && currentTimes.getTime() < latetimes.getTime()) {
                            Log.d("CourseClockInES", "上课迟到打卡");
                            if (SPhelper.getInt("beginlate") == 1) {
                                mRelaShangwudaka.setBackgroundResource(R.drawable.dakachidaodaka_shape);
                                mTvAsrenwu.setText("迟到打卡");
                                mTvDanqian.setText("当前已进入考勤范围");
                                mTvChongxindingwei.setText("重新定位");
                                // "2" is the clockstatus sent when the upper card is punched after
                                // the end time but before the deadline.
                                SPhelper.save("beginclock", "2");
                                SPhelper.save("beginlate", 2);
                            }
                        } else if (currentTimes.getTime() > latetimes.getTime()) {
                            // getData sets cardshortage to 1 only when the single entry still has
                            // status 0, so this reload fires once the deadline has passed without
                            // a punch. Saving 4 stops it from firing again on later fixes until a
                            // new getData reply resets the marker. The CLASSES event tells other
                            // subscribers to refresh as well.
                            int begincardshortage = SPhelper.getInt("cardshortage");
                            Log.d("一次上课缺卡", "一次上课缺卡");
                            if (begincardshortage == 1) {
                                Log.d("CourseClockInES", "一次上课缺卡");
                                getData(mSubjectid);
                                EventBus.getDefault().post(new MessageEvent("CLASSES"));
                                SPhelper.save("cardshortage", 4);
                            }
                        }

                    } else {
                        // Same windows as above for entry 0 when two entries exist. The
                        // past-deadline reload here checks for marker 2 instead of 1.
                        String endtime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getEndtime(), "yyyy-MM-dd HH:mm");
                        Log.d("CourseClockInES", "上课打卡时间：" + endtime);
                        Date endtimes = sdf.parse(endtime);
                        String begintime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getBegintime(), "yyyy-MM-dd HH:mm");
                        Log.d("CourseClockInES", "上课打卡区间：" + begintime);
                        Date begintimes = sdf.parse(begintime);
                        String latetime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getEndtime(), "yyyy-MM-dd HH:mm");
                        int lateconf = mResult.getData().getClocklist().get(0).getLateconf();
                        Date latetimes = sdf.parse(latetime);
                        latetimes.setTime(latetimes.getTime() + lateconf * 60 * 1000);
                        Log.d("CourseClockInES", "上课迟到时间:" + latetimes);
                        if (currentTimes.getTime() < begintimes.getTime()) {
                            Log.d("CourseClockInES", "上课暂未开启打卡");
                            if (SPhelper.getInt("beginnotopen") == 1) {
                                mRelaShangwudaka.setBackgroundResource(R.drawable.dakazanweikaiqi_shape);
                                mTvAsrenwu.setText("暂未开启");
                                mTvDanqian.setText("当前已进入考勤范围");
                                mTvChongxindingwei.setText("重新定位");
                                SPhelper.save("beginclock", "");
                                SPhelper.save("beginnotopen", 2);
                            }
                        } else if (currentTimes.getTime() > begintimes.getTime() && currentTimes.getTime() < endtimes.getTime()) {
                            Log.d("CourseClockInES", "上课正常打卡");
                            if (SPhelper.getInt("beginnormal") == 1) {
                                mRelaShangwudaka.setBackgroundResource(R.drawable.dakalan_shape);
                                mTvAsrenwu.setText("任务打卡");
                                mTvDanqian.setText("当前已进入考勤范围");
                                mTvChongxindingwei.setText("重新定位");
                                SPhelper.save("beginclock", "1");
                                SPhelper.save("beginnormal", 2);
                            }
                        } else if (currentTimes.getTime() > endtimes.getTime() && currentTimes.getTime() < latetimes.getTime()) {
                            Log.d("CourseClockInES", "上课迟到打卡");
                            if (SPhelper.getInt("beginlate") == 1) {
                                mRelaShangwudaka.setBackgroundResource(R.drawable.dakachidaodaka_shape);
                                mTvAsrenwu.setText("迟到打卡");
                                mTvDanqian.setText("当前已进入考勤范围");
                                mTvChongxindingwei.setText("重新定位");
                                SPhelper.save("beginclock", "2");
                                SPhelper.save("beginlate", 2);
                            }
                        } else if (currentTimes.getTime() > latetimes.getTime()) {
                            int begincardshortage = SPhelper.getInt("cardshortage");
                            Log.d("上课缺卡", "上课缺卡");
                            // getData stores 2 while the first of two entries is unpunched, and 3
                            // once that entry has any other status. Only one past-deadline branch
                            // can match the stored marker at a time, and saving 4 stops it from
                            // firing again.
                            if (begincardshortage == 2) {
                                Log.d("CourseClockInES", "上课缺卡");
                                getData(mSubjectid);
                                EventBus.getDefault().post(new MessageEvent("CLASSES"));
                                SPhelper.save("cardshortage", 4);
                            }
                        }
                        // The second entry is checked on every in-range fix with its own over*
                        // flags and overclock, even while getMorning keeps its punch card hidden.
                        String endtimexia = DensityUtil.getTime(mResult.getData().getClocklist().get(1).getEndtime(), "yyyy-MM-dd HH:mm");
                        Log.d("CourseClockInES", "下课打卡时间：" + endtimexia);
                        Date endtimexias = sdf.parse(endtimexia);
                        String begintimexia = DensityUtil.getTime(mResult.getData().getClocklist().get(1).getBegintime(), "yyyy-MM-dd HH:mm");
                        Log.d("CourseClockInES", "下课打卡区间：" + begintimexia);
                        Date begintimexias = sdf.parse(begintimexia);
                        String latetimexia = DensityUtil.getTime(mResult.getData().getClocklist().get(1).getEndtime(), "yyyy-MM-dd HH:mm");
                        int latetimeconfxia = mResult.getData().getClocklist().get(1).getLateconf();
                        Date latetimesxia = sdf.parse(latetimexia);
                        // Second-entry deadline: its end time plus its own lateconf minutes,
                        // computed the same way as for the first entry.
                        latetimesxia.setTime(latetimesxia.getTime() + latetimeconfxia * 60 * 1000);
                        Log.d("CourseClockInES", "下课迟到时间:" + latetimesxia);
                        if (currentTimes.getTime() < begintimexias.getTime()) {
                            Log.d("CourseClockInES", "下课暂未开启打卡");
                            if (SPhelper.getInt("overnotopen") == 1) {
                                mRelaXiakedaka.setBackgroundResource(R.drawable.dakazanweikaiqi_shape);
                                mTvRenwuxia.setText("暂未开启");
                                mTvDanqianes.setText("当前已进入考勤范围");
                                mTvChongxindingweies.setText("重新定位");
                                SPhelper.save("overclock", "");
                                SPhelper.save("overnotopen", 2);
                            }
                        } else if (currentTimes.getTime() > begintimexias.getTime() && currentTimes.getTime() < endtimexias.getTime()) {
                            Log.d("CourseClockInES", "下课正常打卡");
                            if (SPhelper.getInt("overnormal") == 1) {
                                mRelaXiakedaka.setBackgroundResource(R.drawable.dakalan_shape);
                                mTvRenwuxia.setText("任务打卡");
                                mTvDanqianes.setText("当前已进入考勤范围");
                                mTvChongxindingweies.setText("重新定位");
                                SPhelper.save("overclock", "1");
                                SPhelper.save("overnormal", 2);
                            }
                        } else if (currentTimes.getTime() > endtimexias.getTime() && currentTimes.getTime() < latetimesxia.getTime()) {
                            Log.d("CourseClockInES", "下课迟到打卡");
                            if (SPhelper.getInt("overlate") == 1) {
                                mRelaXiakedaka.setBackgroundResource(R.drawable.dakachidaodaka_shape);
                                mTvRenwuxia.setText("迟到打卡");
                                mTvDanqianes.setText("当前已进入考勤范围");
                                mTvChongxindingweies.setText("重新定位");
                                SPhelper.save("overclock", "2");
                                SPhelper.save("overlate", 2);
                            }
                        } else if (currentTimes.getTime() > latetimesxia.getTime()) {
                            int overcardshortage = SPhelper.getInt("cardshortage");
                            Log.d("下课缺卡", "下课缺卡");
                            // Marker 3 comes from getData when the first entry is settled and the
                            // second has status 0. After the reload the marker becomes 4.
                            if (overcardshortage == 3) {
                                Log.d("CourseClockInES", "下课缺卡");
                                getData(mSubjectid);
                                EventBus.getDefault().post(new MessageEvent("CLASSES"));
                                SPhelper.save("cardshortage", 4);
                            }
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Rearms the out-of-range repaint, so that leaving the radius later restyles the
                // cards again.
                SPhelper.save("beginfieldpersonnel", 1);
                SPhelper.save("overfieldpersonnel", 1);
                // The my-location layer is hidden while inside the radius and shown again from the
                // else branch when the fix goes back outside.
                mBaiduMap.setMyLocationEnabled(false);
            } else {
                // For a single entry only the upper card is restyled for being outside the range.
                // For two entries both cards are. Each card is restyled only while its
                // *fieldpersonnel flag is 1.
                if (mResult.getData().getClocklist().size() == 1) {
                    if (SPhelper.getInt("beginfieldpersonnel") == 1) {
                        mRelaShangwudaka.setBackgroundResource(R.drawable.dakawaiqin_shape);
                        mTvAsrenwu.setText("外勤");
                        mTvDanqian.setText("当前不在考勤范围之内");
                        mTvChongxindingwei.setText("查看范围");
                        SPhelper.save("beginfieldpersonnel", 2);
                    }
                } else {
                    if (SPhelper.getInt("beginfieldpersonnel") == 1) {
                        mRelaShangwudaka.setBackgroundResource(R.drawable.dakawaiqin_shape);
                        mTvAsrenwu.setText("外勤");
                        mTvDanqian.setText("当前不在考勤范围之内");
                        mTvChongxindingwei.setText("查看范围");
                        SPhelper.save("beginfieldpersonnel", 2);
                    }
                    if (SPhelper.getInt("overfieldpersonnel") == 1) {
                        mRelaXiakedaka.setBackgroundResource(R.drawable.dakawaiqin_shape);
                        mTvRenwuxia.setText("外勤");
                        mTvDanqianes.setText("当前不在考勤范围之内");
                        mTvChongxindingweies.setText("查看范围");
                        SPhelper.save("overfieldpersonnel", 2);
                    }
                }
                // Rearms all six in-range flags, so the window state is restyled the next time a
                // fix comes back inside.
                SPhelper.save("beginnotopen", 1);
                SPhelper.save("beginnormal", 1);
                SPhelper.save("beginlate", 1);
                SPhelper.save("overnotopen", 1);
                SPhelper.save("overnormal", 1);
                SPhelper.save("overlate", 1);
                mBaiduMap.setMyLocationEnabled(true);
            }
        }
    };
    private View mView;
    /**
     * Writes the HH:mm:ss time into both cards' clock labels, then posts itself again on mHandler
     * after 1000 ms. Once started it keeps ticking until onDestroy removes it with
     * removeCallbacks.
     */
    private Runnable run = new Runnable() {
        public void run() {
            //更新时间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            long currentTime = System.currentTimeMillis();
            Date curDate = new Date(currentTime);//获取当前时间
            mTvXittime.setText(sdf.format(curDate));

            mTvXittimexia.setText(sdf.format(curDate));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_course_clock_in;
    }

    @Override
    public void initView() {
        // On API 23 and above, asks for location and storage permissions under request code 100.
        // onRequestPermissionsResult handles only codes 1 and 2, so this result falls to its
        // default branch and nothing happens.
        setImmBar(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void initData() {
        // The check keeps this activity from being registered with EventBus a second time.
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        String coursename = intent.getStringExtra("coursename");
        // Both ids fall back to 0 when the extra is missing. They are sent as-is with requests and
        // passed to the map and comment screens.
        mSubjectid = intent.getIntExtra("subjectid", 0);
        mClassid = intent.getIntExtra("classid", 0);
        mCustomToolBar.setTitle(coursename);
        // Arms every repaint flag, so the first fix restyles the cards. Setting commentpopup to 1
        // keeps the comment prompt away until a punch on this screen succeeds.
        SPhelper.save("beginfieldpersonnel", 1);
        SPhelper.save("beginnotopen", 1);
        SPhelper.save("beginnormal", 1);
        SPhelper.save("beginlate", 1);
        SPhelper.save("overfieldpersonnel", 1);
        SPhelper.save("overnotopen", 1);
        SPhelper.save("overnormal", 1);
        SPhelper.save("overlate", 1);
        SPhelper.save("commentpopup", 1);
        getData(mSubjectid);
    }

    @Override
    public void initListener() {

    }

    /**
     * POSTs the user id and subject id, with a progress dialog showing until the reply comes back.
     * On status_code 200 it sets up the map and, the first time only, the location client; then it
     * posts the clock ticker, rearms the flags, stores the course point and radius, and renders
     * the cards from each entry's clockstatus. Status 0 shows a punch card; 1, 2 and 3 render a
     * finished record, and 3 adds a badge and hides the address. Any other status code leaves the
     * screen as it was.
     */
    private void getData(int mSubjectid) {
        GloableConstant.getInstance().showmeidialog(this);
        OkHttpUtils.post().url(ApiUrl.PUNCHINCOURSEDETAILS)
                .addParams("id", "" + SPhelper.getString("userid"))
                .addParams("subjectid", "" + mSubjectid)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("CourseClockInES", result);
                        mResult = JSON.parseObject(result, PunchInCourseDetailsBean.class);
                        // The progress dialog is stopped before the status check, so it also
                        // closes when the status code is not 200.
                        GloableConstant.getInstance().stopProgressDialog();
                        if (mResult.getStatus_code() == 200) {
                            // The map must be set up before the location client starts, because
                            // the listener draws on mBaiduMap as soon as the first fix arrives.
                            initBaiduMap();
                            if (client == null) {
                                getLocationClientOption();
                            }
                            mHandler.post(run);
                            // Rearmed after every reload, because the render calls below reset the
                            // card visibility, and the next fix then needs to restyle the range
                            // state once more.
                            SPhelper.save("beginfieldpersonnel", 1);
                            SPhelper.save("beginnotopen", 1);
                            SPhelper.save("beginnormal", 1);
                            SPhelper.save("beginlate", 1);
                            SPhelper.save("overfieldpersonnel", 1);
                            SPhelper.save("overnotopen", 1);
                            SPhelper.save("overnormal", 1);
                            SPhelper.save("overlate", 1);
                            mRelaWhole.setVisibility(View.VISIBLE);
                            mLat = mResult.getData().getSubjectinfo().getLat();
                            mLng = mResult.getData().getSubjectinfo().getLng();
                            mLength = mResult.getData().getSubjectinfo().getLength();
                            if (mResult.getData().getClocklist().size() == 1) {

                                // Single entry: status 0 shows the punch card through getWaiting
                                // and arms cardshortage marker 1. Statuses 1 to 3 render the
                                // record through getOnepunch, which also shows the comment row.
                                int clockstatus = mResult.getData().getClocklist().get(0).getRecordinfo().getClockstatus();
                                if (clockstatus == 0) {
                                    getWaiting(mResult.getData());
                                    SPhelper.save("cardshortage", 1);
                                } else if (clockstatus == 1) {
                                    getOnepunch(mResult.getData(), 1);
                                } else if (clockstatus == 2) {
                                    getOnepunch(mResult.getData(), 2);
                                } else if (clockstatus == 3) {
                                    getOnepunch(mResult.getData(), 3);
                                }
                                // The comment prompt appears only when the entry was punched
                                // (status 1 or 2), no comment exists yet (comment 0), and
                                // commentpopup is 2. getAddclock sets that flag right after a
                                // successful punch, so the prompt follows a punch made here, not a
                                // plain reopening of the screen.
                                if (clockstatus != 0 && clockstatus != 3) {
                                    if (mResult.getData().getCommentinfo().getComment() == 0) {
                                        if (SPhelper.getInt("commentpopup") == 2) {
                                            getCommentnow();
                                        }
                                    }
                                }
                            } else {
                                // Two entries: the first entry's status picks getMorning (0, with
                                // marker 2) or getLate (1 to 3). getLate shows the second card
                                // ready to be punched.
                                int beginclockstatus = mResult.getData().getClocklist().get(0).getRecordinfo().getClockstatus();
                                if (beginclockstatus == 0) {
                                    getMorning(mResult.getData());
                                    SPhelper.save("cardshortage", 2);
                                } else if (beginclockstatus == 1) {
                                    getLate(mResult.getData(), 1);
                                } else if (beginclockstatus == 2) {
                                    getLate(mResult.getData(), 2);
                                } else if (beginclockstatus == 3) {
                                    getLate(mResult.getData(), 3);
                                }
                                int overclockstatus = mResult.getData().getClocklist().get(1).getRecordinfo().getClockstatus();
                                PunchInCourseDetailsBean.DataBean data = mResult.getData();
                                // The second entry is looked at only after the first has a nonzero
                                // status. While the first is still open, getMorning shows the
                                // second part only as a placeholder, and cardshortage stays 2.
                                if (beginclockstatus != 0) {
                                    // Status 0 calls no render method, because getLate has already
                                    // shown the lower punch card. It only arms marker 3 for the
                                    // past-deadline reload.
                                    if (overclockstatus == 0) {
                                        SPhelper.save("cardshortage", 3);
                                    } else if (overclockstatus == 1) {
                                        // getAfternoon runs after getLate, so the first entry's
                                        // time and address labels set by getLate stay in place.
                                        // getAfternoon itself only fills in the second entry and
                                        // the comment row.
                                        getAfternoon(data, 1);
                                    } else if (overclockstatus == 2) {
                                        getAfternoon(data, 2);
                                    } else if (overclockstatus == 3) {
                                        getAfternoon(data, 3);
                                    }
                                }
                                // In effect, the prompt appears when the second entry has status 1
                                // or 2, the comment state is 0, and commentpopup is 2.
                                if (overclockstatus != 0 && overclockstatus != 3) {
                                    if (beginclockstatus != 0 && beginclockstatus != 3 || overclockstatus != 0 && overclockstatus != 3) {
                                        if (mResult.getData().getCommentinfo().getComment() == 0) {
                                            if (SPhelper.getInt("commentpopup") == 2) {
                                                getCommentnow();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs on every successful reload. It keeps the normal map type and turns the my-location
     * layer back on.
     */
    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        //设置普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
    }

    /**
     * Builds the location options, then creates, configures, registers and starts the client, in
     * that order. Start comes last so that no fix arrives before the listener is attached. getData
     * calls this only while client is null.
     */
    public void getLocationClientOption() {
        //定位客户端的设置
        mOption = new LocationClientOption();
        //设置定位的精度
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        mOption.setCoorType("bd09ll"); // 设置坐标类型
        //设置发起定位请求的间隔时间为2000ms
        mOption.setScanSpan(2000);
        //设置是否需要地址信息
        mOption.setIsNeedAddress(true);
        //设置是否需要地址描述
        mOption.setIsNeedLocationDescribe(true);
        //设置是否需要设备方向
        mOption.setNeedDeviceDirect(true);
        //设置是否当gps有效时按照1S/1次频率输出GPS结果
        mOption.setLocationNotify(true);
        //定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        mOption.setIgnoreKillProcess(true);
        //设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        mOption.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mOption.setIsNeedLocationPoiList(true);
        //设置是否收集CRASH信息
        mOption.SetIgnoreCacheException(false);
        //设置是否开启gps
        mOption.setOpenGps(true);
        //设置定位的时候是否需要海拔信息
        mOption.setIsNeedAltitude(false);

        try {

            // A failure in the constructor is only logged, and the calls below then run on
            // whatever client holds.
            client = new LocationClient(this);

        } catch (Exception e) {

            e.printStackTrace();

        }
        client.setLocOption(mOption);
        client.registerLocationListener(BDAblistener);
        client.start();

    }

    /**
     * The listener is unregistered and the client stopped before the map view is destroyed and set
     * to null, so that no later fix draws on a destroyed map. The ticker is removed, and every
     * SPhelper flag is reset, because these values outlive the activity and the next visit must
     * start from an armed state.
     */
    @Override
    protected void onDestroy() {
        if (BDAblistener != null && client != null) {
            client.unRegisterLocationListener(BDAblistener);
        }
        if (null != client && client.isStarted()) {
            client.stop();
        }
        mMapView.onDestroy();
        mMapView = null;
        mHandler.removeCallbacks(run);
        SPhelper.save("beginfieldpersonnel", 1);
        SPhelper.save("beginnotopen", 1);
        SPhelper.save("beginnormal", 1);
        SPhelper.save("beginlate", 1);
        SPhelper.save("overfieldpersonnel", 1);
        SPhelper.save("overnotopen", 1);
        SPhelper.save("overnormal", 1);
        SPhelper.save("overlate", 1);
        SPhelper.save("commentpopup", 1);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A CLOCK event posted from elsewhere reloads the details and passes CLASSES on. This
     * subscriber ignores CLASSES, so its own post does not trigger it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.getMessage().equals("CLOCK")) {
            getData(mSubjectid);
            EventBus.getDefault().post(new MessageEvent("CLASSES"));
        }
    }

    /**
     * MapView needs the activity's resume and pause forwarded to it, as shown here and in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Dispatches taps on the two punch cards, the range labels of each card, the two photo links
     * and the comment row.
     */
    @OnClick({R.id.rela_shangwudaka, R.id.rela_xiakedaka, R.id.tv_beginphoto, R.id.tv_overphoto, R.id.tv_chongxindingwei, R.id.tv_danqianes, R.id.tv_chongxindingweies, R.id.tv_pingluntiaozhuan, R.id.limear_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.limear_pinglun:
                getComment();
                break;
            case R.id.tv_pingluntiaozhuan:
                getComment();
                break;
            // The upper card's range label opens BaiDuMApActivity with clock 1. Both labels of the
            // lower card open it with clock 2.
            case R.id.tv_chongxindingwei://上课
                Intent intent = new Intent(mContext, BaiDuMApActivity.class);
                intent.putExtra("classid", mClassid);
                intent.putExtra("subjectid", mSubjectid);
                intent.putExtra("clock", 1);
                startActivity(intent);
                break;
            case R.id.tv_danqianes://下课
                Intent intents = new Intent(mContext, BaiDuMApActivity.class);
                intents.putExtra("classid", mClassid);
                intents.putExtra("subjectid", mSubjectid);
                intents.putExtra("clock", 2);
                startActivity(intents);
                break;
            case R.id.tv_chongxindingweies://下课
                Intent inteens = new Intent(mContext, BaiDuMApActivity.class);
                inteens.putExtra("classid", mClassid);
                inteens.putExtra("subjectid", mSubjectid);
                inteens.putExtra("clock", 2);
                startActivity(inteens);
                break;
            // When inside the radius and after a fix, a sign-in entry (type 1) punches with punch
            // type "1" and beginclock as its clockstatus. When beginclock is "" (before the window
            // opens, or after the deadline from a single-entry reload), nothing is sent. A photo
            // entry (type 2) opens the camera prompt and stores "1" in beginoverphoto, so
            // getUploadimg later punches entry 0. Outside the radius it shows the two-second
            // notice instead.
            case R.id.rela_shangwudaka:
                if (mDistance <= mLength) {
                    String beginclock = SPhelper.getString("beginclock");
                    Log.d("CourseClockInesES", mClassid + "" + mSubjectid + "" + mResult.getData().getClocklist().get(0).getId() + (mPosition));
                    if ((mPosition != null) && (mCurrentLon != 0) && (mCurrentLat != 0)) {
                        if (mResult.getData().getClocklist().get(0).getType() == 1) {//类型 1签到 2拍照
                            if (beginclock.equals("1")) {
                                getAddclock(mResult.getData().getClocklist().get(0).getId() + "", "1", "1", "");
                            } else if (beginclock.equals("2")) {
                                getAddclock(mResult.getData().getClocklist().get(0).getId() + "", "1", "2", "");
                            }
                        } else if (mResult.getData().getClocklist().get(0).getType() == 2) {
                            getPhotograph();
                            SPhelper.save("beginoverphoto", "1");
                        }
                    }
                } else {
                    getNotinscope();
                }
                break;
            // Same flow for entry index 1, using overclock as the status. It stores "2" in
            // beginoverphoto, and getUploadimg treats any value other than "1" as the second
            // entry.
            case R.id.rela_xiakedaka:
                if (mDistance <= mLength) {
                    String overclock = SPhelper.getString("overclock");
                    if ((mPosition != null) && (mCurrentLon != 0) && (mCurrentLat != 0)) {
                        if (mResult.getData().getClocklist().get(1).getType() == 1) {
                            if (overclock.equals("1")) {
                                getAddclock(mResult.getData().getClocklist().get(1).getId() + "", "1", "1", "");
                            } else if (overclock.equals("2")) {
                                getAddclock(mResult.getData().getClocklist().get(1).getId() + "", "1", "2", "");
                            }
                        } else if (mResult.getData().getClocklist().get(1).getType() == 2) {
                            getPhotograph();
                            SPhelper.save("beginoverphoto", "2");
                        }
                    }
                } else {
                    getNotinscope();
                }
                break;
            // The photo links open the stored record image of entry 0 (type 1) or entry 1 (type
            // 2).
            case R.id.tv_beginphoto:
                showPhoto(1);
                break;
            case R.id.tv_overphoto:
                showPhoto(2);
                break;
        }
    }

    /**
     * Acts on the comment state, in the same way for one or two entries: 2 shows a toast and opens
     * nothing, 0 opens ComMentActivity with the class and subject ids, and 1 shows the stored
     * ratings and text in a dialog. Any other value does nothing.
     */
    private void getComment() {
        if (mResult.getData().getClocklist().size() == 1) {
            if (mResult.getData().getCommentinfo().getComment() == 2) {
                Toast.makeText(mContext, "缺卡无法评论", Toast.LENGTH_SHORT).show();
            } else if (mResult.getData().getCommentinfo().getComment() == 0) {
                Intent inten = new Intent(mContext, ComMentActivity.class);
                inten.putExtra("classid", mClassid);
                inten.putExtra("subjectid", mSubjectid);
                startActivity(inten);
            } else if (mResult.getData().getCommentinfo().getComment() == 1) {
                getViewcomments();
            }
        } else {
            if (mResult.getData().getCommentinfo().getComment() == 2) {
                Toast.makeText(mContext, "缺卡无法评论", Toast.LENGTH_SHORT).show();
            } else if (mResult.getData().getCommentinfo().getComment() == 0) {
                Intent inten = new Intent(mContext, ComMentActivity.class);
                inten.putExtra("classid", mClassid);
                inten.putExtra("subjectid", mSubjectid);
                startActivity(inten);
            } else if (mResult.getData().getCommentinfo().getComment() == 1) {
                getViewcomments();
            }
        }
    }

    /**
     * Sends one punch. clockid is the id of entry 0 or 1; type is "1" from a card click or "2"
     * after a photo upload; clockstatus is "1" or "2" from beginclock or overclock; img is the
     * upload URL or "". The current mPosition and coordinates go along with it. Here the reply
     * status is compared as the string "200", unlike the integer checks elsewhere.
     */
    private void getAddclock(String clockid, String type, String clockstatus, String img) {
        Log.d("CourseClockInESES", "img:" + img);
        OkHttpUtils.post().url(ApiUrl.ADDPUNCH)
                .addParams("classid", "" + mClassid)
                .addParams("subjectid", "" + mSubjectid)
                .addParams("clockid", "" + clockid)
                .addParams("userid", "" + SPhelper.getString("userid"))
                .addParams("clockname", "" + mPosition)
                .addParams("type", type)
                .addParams("clockstatus", "" + clockstatus)
                .addParams("img", "" + img)
                .addParams("lng", "" + mCurrentLon)
                .addParams("lat", "" + mCurrentLat)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("CourseClockInESES", result);
                        SupportResponse message = JSON.parseObject(result, SupportResponse.class);
                        // On success it shows the one-second popup, reloads, and notifies CLASSES
                        // subscribers. commentpopup is set to 2 before the reload's reply comes
                        // back, so that reply can offer the comment prompt.
                        if (message.getStatus_code().equals("200")) {
                            getClocksuccess();
                            getData(mSubjectid);
                            EventBus.getDefault().post(new MessageEvent("CLASSES"));
                            // mResult is still the reply from before this punch at this point.
                            // Sizes 1 and 2 both set the flag; any other size leaves it as it was.
                            if (mResult.getData().getClocklist().size() == 2) {
                                SPhelper.save("commentpopup", 2);
                            } else if (mResult.getData().getClocklist().size() == 1) {
                                SPhelper.save("commentpopup", 2);
                            }
                        } else {
                            Toast.makeText(mContext, message.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Shows a 315x487 dp dialog with the stored record image of entry 0 when type is 1, or of
     * entry 1 for any other value, with a placeholder while it loads. The close icon dismisses it.
     */
    private void showPhoto(int type) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.photo_pop, null);
        dialog.setContentView(mView);
        ImageView iv_photo = mView.findViewById(R.id.iv_photo);
        if (type == 1) {
            GlideUtils.showUrlNormal(mContext, mResult.getData().getClocklist().get(0).getRecordinfo().getImg(), iv_photo, R.mipmap.imgzhanwei);
        } else {
            GlideUtils.showUrlNormal(mContext, mResult.getData().getClocklist().get(1).getRecordinfo().getImg(), iv_photo, R.mipmap.imgzhanwei);
        }
        ImageView iv_xxxxxxx = mView.findViewById(R.id.iv_xxxxxxx);
        iv_xxxxxxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The translucent status and navigation flags exist only from API 19, so older versions
        // get a full-screen window instead. The popups that follow repeat this window setup.
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//19
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        // The size is converted from dp with dip2px and applied to the window attributes before
        // show, so the dialog opens at 315x487 dp, not at its layout's own size.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 315);
        lp.height = DensityUtil.dip2px(mContext, 487);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows a 136x56 dp popup after a successful punch. A one-shot Timer closes it after 1000 ms,
     * and cancel then ends the timer thread.
     */
    private void getClocksuccess() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.punchtheclock_pop, null);
        dialog.setContentView(mView);
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//19
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 136);
        lp.height = DensityUtil.dip2px(mContext, 56);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Timer t = new Timer();    //设置定时器
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();    //销毁弹出框
                t.cancel();
            }
        }, 1000);//设置时间，1000代表一秒
    }

    /**
     * Shows a 259x102 dp popup when a card is tapped outside the radius. It closes itself after
     * 2000 ms through the same one-shot Timer pattern.
     */
    private void getNotinscope() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.fieldpersonnel_pop, null);
        dialog.setContentView(mView);
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//19
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 259);
        lp.height = DensityUtil.dip2px(mContext, 102);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Timer t = new Timer();    //设置定时器
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();    //销毁弹出框
                t.cancel();
            }
        }, 2000);//设置时间，1000代表一秒
    }

    /**
     * Prompts before a photo punch. The noclockin view only closes the dialog. gotothecamera opens
     * the camera through either of two PictureSelector setups, and both return under
     * CHOOSE_REQUEST to onActivityResult. Only the takePhoto route sets an output path and
     * compression.
     */
    private void getPhotograph() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.camera_pop, null);
        dialog.setContentView(mView);
        TextView mTvPleasecheckSchedule = mView.findViewById(R.id.noclockin);
        mTvPleasecheckSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView mTvGotothecamera = mView.findViewById(R.id.gotothecamera);
        mTvGotothecamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This branch depends on whether the CAMERA permission is already granted. Either
                // route ends in onActivityResult with the same request code.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PictureSelector.create(CourseClockInActivity.this)
                            .openCamera(PictureMimeType.ofImage())//相册视频  ofImage  ofVideo ofAll
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    takePhoto();
                }
                dialog.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//19
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 275);
        lp.height = DensityUtil.dip2px(mContext, 148);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }

    /**
     * Offers to comment after a punch. Its noclockin view sets commentpopup back to 1, so later
     * reloads stop offering until the next punch succeeds. gotothecamera runs getComment, which
     * opens ComMentActivity while the comment state is 0.
     */
    private void getCommentnow() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.commentnow_pop, null);
        dialog.setContentView(mView);
        TextView mTvPleasecheckSchedule = mView.findViewById(R.id.noclockin);
        mTvPleasecheckSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPhelper.save("commentpopup", 1);
                dialog.dismiss();
            }
        });
        TextView mTvGotothecamera = mView.findViewById(R.id.gotothecamera);
        mTvGotothecamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getComment();
                dialog.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//19
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 275);
        lp.height = DensityUtil.dip2px(mContext, 148);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }

    /**
     * Shows the submitted comment: both RatingBars take their star values from commentinfo, with
     * the text below. Only the width (295 dp) is set, so the height comes from the window's
     * existing attributes.
     */
    private void getViewcomments() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.viewcomments_pop, null);
        dialog.setContentView(mView);
        RatingBar content_rank = mView.findViewById(R.id.content_rank);
        content_rank.setStar(mResult.getData().getCommentinfo().getContent_rank());
        RatingBar service_rank = mView.findViewById(R.id.service_rank);
        service_rank.setStar(mResult.getData().getCommentinfo().getService_rank());
        TextView tv_content = mView.findViewById(R.id.tv_content);
        tv_content.setText(mResult.getData().getCommentinfo().getContent());
        ImageView iv_xxxxxx = mView.findViewById(R.id.iv_xxxxxx);
        iv_xxxxxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//19
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext, 295);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }

    /**
     * Two entries, with the first still unpunched. The upper punch card shows with the class start
     * time; the lower part shows only the end time and the mTvNotopenedyet placeholder. The lower
     * punch card and the comment row are hidden.
     */
    private void getMorning(PunchInCourseDetailsBean.DataBean data) {
        mRelaWhole.setVisibility(View.VISIBLE);
        mViewBegin.setVisibility(View.VISIBLE);
        mTvClockbegintime.setVisibility(View.GONE);
        mRelaDakashijian.setVisibility(View.GONE);
        String begintime = DensityUtil.getTime(data.getSubjectinfo().getBegintime(), "yyyy-MM-dd HH:mm");
        mTvBegintime.setVisibility(View.VISIBLE);
        mTvBegintime.setText("上课时间：" + begintime);
        mTvClockinstatus.setVisibility(View.GONE);
        mRelaDakaaddresses.setVisibility(View.GONE);
        mRelaShangwudaka.setVisibility(View.VISIBLE);
        mTvDanqian.setVisibility(View.VISIBLE);
        mTvChongxindingwei.setVisibility(View.VISIBLE);
        mLinerOver.setVisibility(View.VISIBLE);
        mViewXiake.setVisibility(View.VISIBLE);
        String endtime = DensityUtil.getTime(data.getSubjectinfo().getEndtime(), "yyyy-MM-dd HH:mm");
        mTvXiaketime.setVisibility(View.VISIBLE);
        mTvXiaketime.setText("下课时间：" + endtime);
        mTvNotopenedyet.setVisibility(View.VISIBLE);

        // These new params replace the ones from the layout file, so any alignment rules the view
        // had there are dropped. Only margins of 42 dp left and 8 dp top remain.
        RelativeLayout.LayoutParams laaps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        laaps.setMargins(DensityUtil.dip2px(mContext, 42), DensityUtil.dip2px(mContext, 8), 0, 0);
        mTvNotopenedyet.setLayoutParams(laaps);
        mTvClockovertime.setVisibility(View.GONE);
        mTvClockoverstatus.setVisibility(View.GONE);
        mRelaDakaaddresseslower.setVisibility(View.GONE);
        mRelaXiakedaka.setVisibility(View.GONE);
        mTvDanqianes.setVisibility(View.GONE);
        mTvChongxindingweies.setVisibility(View.GONE);
        mViewXianpinglun.setVisibility(View.GONE);
        mViewPinglun.setVisibility(View.GONE);
        mLimearPinglun.setVisibility(View.GONE);
        mTvPingluntiaozhuan.setVisibility(View.GONE);
    }

    /**
     * Two entries, with the first settled; type is its clockstatus. The upper card shows the
     * record and hides its punch button, while the lower punch card becomes visible for the second
     * entry.
     */
    private void getLate(PunchInCourseDetailsBean.DataBean data, int type) {
        mRelaWhole.setVisibility(View.VISIBLE);
        mViewBegin.setVisibility(View.VISIBLE);
        mViewBegin.setBackgroundResource(R.drawable.yuanhui_shape);
        // Type 3 shows a 44x18 dp badge with a bottom margin of 80 dp, and hides the address row.
        // The punch-time label is filled in but stays hidden.
        if (type == 3) {
            mTvClockbegintime.setVisibility(View.GONE);
            String clockbegintimes = DensityUtil.getTime(data.getClocklist().get(0).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockbegintime.setText("打卡时间：" + clockbegintimes);
            mRelaDakashijian.setVisibility(View.VISIBLE);
            mTvClockinstatus.setVisibility(View.VISIBLE);
            mTvClockinstatus.setText("缺卡");
            mTvClockinstatus.setBackgroundResource(R.drawable.cardshortageshape);
            RelativeLayout.LayoutParams laaps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            laaps.setMargins(DensityUtil.dip2px(mContext, 17), DensityUtil.dip2px(mContext, 16), 0, DensityUtil.dip2px(mContext, 80));
            laaps.height = DensityUtil.dip2px(mContext, 18);
            laaps.width = DensityUtil.dip2px(mContext, 44);
            mTvClockinstatus.setLayoutParams(laaps);
            mRelaDakaaddresses.setVisibility(View.GONE);
            mIvBeginaddress.setVisibility(View.GONE);
            String beginclockaddress = data.getClocklist().get(0).getRecordinfo().getClockname();
            mTvBeginaddress.setText("地址：" + beginclockaddress);
        } else if (type == 1) {
            mTvClockbegintime.setVisibility(View.VISIBLE);
            String clockbegintime = DensityUtil.getTime(data.getClocklist().get(0).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockbegintime.setText("打卡时间：" + clockbegintime);
            mRelaDakashijian.setVisibility(View.VISIBLE);
            mTvClockinstatus.setVisibility(View.GONE);
            mRelaDakaaddresses.setVisibility(View.VISIBLE);
            mIvBeginaddress.setVisibility(View.VISIBLE);
            // The photo link appears only for entries whose type is not 1, because only those have
            // a record image to show.
            int begintype = data.getClocklist().get(0).getType();
            if (begintype == 1) {
                mTvBeginphoto.setVisibility(View.GONE);
            } else {
                mTvBeginphoto.setVisibility(View.VISIBLE);
            }
            String beginclockaddress = data.getClocklist().get(0).getRecordinfo().getClockname();
            mTvBeginaddress.setText("地址：" + beginclockaddress);
        } else if (type == 2) {
            mTvClockbegintime.setVisibility(View.VISIBLE);
            String clockbegintimes = DensityUtil.getTime(data.getClocklist().get(0).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockbegintime.setText("打卡时间：" + clockbegintimes);
            mRelaDakashijian.setVisibility(View.VISIBLE);
            mTvClockinstatus.setVisibility(View.VISIBLE);
            mTvClockinstatus.setText("迟到");
            mTvClockinstatus.setBackgroundResource(R.drawable.clockinstatus_shape);
            mRelaDakaaddresses.setVisibility(View.VISIBLE);
            mIvBeginaddress.setVisibility(View.VISIBLE);
            int begintype = data.getClocklist().get(0).getType();
            if (begintype == 1) {
                mTvBeginphoto.setVisibility(View.GONE);
            } else {
                mTvBeginphoto.setVisibility(View.VISIBLE);
            }
            String beginclockaddress = data.getClocklist().get(0).getRecordinfo().getClockname();
            mTvBeginaddress.setText("地址：" + beginclockaddress);
        }
        String begintime = DensityUtil.getTime(data.getSubjectinfo().getBegintime(), "yyyy-MM-dd HH:mm");
        mTvBegintime.setVisibility(View.VISIBLE);
        mTvBegintime.setText("上课时间：" + begintime);
        // Hides the upper punch card and shows the lower one, so a tap now reaches the
        // rela_xiakedaka case in onViewClicked.
        mRelaShangwudaka.setVisibility(View.GONE);
        mTvDanqian.setVisibility(View.GONE);
        mTvChongxindingwei.setVisibility(View.GONE);
        mLinerOver.setVisibility(View.VISIBLE);

        mViewXiake.setVisibility(View.VISIBLE);
        mViewXiake.setBackgroundResource(R.drawable.yuanlan_shape);
        String endtime = DensityUtil.getTime(data.getSubjectinfo().getEndtime(), "yyyy-MM-dd HH:mm");
        mTvXiaketime.setVisibility(View.VISIBLE);
        mTvXiaketime.setText("下课时间：" + endtime);
        mTvNotopenedyet.setVisibility(View.GONE);
        mTvClockovertime.setVisibility(View.GONE);
        mTvClockoverstatus.setVisibility(View.GONE);
        mRelaDakaaddresseslower.setVisibility(View.GONE);
        mRelaXiakedaka.setVisibility(View.VISIBLE);
        mTvDanqianes.setVisibility(View.VISIBLE);
        mTvChongxindingweies.setVisibility(View.VISIBLE);

        mViewXianpinglun.setVisibility(View.GONE);
        mViewPinglun.setVisibility(View.GONE);
        mLimearPinglun.setVisibility(View.GONE);
        mTvPingluntiaozhuan.setVisibility(View.GONE);
    }

    /**
     * Two entries, with the second settled; type is its clockstatus. It hides both punch cards,
     * fills in the second entry's record in the same way getLate does for the first, and shows the
     * comment row. It leaves the first entry's record labels alone, relying on getLate having run
     * just before in getData.
     */
    private void getAfternoon(PunchInCourseDetailsBean.DataBean data, int type) {
        mRelaWhole.setVisibility(View.VISIBLE);
        mViewBegin.setVisibility(View.VISIBLE);
        mViewBegin.setBackgroundResource(R.drawable.yuanhui_shape);

        String begintime = DensityUtil.getTime(data.getSubjectinfo().getBegintime(), "yyyy-MM-dd HH:mm");
        mTvBegintime.setVisibility(View.VISIBLE);
        mTvBegintime.setText("上课时间：" + begintime);
        mRelaShangwudaka.setVisibility(View.GONE);
        mTvDanqian.setVisibility(View.GONE);
        mTvChongxindingwei.setVisibility(View.GONE);
        mLinerOver.setVisibility(View.VISIBLE);
        mViewXiake.setVisibility(View.VISIBLE);
        mViewXiake.setBackgroundResource(R.drawable.yuanhui_shape);
        if (type == 1) {
            mTvClockovertime.setVisibility(View.VISIBLE);
            String begintime1 = DensityUtil.getTime(data.getClocklist().get(1).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockovertime.setText("打卡时间：" + begintime1);
            mTvClockoverstatus.setVisibility(View.GONE);
            mTvClockoveraddress.setVisibility(View.VISIBLE);

            mIvOveraddress.setVisibility(View.VISIBLE);
            mRelaDakaaddresseslower.setVisibility(View.VISIBLE);
            int overtype = data.getClocklist().get(1).getType();
            if (overtype == 1) {
                mTvOverphoto.setVisibility(View.GONE);
            } else {
                mTvOverphoto.setVisibility(View.VISIBLE);
            }
            String clockoveraddress = data.getClocklist().get(1).getRecordinfo().getClockname();
            mTvClockoveraddress.setText("地址：" + clockoveraddress);
        } else if (type == 2) {
            mTvClockovertime.setVisibility(View.VISIBLE);
            String begintime1 = DensityUtil.getTime(data.getClocklist().get(1).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockovertime.setText("打卡时间：" + begintime1);
            mTvClockoverstatus.setVisibility(View.VISIBLE);
            mTvClockoverstatus.setText("迟到");
            mTvClockoverstatus.setBackgroundResource(R.drawable.clockinstatus_shape);
            mTvClockoveraddress.setVisibility(View.VISIBLE);
            mIvOveraddress.setVisibility(View.VISIBLE);
            mRelaDakaaddresseslower.setVisibility(View.VISIBLE);
            int overtype = data.getClocklist().get(1).getType();
            if (overtype == 1) {
                mTvOverphoto.setVisibility(View.GONE);
            } else {
                mTvOverphoto.setVisibility(View.VISIBLE);
            }
            String clockoveraddress = data.getClocklist().get(1).getRecordinfo().getClockname();
            mTvClockoveraddress.setText("地址：" + clockoveraddress);
        } else if (type == 3) {
            // As with the first entry, status 3 keeps the time label hidden, shows the fixed-size
            // badge, and hides the address, its icon and the photo link.
            mTvClockovertime.setVisibility(View.GONE);
            String clockovertimes = DensityUtil.getTime(data.getClocklist().get(1).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockovertime.setText("打卡时间：" + clockovertimes);
            mTvClockoverstatus.setVisibility(View.VISIBLE);
            mTvClockoverstatus.setText("缺卡");
            mTvClockoverstatus.setBackgroundResource(R.drawable.cardshortageshape);
            RelativeLayout.LayoutParams laaps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            laaps.setMargins(DensityUtil.dip2px(mContext, 17), DensityUtil.dip2px(mContext, 16), 0, DensityUtil.dip2px(mContext, 80));
            laaps.height = DensityUtil.dip2px(mContext, 18);
            laaps.width = DensityUtil.dip2px(mContext, 44);
            mTvClockoverstatus.setLayoutParams(laaps);
            mTvClockoveraddress.setVisibility(View.GONE);
            mIvOveraddress.setVisibility(View.GONE);
            mRelaDakaaddresseslower.setVisibility(View.GONE);
            mTvOverphoto.setVisibility(View.GONE);
            String clockoveraddress = data.getClocklist().get(1).getRecordinfo().getClockname();
            mTvClockoveraddress.setText("地址：" + clockoveraddress);
        }
        String endtime = DensityUtil.getTime(data.getSubjectinfo().getEndtime(), "yyyy-MM-dd HH:mm");
        mTvXiaketime.setVisibility(View.VISIBLE);
        mTvXiaketime.setText("下课时间：" + endtime);
        mTvNotopenedyet.setVisibility(View.GONE);
        mRelaXiakedaka.setVisibility(View.GONE);
        mTvDanqianes.setVisibility(View.GONE);
        mTvChongxindingweies.setVisibility(View.GONE);

        mViewXianpinglun.setVisibility(View.VISIBLE);
        mViewPinglun.setVisibility(View.VISIBLE);
        mLimearPinglun.setVisibility(View.VISIBLE);
        mTvPingluntiaozhuan.setVisibility(View.VISIBLE);
        // Comment state 1 and comment state 0 each get their own dot, status text and link text.
        // Any other value, such as 2, leaves the comment row texts as they were before.
        if (data.getCommentinfo().getComment() == 1) {
            mViewPinglun.setBackgroundResource(R.drawable.yuanhui_shape);
            mPinglunzhuangtai.setText("已评论");
            mPinglunzhuangtai.setTextColor(Color.parseColor("#1C2089"));
            mTvPingluntiaozhuan.setText("点此查看评论内容");
            mTvPingluntiaozhuan.setTextColor(Color.parseColor("#666666"));
        } else if (data.getCommentinfo().getComment() == 0) {
            mViewPinglun.setBackgroundResource(R.drawable.yuanlan_shape);
            mPinglunzhuangtai.setText("未评论");
            mPinglunzhuangtai.setTextColor(Color.parseColor("#E87400"));
            mTvPingluntiaozhuan.setText("点此对该课程进行评论");
            mTvPingluntiaozhuan.setTextColor(Color.parseColor("#2A4292"));
        }
    }

    /**
     * Opens the camera with compression turned on and the compressed copy saved under getPath().
     * The crop and frame options have no effect here because enableCrop is false. The result
     * reaches onActivityResult under CHOOSE_REQUEST.
     */
    private void takePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//相册视频  ofImage  ofVideo ofAll
                .imageEngine(GlideEngine.createGlideEngine())
                .setOutputCameraPath("/peltetra")
                .maxSelectNum(1)
                .isCamera(false)//是否显示调用相机
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .compress(true)
                .compressSavePath(getPath())
                .minimumCompressSize(100)
                .isDragFrame(true)//是否可拖动裁剪框
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The folder lies under the external storage root. mkdirs returns false both when the folder
     * already exists and when it cannot be created, and both branches return the same path, so the
     * caller cannot tell whether the folder exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/peltetra/avatar/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Opens the gallery for a single image with 1:1 cropping. The only caller is the code 1 branch
     * of onRequestPermissionsResult.
     */
    private void openAlbum() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(false)//是否显示调用相机
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)//是否可拖动裁剪框
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only request codes 1 and 2 are acted on, and only the first grant result is checked. Code 2
     * continues into default, which just breaks. Any other code is ignored, including 100 from
     * initView.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK with CHOOSE_REQUEST is handled, and only the first selected item is used.
     * Cancelling the camera therefore sends no punch, and the flags stay as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList != null && selectList.size() > 0) {
                        String compressPath;
                        if (selectList.get(0).isCut()) {
                            //裁剪过
                            if (selectList.get(0).isCompressed()) {
                                //压缩过,使用压缩后的地址
                                compressPath = selectList.get(0).getCompressPath();
                            } else {
                                //没压缩，使用裁剪地址
                                compressPath = selectList.get(0).getCutPath();
                            }
                        } else {
                            //没裁剪，如果压缩过，使用压缩地址
                            if (selectList.get(0).isCompressed()) {
                                //压缩过,使用压缩后的地址
                                compressPath = selectList.get(0).getCompressPath();
                            } else {
                                //用原图地址
                                compressPath = selectList.get(0).getPath();
                            }
                        }
                        //对已获取的压缩或裁剪图片地址做操作
                        if (!TextUtils.isEmpty(compressPath)) {
                            //上传打卡图片
                            File icon = new File(compressPath);
                            // The chosen file goes to getUploadimg, which sends the punch only
                            // after the upload succeeds.
                            getUploadimg(icon);
                        }


                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Uploads the image as the "avatar" part. On status 200 it reads the beginoverphoto marker
     * saved at click time: "1" punches entry 0 using beginclock, anything else punches entry 1
     * using overclock, with punch type "2" and the returned URL. For example, marker "1" and
     * beginclock "2" gives getAddclock(id of entry 0, "2", "2", url). A status of "" sends no
     * punch, even though the image was uploaded.
     */
    private void getUploadimg(File icon) {
        Log.d("CourseClockInESES", "avatar:" + icon);
        OkHttpUtils.post().url(ApiUrl.UPLOADIMG)
                .addFile("avatar", icon.getName(), icon)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("CourseClockInESES", result);
                        UploadBean upload = JSON.parseObject(result, UploadBean.class);
                        if (upload.getStatus_code() == 200) {
                            String beginoverphoto = SPhelper.getString("beginoverphoto");
                            String beginclock = SPhelper.getString("beginclock");
                            String overclock = SPhelper.getString("overclock");
                            if (beginoverphoto.equals("1")) {
                                if (beginclock.equals("1")) {
                                    getAddclock(mResult.getData().getClocklist().get(0).getId() + "", "2", "1", upload.getData());
                                } else if (beginclock.equals("2")) {
                                    getAddclock(mResult.getData().getClocklist().get(0).getId() + "", "2", "2", upload.getData());
                                }
                            } else {
                                if (overclock.equals("1")) {
                                    getAddclock(mResult.getData().getClocklist().get(1).getId() + "", "2", "1", upload.getData());
                                } else if (overclock.equals("2")) {
                                    getAddclock(mResult.getData().getClocklist().get(1).getId() + "", "2", "2", upload.getData());
                                }
                            }
                        } else {
                            Toast.makeText(mContext, upload.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Single entry, not yet punched: only the upper card shows, with its punch button and the
     * class start time. The whole lower part, the line mViewXians and the comment row are hidden.
     */
    private void getWaiting(PunchInCourseDetailsBean.DataBean data) {
        mRelaWhole.setVisibility(View.VISIBLE);
        mViewBegin.setVisibility(View.VISIBLE);
        mTvClockbegintime.setVisibility(View.GONE);
        mRelaDakashijian.setVisibility(View.GONE);
        mViewXians.setVisibility(View.GONE);
        String begintimes = DensityUtil.getTime(data.getSubjectinfo().getBegintime(), "yyyy-MM-dd HH:mm");
        mTvBegintime.setVisibility(View.VISIBLE);
        mTvBegintime.setText("上课时间：" + begintimes);
        mTvClockinstatus.setVisibility(View.GONE);
        mRelaDakaaddresses.setVisibility(View.GONE);
        mRelaShangwudaka.setVisibility(View.VISIBLE);
        mTvDanqian.setVisibility(View.VISIBLE);
        mTvChongxindingwei.setVisibility(View.VISIBLE);
        mLinerOver.setVisibility(View.GONE);
        mViewXiake.setVisibility(View.GONE);
        String endtimexias = DensityUtil.getTime(data.getSubjectinfo().getEndtime(), "yyyy-MM-dd HH:mm");
        mTvXiaketime.setVisibility(View.GONE);
        mTvXiaketime.setText("下课时间：" + endtimexias);
        mTvNotopenedyet.setVisibility(View.GONE);

        // Sets the placeholder's position even though it is hidden in this state, so the next
        // render that shows it without changing its params finds the same 42 dp / 8 dp margins.
        RelativeLayout.LayoutParams laaps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        laaps.setMargins(DensityUtil.dip2px(mContext, 42), DensityUtil.dip2px(mContext, 8), 0, 0);
        mTvNotopenedyet.setLayoutParams(laaps);
        mTvClockovertime.setVisibility(View.GONE);
        mTvClockoverstatus.setVisibility(View.GONE);
        mRelaDakaaddresseslower.setVisibility(View.GONE);

        mRelaXiakedaka.setVisibility(View.GONE);
        mTvDanqianes.setVisibility(View.GONE);
        mTvChongxindingweies.setVisibility(View.GONE);
        mViewXianpinglun.setVisibility(View.GONE);
        mViewPinglun.setVisibility(View.GONE);
        mLimearPinglun.setVisibility(View.GONE);
        mTvPingluntiaozhuan.setVisibility(View.GONE);
    }

    /**
     * Single entry, settled; type is its clockstatus. The upper record is rendered as in getLate,
     * the lower part is hidden, and the comment row is shown. It reads the comment state from
     * mResult, which is the same object getData passes in as data.
     */
    private void getOnepunch(PunchInCourseDetailsBean.DataBean data, int type) {
        mRelaWhole.setVisibility(View.VISIBLE);
        mViewBegin.setVisibility(View.VISIBLE);
        mViewBegin.setBackgroundResource(R.drawable.yuanhui_shape);
        mViewXians.setVisibility(View.VISIBLE);
        if (type == 3) {
            mTvClockbegintime.setVisibility(View.GONE);
            String beginclock = DensityUtil.getTime(data.getClocklist().get(0).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockbegintime.setText("打卡时间：" + beginclock);
            mRelaDakashijian.setVisibility(View.VISIBLE);
            mTvClockinstatus.setVisibility(View.VISIBLE);
            mTvClockinstatus.setText("缺卡");
            mTvClockinstatus.setBackgroundResource(R.drawable.cardshortageshape);
            RelativeLayout.LayoutParams laaps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            laaps.setMargins(DensityUtil.dip2px(mContext, 17), DensityUtil.dip2px(mContext, 16), 0, DensityUtil.dip2px(mContext, 80));
            laaps.height = DensityUtil.dip2px(mContext, 18);
            laaps.width = DensityUtil.dip2px(mContext, 44);
            mTvClockinstatus.setLayoutParams(laaps);
            mRelaDakaaddresses.setVisibility(View.GONE);
            mIvBeginaddress.setVisibility(View.GONE);
            String beginclockaddress = data.getClocklist().get(0).getRecordinfo().getClockname();
            mTvBeginaddress.setText("地址：" + beginclockaddress);
        } else if (type == 1) {
            mTvClockbegintime.setVisibility(View.VISIBLE);
            String beginclock = DensityUtil.getTime(data.getClocklist().get(0).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockbegintime.setText("打卡时间：" + beginclock);
            mRelaDakashijian.setVisibility(View.VISIBLE);
            mTvClockinstatus.setVisibility(View.GONE);
            mRelaDakaaddresses.setVisibility(View.VISIBLE);
            mIvBeginaddress.setVisibility(View.VISIBLE);
            int begintype = data.getClocklist().get(0).getType();
            if (begintype == 1) {
                mTvBeginphoto.setVisibility(View.GONE);
            } else {
                mTvBeginphoto.setVisibility(View.VISIBLE);
            }
            String beginclockaddress = data.getClocklist().get(0).getRecordinfo().getClockname();
            mTvBeginaddress.setText("地址：" + beginclockaddress);
        } else if (type == 2) {
            mTvClockbegintime.setVisibility(View.VISIBLE);
            String beginclock = DensityUtil.getTime(data.getClocklist().get(0).getRecordinfo().getAddtime(), "yyyy-MM-dd HH:mm");//考勤开始时间
            mTvClockbegintime.setText("打卡时间：" + beginclock);
            mRelaDakashijian.setVisibility(View.VISIBLE);
            mTvClockinstatus.setVisibility(View.VISIBLE);
            mTvClockinstatus.setText("迟到");
            mTvClockinstatus.setBackgroundResource(R.drawable.clockinstatus_shape);
            mRelaDakaaddresses.setVisibility(View.VISIBLE);
            mIvBeginaddress.setVisibility(View.VISIBLE);
            int begintype = data.getClocklist().get(0).getType();
            if (begintype == 1) {
                mTvBeginphoto.setVisibility(View.GONE);
            } else {
                mTvBeginphoto.setVisibility(View.VISIBLE);
            }
            String beginclockaddress = data.getClocklist().get(0).getRecordinfo().getClockname();
            mTvBeginaddress.setText("地址：" + beginclockaddress);
        }
        String begintime = DensityUtil.getTime(data.getSubjectinfo().getBegintime(), "yyyy-MM-dd HH:mm");
        mTvBegintime.setVisibility(View.VISIBLE);
        mTvBegintime.setText("上课时间：" + begintime);
        mRelaShangwudaka.setVisibility(View.GONE);
        mTvDanqian.setVisibility(View.GONE);
        mTvChongxindingwei.setVisibility(View.GONE);
        mLinerOver.setVisibility(View.GONE);
        mViewXiake.setVisibility(View.GONE);

        mViewXiake.setBackgroundResource(R.drawable.yuanlan_shape);
        String endtime = DensityUtil.getTime(data.getSubjectinfo().getEndtime(), "yyyy-MM-dd HH:mm");
        mTvXiaketime.setVisibility(View.GONE);
        mTvXiaketime.setText("下课时间：" + endtime);
        mTvNotopenedyet.setVisibility(View.GONE);
        mTvClockovertime.setVisibility(View.GONE);
        mTvClockoverstatus.setVisibility(View.GONE);
        mRelaDakaaddresseslower.setVisibility(View.GONE);
        mRelaXiakedaka.setVisibility(View.GONE);
        mTvDanqianes.setVisibility(View.GONE);
        mTvChongxindingweies.setVisibility(View.GONE);

        mViewXianpinglun.setVisibility(View.GONE);
        mViewPinglun.setVisibility(View.VISIBLE);
        // With the lower part gone, the 10x10 dp comment dot is placed below liner_begin with a 20
        // dp left margin, replacing its layout-file position.
        RelativeLayout.LayoutParams laaps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        laaps.addRule(RelativeLayout.BELOW, R.id.liner_begin);
        laaps.setMargins(DensityUtil.dip2px(mContext, 20), 0, 0, 0);
        laaps.width = DensityUtil.dip2px(mContext, 10);
        laaps.height = DensityUtil.dip2px(mContext, 10);
        mViewPinglun.setLayoutParams(laaps);
        mLimearPinglun.setVisibility(View.VISIBLE);
        mTvPingluntiaozhuan.setVisibility(View.VISIBLE);
        if (mResult.getData().getCommentinfo().getComment() == 1) {
            mViewPinglun.setBackgroundResource(R.drawable.yuanhui_shape);
            mPinglunzhuangtai.setText("已评论");
            mPinglunzhuangtai.setTextColor(Color.parseColor("#1C2089"));
            mTvPingluntiaozhuan.setText("点此查看评论内容");
            mTvPingluntiaozhuan.setTextColor(Color.parseColor("#666666"));
        } else if (mResult.getData().getCommentinfo().getComment() == 0) {
            mViewPinglun.setBackgroundResource(R.drawable.yuanlan_shape);
            mPinglunzhuangtai.setText("未评论");
            mPinglunzhuangtai.setTextColor(Color.parseColor("#E87400"));
            mTvPingluntiaozhuan.setText("点此对该课程进行评论");
            mTvPingluntiaozhuan.setTextColor(Color.parseColor("#2A4292"));
        }
    }
}
