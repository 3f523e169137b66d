/*
 * Runs a map screen where a student checks in to a course session by location and time. initData
 * reads the class, subject and clock kind (1 start of class, 2 end of class) from the intent and
 * posts a details request. Its callback starts a location client that reports every two seconds.
 * Each fix passes through mHandler, which measures the distance to the course point, compares it
 * with the allowed radius and the clock entry's time window, updates the map and the punch button,
 * and stores the window result in SPhelper. A tap on the punch button runs the check again and
 * either submits the punch directly or goes through a photo, an upload and then the punch; the
 * upload step reads back the SPhelper flags. A successful punch posts an EventBus "CLOCK" event,
 * stores "commentpopup" as 2 and finishes, and orientation sensor events keep the location
 * marker's direction current.
 */
package com.peltetra.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.Point;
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
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.tiku.utils.MessageEvent;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own SensorEventListener: onResume registers it for the orientation sensor
 * and onStop removes it.
 */
public class BaiDuMApActivity extends BaseActivity implements SensorEventListener {

    /**
     * ButterKnife binds this view, and initBaiduMap then looks the same id up again and assigns
     * it; onDestroy sets it to null.
     */
    @BindView(R.id.mapview)
    MapView mMapview;
    /**
     * Shows whether the last fix fell inside or outside the attendance radius; only mHandler
     * writes it.
     */
    @BindView(R.id.distance_tv)
    TextView mDistanceTv;
    /**
     * The punch button; mHandler swaps its background between two drawables depending on whether a
     * punch window is currently open.
     */
    @BindView(R.id.tv_lijidaka)
    TextView mTvLijidaka;
    /**
     * Displays mPosition, the place text built from each location result.
     */
    @BindView(R.id.tv_dingweixinxi)
    TextView mTvDingweixinxi;
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    private TextView mDistance_tv;
    public TextView mTime_tv;
    /**
     * Set by initBaiduMap, which runs right after getData is posted, so the map exists before the
     * location client (started only in the details callback) can deliver a fix.
     */
    private BaiduMap mBaiduMap;
    /**
     * Both objects are created in getLocationClientOption; client stays null when the details
     * request never reaches status 200, which is why onDestroy null-checks it.
     */
    private LocationClientOption mOption;
    private LocationClient client;
    /**
     * Holds the most recent info window built by setTextOption; each call replaces it.
     */
    private InfoWindow mInfoWindow;
    /**
     * Rebuilt both by the location listener (new position) and by onSensorChanged (new direction),
     * so whichever runs last sets the marker.
     */
    private MyLocationData locData;
    //捕捉用户区域设置中心
    private LatLng mCenterPos;
    //目标地点
    private LatLng mDestinationPoint;
    //当前经度和纬度
    private double mCurrentLat = 0.0D, mCurrentLon = 0.0D;
    //当前方向
    private int mCurrentDirection = 0;
    //与目标地点的距离
    private double mDistance = Double.MAX_VALUE;
    //地图缩放比例大小
    private float mZoomScale = 0.0F;
    /**
     * mClock picks the clock entry: 1 reads clocklist index 0, 2 reads index 1, and any other
     * value skips every time check. mLength is the radius compared with mDistance and drawn as the
     * circle, and it stays 0 until details load.
     */
    private int mClassid, mSubjectid, mClock, mLength;
    /**
     * Reassigned by every dialog builder, so it only ever refers to the most recently inflated
     * popup.
     */
    private View mView;
    /**
     * Obtained in initBaiduMap; onResume and onStop use it to register and remove the orientation
     * listener.
     */
    private SensorManager mSensorManager;
    /**
     * Previous orientation reading; onSensorChanged compares each new reading against it to filter
     * small changes.
     */
    private Double lastX = 0.0;
    /**
     * Parsed course details; null until the details request returns, while both mHandler and the
     * punch tap read clock entries from it.
     */
    private PunchInCourseDetailsBean mResult;
    /**
     * Course coordinates as strings from the details response; mHandler parses them with
     * Double.parseDouble on every fix, so they must hold numeric text.
     */
    private String mLat, mLng;
    /**
     * Place text sent as "clockname" with each punch; rebuilt on every location result.
     */
    private String mPosition;
    /**
     * Counts zoom animations; mHandler draws the circle and moves the camera only while it is 0,
     * and setMapZoomScale increments it, so both happen on the first handled fix.
     */
    private int mZoom = 0;

    /**
     * Called for every location result, every 2000 ms per the scan span: stores the position,
     * pushes it with the current sensor direction to the map, builds the place text and hands the
     * result to mHandler for the distance and time checks.
     */
    private BDAbstractLocationListener BDAblistener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation result) {
            //获取纬度信息
            mCurrentLat = result.getLatitude();
            //获取经度信息
            mCurrentLon = result.getLongitude();

            //封装定位数据
            locData = new MyLocationData.Builder()
                    //设置当前方向
                    .direction(mCurrentDirection)
                    //设置纬度
                    .latitude(result.getLatitude())
                    //设置经度
                    .longitude(result.getLongitude())
                    .build();

            //设置定位数据
            mBaiduMap.setMyLocationData(locData);
            //设置定位图层
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null);
            // NORMAL mode with direction enabled and a null custom marker, so the SDK's default
            // location icon is drawn, rotated by mCurrentDirection.
            mBaiduMap.setMyLocationConfiguration(configuration);

            String addrStr = result.getAddrStr();//地址名称
            String country = result.getCountry();//国家，
            String province = result.getProvince();//省份
            String city = result.getCity();//城市
            String district = result.getDistrict();//区县
            String street = result.getStreet();//街道
            String adCode = result.getAdCode();
            String town = result.getTown();
            String locationDescribe = result.getLocationDescribe();//获取位置描述信息
            Log.d("BaiDuMApActivityES", "城市：" + city + "区县：" + district + "乡镇：" + town);
            List<Poi> poiList = result.getPoiList();
            // Only the first POI's name is used. Example: city "A", district "B", town "C" and
            // first POI "D" give mPosition "ABCD"; with no POI they give "ABC".
            String snippet = (poiList == null || poiList.isEmpty()) ? "" : poiList.get(0).getName();
            // The client option requests the POI list, but it may be empty, in which case no POI
            // name is appended.
            mPosition = city + district + town + snippet;
            Log.d("CourseClockInES", "位置信息：" + mPosition);
            mTvDingweixinxi.setText(mPosition + "");

            // Passing the result through mHandler moves the range and window logic onto the looper
            // the handler was created on, which is the thread that constructed the activity.
            Message message = new Message();
            message.obj = result;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Per fix: builds the fix's LatLng, rebuilds the destination from mLat/mLng, draws the circle
     * once, computes the distance and picks one of the UI states described below, then zooms once.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BDLocation location = (BDLocation) msg.obj;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            //目标地点
            mDestinationPoint = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
            // mZoom is still 0 only before the first setMapZoomScale call, so the circle overlay
            // is added once instead of every two seconds.
            if (mZoom == 0) {
                setCircleOptions();
            }
            // Stored in the field so a later tap on the punch button uses the distance of the
            // latest fix.
            mDistance = DistanceUtil.getDistance(mDestinationPoint, latLng);
            // The comparison is inclusive: with mLength 200, a distance of exactly 200 counts as
            // inside.
            if (mDistance <= mLength) {
                mDistanceTv.setText("我的位置：（当前考勤范围内）");
                try {
                    //当前系统时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Formatting the current time to "yyyy-MM-dd HH:mm" and parsing it back drops
                    // the seconds, so all window comparisons happen at whole minutes.
                    String currentTime = DensityUtil.getTime(DensityUtil.getCurrTime(), "yyyy-MM-dd HH:mm");
                    Log.d("BaiDuMApActivityES", "当前时间：" + currentTime);
                    Date curDate = sdf.parse(currentTime);
                    // Start-of-class check using clocklist index 0; the window bounds are
                    // normalised to the same minute pattern before parsing.
                    if (mClock == 1) {
                        String endtime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getEndtime(), "yyyy-MM-dd HH:mm");
                        Log.d("BaiDuMApActivityES", "上课打卡时间：" + endtime);
                        Date endTime = sdf.parse(endtime);
                        String beginTime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getBegintime(), "yyyy-MM-dd HH:mm");
                        Log.d("BaiDuMApActivityES", "上课打卡区间：" + beginTime);
                        Date begiinTime = sdf.parse(beginTime);
                        String lateTime = DensityUtil.getTime(mResult.getData().getClocklist().get(0).getEndtime(), "yyyy-MM-dd HH:mm");
                        // Example: end time 08:30 with lateconf 10 gives a late deadline of 08:40.
                        int lateconf = mResult.getData().getClocklist().get(0).getLateconf();
                        Date lateDate = sdf.parse(lateTime);
                        //迟到截止时间 = 打卡结束时间 + 允许迟到分钟数
                        lateDate.setTime(lateDate.getTime() + lateconf * 60 * 1000);
                        Log.d("BaiDuMApActivityES", "上课迟到时间:" + lateDate);
                        // Strict comparisons define three cases. Example with begin 08:00, end
                        // 08:30, lateconf 10: 07:50 is before the window, 08:15 is normal ("1")
                        // and 08:35 is late ("2"). Exactly 08:00, exactly 08:30 or anything after
                        // 08:40 matches no branch and leaves the previous UI state in place.
                        if (curDate.getTime() < begiinTime.getTime()) {
                            setTextOption(latLng, "您已在考勤范围内", "#FF6C6C");
                            mTvLijidaka.setBackgroundResource(R.drawable.dingweianniuhui_shape);
                            mBaiduMap.setMyLocationEnabled(true);
                        } else if (curDate.getTime() > begiinTime.getTime() && curDate.getTime() < endTime.getTime()) {
                            // The stored "1"/"2" is read again by getUploadimg when a photo punch
                            // finishes, so it must reflect the window the user is in.
                            SPhelper.save("beginclock", "1");
                            setTextOption(mDestinationPoint, "您已在考勤范围内", "#7ED321");
                            mTvLijidaka.setBackgroundResource(R.drawable.dingweianniulan_shape);
                            // Inside an open window the info window is anchored at the course
                            // point and the user's location layer is turned off; the other states
                            // anchor it at the user and turn the layer back on.
                            mBaiduMap.setMyLocationEnabled(false);
                        } else if (curDate.getTime() > endTime.getTime() && curDate.getTime() < lateDate.getTime()) {
                            SPhelper.save("beginclock", "2");
                            setTextOption(mDestinationPoint, "您已在考勤范围内", "#7ED321");
                            mTvLijidaka.setBackgroundResource(R.drawable.dingweianniulan_shape);
                            mBaiduMap.setMyLocationEnabled(false);
                        }
                    } else if (mClock == 2) {
                        String endtime = DensityUtil.getTime(mResult.getData().getClocklist().get(1).getEndtime(), "yyyy-MM-dd HH:mm");
                        Log.d("BaiDuMApActivityES", "下课打卡时间：" + endtime);
                        Date endTime = sdf.parse(endtime);
                        String beginTime = DensityUtil.getTime(mResult.getData().getClocklist().get(1).getBegintime(), "yyyy-MM-dd HH:mm");
                        Log.d("BaiDuMApActivityES", "下课打卡区间：" + beginTime);
                        Date begiinTime = sdf.parse(beginTime);
                        String lateTime = DensityUtil.getTime(mResult.getData().getClocklist().get(1).getEndtime(), "yyyy-MM-dd HH:mm");
                        int lateconf = mResult.getData().getClocklist().get(1).getLateconf();
                        Date lateDate = sdf.parse(lateTime);
                        //迟到截止时间 = 打卡结束时间 + 允许迟到分钟数
                        lateDate.setTime(lateDate.getTime() + lateconf * 60 * 1000);
                        Log.d("BaiDuMApActivityES", "下课迟到时间:" + lateDate);
                        if (curDate.getTime() < begiinTime.getTime()) {
                            setTextOption(latLng, "您已在考勤范围内", "#FF6C6C");
                            mTvLijidaka.setBackgroundResource(R.drawable.dingweianniuhui_shape);
                            mBaiduMap.setMyLocationEnabled(true);
                        } else if (curDate.getTime() > begiinTime.getTime() && curDate.getTime() < endTime.getTime()) {
                            SPhelper.save("overclock", "1");
                            setTextOption(mDestinationPoint, "您已在考勤范围内", "#7ED321");
                            mTvLijidaka.setBackgroundResource(R.drawable.dingweianniulan_shape);
                            mBaiduMap.setMyLocationEnabled(false);
                        } else if (curDate.getTime() > endTime.getTime() && curDate.getTime() < lateDate.getTime()) {
                            SPhelper.save("overclock", "2");
                            setTextOption(mDestinationPoint, "您已在考勤范围内", "#7ED321");
                            mTvLijidaka.setBackgroundResource(R.drawable.dingweianniulan_shape);
                            mBaiduMap.setMyLocationEnabled(false);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Outside the radius no window check is done and nothing is stored in SPhelper.
                mDistanceTv.setText("我的位置：（不在当前考勤范围内）");
                setTextOption(latLng, "您不在考勤范围之内", "#FF6C6C");
                mTvLijidaka.setBackgroundResource(R.drawable.dingweianniuhui_shape);
                mBaiduMap.setMyLocationEnabled(true);
            }
            // Runs after the circle is drawn and increments mZoom, so the camera is moved only on
            // the first fix.
            if (mZoom == 0) {
                setMapZoomScale(latLng);
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_bai_du_map;
    }

    @Override
    public void initListener() {
    }

    /**
     * Location permission is requested at runtime on API 23 and above.
     */
    @Override
    public void initView() {
        setImmBar(false);
        //解决android6.0动态权限请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is not handled in onRequestPermissionsResult, so the answer
            // triggers nothing; the location client is started from the details callback either
            // way.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }

    }

    /**
     * Reads the intent extras, resets the comment prompt flag, posts the details request and
     * prepares the map, in that order.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        //拿到课程id
        mClassid = intent.getIntExtra("classid", 0);
        //拿到科目id
        mSubjectid = intent.getIntExtra("subjectid", 0);
        //班次
        mClock = intent.getIntExtra("clock", 0);//1上课 2下课
        // Reset to 1 before details load; the details callback offers the comment prompt only when
        // it reads 2, a value stored by a successful punch in getAddclock.
        SPhelper.save("commentpopup",1);
        // Asynchronous; the map set up on the next call is ready before the callback can start
        // location updates.
        getData(mSubjectid);
        initBaiduMap();
    }

    /**
     * Posts the user id and subject id; on status 200 it starts locating, stores the course point
     * and radius, and decides whether to open the comment prompt.
     */
    private void getData(int subjectid) {
        OkHttpUtils
                .post()
                .url(ApiUrl.PUNCHINCOURSEDETAILS)
                .addParams("id", SPhelper.getString("userid") + "")
                .addParams("subjectid", subjectid + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) throws Exception {
                        //打印日志
                        Log.d("BaiDuMApActivityES", json);
                        mResult = JSON.parseObject(json, PunchInCourseDetailsBean.class);
                        List<PunchInCourseDetailsBean.DataBean.ClocklistBean> clocklist = mResult.getData().getClocklist();
                        // Any other status leaves location off, so mDistance stays at
                        // Double.MAX_VALUE and every punch tap shows the out-of-range popup.
                        if (mResult.getStatus_code() == 200) {
                            getLocationClientOption();
                            mLat = mResult.getData().getSubjectinfo().getLat();
                            mLng = mResult.getData().getSubjectinfo().getLng();
                            mLength = mResult.getData().getSubjectinfo().getLength();

                            // With a single clock entry, record statuses 0 and 3 skip the prompt;
                            // any other status leads to the comment check.
                            if(mResult.getData().getClocklist().size()==1){
                                int clockstatus= mResult.getData().getClocklist().get(0).getRecordinfo().getClockstatus();
                                if(clockstatus==0||clockstatus==3){
                                }else {
                                    int comment=mResult.getData().getCommentinfo().getComment();//0 未评论
                                    if(comment==0){
                                        int commentpopup= SPhelper.getInt("commentpopup");
                                        if(commentpopup==2){
                                            getCommentnow();
                                        }
                                    }
                                }
                            }else {
                                // Two clock entries: index 0 is the start record and index 1 the
                                // end record.
                                int beginclock= mResult.getData().getClocklist().get(0).getRecordinfo().getClockstatus();
                                int overclock= mResult.getData().getClocklist().get(1).getRecordinfo().getClockstatus();
                                // The expression reduces to overclock being neither 0 nor 3,
                                // because the beginclock test sits inside an OR whose other side
                                // repeats that same overclock test. Example: beginclock 0 and
                                // overclock 1 give true; beginclock 1 and overclock 3 give false.
                                if((overclock!=0&&overclock!=3)&&((beginclock!=0&&beginclock!=3)||(overclock!=0&&overclock!=3))){
                                    int comment=mResult.getData().getCommentinfo().getComment();//0 未评论
                                    if(comment==0){
                                        int commentpopup= SPhelper.getInt("commentpopup");
                                        if(commentpopup==2){
                                            getCommentnow();
                                        }
                                    }
                                }

                            }

                        }


                    }
                });

    }

    /**
     * Sets up the sensor manager and the map; it must run before onResume registers the sensor and
     * before any location result reaches mBaiduMap.
     */
    private void initBaiduMap() {
        //获取传感器管理者类
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //获取地图控件
        mMapview = this.findViewById(R.id.mapview);
        //获取百度地图
        mBaiduMap = mMapview.getMap();
        //启用普通图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //启用地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
    }

    /**
     * 设置目标地点，半径，边缘颜色
     */
    private void setCircleOptions() {
        // Returns without drawing when the destination has not been parsed yet.
        if (mDestinationPoint == null) {
            return;
        }
        // The overlay is a circle of radius mLength around the course point, with a
        // semi-transparent fill (alpha byte 0x40) and a stroke of width 1.
        int width = 1;
        CircleOptions mCircleOptions = new CircleOptions()
                .fillColor(0x4057FFF8)
                .center(mDestinationPoint)
                .stroke(new Stroke(width, 0xFF245CFF))
                .radius(mLength);
        //将设置好的 配置项 提供给地图绘制，让地图添加圆形覆盖物；
        mBaiduMap.addOverlay(mCircleOptions);
    }

    /**
     * 获取定位信息
     */
    public void getLocationClientOption() throws Exception {
        // 获取当前位置
        mOption = new LocationClientOption();
        // 设置定位模式 高精度模式，GPS和网络一起定位
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置编码方式
        mOption.setCoorType("bd09ll");
        // 设置定位请求间隔时间，每2 s 刷新一次 我的位置
        mOption.setScanSpan(2000);
        mOption.setIsNeedAddress(true);  //可选，设置是否需要地址信息
        mOption.setNeedNewVersionRgc(true);  //可选， 设置是否需要最新版本的地址信息
        mOption.setIsNeedLocationDescribe(true);  //可选，设置是否需要地址描述
        mOption.setNeedDeviceDirect(true);  //可选，设置是否需要设备方向结果
        mOption.setLocationNotify(true);  //可选， 设置是否当GPS有效时按照每1秒1次频率输出GPS结果
        mOption.setIgnoreKillProcess(true);  //可选，设置是否在停止定位时杀死定位进程
        mOption.setIsNeedLocationDescribe(true);  //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        mOption.setIsNeedLocationPoiList(true);  //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mOption.SetIgnoreCacheException(false);
        mOption.setOpenGps(true);  //可选，设置是否使用gps
        mOption.setIsNeedAltitude(false);  //可选，设置是否需要返回海拔高度信息

        // Kept in a field so onDestroy can unregister BDAblistener and stop the client; the
        // listener is registered before start so the first result is not missed.
        client = new LocationClient(BaiDuMApActivity.this);  //声明LocationClient类
        client.setLocOption(mOption);
        // 注册位置监听器
        client.registerLocationListener(BDAblistener);
        // 开启定位
        client.start();
    }


    /**
     * 设置弹出窗口
     */
    private void setTextOption(LatLng latLng, String text, String colorStr) {
        // Builds a bold, centred 14 sp label with a 23 px top padding and shows it as an info
        // window at latLng; a null position shows nothing.
        if (latLng == null) {
            return;
        }
        TextView textview = new TextView(getApplicationContext());
        textview.setBackgroundResource(R.mipmap.map_textbg);
        textview.setPadding(0, 23, 0, 0);
        // 粗体
        textview.setTypeface(Typeface.DEFAULT_BOLD);
        // 字号
        textview.setTextSize(14);
        // 居中
        textview.setGravity(Gravity.CENTER);
        // 文字内容
        textview.setText(text);
        // 文字颜色
        textview.setTextColor(Color.parseColor(colorStr));
        // 设置弹出窗口
        mInfoWindow = new InfoWindow(textview, latLng, -100 + 270);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    private void setMarkerOptions(LatLng latLng, int image) {
        if (latLng == null) {
            return;
        }
        //创建Marker覆盖物选项，并设置其基本属性
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(image);
        //设置Marker覆盖物的位置
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor);

        //通过配置好的Marker覆盖物选项，并在地图上将标记添加
        mBaiduMap.addOverlay(markerOption);
    }

    /**
     * getZoomScale must run first in both branches, because it assigns mCenterPos, which the
     * second branch centres on. Without a destination the camera centres on the user's fix;
     * otherwise it centres on the midpoint between the fix and the course point.
     */
    private void setMapZoomScale(LatLng latLng) {
        if (mDestinationPoint == null) {
            mZoomScale = getZoomScale(latLng);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, mZoomScale);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        } else {
            mZoomScale = getZoomScale(latLng);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mCenterPos, mZoomScale);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
        mZoom++;
    }

    /**
     * Fits the fix and the course point into a bounding box, measures its diagonal and maps that
     * distance to a zoom level; it also stores the box centre in mCenterPos.
     */
    private float getZoomScale(LatLng latLng) {
        List<Double> locX = new ArrayList<>();
        List<Double> locY = new ArrayList<>();
        // mHandler always passes a non-null fix, so the lists hold at least one element before
        // get(0) is read.
        if (latLng != null) {
            locX.add(latLng.longitude);
            locY.add(latLng.latitude);
        }
        if (mDestinationPoint != null) {
            locX.add(mDestinationPoint.longitude);
            locY.add(mDestinationPoint.latitude);
        }
        //取最大最小经纬度
        double maxX = locX.get(0),
                maxY = locY.get(0),
                minX = locX.get(0),
                minY = locY.get(0);
        for (int i = 0; i < locX.size(); i++) {
            maxX = Math.max(maxX, locX.get(i));
            minX = Math.min(minX, locX.get(i));
        }
        for (int i = 0; i < locY.size(); i++) {
            maxY = Math.max(maxY, locY.get(i));
            minY = Math.min(minY, locY.get(i));
        }
        LatLng latLng_Max = new LatLng(maxY, maxX);
        LatLng latLng_Min = new LatLng(minY, minX);
        // Truncated to int; getDistance's -1 for a failed conversion becomes -1 here.
        int distance = (int) getDistance(latLng_Max, latLng_Min);//取外接矩形两个对角点的距离
        mCenterPos = new LatLng((maxY + minY) / 2, (maxX + minX) / 2);
        // Thresholds in descending order; zoom starts at 4 and rises by one for each threshold
        // that is not below the distance, stopping at the first one that is. Example: 800 passes
        // the 13 entries from 2500000 down to 1000, then stops at 500, giving 17. Example: 3000000
        // stops at once, giving 4. Example: 0 or -1 passes all 18 entries, giving 22.
        int[] zoomLevel = new int[]{
                2500000, 2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000,
                5000, 2000, 1000, 500, 100, 50, 20, 0
        };
        int zoom = 4;
        for (int i = 0; i < 18; i++) {
            if (zoomLevel[i] < distance) {
                break;
            }
            zoom++;
        }
        // The int level is widened to float for MapStatusUpdateFactory.
        return zoom;
    }

    /**
     * Returns -1 when either point is null or cannot be converted; otherwise it converts both to
     * map-plane points with CoordUtil and measures between them, unlike mHandler, which uses
     * DistanceUtil on the raw coordinates.
     */
    public double getDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) {
            return -1;
        }
        Point p1Mc = CoordUtil.ll2point(p1);
        Point p2Mc = CoordUtil.ll2point(p2);
        if (p1Mc == null || p2Mc == null) {
            return -1;
        }
        return CoordUtil.getDistance(p1Mc, p2Mc);
    }

    /**
     * 实现SensorEventListener接口
     * 重写两个方法
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        //传感器当前值  拿到手机
        double x = sensorEvent.values[SensorManager.DATA_X];
        //判断当前值和上一次值的差值   当手机方向偏差超过1°时重新执行方向选择
        if (Math.abs(x - lastX) > 1.0) {
            //传感器当前值转换成int赋值给当前方向
            mCurrentDirection = (int) x;
            //封装定位数据
            locData = new MyLocationData.Builder()
                    //设置当前方向
                    .direction(mCurrentDirection)
                    //设置纬度
                    .latitude(mCurrentLat)
                    //设置经度
                    .longitude(mCurrentLon)
                    .build();

            //设置定位数据
            mBaiduMap.setMyLocationData(locData);
        }
        // lastX is updated on every event, not only when the direction is pushed, so slow turning
        // may never pass the 1-degree filter. Example: readings 10.0, 10.6, 11.2 differ by 0.6
        // each time and the marker direction stays unchanged. Before the first location fix, the
        // location data rebuilt here carries 0.0 latitude and longitude.
        lastX = x;
    }

    /**
     * Accuracy changes are not used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    /**
     * Unregisters the listener and stops the client only when they were created, which depends on
     * the details request having succeeded; then releases the map view.
     */
    @Override
    protected void onDestroy() {
        //退出时销毁监听
        if (BDAblistener != null && client != null) {
            client.unRegisterLocationListener(BDAblistener);
        }
        // 停止定位
        if (client != null && client.isStarted()) {
            client.stop();
        }
        //释放内存
        mMapview.onDestroy();
        // Cleared after onDestroy so the released view is no longer referenced.
        mMapview = null;
        super.onDestroy();
    }

    /**
     * The map view's lifecycle calls follow the activity's; the orientation sensor is registered
     * at UI rate each time the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
        //注册传感器监听
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                //反应的精准程度
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * The sensor is removed in onStop, not here, so orientation updates continue while the
     * activity is paused but still visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //不再监听
        mSensorManager.unregisterListener(this);
    }

    /**
     * The punch button re-runs the window check at tap time, because the window may have opened or
     * closed since the last fix changed the button.
     */
    @OnClick({R.id.tv_lijidaka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lijidaka:
                //立即打卡 判断是否在范围内
                if (mDistance <= mLength) {
                    try {
                        //当前系统时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        long currTime = DensityUtil.getCurrTime();
                        String currentTime = DensityUtil.getTime(currTime, "yyyy-MM-dd HH:mm");
                        Log.d("BaiDuMApActivityES", "当前时间：" + currentTime + "");
                        Date curDate = sdf.parse(currentTime);
                        // Start-of-class punch against clocklist index 0, using the same time
                        // windows as mHandler.
                        if (mClock == 1) {
                            String endtime = mResult.getData().getClocklist().get(0).getEndtime();
                            endtime = DensityUtil.getTime(endtime, "yyyy-MM-dd HH:mm");
                            Log.d("BaiDuMApActivityES", "上课打卡时间：" + endtime + "");
                            Date endTime = sdf.parse(endtime);
                            String beginTime = mResult.getData().getClocklist().get(0).getBegintime();
                            beginTime = DensityUtil.getTime(beginTime, "yyyy-MM-dd HH:mm");
                            Log.d("BaiDuMApActivityES", "上课打卡区间：" + beginTime + "");
                            Date begiinTime = sdf.parse(beginTime);
                            String lateconf = mResult.getData().getClocklist().get(0).getEndtime();
                            lateconf = DensityUtil.getTime(lateconf, "yyyy-MM-dd HH:mm");
                            int zaotui = mResult.getData().getClocklist().get(0).getLateconf();//允许迟到分钟数
                            Date hunyixia = sdf.parse(lateconf);
                            // The product is computed in int before widening to long, so lateconf
                            // above 35791 minutes would wrap around.
                            long zaotuitime = zaotui * 60 * 1000;//毫秒值
                            long commontime = hunyixia.getTime();//上课打卡时间转毫秒值
                            Date jihsuanhou = new Date();
                            jihsuanhou.setTime(zaotuitime + commontime);
                            Log.d("BaiDuMApActivityES", "上课迟到时间:" + jihsuanhou + "");
                                // Type 1 submits directly as a direct punch ("1") with status "1"
                                // (normal) or "2" (late) and no image. A tap before the window
                                // opens does nothing.
                                if (mResult.getData().getClocklist().get(0).getType() == 1) {
                                    if (curDate.getTime() < begiinTime.getTime()) {
                                    } else if (curDate.getTime() > begiinTime.getTime() && curDate.getTime() < endTime.getTime()) {
                                        SPhelper.save("beginclock", "1");
                                        getAddclock(mResult.getData().getClocklist().get(0).getId() + "", "1", "1", "");
                                    } else if (curDate.getTime() > endTime.getTime()&&curDate.getTime()<jihsuanhou.getTime()) {
                                        SPhelper.save("beginclock", "2");
                                        getAddclock(mResult.getData().getClocklist().get(0).getId() + "", "1", "2", "");
                                    }
                                } else if (mResult.getData().getClocklist().get(0).getType() == 2) {
                                    if (curDate.getTime() < begiinTime.getTime()) {
                                    } else if (curDate.getTime() > begiinTime.getTime() && curDate.getTime() < endTime.getTime()) {
                                        SPhelper.save("beginclock", "1");
                                        getPhotograph();
                                        SPhelper.save("beginoverphoto", "1");
                                    } else if (curDate.getTime() > endTime.getTime()&&curDate.getTime()<jihsuanhou.getTime()) {
                                        SPhelper.save("beginclock", "2");
                                        getPhotograph();
                                        SPhelper.save("beginoverphoto", "1");
                                    }
                                }
                        } else if (mClock == 2) {
                            //下课
                            String endtime = mResult.getData().getClocklist().get(1).getEndtime();
                            // End-of-class punch, mirroring the start branch with clocklist index
                            // 1, the "overclock" key and "beginoverphoto" set to "2".
                            endtime = DensityUtil.getTime(endtime, "yyyy-MM-dd HH:mm");
                            Log.d("BaiDuMApActivityES", "下课打卡时间：" + endtime + "");
                            Date endTime = sdf.parse(endtime);
                            String beginTime = mResult.getData().getClocklist().get(1).getBegintime();
                            beginTime = DensityUtil.getTime(beginTime, "yyyy-MM-dd HH:mm");
                            Log.d("BaiDuMApActivityES", "下课打卡区间：" + beginTime + "");
                            Date begiinTime = sdf.parse(beginTime);
                            String lateconf = mResult.getData().getClocklist().get(1).getEndtime();
                            lateconf = DensityUtil.getTime(lateconf, "yyyy-MM-dd HH:mm");
                            int zaotui = mResult.getData().getClocklist().get(1).getLateconf();//允许迟到分钟数
                            Date hunyixia = sdf.parse(lateconf);
                            long zaotuitime = zaotui * 60 * 1000;//毫秒值
                            long commontime = hunyixia.getTime();//下课打卡时间转毫秒值
                            Date jihsuanhou = new Date();
                            jihsuanhou.setTime(zaotuitime + commontime);
                            Log.d("BaiDuMApActivityES", "下课迟到时间:" + jihsuanhou + "");
                            if (mResult.getData().getClocklist().get(1).getType() == 1) {
                                if (curDate.getTime() < begiinTime.getTime()) {
                                } else if (curDate.getTime() > begiinTime.getTime() && curDate.getTime() < endTime.getTime()) {
                                    SPhelper.save("overclock", "1");
                                    getAddclock(mResult.getData().getClocklist().get(1).getId() + "", "1", "1", "");
                                } else if (curDate.getTime() > endTime.getTime()&&curDate.getTime()<jihsuanhou.getTime()) {
                                    SPhelper.save("overclock", "2");
                                    getAddclock(mResult.getData().getClocklist().get(1).getId() + "", "1", "2", "");
                                }
                            } else if (mResult.getData().getClocklist().get(1).getType() == 2) {
                                if (curDate.getTime() < begiinTime.getTime()) {
                                } else if (curDate.getTime() > begiinTime.getTime() && curDate.getTime() < endTime.getTime()) {
                                    SPhelper.save("overclock", "1");
                                    getPhotograph();
                                    // "2" routes getUploadimg to clocklist index 1 and the stored
                                    // "overclock" status.
                                    SPhelper.save("beginoverphoto", "2");
                                } else if (curDate.getTime() > endTime.getTime()&&curDate.getTime()<jihsuanhou.getTime()) {
                                    SPhelper.save("overclock", "2");
                                    getPhotograph();
                                    SPhelper.save("beginoverphoto", "2");
                                }
                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    //展示不在范围内弹窗
                    getNotinscope();
                }
                break;
        }
    }

    //提交打卡
    private void getAddclock(String clockid, String type, String clockstatus, String img) {
        // A punch reaches this method only after at least one handled fix, since mDistance stays
        // above any radius until then, so the coordinates and mPosition sent come from a real
        // location result.
        Log.d("BaiDuMApActivityES", "mClassid:" + mClassid+":subjectid:"+mSubjectid+":clockid："+clockid+":USERID:"+SPhelper.getString("userid")+":mPosition:"+mPosition+":type:"+type+":clockstatus:"+clockstatus+":img:"+img);
        OkHttpUtils
                .post()
                .url(ApiUrl.ADDPUNCH)
                .addParams("classid", mClassid + "")
                .addParams("subjectid", mSubjectid + "")
                .addParams("clockid", clockid + "")
                .addParams("userid", SPhelper.getString("userid") + "")
                .addParams("clockname", mPosition + "")
                .addParams("type", type)//1直接打卡2拍照打卡
                .addParams("clockstatus", clockstatus + "")//1正常2迟到
                .addParams("img", img + "")//图片地址
                .addParams("lng", mCurrentLon + "")
                .addParams("lat", mCurrentLat + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        Log.d("BaiDuMApActivityES", json);
                        // SupportResponse exposes status_code as a string, so the success check
                        // uses equals rather than an int comparison.
                        SupportResponse clockResultBean = JSON.parseObject(json, SupportResponse.class);
                        if (clockResultBean.getStatus_code().equals("200")) {
                            //通知刷新
                            EventBus.getDefault().post(new MessageEvent("CLOCK"));
                            // finish() does not end this callback; the commentpopup write below
                            // still runs. Both list sizes store 2, and any other size stores
                            // nothing.
                            finish();
                            if(mResult.getData().getClocklist().size()==2){
                                SPhelper.save("commentpopup",2);
                            }else if(mResult.getData().getClocklist().size()==1){
                                SPhelper.save("commentpopup",2);
                            }
                        } else {
                            // On failure the server's message is shown and the activity stays
                            // open, so the user can tap again.
                            Toast.makeText(mContext, clockResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 打卡成功
     */
    private void getClocksuccess() {
        final Dialog mDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.punchtheclock_pop, null);
        //处理弹窗顶边距助兴问题
        mDialog.setContentView(mView);
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < 19) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //点击外部退出
        mDialog.setCanceledOnTouchOutside(true);

        //设置dialog的宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil.dip2px(mContext, 136);
        attributes.height = DensityUtil.dip2px(mContext, 56);
        window.setAttributes(attributes);
        //进入退出的动画
        window.setWindowAnimations(R.style.popwin_anim_style);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        //延时一秒关闭弹窗
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                mDialog.dismiss();
                t.cancel();
            }
        }, 1 * 1000);
    }

    /**
     * 拍照打卡
     */
    private void getPhotograph() {
        // Builds a two-button popup: one button just closes it, the other opens the camera. The
        // SPhelper flags set before this call stay in place either way.
        final Dialog mDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.camera_pop, null);
        TextView tv_clockin = mView.findViewById(R.id.noclockin);
        tv_clockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView tv_Finishtheclass = mView.findViewById(R.id.gotothecamera);
        tv_Finishtheclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When camera permission is not granted, PictureSelector is launched without
                // takePhoto's output and compression settings. Both paths return through request
                // code PictureConfig.CHOOSE_REQUEST.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PictureSelector.create(BaiDuMApActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // With camera permission, takePhoto adds the output folder and compression
                    // settings described in its builder.
                    takePhoto();
                }
                // The popup closes right after the camera is launched; the photo comes back
                // through onActivityResult.
                mDialog.dismiss();
            }
        });
        //处理弹窗顶边距助兴问题
        mDialog.setContentView(mView);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 19 the dialog window goes fullscreen; from 19 on it uses translucent status
        // and navigation bars.
        if (currentapiVersion < 19) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // setCanceledOnTouchOutside(true) below also sets cancelable back to true in the platform
        // Dialog, so the back key can still close this popup.
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //点击外部退出
        mDialog.setCanceledOnTouchOutside(true);

        //设置dialog的宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The popup size is fixed in dp and converted to pixels through DensityUtil.
        attributes.width = DensityUtil.dip2px(mContext, 275);
        attributes.height = DensityUtil.dip2px(mContext, 148);
        window.setAttributes(attributes);
        //进入退出的动画
        window.setWindowAnimations(R.style.popwin_anim_style);

        mDialog.show();
    }

    /**
     * 不在范围内
     */
    private void getNotinscope() {
        // Shows the out-of-range popup and closes it after two seconds; each tap creates a new
        // dialog and a new Timer.
        final Dialog mDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.fieldpersonnel_pop, null);
        //处理弹窗顶边距助兴问题
        mDialog.setContentView(mView);

        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < 19) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //点击外部退出
        mDialog.setCanceledOnTouchOutside(true);

        //设置dialog的宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil.dip2px(mContext, 259);
        attributes.height = DensityUtil.dip2px(mContext, 102);
        window.setAttributes(attributes);
        //进入退出的动画
        window.setWindowAnimations(R.style.popwin_anim_style);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        //延时两秒关闭弹窗
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread; the platform Dialog posts dismiss to its own handler
                // when called from another thread.
                mDialog.dismiss();
                // Cancelling after the single run ends the Timer's thread.
                t.cancel();
            }
        }, 2 * 1000);
    }

    /**
     * Camera capture without cropping, compressed into getPath() when larger than 100 KB, so
     * onActivityResult picks either the compressed path or the original path.
     */
    private void takePhoto() {
        PictureSelector.create(BaiDuMApActivity.this)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .setOutputCameraPath("/peltetra")// 自定义相机输出目录
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .compress(true)// 是否压缩
                .compressSavePath(getPath())//自定义压缩存储地址
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .isDragFrame(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Both branches return the same path, so the result of mkdirs only decides whether the folder
     * is created now; an existing or failed folder still yields the path.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/peltetra/avatar/";
        File file = new File(path);
        if (file.mkdirs()) {//创建文件夹
            return path;
        }
        return path;
    }


    /**
     * Gallery pick with a square crop; reached from the permission result with request code 1.
     */
    private void openAlbum() {
        PictureSelector.create(BaiDuMApActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Code 1 opens the gallery and code 2 opens the camera when the first permission was granted;
     * a denial shows a toast, and other codes, such as the location request's 100, fall through.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // PictureConfig.CHOOSE_REQUEST is the request code used by takePhoto, openAlbum and the
        // camera path in getPhotograph.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            if (selectList != null && selectList.size() > 0) {
                // Compression wins over cropping, and cropping over the original. Example: an
                // uncropped but compressed photo uploads getCompressPath(); an uncropped,
                // uncompressed one uploads getPath().
                String srcPath = "";
                if (selectList.get(0).isCut()) {
                    if (selectList.get(0).isCompressed()) {
                        srcPath = selectList.get(0).getCompressPath();
                    } else {
                        srcPath = selectList.get(0).getCutPath();
                    }
                } else {
                    if (selectList.get(0).isCompressed()) {
                        srcPath = selectList.get(0).getCompressPath();
                    } else {
                        srcPath = selectList.get(0).getPath();
                    }
                }
                // An empty path skips the upload, so no punch is submitted.
                if (!TextUtils.isEmpty(srcPath)) {
                    File file = new File(srcPath);
                    getUploadimg(file);
                }
            }
        }
    }

    /**
     * Uploads the photo as the "avatar" multipart field; on status 200 the returned data string
     * becomes the img value of the punch.
     */
    private void getUploadimg(File file) {
        OkHttpUtils
                .post()
                .url(ApiUrl.UPLOADIMG)
                .addFile("avatar", file.getName(), file)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        Log.d("BaiDuMApActivityES", json);
                        UploadBean uploadBeanOld = JSON.parseObject(json, UploadBean.class);
                        if (uploadBeanOld.getStatus_code() == 200) {
                            // "1" selects clocklist index 0 with the saved "beginclock" status;
                            // any other value selects index 1 with "overclock". Example: "2" and
                            // overclock "2" submit entry 1 as a photo punch ("2") with late status
                            // ("2").
                            String beginoverphoto=SPhelper.getString("beginoverphoto");//是几拍照打卡
                            //上下课
                            String beginclock = SPhelper.getString("beginclock");
                            String overclock = SPhelper.getString("overclock");
                            if(beginoverphoto.equals("1")){
                                if (beginclock.equals("1")) {
                                    getAddclock(mResult.getData().getClocklist().get(0).getId()+"","2","1",uploadBeanOld.getData());
                                    //上课正常
                                }else if(beginclock.equals("2")){
                                    getAddclock(mResult.getData().getClocklist().get(0).getId()+"","2","2",uploadBeanOld.getData());
                                    //上课迟到
                                }
                            }else {
                                //下课
                                if (overclock.equals("1")) {
                                    //下课正常
                                    getAddclock(mResult.getData().getClocklist().get(1).getId()+"","2","1",uploadBeanOld.getData());
                                }else if(overclock.equals("2")){
                                    //下课迟到
                                    getAddclock(mResult.getData().getClocklist().get(1).getId()+"","2","2",uploadBeanOld.getData());
                                }
                            }
                        } else {
                            // On upload failure no punch is sent; the saved flags remain for the
                            // next attempt.
                            Toast.makeText(mContext,uploadBeanOld.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 评论
     */
    private void getCommentnow() {
        // Popup asking whether to comment: one button resets commentpopup and closes it, the other
        // calls getComment.
        final Dialog mDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.commentnow_pop, null);
        TextView tv_clockin = mView.findViewById(R.id.noclockin);
        tv_clockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 keeps the details callback from offering the prompt again, since it
                // only opens it when it reads 2.
                SPhelper.save("commentpopup",1);
                mDialog.dismiss();
            }
        });

        TextView tv_Finishtheclass = mView.findViewById(R.id.gotothecamera);
        tv_Finishtheclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getComment();
                mDialog.dismiss();
            }
        });

        //处理弹窗顶边距助兴问题
        mDialog.setContentView(mView);
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < 19) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //点击外部退出
        mDialog.setCanceledOnTouchOutside(true);

        //设置dialog的宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil.dip2px(mContext, 275);
        attributes.height = DensityUtil.dip2px(mContext, 148);
        window.setAttributes(attributes);
        //进入退出的动画
        window.setWindowAnimations(R.style.popwin_anim_style);
        mDialog.show();
    }

    /**
     * Acts on the comment status in the details: 2 shows a "cannot comment, a punch is missing"
     * toast, 0 opens ComMentActivity with the class and subject ids, 1 shows the existing comment,
     * and other values do nothing. Both size branches handle these values the same way.
     */
    private void getComment() {
        if(mResult.getData().getClocklist().size()==1){
            if(mResult.getData().getCommentinfo().getComment()==2){
                Toast.makeText(mContext,"缺卡无法评论",Toast.LENGTH_SHORT).show();
            }else if(mResult.getData().getCommentinfo().getComment()==0){
                //进行评论
                Intent intent = new Intent(mContext, ComMentActivity.class);
                intent.putExtra("classid", mClassid);
                intent.putExtra("subjectid", mSubjectid);
                startActivity(intent);
            }else if(mResult.getData().getCommentinfo().getComment()==1){
                //展示已评论详情
                getViewcomments();
            }
        }else {
            if(mResult.getData().getCommentinfo().getComment()==2){
                Toast.makeText(mContext,"缺卡无法评论",Toast.LENGTH_SHORT).show();
            }else if(mResult.getData().getCommentinfo().getComment()==0){
                //进行评论
                Intent intent = new Intent(mContext, ComMentActivity.class);
                intent.putExtra("classid", mClassid);
                intent.putExtra("subjectid", mSubjectid);
                startActivity(intent);
            }else if(mResult.getData().getCommentinfo().getComment()==1){
                //展示已评论详情
                getViewcomments();
            }
        }

    }

    /**
     * 查看留言
     */
    private void getViewcomments() {
        // Fills the two star ratings and the text from the loaded comment info; the close icon
        // dismisses the popup.
        final Dialog mDialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mView = inflater.inflate(R.layout.viewcomments_pop, null);
        RatingBar content_rank = mView.findViewById(R.id.content_rank);//内容
        RatingBar service_rank = mView.findViewById(R.id.service_rank);
        content_rank.setStar(mResult.getData().getCommentinfo().getContent_rank());
        service_rank.setStar(mResult.getData().getCommentinfo().getService_rank());
        TextView tv_content = mView.findViewById(R.id.tv_content);
        tv_content.setText(mResult.getData().getCommentinfo().getContent());

        ImageView iv_xxxxxx = mView.findViewById(R.id.iv_xxxxxx);
        iv_xxxxxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        //处理弹窗顶边距助兴问题
        mDialog.setContentView(mView);
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < 19) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //点击外部退出
        mDialog.setCanceledOnTouchOutside(true);

        //设置dialog的宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The size is fixed in dp, so a long comment text has only this fixed area to fit in.
        attributes.width = DensityUtil.dip2px(mContext, 295);
        attributes.height = DensityUtil.dip2px(mContext, 212);
        window.setAttributes(attributes);
        //进入退出的动画
        window.setWindowAnimations(R.style.popwin_anim_style);
        mDialog.show();
    }

}
