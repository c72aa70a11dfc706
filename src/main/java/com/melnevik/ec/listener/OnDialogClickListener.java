/*
 * No-argument callback fired when a dialog is clicked.
 */
package com.melnevik.ec.listener;

public interface OnDialogClickListener {
    void onClick();
}
