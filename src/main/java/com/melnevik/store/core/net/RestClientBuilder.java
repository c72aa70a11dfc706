/*
 * Gathers the settings for one download step by step and hands them unchanged to RestClient. Each
 * setter returns the builder so calls can be chained, a later call to the same setter replaces the
 * earlier value, and build() may be called more than once.
 */
package com.melnevik.store.core.net;

import com.melnevik.store.core.net.callback.ILoadError;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.File;

/**
 * Collects one download's address, file name, folder and callbacks for {@link RestClient}.
 */
public final class RestClientBuilder {

    private String url;
    private String name;
    private String dir;
    private ISuccess<File> success;
    private ILoadError error;

    /**
     * Package-private: callers get a builder through RestClient.builder().
     */
    RestClientBuilder() {
    }

    public RestClientBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RestClientBuilder name(String name) {
        this.name = name;
        return this;
    }

    public RestClientBuilder dir(String dir) {
        this.dir = dir;
        return this;
    }

    public RestClientBuilder success(ISuccess<File> success) {
        this.success = success;
        return this;
    }

    public RestClientBuilder error(ILoadError error) {
        this.error = error;
        return this;
    }

    /**
     * Nothing is validated, so any value left unset reaches RestClient as null.
     */
    public RestClient build() {
        return new RestClient(url, name, dir, success, error);
    }
}
