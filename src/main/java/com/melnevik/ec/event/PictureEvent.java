/*
 * Stores the list of picked picture Uris as given, so listeners must check for null before
 * iterating.
 */
package com.melnevik.ec.event;

import android.net.Uri;
import java.util.List;

/**
 * The pictures picked from the album or camera; null when none was picked.
 */
public class PictureEvent {
    private List<Uri> uris;

    public PictureEvent(List<Uri> uris) {
        this.uris = uris;
    }

    public List<Uri> getUris() {
        return uris;
    }
}
