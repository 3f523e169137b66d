// Stand-in for the Baidu location SDK (com.baidu.location): one fix; address parts are empty, the one POI is named by the setting.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final List<Poi> poiList = new ArrayList<>();

    BDLocation(double latitude, double longitude, String poiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        poiList.add(new Poi(poiName));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Address getters here always return an empty string, where the SDK returns the geocoded
     * address when address results were requested.
     */
    public String getAddrStr() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getTown() {
        return "";
    }

    public String getLocationDescribe() {
        return "";
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
