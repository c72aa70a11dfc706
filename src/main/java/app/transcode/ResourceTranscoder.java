/*
 * Contract for converting one Resource into another with the given options.
 */
package app.transcode;

import options.Options;

import engine.Resource;

public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
