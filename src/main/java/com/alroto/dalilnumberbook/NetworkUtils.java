/*
 * Static helpers for plain HTTP access. fetchUrl downloads the body of a URL as a string, and
 * isNetworkConnected reports whether any network is in the CONNECTED state. fetchUrl catches every
 * failure and signals it by returning null, so callers must check for null instead of catching
 * exceptions.
 */
package com.alroto.dalilnumberbook;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
    /**
     * Returns null for a malformed URL, for any I/O error, or for any status other than 200. For
     * example, a 404 skips the read and leaves response null.
     */
    public static String fetchUrl(String urlString) {
        String response = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            try {
                connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Copies the stream one byte at a time until read returns -1 at the end of the
                    // stream.
                    while (true) {
                        int b = inputStream.read();
                        if (b == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(b);
                    }
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // The bytes are decoded with the platform default charset.
                    response = new String(byteArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The connection is released in finally, whether the read succeeded or threw.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public static boolean isNetworkConnected(Activity activity) {
        NetworkInfo[] networkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Returns false when the service or its network list is null, so the loop never sees a
        // null array.
        if (connectivityManager == null || (networkInfo = connectivityManager.getAllNetworkInfo()) == null) {
            return false;
        }
        // Returns true as soon as one network is CONNECTED. An empty array falls through to false.
        for (int i = 0; i < networkInfo.length; i++) {
            if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
