/*
 * Receives a Glide resource with its DataSource and memory-cache flag, or a GlideException on
 * failure, and exposes a resource object.
 */
package app.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.engine.Resource;

/**
 * 资源回调接口定义
 */
public interface ResourceCallback {
    void onResult(Resource object, DataSource dataSource, boolean isFromMemCache);

    void onError(GlideException e);

    Object getResource();
}
