/*
 * Keys for locally stored data: first-launch, prompt, guide and privacy-update flags, plus a few
 * saved values. Each key must stay unique, or two settings would overwrite each other.
 */
package com.melnevik.ec.constant;

/** 本地数据 key */
public class PreferenceConst {
    /** 首次启动 */
    public static final String FIRST_START = "first_start";

    /** 定位提示 */
    public static final String LOCATION_HINT = "location_hint";

    /** 权限提示 */
    public static final String SHOW_PERMISSION_PROMPT = "show_permission_prompt";

    /** 权限设置 */
    public static final String SHOW_PERMISSION = "show_permission";

    /** 新手引导 */
    public  static final String SHOW_GUIDE = "show_guide";

    /** 隐私政策更新，后续修改可更改value值 */
    public static final String PRIVACY_POLICY_UPDATE = "privacy_policy_update";

    public static final String CUT_OUT_HEIGHT = "cut_out_height";

    public static final String PHONE_UUID = "phone_uuid";

    /**
     * This is the only camelCase key here; the others use snake_case, so read it with this exact
     * spelling.
     */
    public static final String REGISTRATION_ID = "registrationId";

    /** 首页水票浮层 */
    public static final String HOME_WATER_TICKET = "home_water_ticket_guide";
}
