/*
 * Static wrapper over one private SharedPreferences file, named by prefsName, that stores string
 * values and reads them back as integers. The file handle is cached in the static preferences
 * field and is opened through MyApplication.instance. That instance must therefore exist before
 * either method runs.
 */
package com.alroto.dalilnumberbook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static String prefsName = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    public static SharedPreferences preferences = null;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static int getIntPreference(String key, Context context) {
        // The result stays 0 whenever the stored string or the default cannot be parsed. For
        // example, a stored value "abc" gives 0.
        int value = 0;

        // Reopens the file on every call and overwrites the cached field that putStringPreference
        // reuses.
        preferences = MyApplication.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        try {
            value = Integer.parseInt(preferences.getString(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
        }
        return value;
    }

    public static void putStringPreference(String key, String value, Context context) {
        Application application = MyApplication.instance;
        // The handle is opened lazily here, and only when no earlier call has cached it.
        if (preferences == null) {
            preferences = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // commit writes synchronously, so the value is on disk when this method returns.
        edit.commit();

        String str = StringDecryptor.decrypt(new byte[]{}
                ,new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(new byte[]{}
                ,new byte[]{}));
        sb.append(value);
    }
}
