/*
 * Three no-argument callbacks for adding, subtracting and typing in a number.
 */
package com.melnevik.ec.listener;

public interface OnNumberChangedListener {
    void add();

    void subtract();

    void input();
}
