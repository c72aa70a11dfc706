/*
 * Splits the result text on semicolons into key=value parts, strips one outer pair of braces from
 * each value and keeps the three known keys in a Result. Parts without '=' and unknown keys are
 * skipped. A null input gives a Result whose fields are all null.
 */
package com.sybelix.customer.util;

/**
 * Reads Alipay's result text, "resultStatus={9000};memo={...};result={...}".
 */
public class PayResultParser {

    private static PayResultParser sInstance;

    public static synchronized PayResultParser getInstance() {
        if (sInstance == null) {
            sInstance = new PayResultParser();
        }
        return sInstance;
    }

    public Result parse(String raw) {
        Result r = new Result();
        if (raw != null) {
            // Example: "resultStatus={9000};memo={};result={ok}" gives resultStatus "9000", memo
            // "" and result "ok".
            for (String part : raw.split(";")) {
                int eq = part.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                // Only the first '=' splits a part, so a value may itself contain '='.
                String key = part.substring(0, eq).trim();
                String value = part.substring(eq + 1).trim();
                if (value.startsWith("{") && value.endsWith("}")) {
                    value = value.substring(1, value.length() - 1);
                }
                // If a key appears twice, the later value overwrites the earlier one.
                if ("resultStatus".equals(key)) {
                    r.resultStatus = value;
                } else if ("memo".equals(key)) {
                    r.memo = value;
                } else if ("result".equals(key)) {
                    r.result = value;
                }
            }
        }
        return r;
    }

    public static class Result {
        private String resultStatus;
        private String memo;
        private String result;

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }
}
