/*
 * Lists the backend's endpoint URLs as string constants, each one the base followed by a fixed
 * path. Api's constants are computed once, when Api is first initialised, from AppConfig.serverUrl
 * as it stands then. Any change to serverUrl must therefore happen before Api is first used; later
 * changes are not seen. Callers pass these strings to the request layer, which posts to them.
 */
package com.sybelix.customer.system.config;

/**
 * The backend's endpoints. Each is the API base (AppConfig.serverUrl, read when this class is
 * first used, after the application has set it up) followed by the endpoint's path.
 */
public class ServerConfig {

    /**
     * Nested, so its constants initialise separately from ServerConfig; reading any one of them is
     * what triggers the computation.
     */
    public static class Api {
        private static final String BASE = AppConfig.serverUrl + "freshshop/";

        public static final String LOGIN = BASE + "customer/login";
        public static final String LOGOUT = BASE + "customer/logout";
        public static final String REGISTER = BASE + "customer/register";
        public static final String CHECK_PHONE = BASE + "customer/checkPhone";
        public static final String SET_PWD = BASE + "customer/setPwd";
        public static final String RESET_PWD = BASE + "customer/resetPwd";
        public static final String CHECK_UPGRADE = BASE + "system/checkUpgrade";
        public static final String GET_ALL_PROVINCES = BASE + "address/getAllProvinces";
        public static final String GET_CITY = BASE + "address/getCity";
        /**
         * A second city lookup at its own path; GET_CITY and GET_CITY_V2 are both defined, and
         * callers choose between them.
         */
        public static final String GET_CITY_V2 = BASE + "address/getCityV2";
        public static final String GET_CANTON = BASE + "address/getCanton";
        public static final String GET_CITY_ID = BASE + "address/getCityId";
        public static final String GET_PRODUCT = BASE + "product/getProduct";
        public static final String GET_PRODUCT_DETAIL = BASE + "product/getProductDetail";
        public static final String GET_ACTIVITIES = BASE + "activity/getActivities";
        public static final String GET_RECEIVE_ADDRESS = BASE + "receiveAddress/get";
        public static final String ADD_RECEIVE_ADDRESS = BASE + "receiveAddress/add";
        public static final String UPDATE_RECEIVE_ADDRESS = BASE + "receiveAddress/update";
        public static final String DELETE_RECEIVE_ADDRESS = BASE + "receiveAddress/delete";
        public static final String SET_DEFAULT_ADDRESS = BASE + "receiveAddress/setDefault";
        public static final String GET_DISCOUNT_TIME = BASE + "order/getDiscountTime";
        public static final String COMMIT_ORDER = BASE + "order/commit";
        public static final String GET_ORDERS = BASE + "order/getOrders";
        public static final String GET_ORDER_DETAILS = BASE + "order/getDetails";
        public static final String GET_ORDER_STATUS = BASE + "order/getStatus";
        public static final String QUERY_ORDER_NUM = BASE + "order/queryOrderNum";
        public static final String CANCEL_ORDER = BASE + "order/cancel";
        public static final String CONFIRM_RECEIVE_ORDER = BASE + "order/confirmReceive";
        public static final String EVALUATE_ORDER = BASE + "order/evaluate";
        public static final String GET_EVALUATE_ORDER = BASE + "order/getEvaluate";
        public static final String SEE_EVALUATE = BASE + "order/seeEvaluate";
        public static final String GET_INTEGRAL_COUPON = BASE + "wallet/getIntegralCoupon";
        public static final String GET_MY_WALLET = BASE + "wallet/getMyWallet";
        public static final String GET_INTEGRAL = BASE + "wallet/getIntegral";
        public static final String GET_CASH = BASE + "wallet/getCash";
        public static final String SHARE_SUCCESS = BASE + "share/success";
        public static final String SHARE_SUCCESS_INTEGRAL = BASE + "share/successIntegral";
        public static final String REQUEST_SIGN_STRING = BASE + "pay/signString";
        public static final String CALL_BACK = BASE + "pay/callBack";
        public static final String CS_IS_BUSY = BASE + "system/csIsBusy";
    }

    /**
     * The private constructor keeps ServerConfig a holder of constants only.
     */
    private ServerConfig() {
    }
}
