/*
 * Computes the raw HMAC-SHA1 bytes of a string, keyed by another string, through javax.crypto Mac;
 * Auth Base64-encodes them as its request signature.
 */
package com.selrarel.speech_eval_sdk.auth;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 利用hmacSha1方法生成签名.
 */
public class HmacSha1Signature {

    // HMAC-SHA1 Hash Function
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * get rfc2104 hmac-sha1 signature.
     */
    public static byte[] calculateRFC2104HMAC(String data, String key) {
        SecretKeySpec signingKey = null;
        Mac mac = null;
        try {
            signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
            mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // Returns null if setting up the Mac threw. Both the key and the data are encoded with the
        // platform default charset.
        return mac != null ? mac.doFinal(data.getBytes()) : null;
    }
}
