/*
 * Registration request that extends BaseRequest with login name, password, source, verification
 * code, customer type, force flag, region ids and invite code, each with a plain getter and
 * setter. None of the rules in the field comments is enforced here. The 11-digit login, the 6 to
 * 16 character password and the required region ids go unchecked, so callers must validate them
 * before sending.
 */
package com.sybelix.customer.data.bean.req;

import com.torbeno.android.agnetty.base.bean.BaseRequest;

public class RegisterReq extends BaseRequest 
{

	/**
	 * 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 登录名 需要是11位的手机号码
	 */
	private String loginName;
	
	/**
	 *  要求：6-16个字符＜字母＞变量名
	 */
	private String pass;
	
	/**
	 * 预留字段 来源：目前只有【微信】 其他暂时不用管
	 */
	private String reg_source;
	
	/**
	 * 验证码，使用短信下发验证码接口获得，接收到验证码后链接此字段内容
	 */
	private String verifCode;
	
	/**
	 * 客户类型   企业分销商：2
	 */
	private int custType;
	
	
	// 0: 不强制注册  1：强制注册
	private int isForceRegister;

	/**
	 * 省份id  [必传]
	 */
	private int provinceId;
	
	/**
	 * 城市id  [必传]
	 */
	private int cityId;
	
	/**
	 * 区县id  [必传]
	 */
	private int cantonId;
	
	
	 /**
     * 邀请码/推荐码
     */
    private String inviteCode;
	
	
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getVerifCode() {
		return verifCode;
	}

	public void setVerifCode(String verifCode) {
		this.verifCode = verifCode;
	}

	public int getCustType() {
		return custType;
	}

	public void setCustType(int custType) {
		this.custType = custType;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	/**
	 * isForceRegister is an int flag where 0 means not forced and 1 means forced, but the setter
	 * accepts any int.
	 */
	public int getIsForceRegister() {
		return isForceRegister;
	}

	public void setIsForceRegister(int isForceRegister) {
		this.isForceRegister = isForceRegister;
	}

    public int getCantonId() {
        return cantonId;
    }

    public void setCantonId(int cantonId) {
        this.cantonId = cantonId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * The region ids default to 0 when unset, and the class does not reject that even though the
     * field comments mark them required.
     */
    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * The accessors keep the underscore, so under JavaBeans naming the property is reg_source.
     */
    public String getReg_source() {
        return reg_source;
    }

    public void setReg_source(String reg_source) {
        this.reg_source = reg_source;
    }

	
}
