/*
 * Starts driving directions in one of three external map apps by launching an intent whose URI
 * uses that app's own scheme. The Amap and Tencent launchers first pass the point through
 * baidu_to_gaode, while the Baidu launcher puts lat and lon into its URI unchanged. Each launcher
 * catches any exception from building or starting the intent, including the case where no
 * installed app handles the scheme, and shows a toast asking the user to install that app.
 * baidu_to_gaode rounds its result through dataDigit.
 */
package com.peltetra.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;

/**
 *
 * GPS 工具
 *
 */

public class GpsUtils {

    /**
     * 打开高德地图导航功能
     *
     * @param context
     * @param lat   纬度
     * @param lon   经度
     * @param desc  描述
     */
    public static void gotoGaodeMap(Context context, double lat, double lon, String desc) {
        try {
            LatLng latLng = baidu_to_gaode(new LatLng(lat, lon));
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latLng.latitude +
                    "&dlon=" + latLng.longitude + "&dname=" + desc + "&dev=0&t=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            // startActivity throws ActivityNotFoundException when no app handles the amapuri
            // scheme, which leads to the catch below.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast(context, "请安装高德地图");
        }
    }

    /**
     * 打开百度地图导航功能
     *
     * @param context
     * @param lat
     * @param lon
     * @param desc
     */
    public static void gotoBaiduMap(Context context, double lat, double lon, String desc) {
        try {
            Uri uri = Uri.parse("baidumap://map/direction?" + "destination=" + "latlng:"
                    + lat + "," + lon + "|name:"
                    + desc + "&mode=driving");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast(context, "请安装百度地图");
        }
    }

    /**
     * 打开腾讯地图导航功能
     *
     * @param context
     * @param lat     纬度
     * @param lon     经度
     * @param desc    描述
     */
    public static void gotoTengxunMap(Context context, double lat, double lon, String desc) {
        try {
            LatLng latLng = baidu_to_gaode(new LatLng(lat, lon));
            String referer = "test";
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&" +
                    "to=" + desc + "&tocoord=" + latLng.latitude + "," + latLng.longitude + "&referer=" + referer);
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);

        } catch (Exception e) {
            ToastUtil.showShortToast(context, "请安装腾讯地图");
        }
    }

    /**
     * 百度坐标系转高德坐标系
     * @param bd_lat 百度坐标
     * @return
     */
    public static LatLng baidu_to_gaode(LatLng bd_lat) {
        // Subtracts fixed offsets from longitude (x) and latitude (y) before the point is turned
        // into polar form.
        double x = bd_lat.longitude - 0.0065, y = bd_lat.latitude - 0.006;
        // 52.35987755982988 = PI * 3000 / 180
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        // z is the distance from the origin and theta the angle, each nudged by a small sine or
        // cosine term; the cos and sin below turn them back into longitude and latitude.
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        //保留小数点后六位
        gg_lng = dataDigit(6, gg_lng);
        gg_lat = dataDigit(6, gg_lat);
        return new LatLng(gg_lat, gg_lng);
    }

    //保留小数点后位数
    static double dataDigit(int digit, double data) {
        // Rounds half-up to six decimals on the exact binary value of data; for example,
        // 116.3975129 becomes 116.397513.
        return new BigDecimal(data).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
