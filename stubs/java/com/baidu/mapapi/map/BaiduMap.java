// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map of a MapView. Nothing is drawn; an info window's
// view is shown in the middle of the MapView.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mMapView;
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private MapStatusUpdate mMapStatus;
    private View mInfoView;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update;
    }

    /**
     * The InfoWindow's position and yOffset are ignored, unlike the SDK, which anchors the window
     * to that map point.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
        if (mInfoView != null) {
            mMapView.removeView(mInfoView);
        }
        mInfoView = infoWindow.view;
        mMapView.addView(mInfoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
