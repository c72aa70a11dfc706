/*
 * Wraps a resource for the given Android Resources through ResourceUtil.obtain, and rejects a null
 * Resources object when it is constructed.
 */
package app.transcode;

import android.content.res.Resources;

import app.io.Preconditions;

import options.Options;

import engine.Resource;

import bitmap.ResourceUtil;

public class ResourceDrawableTranscoder implements ResourceTranscoder {
    private final Resources resources;

    public ResourceDrawableTranscoder(Resources resources) {
        // Checks for null here, so a missing Resources object fails at construction instead of
        // during the first transcode.
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return ResourceUtil.obtain(this.resources, resource);
    }
}
