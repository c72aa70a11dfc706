/*
 * Constant holder for the app's custom JPUSH_MESSAGE permission name.
 */
package com.sybelix.customer;

public final class Manifest {
	
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.sybelix.customer.permission.JPUSH_MESSAGE";
    }

}
