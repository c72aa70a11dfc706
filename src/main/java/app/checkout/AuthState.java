/*
 * Keeps one shared token and a ready flag for the code that handles the app being opened. That
 * code reads getToken() when isReady() is true. Calling clear() afterwards sets them back to null
 * and false, so a later check sees nothing pending.
 */
package app.checkout;

/**
 * State left by WeChat opening the app: the order id it carried and whether it is waiting to be
 * handled. Process-wide; clear() resets both fields to their defaults.
 */
public class AuthState {

    private String mToken;
    private boolean mReady = false;

    public static AuthState getInstance() {
        return Holder.INSTANCE;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Returns this so the call can be chained.
     */
    public AuthState setToken(String token) {
        this.mToken = token;
        return this;
    }

    public boolean isReady() {
        return mReady;
    }

    public void setReady(boolean ready) {
        mReady = ready;
    }

    public void clear() {
        mToken = null;
        mReady = false;
    }

    /**
     * Loaded only on the first getInstance() call, so the single instance is created lazily and
     * once.
     */
    private static final class Holder {
        private static final AuthState INSTANCE = new AuthState();
    }
}
