package com.lorromex.aijiyuan;

import android.app.Application;

public class AjyApplication extends Application {
    private static AjyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
