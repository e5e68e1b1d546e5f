/*
 * Supplies base URLs for network requests. Each native method returns a Base64 string from a
 * library loaded in the static block, and the matching Java getter decodes that string into text.
 * All five getters share the same shape. Each returns an empty string when the charset name is not
 * supported.
 */
package com.alroto.dalilnumberbook;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class uitl {
    static {
        // The library loads when the class is first initialized. If it cannot be found,
        // initialization fails and no getter can run.
        System.loadLibrary(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    public native static String baseUrlFromJNI( );
    public native static String baseUrlFromJNIsa();
    public native static String baseUrlFromJNI3( );
    public native static String baseUrlFromJNI5( );
    public native static String baseUrlFromJNIall();
    public static String getAllBaseUrl(){
       // Base64.DEFAULT accepts line breaks in the input. Malformed Base64 throws
       // IllegalArgumentException, which is not caught here.
       String Url=baseUrlFromJNIall();
        try {
            // The bytes are decoded with the charset name returned by StringDecryptor.decrypt. An
            // unknown name lands in the catch below.
            return new String(Base64.decode(Url, Base64.DEFAULT),  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static String getBaseUrl5(){
        String Url=baseUrlFromJNI5();
        try {
            return new String(Base64.decode(Url, Base64.DEFAULT),  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static String getBaseUrl3(){
        String Url=baseUrlFromJNI3();
        try {
            return new String(Base64.decode(Url, Base64.DEFAULT),  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static String getBaseUrlSa(){
        String Url=baseUrlFromJNIsa();
        try {
            return new String(Base64.decode(Url, Base64.DEFAULT),  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static String getBaseUrl(){
        String Url=baseUrlFromJNI();
        try {
            return new String(Base64.decode(Url, Base64.DEFAULT),  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
