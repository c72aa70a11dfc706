/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.melnevik.ec.entity.exchangeCard;

public class ExchangeNumReq {
}
