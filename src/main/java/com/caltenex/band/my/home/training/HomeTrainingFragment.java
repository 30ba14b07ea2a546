package com.caltenex.band.my.home.training;

import android.Manifest;

/** The training tab. Only its location permissions are used by this part of the app. */
public class HomeTrainingFragment {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
