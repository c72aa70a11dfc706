package com.melnevik.ec.event;

/**
 * Posted when the current address changes.
 */
public class AddressSelectedEvent {
}
