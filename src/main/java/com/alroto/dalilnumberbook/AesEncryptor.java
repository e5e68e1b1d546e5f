/*
 * Encrypts a string with a cipher whose transformation, key algorithm and charset names come from
 * decoded strings, and returns the result as Base64 text. The key string supplies the key bytes
 * and, through its first 16 characters, the IV.
 */
package com.alroto.dalilnumberbook;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // The first 16 characters of the key serve as the IV.
    public static String encrypt(String key, String value) {
        try {
            // A key shorter than 16 characters throws here. Like any other failure in the block,
            // this makes the method print the stack trace and return null.
            IvParameterSpec iv = new IvParameterSpec(key.substring(0, 16).getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] encryptedBytes = cipher.doFinal(value.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // Base64.DEFAULT breaks long output into lines and ends it with a newline.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
