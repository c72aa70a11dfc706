/*
 * Typed accessors over the "sybelix" preferences file: each setter writes one key through
 * BasePreferences and its getter reads it back with a fixed default for a missing key. Location
 * values pass through float storage, and push, image and tag have defaults that make an unset key
 * read as enabled or empty.
 */
package com.sybelix.customer.data.pref;

import android.content.Context;

/**
 * Settings in the "sybelix" preferences file. Push and tag are stored per phone; everything else
 * has one value for the whole file.
 */
public class OuerPreferences extends BasePreferences {
    private static final String PREFERENCES_NAME = "sybelix";
    //Key
    /** 推送、检查升级是否提示、提示内容 **/
    private static final String KEY_PUSH = "push";
    private static final String KEY_CHECK_UPGRADE = "checkUpgrade";
    private static final String KEY_TAG = "tag";

    /** 用户名 **/
    private static final String KEY_USER_NAME = "userName";

    /** 版本号 **/
    private static final String KEY_VERSION_CODE = "versionCode";

    /** 百度推送用户标识、渠道标识 **/
    private static final String KEY_BAIDU_USERID = "baiduUserId";
    private static final String KEY_BAIDU_CHANNELID = "baiduChannelId";

    /** 经度、纬度、地址(省、市、区) **/
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_ADDRSTR = "addStr";

    private static final String KEY_IMAGE = "image";

    public OuerPreferences(Context context) {
        super(context, PREFERENCES_NAME);
    }

    public void setEnablePush(String phone, boolean enable) {
        // Key example: phone "p1" writes "p1_push"; a null phone concatenates to "null_push", a
        // key shared by every null caller.
        putBoolean(phone + "_" + KEY_PUSH, enable);
    }

    public boolean getEnablePush(String phone) {
        // Defaults to true, so push counts as enabled for any phone never set.
        return getBoolean(phone + "_" + KEY_PUSH, true);
    }

    public void setCheckUpgradeDay(String checkUpgradeDay) {
        putString(KEY_CHECK_UPGRADE, checkUpgradeDay);
    }

    public String getCheckUpgradeDay() {
        // Returns null, not an empty string, when never set, so callers can tell unset apart from
        // "".
        return getString(KEY_CHECK_UPGRADE, null);
    }

    public void setUserName(String username) {
        putString(KEY_USER_NAME, username);
    }

    public String getUserName() {
        // Unlike the location and push-id getters, an unset user name reads as an empty string.
        return getString(KEY_USER_NAME, "");
    }

    public void setTag(String phone, String tag) {
        putString(phone + "_" + KEY_TAG, tag);
    }

    public String getTag(String phone) {
        return getString(phone + "_" + KEY_TAG, "");
    }

    public void setVersionCode(int versionCode) {
        putInt(KEY_VERSION_CODE, versionCode);
    }

    public int getVersionCode() {
        // 0 means no version code has been stored yet.
        return getInt(KEY_VERSION_CODE, 0);
    }

    public void setBaiduUserId(String baiduUserId) {
        putString(KEY_BAIDU_USERID, baiduUserId);
    }

    public String getBaiduUserId() {
        return getString(KEY_BAIDU_USERID, null);
    }

    public void setBaiduChannelId(String baiduChannelId) {
        putString(KEY_BAIDU_CHANNELID, baiduChannelId);
    }

    public String getBaiduChannelId() {
        return getString(KEY_BAIDU_CHANNELID, null);
    }

    public void setLongitude(double longitude) {
        // Narrowed to float before storage, which keeps about 7 significant digits: 121.4737021
        // comes back as roughly 121.47370, a few millionths of a degree off.
        putFloat(KEY_LONGITUDE, (float)longitude);
    }

    public double getLongitude() {
        // Widening back to double does not recover the lost digits; 0.0 is returned when unset and
        // can't be told apart from a real zero coordinate.
        return getFloat(KEY_LONGITUDE, 0.0f);
    }

    public void setLatitude(double latitude) {
        putFloat(KEY_LATITUDE, (float)latitude);
    }

    public double getLatitude() {
        return getFloat(KEY_LATITUDE, 0.0f);
    }

    public void setProvince(String province) {
        putString(KEY_PROVINCE, province);
    }

    public String getProvince() {
        // Province, city, district and address string all default to null when unset.
        return getString(KEY_PROVINCE, null);
    }

    public void setCity(String city) {
        putString(KEY_CITY, city);
    }

    public String getCity() {
        return getString(KEY_CITY, null);
    }

    public void setDistrict(String district) {
        putString(KEY_DISTRICT, district);
    }

    public String getDistrict() {
        return getString(KEY_DISTRICT, null);
    }

    public void setAddrStr(String addStr) {
        putString(KEY_ADDRSTR, addStr);
    }

    public String getAddrStr() {
        return getString(KEY_ADDRSTR, null);
    }

    public void setEnableImage(boolean enable) {
        putBoolean(KEY_IMAGE, enable);
    }

    public boolean getEnabledImage() {
        // Defaults to true, so images count as enabled until setEnableImage(false) is called.
        return getBoolean(KEY_IMAGE, true);
    }
}
