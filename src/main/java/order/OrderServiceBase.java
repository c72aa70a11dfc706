/*
 * Base for order submitters, with one helper that turns a Retrofit response body into text.
 */
package order;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Shared by the order submitters: reads the raw body of an order-account answer.
 */
public abstract class OrderServiceBase {

    /** The body's text, or null when the response has none or it can't be read. */
    protected static String readBody(Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        } finally {
            // Closed in every case, so the connection is released even when reading fails; an
            // OkHttp body can be read only once.
            body.close();
        }
    }
}
