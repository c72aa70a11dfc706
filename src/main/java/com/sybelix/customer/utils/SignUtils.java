/*
 * Decodes the Base64 PKCS#8 key, builds an RSA private key from it and signs the UTF-8 bytes of
 * the content with SHA1withRSA. The signature is Base64-encoded with NO_WRAP, so the result has no
 * line breaks.
 */
package com.sybelix.customer.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA (SHA1) signature of the payment order text with the merchant's private key, Base64.
 * Null when there is no usable key.
 */
public class SignUtils {

    private SignUtils() {
    }

    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure ends here as null, whether from a malformed key, a null argument or an
            // unavailable algorithm.
            return null;
        }
    }
}
