/*
 * Decrypts a Base64 string with AES in CBC mode and PKCS5 padding, returning the plaintext or
 * null.
 */
package com.health.sleeptracker.network.news.aes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String decrypt(String data, String key, String iv) {
        try {
            // Flag 2 is NO_WRAP, so the input must not be line-wrapped.
            byte[] encrypted = Base64.decode(data, 2);
            // The IV must encode to 16 bytes and the key to 16, 24 or 32 bytes, using the platform
            // default charset.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, keySpec, ivSpec);
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // Any failure, such as bad padding or a wrong key, becomes null, so callers must check
            // for it.
            return null;
        }
    }
}
