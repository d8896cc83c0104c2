/*
 * Asks for location permission when neither fine nor coarse is held, then registers one listener
 * with each provider present among GPS and network. The newest last-known fix from those providers
 * is delivered at once. Later updates take the same onLocation path, which stores the coordinates,
 * notifies the subclass and marks the first fix. onDestroy removes the updates.
 */
package com.evvalio.jincai_plus.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvalio.jincai_plus.model.LocationModle;
import com.evvalio.jincai_plus.utils.SPUtils;

/**
 * Screen that follows the device location through the platform LocationManager. Every fix is
 * saved as the Strings "longitude" and "latitude" and passed to getLocationChangeMsg; the first
 * fix also calls getLocationOk.
 */
public class BaseGpsLocationActivity extends BaseActivity {

    /**
     * Lets onRequestPermissionsResult pick out this request; other request codes pass through
     * untouched.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 0x2503;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Passed to requestLocationUpdates as the minimum gap between updates: 10,000 ms and 10 m.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private LocationManager locationManager;
    /**
     * Held per activity instance, so a recreated screen reports its first fix again.
     */
    private boolean locationOk;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 定位: asks for the location permission if needed, then starts the updates.
     */
    protected void checkLocation() {
        // Either permission counts as enough. The request is made only when both are missing, and
        // startLocation then waits for the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        startLocation();
    }

    @SuppressWarnings("MissingPermission")
    private void startLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location last = null;
        // Providers absent on the device are skipped; a device with both gets two registrations of
        // the same listener.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                Location known = locationManager.getLastKnownLocation(provider);
                // getTime is the fix time in UTC, so the newer fix wins; for example, a network
                // fix from a minute ago beats a GPS fix from an hour ago.
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener);
            }
        }
        // With no cached fix, the first call to onLocation comes from the listener.
        if (last != null) {
            onLocation(last);
        }
    }

    private void onLocation(Location location) {
        // Stored as strings through String.valueOf, so 116.39 is saved as "116.39".
        SPUtils.put("longitude", String.valueOf(location.getLongitude()));
        SPUtils.put("latitude", String.valueOf(location.getLatitude()));
        getLocationChangeMsg(location);
        if (!locationOk) {
            locationOk = true;
            getLocationOk(new LocationModle());
        }
    }

    /**
     * Every new location, after it has been saved.
     */
    protected void getLocationChangeMsg(Location location) {
    }

    /**
     * The first location of this screen, after it has been saved.
     */
    protected void getLocationOk(LocationModle modle) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // A single granted permission is enough, matching checkLocation. If both are denied,
            // location stays off until checkLocation is called again.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when startLocation never ran, for example because the permission was denied.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
