package com.melnevik.ec.event;

/**
 * Posted when a share to a friend was sent.
 */
public class ShareEvent {
}
