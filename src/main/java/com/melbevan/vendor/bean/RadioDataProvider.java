package com.melbevan.vendor.bean;

import android.net.Uri;

/**
 * The URIs on which RadioDatabase notifies changes of its two tables.
 */
public class RadioDataProvider {
    public static final String AUTHORITY = "com.melbevan.vendor.radio";
    public static final Uri URI_TABLE_RADIO_PRESET = Uri.parse("content://" + AUTHORITY + "/radio_preset");
    public static final Uri URI_TABLE_CHANNELSTATION = Uri.parse("content://" + AUTHORITY + "/channel_station");
}
