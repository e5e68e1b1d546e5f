/*
 * Wraps one private SharedPreferences file that holds a first-run flag and a launch counter,
 * behind a single instance created on first use. The file is opened with the context passed to the
 * first getInstance call; later calls return the same instance and ignore their context.
 */
package com.alroto.dalilnumberbook;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private static final String firstRunKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public boolean isFirstRun() {
        // An unset flag reads as true, so a fresh install counts as a first run.
        return preferences.getBoolean(firstRunKey, true);
    }

    public int getLaunchCount() {
        return preferences.getInt(launchCountKey, 0);
    }

    public void incrementLaunchCount() {
        // Reading and writing are separate steps, and commit writes synchronously before
        // returning. For example, a stored 4 becomes 5, and an absent key becomes 1.
        int launchCount = getLaunchCount();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(launchCountKey, launchCount + 1);
        editor.commit();
    }

    public void resetLaunchCount() {
        SharedPreferences.Editor editor = preferences.edit();
        // Removing the key makes getLaunchCount fall back to 0.
        editor.remove(launchCountKey);
        editor.commit();
    }

    public void setFirstRun(boolean isFirstRun) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(firstRunKey, isFirstRun);
        editor.commit();
    }
}
