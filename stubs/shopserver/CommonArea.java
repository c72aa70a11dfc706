/*
 * Stand-in for the shop's backend (part of shopserver): app version check, SMS codes, captcha type.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * ecu-mall/common/ and download/: the version check compares the version the app sends with the
 * published release (strategy 1 up to date, 2 optional update, 3 forced update); the release
 * file is served under download/. SMS codes are issued here and checked by sign-in.
 */
public final class CommonArea extends Area {

    private final ShopData data;
    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();

    CommonArea(ShopData data, ShopServer server) {
        this.data = data;
        this.server = server;
        on("POST", "ecu-mall/common/v1/app/version", this::checkVersion);
        on("POST", "ecu-mall/common/v2/sms/send", this::sendSms);
        on("GET", "ecu-mall/common/v2/getCaptchaType", call -> 0);
        on("GET", "download/yststore-{version}.apk", call -> apk(call.vars.get("version")));
    }

    /** Test switch: publishes a release; forced makes every older app update at once. */
    public void publishRelease(String version, boolean forced) {
        synchronized (data) {
            JsonObject app = data.section("app");
            app.addProperty("latestVersion", version);
            app.addProperty("forced", forced);
        }
    }

    /** Test switch: no release published, so every check answers "up to date". */
    public void withdrawRelease() {
        publishRelease("", false);
    }

    private Object checkVersion(ApiCall call) {
        JsonObject app = data.section("app");
        String latest = app.get("latestVersion").getAsString();
        String current = call.str("version");
        JsonObject info = new JsonObject();
        if (latest.isEmpty() || current == null || compare(latest, current) <= 0) {
            info.addProperty("strategy", 1);
            return info;
        }
        info.addProperty("strategy", app.get("forced").getAsBoolean() ? 3 : 2);
        info.addProperty("filePath", server.url() + "download/yststore-" + latest + ".apk");
        info.addProperty("md5", md5(apk(latest)));
        info.addProperty("remark", app.get("remark").getAsString());
        return info;
    }

    private Object sendSms(ApiCall call) {
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw ApiError.refused("invalid mobile number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        data.putSmsCode(mobile, code);
        return "sent";
    }

    private static byte[] apk(String version) {
        return ("yststore release " + version).getBytes(StandardCharsets.UTF_8);
    }

    /** Compares dotted versions numerically: 1.10.0 is newer than 1.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The MD5 of a file's bytes in hex, as update answers carry it. */
    public static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
