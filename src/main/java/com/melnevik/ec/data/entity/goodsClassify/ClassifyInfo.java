/*
 * Holds one classify group (an int id, a name and an image string) and lets Android pass it
 * between components by flattening it into a Parcel and rebuilding it through CREATOR.
 * writeToParcel and the Parcel constructor must touch the fields in the same order, so a field
 * added to one belongs at the same position in the other.
 */
package com.melnevik.ec.data.entity.goodsClassify;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassifyInfo implements Parcelable {

    private int commodityGroupId;
    private String groupName;
    private String groupImg;

    public int getCommodityGroupId() {
        return commodityGroupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCommodityGroupId(int commodityGroupId) {
        this.commodityGroupId = commodityGroupId;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commodityGroupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupImg);
    }

    /**
     * The only declared constructor reads int, string, string in writeToParcel's order, and a null
     * name or image written there comes back as null.
     */
    protected ClassifyInfo(Parcel in) {
        this.commodityGroupId = in.readInt();
        this.groupName = in.readString();
        this.groupImg = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling, and
     * newArray builds correctly typed arrays for typed-array reads.
     */
    public static final Parcelable.Creator<ClassifyInfo> CREATOR = new Parcelable.Creator<ClassifyInfo>() {
        @Override
        public ClassifyInfo createFromParcel(Parcel source) {
            return new ClassifyInfo(source);
        }

        @Override
        public ClassifyInfo[] newArray(int size) {
            return new ClassifyInfo[size];
        }
    };
}
