/*
 * Identity transcoder that returns its input unchanged, shared as a single stateless instance.
 */
package app.transcode;

import options.Options;

import engine.Resource;

public class UnitTranscoder implements ResourceTranscoder {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final UnitTranscoder INSTANCE = new UnitTranscoder();

    public static ResourceTranscoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
