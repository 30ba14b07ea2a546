package com.caltenex.band.my.model.band.provider;

import preference.SpUtils;

/** The bound band. Binding a band stores its name under KEY_BAND_NAME. */
public class BandInfoManager {

    public static final String KEY_BAND_NAME = "key_band_name";

    /** The bound band's name, or null when no band is bound. */
    public static String getName() {
        return SpUtils.getInstance().getString(KEY_BAND_NAME, null);
    }
}
