/*
 * Static entry point that turns a byte array and its salt into a string through one shared
 * StringCipher instance.
 */
package com.alroto.dalilnumberbook;

import obfuscator.runtime.string.cipher.impl.StringCipher;

public final class StringDecryptor {
    private static final StringCipher decryptor = new StringCipher();

    public static String decrypt(byte[] encryptedString, byte[] salt) {
        return decryptor.decrypt(encryptedString, salt);
    }
}
