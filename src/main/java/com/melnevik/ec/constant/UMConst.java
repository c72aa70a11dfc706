/*
 * Event-tracking labels in three groups: short page codes, element type names, and small position
 * indexes. All are plain constants with no logic, so a change takes effect only where a caller
 * passes the value.
 */
package com.melnevik.ec.constant;

/**
 * UM事件
 */
public class UMConst {
    // 页面：首页
    public static final String PH = "PH";
    // 社区
    public static final String PC = "PC";
    // 钱包
    public static final String PW = "PW";
    // 我的
    public static final String PM = "PM";
    // 签到
    public static final String PP = "PP";
    // 物流
    public static final String PL = "PL";
    // 物流配送
    public static final String PLP = "PLP";
    // 物流配送地图
    public static final String PLPC = "PLPC";
    // 积分世界
    public static final String POL = "POL";
    // 物流世界地图
    public static final String POD = "POD";
    // 二级页面：我的-会员项目
    public static final String PCA = "PCA";
    // 我的-个人信息
    public static final String PCG = "PCG";
    // 二级页面：会员豁免介绍
    public static final String PLA = "PLA";
    // 产品详情
    public static final String PD = "PD";
    // 气泡
    public static final String PO = "PO";

    /**
     * Element type names, one for each kind of area an event can come from, such as the top bar,
     * tab, banner, ad seat, link, button, option and icon.
     */
    public static final String T_TOP_BAR = "topBar";
    public static final String T_CHOOSE = "choose";
    public static final String T_TAB = "tab";
    public static final String T_GOOD_AD = "goodAdSeat";
    public static final String T_SINGLE_AD = "singleAdSeat";
    public static final String T_SEAT = "seat";
    public static final String T_BANNER = "banner";
    public static final String T_LINK = "link";
    public static final String T_BTN = "btn";
    public static final String T_OPTION = "option";
    public static final String T_ICON = "icon";

    // top_bar
    public static final int I_0 = 0;
    /**
     * Position indexes 0 to 5; each value equals its suffix, and the top_bar comment above marks
     * where they start.
     */
    public static final int I_1 = 1;
    public static final int I_2 = 2;
    public static final int I_3 = 3;
    public static final int I_4 = 4;
    public static final int I_5 = 5;
}
