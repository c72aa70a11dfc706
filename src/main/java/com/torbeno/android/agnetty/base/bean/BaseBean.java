/*
 * Makes every bean Serializable and fixes this class's serialVersionUID so its serialized form
 * stays stable.
 */
package com.torbeno.android.agnetty.base.bean;

import java.io.Serializable;

/**
 * Root of the request and response beans, which Gson writes and reads by field name.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
