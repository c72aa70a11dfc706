package com.melnevik.ec.event;

/**
 * Posted when the address list was reloaded.
 */
public class RefreshAddressEvent {
}
