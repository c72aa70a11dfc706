/*
 * Declares the same five steps as HttpHandler, typed for form-upload events: two request-side
 * steps, two answer-side steps and onHandle. A boolean step returning true ends the chain.
 */
package com.torbeno.android.agnetty.future.upload.form;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.core.event.MessageEvent;

/**
 * Steps of a form upload, in the same order as an HTTP exchange.
 */
public abstract class FormUploadHandler extends AgnettyHandler {

    public FormUploadHandler(Context context) {
        super(context);
    }

    public abstract boolean onEncode(FormUploadEvent event) throws Exception;

    public abstract boolean onCompress(FormUploadEvent event) throws Exception;

    public abstract boolean onDecompress(FormUploadEvent event) throws Exception;

    public abstract boolean onDecode(FormUploadEvent event) throws Exception;

    public abstract void onHandle(FormUploadEvent event) throws Exception;

    @Override
    public void onExecute(MessageEvent messageEvent) throws Exception {
        // Called through the generic entry, this runs onHandle alone and skips the four boolean
        // steps.
        onHandle((FormUploadEvent) messageEvent);
    }
}
