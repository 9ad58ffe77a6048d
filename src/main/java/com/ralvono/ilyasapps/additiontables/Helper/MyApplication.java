package com.ralvono.ilyasapps.additiontables.Helper;

import android.app.Application;

import core.Speaker;

/**
 * The app; it makes the one Speaker that the table screens share.
 */
public class MyApplication extends Application {
    public static Speaker speaker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made once per process, before any screen starts, so the table screens find it set.
        speaker = new Speaker(this);
    }
}
