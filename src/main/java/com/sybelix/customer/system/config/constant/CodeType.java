/*
 * Gives the register SMS-code endpoint a shorter name, copied from AppConfig when CodeType is
 * first initialised.
 */
package com.sybelix.customer.system.config.constant;

import com.sybelix.customer.system.config.AppConfig;

/**
 * Endpoints that send an SMS code, handed to getCode.
 */
public class CodeType {
    public static final String REGISTER = AppConfig.ApiParamKeys.REGISTER_TEMPLATE_NO;

    private CodeType() {
    }
}
