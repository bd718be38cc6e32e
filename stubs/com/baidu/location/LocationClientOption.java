// Stand-in for the Baidu location SDK's request options (com.baidu.location), which no Maven registry serves.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    boolean needAddress;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Below 1000 ms the client reports once; from 1000 ms on it reports at that interval until stopped. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
