/*
 * Declares an empty class that carries no fields or behaviour.
 */
package com.melnevik.ec.data.entity.exchangeCard;

public class ExchangeNumReq {
}
