/*
 * Describes one bought item (sku, area commodity, commodity, type, package code and amount) and
 * can travel through an Android Parcel. The protected constructor reads exactly what writeToParcel
 * writes, in the same order, and CREATOR exposes that constructor to Android's Parcelable
 * machinery. GroupBuyAddOrderReq relies on this when it writes and reads its list of these items.
 */
package com.melnevik.ec.data.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品列表请求体
 */
public class BuyInfoReq implements Parcelable {

    private String skuId; // sku id
    private String areaCommodityId; // 区域商品id
    private String commodityId; // 商品id
    private int commodityType; // 商品类型
    private String packageCommodityCode; // 包装商品编码
    private int amount; // 商品数量

    public BuyInfoReq() {
    }

    /**
     * Reads in the same order that writeToParcel writes: sku id, commodity id, area commodity id,
     * type, package code, amount. This is not the field declaration order. Reordering either side
     * alone makes values land in the wrong fields, or makes an int be read where a string was
     * written.
     */
    protected BuyInfoReq(Parcel in) {
        skuId = in.readString();
        commodityId = in.readString();
        areaCommodityId = in.readString();
        commodityType = in.readInt();
        packageCommodityCode = in.readString();
        amount = in.readInt();
    }

    /**
     * Parcelable requires a public static field named exactly CREATOR; Android looks it up by that
     * name when rebuilding this class from a Parcel.
     */
    public static final Creator<BuyInfoReq> CREATOR = new Creator<BuyInfoReq>() {
        @Override
        public BuyInfoReq createFromParcel(Parcel in) {
            return new BuyInfoReq(in);
        }

        @Override
        public BuyInfoReq[] newArray(int size) {
            return new BuyInfoReq[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public String getAreaCommodityId() {
        return areaCommodityId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getPackageCommodityCode() {
        return packageCommodityCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAreaCommodityId(String areaCommodityId) {
        this.areaCommodityId = areaCommodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setPackageCommodityCode(String packageCommodityCode) {
        this.packageCommodityCode = packageCommodityCode;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(commodityId);
        dest.writeString(areaCommodityId);
        dest.writeInt(commodityType);
        dest.writeString(packageCommodityCode);
        dest.writeInt(amount);
    }
}
