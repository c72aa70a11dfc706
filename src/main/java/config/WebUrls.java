/*
 * Fills static page addresses by appending fixed paths to the H5 base from AppContext. Every field
 * stays null until init runs, and a changed base takes effect only when init runs again.
 */
package config;

import app.core.AppContext;

/**
 * Addresses of the web pages the app opens, under the H5 base address set at start-up.
 */
public final class WebUrls {
    public static String PRIVACY_POLICY_URL;
    public static String USER_POLICY_URL;
    public static String ACCOUNT_UNREGISTER_POLICY_URL;
    public static String INVOICE_URL;
    public static String EXCHANGE_CARD_NOTICE_URL;
    public static String COMPANY_CARD_BUY_AGREEMENT;
    public static String LICENSE_PHOTO_URL;
    public static String THIRD_PARTY_INFO_SHARING;
    public static String ACTIVITY_URL;

    private WebUrls() {
    }

    /**
     * Builds every address from the H5 base address; call it after AppContext has started.
     */
    public static void init() {
        // Each path is joined with no separator added, so a base "X/" yields
        // "X/static/user-serve.html"; a base without the trailing slash runs into the path.
        String host = AppContext.getInstance().getH5BaseUrl();
        PRIVACY_POLICY_URL = host + "static/secret-policy.html";
        USER_POLICY_URL = host + "static/user-serve.html";
        ACCOUNT_UNREGISTER_POLICY_URL = host + "static/account-cancel.html";
        INVOICE_URL = host + "static/invoice-statement.html";
        EXCHANGE_CARD_NOTICE_URL = host + "static/purchase-exchange-notice.html";
        COMPANY_CARD_BUY_AGREEMENT = host + "static/company-card-agreement.html";
        LICENSE_PHOTO_URL = host + "static/license-photo.html";
        THIRD_PARTY_INFO_SHARING = host + "static/third-party-sharing.html";
        // Unlike the others, this one has no static folder and no .html suffix.
        ACTIVITY_URL = host + "activity-list";
    }
}
