/*
 * Runs process-wide setup at startup: initializes the country data library and multidex, stores
 * the application in a static field, and starts the Mobile Ads SDK with a completion listener that
 * does nothing.
 */
package com.alroto.dalilnumberbook;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.blongho.country_data.World;
import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    public static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        World.init(getApplicationContext());
        MultiDex.install(this);
        // Set only when onCreate runs, so any read before that sees null.
        instance = this;

        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
    }
}
