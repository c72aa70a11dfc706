/*
 * Empty result type for registration, with no fields or methods of its own.
 */
package com.sybelix.customer.data.bean.base;

public class RegisterResult {

}
