/*
 * Describes one item to buy and its quantity, and implements Parcelable so it can pass between
 * Android components. writeToParcel and the Parcel constructor must handle the six fields in the
 * same order, and CREATOR routes reading back through that constructor.
 */
package com.melnevik.ec.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品、商品数量
 */
public class BuyInfoReq implements Parcelable {
    private String skuId;// 商品SKU id
    private String commodityId;// 商品SPU id
    private String areaCommodityId;// 区域商品SPU id
    private int commodityType;// 商品类型（1表示普通，2表示区域）
    private String packageCommodityCode;// 商品编码
    private int amount;// 商品数量

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //序列化
        dest.writeString(skuId);
        // Written order is skuId, commodityId, areaCommodityId, commodityType,
        // packageCommodityCode, amount; a new field must be written here and read at the same
        // position in the Parcel constructor.
        dest.writeString(commodityId);
        dest.writeString(areaCommodityId);
        dest.writeInt(commodityType);
        dest.writeString(packageCommodityCode);
        dest.writeInt(amount);
    }

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public BuyInfoReq() {
        super();
    }

    protected BuyInfoReq(Parcel in) {
        // Reads mirror writeToParcel exactly; swapping the two int reads would silently exchange
        // commodityType and amount with no error.
        skuId = in.readString();
        commodityId = in.readString();
        areaCommodityId = in.readString();
        commodityType = in.readInt();
        packageCommodityCode = in.readString();
        amount = in.readInt();
    }

    public static final Parcelable.Creator<BuyInfoReq> CREATOR = new Parcelable.Creator<BuyInfoReq>() {
        //从Parcel容器中读取数据创建实例，
        //读取的顺序要和写入的顺序一致
        @Override
        public BuyInfoReq createFromParcel(Parcel source) {
            return new BuyInfoReq(source);
        }

        @Override
        public BuyInfoReq[] newArray(int size) {
            // Allocates an array of nulls of the given size, as Parcelable.Creator requires.
            return new BuyInfoReq[size];
        }
    };

}
