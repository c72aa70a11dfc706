package com.melnevik.ec.event;

/**
 * Posted when a user who logged in without an address has added one.
 */
public class LoginSuccessNoAddressEvent {
}
