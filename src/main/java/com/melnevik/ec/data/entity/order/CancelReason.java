/*
 * A code and text pair, parcelled so that reasons can be passed between screens.
 */
package com.melnevik.ec.data.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reason to pick (cancel, refund, receive status): its code and text.
 */
public class CancelReason implements Parcelable {
    private int code;
    private String desc;

    public CancelReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code, then desc; createFromParcel reads them back in this order through the
        // constructor, so both sides must change together.
        dest.writeInt(code);
        dest.writeString(desc);
    }

    public static final Creator<CancelReason> CREATOR = new Creator<CancelReason>() {
        @Override
        public CancelReason createFromParcel(Parcel source) {
            return new CancelReason(source.readInt(), source.readString());
        }

        @Override
        public CancelReason[] newArray(int size) {
            return new CancelReason[size];
        }
    };
}
