/*
 * Stand-in for the shop's backend (part of shopserver, buying path): an answer that also sets
 * response headers (the order preview's X-Csrf-Id, the trade token's X-Csrf-Token, a page's
 * Content-Type).
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a route returns when the app reads headers besides the body: the answer (wrapped in the
 * usual envelope) and the headers to send with it.
 */
public final class Headed {

    final Map<String, String> headers = new LinkedHashMap<>();
    final Object answer;

    public Headed(Object answer) {
        this.answer = answer;
    }

    public Headed header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
