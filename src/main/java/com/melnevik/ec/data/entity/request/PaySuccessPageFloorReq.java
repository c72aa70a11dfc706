package com.melnevik.ec.data.entity.request;

/**
 * Asks for the floors of the pay-success page.
 */
public class PaySuccessPageFloorReq {
}
