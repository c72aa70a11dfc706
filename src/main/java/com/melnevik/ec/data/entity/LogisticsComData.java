/*
 * A company code and name, parcelled so they can travel in an Intent or Bundle between screens.
 */
package com.melnevik.ec.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A logistics company to pick for a return.
 */
public class LogisticsComData implements Parcelable {
    private String logisticsComCode;
    private String logisticsComName;

    /**
     * Leaves both fields null.
     */
    public LogisticsComData() {
    }

    protected LogisticsComData(Parcel in) {
        // Reads in the same order writeToParcel writes, code then name; changing one order without
        // the other swaps the two fields.
        logisticsComCode = in.readString();
        logisticsComName = in.readString();
    }

    public static final Creator<LogisticsComData> CREATOR = new Creator<LogisticsComData>() {
        @Override
        public LogisticsComData createFromParcel(Parcel in) {
            return new LogisticsComData(in);
        }

        @Override
        public LogisticsComData[] newArray(int size) {
            return new LogisticsComData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logisticsComCode);
        dest.writeString(logisticsComName);
    }

    public String getLogisticsComCode() {
        return logisticsComCode;
    }

    public String getLogisticsComName() {
        return logisticsComName;
    }
}
