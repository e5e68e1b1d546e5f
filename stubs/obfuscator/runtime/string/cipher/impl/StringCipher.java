// Stand-in for the string obfuscator's runtime: the app's strings stay hidden, so this decodes nothing
// and every hidden string comes out as the same empty value.
package obfuscator.runtime.string.cipher.impl;

public final class StringCipher {
    public String decrypt(byte[] encryptedString, byte[] salt) {
        return "";
    }
}
