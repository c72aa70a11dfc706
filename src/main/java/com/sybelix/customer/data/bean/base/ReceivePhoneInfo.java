/*
 * BaseBean holding one customer phone number and whether it is the default; defaultFlag is false
 * until set, so an unset bean reads as non-default.
 */
package com.sybelix.customer.data.bean.base;

import com.torbeno.android.agnetty.base.bean.BaseBean;

public class ReceivePhoneInfo extends BaseBean
{
    /**
     * 用户手机号
     */
   private String custPhone;
   
   /**
    * 是否默认电话:true/false
    */
   private boolean defaultFlag;

public String getCustPhone() {
    return custPhone;
}

public void setCustPhone(String custPhone) {
    this.custPhone = custPhone;
}

public boolean isDefaultFlag() {
    return defaultFlag;
}

public void setDefaultFlag(boolean defaultFlag) {
    this.defaultFlag = defaultFlag;
}
   
   
}
