package com.melnevik.ec.event;

/**
 * Posted when the user has logged in.
 */
public class LoginSuccessEvent {
}
