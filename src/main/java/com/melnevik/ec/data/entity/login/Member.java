/*
 * Holds the profile and session data of the current user: ids, contact and location details,
 * registration data, linked Alipay and WeChat names, dealer details, a default address and several
 * flags. There is no logic beyond getters and setters, so each field is whatever the caller last
 * set, and the primitive fields read as 0 or false until set. The class is Serializable, so
 * serializing an instance succeeds only when the referenced Address is itself serializable or
 * null.
 */
package com.melnevik.ec.data.entity.login;

import com.melnevik.ec.data.entity.address.Address;

import java.io.Serializable;

public class Member implements Serializable {
    /**
     * Boxed Long, so it stays null until set, unlike the int and long fields below, which default
     * to 0.
     */
    private Long userId;  //当前用户Id
    /**
     * Kept as its own String beside sessionId; nothing in this class links the two.
     */
    private String loginUuid;

    /**
     * 用户id
     */
    private String memberId;
    /**
     * 会话id
     */
    private String sessionId;
    /**
     * Stored only as set; no accessor derives it from phone or email.
     */
    private String account;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 性别(0女、1男)
     */
    private int gender;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 城市名
     */
    private String cityName;
    /**
     * 省区域ID
     */
    private int provinceId;
    /**
     * 市区域ID
     */
    private int cityId;
    /**
     * 省名
     */
    private String provinceName;
    /**
     * email
     */
    private String email;
    /**
     * 绑定手机号
     */
    private String phone;
    /**
     * 用户注册来源（0：APP渠道、1：微信公众号渠道、2：PC网站）
     */
    private int registerSourceType;
    /**
     * 0：正常
     * 1：冻结（购物车商品全失效）
     * 2：解冻（购物车商品为失效,需要正常复购）
     */
    private int status;
    /**
     * 注册时间(时间戳)
     */
    private long registerTime;


    /**
     * 绑定支付宝
     */
    private String alipayName;
    /**
     * 经销商姓名
     */
    private String agentName;
    /**
     * 经销商电话
     */
    private String agentPhone;
    /**
     * 经销商账号是否被锁定
     */
    private boolean locked;

    /**
     * Because the field is named isMember, its accessors are isMember() and setMember(boolean)
     * rather than isIsMember().
     */
    private boolean isMember;

    // 生日
    private String birthday;
    /**
     * Like the other booleans, this reads false until setNewly(true) is called.
     */
    private boolean newly;
    /**
     * Held by reference: getDefaultAddr returns this same Address instance, so changes made
     * through it show up in this Member.
     */
    private Address defaultAddr;

    /**
     * Amount kept as a String, so any numeric use needs parsing by the caller, which must also
     * handle null or non-numeric text.
     */
    private String minAmount;
    /**
     * 绑定的微信名
     */
    private String weChatName;

    /**
     * 是否绑定手机号
     */
    private boolean bindPhone;

    public String getMemberId() {
        return memberId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns 0 when never set, which the field comment maps to female, so a missing gender reads
     * the same as an explicit 0.
     */
    public int getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCityName() {
        return cityName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Reads 0, the app channel in the field comment, when the source was never set.
     */
    public int getRegisterSourceType() {
        return registerSourceType;
    }

    /**
     * An unset status is 0, the normal state per the field comment; values outside 0 to 2 are
     * stored without any check.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Timestamp held as a long; it is 0 when never set, and the unit is not fixed by this class.
     */
    public long getRegisterTime() {
        return registerTime;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    /**
     * The lock flag defaults to false.
     */
    public boolean isLocked() {
        return locked;
    }

    public boolean isMember() {
        return isMember;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isNewly() {
        return newly;
    }

    public Address getDefaultAddr() {
        return defaultAddr;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterSourceType(int registerSourceType) {
        this.registerSourceType = registerSourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Writes the isMember field; the parameter name drops the is prefix.
     */
    public void setMember(boolean member) {
        isMember = member;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public void setDefaultAddr(Address defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getLoginUuid() {
        return loginUuid;
    }

    /**
     * Independent of phone: setting a number does not set this flag, and the flag does not require
     * a number.
     */
    public boolean isBindPhone() {
        return bindPhone;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setLoginUuid(String loginUuid) {
        this.loginUuid = loginUuid;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }
}
