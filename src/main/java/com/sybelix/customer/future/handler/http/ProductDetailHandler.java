/*
 * Parses a successful product detail response into ProductDetailResp and completes the future with
 * the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;
import android.util.Log;

import com.sybelix.customer.data.bean.resp.ProductDetailResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ProductDetailHandler extends OuerHttpHandler {
    public ProductDetailHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // Writes a fixed debug marker before parsing; the body itself was already logged by the
        // base onDecode.
        Log.d("cools","onHandle");
        String json = (String) httpEvent.getData();
        ProductDetailResp comment = mGson.fromJson(json, ProductDetailResp.class);
        httpEvent.getFuture().commitComplete(comment);
    }
}
