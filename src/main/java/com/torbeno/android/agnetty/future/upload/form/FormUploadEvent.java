package com.torbeno.android.agnetty.future.upload.form;

import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * The event passed through FormUploadHandler's steps. It adds nothing to MessageEvent.
 */
public class FormUploadEvent extends MessageEvent {

    public FormUploadEvent(AgnettyFuture future, Object data) {
        super(future, data);
    }
}
