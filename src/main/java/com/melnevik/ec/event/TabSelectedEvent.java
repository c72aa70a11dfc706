/*
 * position is set by the constructor. toCardFragment is public and stays false unless it is
 * assigned.
 */
package com.melnevik.ec.event;

/**
 * Asks the main tabs to select a tab; toCardFragment also opens the card page.
 */
public class TabSelectedEvent {
    public int position;
    public boolean toCardFragment;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
