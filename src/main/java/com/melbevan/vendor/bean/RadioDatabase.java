/*
 * Stores radio stations in two SQLite tables through one SQLiteOpenHelper: presets keyed by
 * frequency, and per-band station lists that are replaced as a whole. Reads share one query helper
 * that maps rows to RadioStation in rowid order. Each write notifies its table's URI once it is
 * done, so observers of those URIs can re-read.
 */
package com.melbevan.vendor.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected radio presets and the stations saved automatically for each band, kept in
 * SQLite. Each write notifies the URI of its table in RadioDataProvider.
 */
public class RadioDatabase extends SQLiteOpenHelper {
    private static final String NAME = "radio.db";
    private static final String TABLE_PRESET = "radio_preset";
    private static final String TABLE_CHANNEL = "channel_station";
    private final Context mContext;

    public RadioDatabase(Context context) {
        super(context, NAME, null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // frequency is INTEGER PRIMARY KEY, which in SQLite makes it the rowid itself, so presets
        // come back sorted by frequency, for example 87500 before 101100, and one frequency holds
        // at most one preset.
        db.execSQL("CREATE TABLE " + TABLE_PRESET + " (frequency INTEGER PRIMARY KEY, name TEXT)");
        // The channel table has no key, so the same frequency may appear twice in a band, and rows
        // come back in the order they were inserted.
        db.execSQL("CREATE TABLE " + TABLE_CHANNEL + " (band INTEGER, frequency INTEGER, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<RadioStation> getAllPresets(Context context) {
        return query(TABLE_PRESET, null, null);
    }

    /** Adds the preset, or renames the one already at its frequency. */
    public void insertPreset(RadioStation station) {
        // CONFLICT_REPLACE removes the row already at that frequency and writes the new one; since
        // the frequency is the rowid, the preset keeps its place in the list.
        getWritableDatabase().insertWithOnConflict(TABLE_PRESET, null, values(station),
                SQLiteDatabase.CONFLICT_REPLACE);
        mContext.getContentResolver().notifyChange(RadioDataProvider.URI_TABLE_RADIO_PRESET, null);
    }

    public List<RadioStation> getAllChannelStationsForBand(int band) {
        return query(TABLE_CHANNEL, "band = ?", new String[] {String.valueOf(band)});
    }

    /** Replaces the stations saved for the band. */
    public void insertPreChannelStations(int band, List<RadioStation> stations) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share one transaction: an exception before
        // setTransactionSuccessful rolls all of them back, leaving the band's old stations, and
        // skips the notification. An empty list just clears the band.
        db.beginTransaction();
        try {
            db.delete(TABLE_CHANNEL, "band = ?", new String[] {String.valueOf(band)});
            for (RadioStation station : stations) {
                ContentValues values = values(station);
                values.put("band", band);
                db.insert(TABLE_CHANNEL, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        mContext.getContentResolver().notifyChange(RadioDataProvider.URI_TABLE_CHANNELSTATION, null);
    }

    private static ContentValues values(RadioStation station) {
        ContentValues values = new ContentValues();
        values.put("frequency", station.getFrequency());
        values.put("name", station.getName());
        return values;
    }

    private List<RadioStation> query(String table, String selection, String[] args) {
        List<RadioStation> stations = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[] {"frequency", "name"},
                selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                stations.add(new RadioStation(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return stations;
    }
}
