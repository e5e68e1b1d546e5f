package com.alroto.dalilnumberbook;

import android.app.Application;

import androidx.multidex.a;

import com.blongho.country_data.World;
import com.google.android.gms.ads.o;

public class MyApplication extends Application {
    public static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        World.init(getApplicationContext());
        a.l(this);
        instance = this;

        o.a(this, new com.google.android.gms.ads.c0.c_2() {
            @Override
            public void a(com.google.android.gms.ads.c0.b initializationStatus) {
            }
        });
    }
}
