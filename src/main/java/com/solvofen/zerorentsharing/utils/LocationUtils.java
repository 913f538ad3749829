/*
 * Gives the device's most recent cached position as "latitude,longitude" text. getLocations checks
 * permission, asks each enabled provider for its last fix, keeps the newest one and formats it.
 * Any failure gives "". No updates are requested, so the fix can be old.
 */
package com.solvofen.zerorentsharing.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position (no live updates).
 */
public class LocationUtils {
    /**
     * Created lazily by getInstance; the class holds no other state.
     */
    private static LocationUtils instance;

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * The newest last-known fix of the GPS / network / passive providers as "latitude,longitude";
     * "" without location permission or without a fix.
     */
    public String getLocations(Context context) {
        // Either permission is enough: only when both fine and coarse are denied does the method
        // give up.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return "";
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, so a disabled GPS is skipped rather
            // than queried.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Fixes are compared by getTime, so the newest wins whatever the provider; for
                // example, a network fix at t=2000 beats a GPS fix at t=1500.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        // Both coordinates are doubles joined by a comma, e.g. 22.5 and 113.9 give "22.5,113.9".
        return best == null ? "" : best.getLatitude() + "," + best.getLongitude();
    }
}
