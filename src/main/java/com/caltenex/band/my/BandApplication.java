/*
 * Sets up the stored-settings singleton when the process starts, before any activity runs.
 */
package com.caltenex.band.my;

import android.app.Application;

import preference.SpUtils;

public class BandApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.init(this);
    }
}
