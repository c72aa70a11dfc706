package com.melnevik.ec.data.entity.request;

/**
 * Asks for the bill of the user's card purchases; it has no parameters.
 */
public class BillReq {
}
