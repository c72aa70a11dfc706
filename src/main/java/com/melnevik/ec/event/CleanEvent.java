package com.melnevik.ec.event;

/**
 * Asks the search page to clear its word.
 */
public class CleanEvent {
}
