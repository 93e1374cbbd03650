/*
 * Provides string-keyed AES encryption and decryption wrapped in Base64, plus an MD5 hex digest.
 * encrypt and decrypt are inverses: encrypt outputs single-line Base64 of the ciphertext, and
 * decrypt decodes that before deciphering. Both log any failure and return null.
 */
package com.selrarel.speech_eval_sdk;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    private static final String TAG = EncryptUtils.class.getSimpleName();
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    // algorithm/mode/padding
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";

    public static String encrypt(String key, String originalContent) {
        try {
            // The key's UTF-8 bytes must be 16, 24 or 32 long for AES. Any other length makes init
            // throw, and the method then returns null.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            // ECB encrypts each 16-byte block on its own, so equal plaintext blocks give equal
            // ciphertext blocks under one key.
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypt_bytes = cipher.doFinal(originalContent.getBytes(CHARSET_UTF8));
            return base64Encode(encrypt_bytes);
        } catch (Exception e) {
            handleException("encrypt", e);
            return null;
        }
    }

    public static String decrypt(String key, String encryptedContent) {
        try {
            byte[] encrypt_bytes = base64Decode(encryptedContent);

            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // A wrong key or altered input usually fails the padding check here, which gives null.
            byte[] result_bytes = cipher.doFinal(encrypt_bytes);

            return new String(result_bytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException("decrypt", e);
            return null;
        }
    }

    public static String base64Encode(byte[] bytes) {
        // NO_WRAP keeps the output on one line with no line breaks.
        return android.util.Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String str) {
        return android.util.Base64.decode(str, Base64.NO_WRAP);
    }

    private static void handleException(String method, Exception e) {
        e.printStackTrace();
        Log.e(TAG, method + "---->" + e);
    }

    public static String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default, so non-ASCII input is hashed
            // in that encoding.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads each byte to two hex digits: 0x0a gives "a", which becomes "0a", so a
                // digest is always 32 characters long.
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, and returns an empty string.
        return "";
    }
}
