// Stand-in for the Baidu location SDK's result (com.baidu.location), which no Maven registry serves.
package com.baidu.location;

/**
 * Its fields have no setters and are filled by LocationClient. The type codes 1 and 2 differ from
 * the Baidu SDK's 61 for a GPS fix and 161 for a network fix.
 */
public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;

    int locType = TypeNone;
    String time;
    double latitude;
    double longitude;
    float radius;
    float speed;
    int satelliteNumber;
    float direction;
    String city;
    String province;
    String addrStr;
    int operators;

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public float getDirection() {
        return direction;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getOperators() {
        return operators;
    }
}
