// Stand-in for the Baidu map SDK (com.baidu.mapapi): projects to spherical Mercator points and measures
// the real (haversine) distance between them.
package com.baidu.mapapi.model;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.Point;

public class CoordUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    public static Point ll2point(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double x = EARTH_RADIUS * Math.toRadians(latLng.longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
        return new Point(x, y);
    }

    public static double getDistance(Point p1, Point p2) {
        return DistanceUtil.getDistance(point2ll(p1), point2ll(p2));
    }

    private static LatLng point2ll(Point p) {
        double lng = Math.toDegrees(p.x / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(p.y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
