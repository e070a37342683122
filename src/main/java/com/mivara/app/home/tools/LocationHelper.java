/*
 * Obtains a single device location fix on Android, trying GPS first and falling back to the
 * network provider, and reports the outcome through a LocationCallback. getCurrentLocation checks
 * permissions and picks a provider, registering one shared listener that removes updates on the
 * first fix it accepts and posts the result to the main thread. tryNetworkProvider is the
 * fallback, used directly when GPS is off or after the GPS timeout. mIsGettingLocation,
 * mRequestGeneration and mLocationCallback are shared by these steps and by delayed timeout tasks
 * posted to the main looper. getLastKnownLocation is separate and returns a cached fix without
 * registering anything.
 */
package com.mivara.app.home.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class LocationHelper {
    private static final String TAG = "LocationHelper";
    /**
     * Passed to both requestLocationUpdates calls as the minimum milliseconds and metres between
     * updates, but the listener removes updates after the first fix it accepts.
     */
    private static final long MIN_TIME_BETWEEN_UPDATES = 1000; // 1 second
    private static final float MIN_DISTANCE_FOR_UPDATE = 1; // 1 meter

    private Context mContext;
    private LocationManager mLocationManager;
    /**
     * One listener instance serves both providers, so removeUpdates on it cancels whichever
     * provider is registered.
     */
    private LocationListener mLocationListener;
    /**
     * Callback of the latest accepted getCurrentLocation call; the listener, the fallback and the
     * timeouts all report to whatever is stored here at the time they run.
     */
    private LocationCallback mLocationCallback;
    /**
     * True while a provider request is registered; it makes new requests return early and lets
     * pending timeout tasks tell whether the request is still waiting.
     */
    private boolean mIsGettingLocation = false;
    /** Incremented for each new request so timeouts from an earlier request do nothing. */
    private int mRequestGeneration = 0;

    public interface LocationCallback {
        void onLocationReceived(Location location);
        void onLocationFailed(String errorMessage);
    }

    public LocationHelper(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Created once here but not registered; nothing is requested until getCurrentLocation or
        // tryNetworkProvider passes it to the location manager.
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // A null location or a missing callback is ignored and updates keep running.
                // Otherwise updates are removed before delivery so the same request cannot deliver
                // a second fix, and the cleared flag turns any pending timeout into a no-op.
                if (location != null && mLocationCallback != null) {
                    Log.d(TAG, "Location received: " + location.getLatitude() + ", " + location.getLongitude());
                    stopLocationUpdates();
                    mIsGettingLocation = false;
                    // The callback runs later on the main thread, after this listener method has
                    // returned.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        mLocationCallback.onLocationReceived(location);
                    });
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.d(TAG, "Provider enabled: " + provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.d(TAG, "Provider disabled: " + provider);
                // Losing the active provider ends the request: stopLocationUpdates clears the
                // in-progress flag, then a failure naming the provider is posted, for example
                // "Provider gps is disabled".
                if (mLocationCallback != null) {
                    stopLocationUpdates();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        mLocationCallback.onLocationFailed("Provider " + provider + " is disabled");
                    });
                }
            }
        };
    }

    /**
     * Check if the app has location permissions
     */
    public boolean hasLocationPermission() {
        // Both fine and coarse permission must be granted; with only coarse this returns false, so
        // getCurrentLocation reports failure and getLastKnownLocation returns null.
        return ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Get the current location
     *
     * @param callback Callback interface for location results
     */
    public void getCurrentLocation(LocationCallback callback) {
        // A call made while a request is in flight returns at once; its callback is not stored and
        // never called, and the earlier caller still receives the result.
        if (mIsGettingLocation) {
            return;
        }

        mLocationCallback = callback;
        // Each accepted call gets a new generation number that timeout tasks capture; a timeout
        // left from request 1 is ignored once request 2 has begun because the numbers no longer
        // match.
        final int generation = ++mRequestGeneration;

        // Permission failure is reported synchronously on the calling thread, unlike a fix, which
        // is posted to the main thread; nothing is registered and the in-progress flag stays
        // false.
        if (!hasLocationPermission()) {
            if (callback != null) {
                callback.onLocationFailed("No location permission");
            }
            return;
        }

        try {
            // Check if GPS provider is enabled
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Log.d(TAG, "Using GPS provider");
                mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        MIN_TIME_BETWEEN_UPDATES,
                        MIN_DISTANCE_FOR_UPDATE,
                        mLocationListener);
                // The flag is set only after registration returns; if requestLocationUpdates
                // throws, the catch blocks report the failure and later calls are not blocked.
                mIsGettingLocation = true;

                // Set a timeout to stop updates if location isn't received quickly
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // After 30000 ms with no fix, GPS is dropped and the network provider is tried
                    // under the same generation with its own 30-second timeout, so one request can
                    // wait about 60 seconds before it fails.
                    if (mIsGettingLocation && generation == mRequestGeneration) {
                        Log.d(TAG, "GPS timeout, trying network provider");
                        stopLocationUpdates();
                        tryNetworkProvider();
                    }
                }, 30000); // 30 seconds timeout

                // Network provider as fallback
            } else if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // With GPS off, the network provider starts straight away and gets a single
                // 30-second timeout.
                tryNetworkProvider();
            } else {
                // If no provider is available
                if (callback != null) {
                    callback.onLocationFailed("No location provider available");
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception: " + e.getMessage());
            if (callback != null) {
                callback.onLocationFailed("Security exception: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            if (callback != null) {
                callback.onLocationFailed("Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Try to get location from network provider
     */
    private void tryNetworkProvider() {
        // It reports through the stored mLocationCallback rather than a parameter because it also
        // runs from the GPS timeout task.
        try {
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.d(TAG, "Using network provider");
                mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BETWEEN_UPDATES,
                        MIN_DISTANCE_FOR_UPDATE,
                        mLocationListener);
                mIsGettingLocation = true;

                // Set a timeout
                final int generation = mRequestGeneration;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // This is the final timeout. It removes updates and reports "Location request
                    // timeout" directly; the task runs on the main looper, so the callback runs on
                    // the main thread.
                    if (mIsGettingLocation && generation == mRequestGeneration) {
                        Log.d(TAG, "Network location timeout");
                        stopLocationUpdates();
                        mIsGettingLocation = false;
                        if (mLocationCallback != null) {
                            mLocationCallback.onLocationFailed("Location request timeout");
                        }
                    }
                }, 30000); // 30 seconds timeout
            } else {
                // This branch is mainly reached from the GPS timeout when the network provider is
                // off; stopLocationUpdates has already cleared the flag, so a new request can
                // start.
                if (mLocationCallback != null) {
                    mLocationCallback.onLocationFailed("No location provider available");
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception with network provider: " + e.getMessage());
            if (mLocationCallback != null) {
                mLocationCallback.onLocationFailed("Security exception: " + e.getMessage());
            }
        }
    }

    /**
     * Stop location updates
     */
    public void stopLocationUpdates() {
        // Callers can use this to cancel a request. Clearing the flag makes any pending timeout do
        // nothing, and the callback is not told about the cancellation.
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
            mIsGettingLocation = false;
        }
    }

    /**
     * Get the last known location
     */
    public Location getLastKnownLocation() {
        // Returns null without permission, when neither provider is enabled, or when neither
        // enabled provider has a cached fix.
        if (!hasLocationPermission()) {
            return null;
        }

        try {
            Location gpsLocation = null;
            Location networkLocation = null;

            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            // Prefer a recent GPS fix, then a recent network fix
            if (gpsLocation != null && isLocationRecent(gpsLocation)) {
                return gpsLocation;
            } else if (networkLocation != null && isLocationRecent(networkLocation)) {
                return networkLocation;
            }

            // If neither is recent, return whichever one is not null
            return gpsLocation != null ? gpsLocation : networkLocation;
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception getting last known location: " + e.getMessage());
            return null;
        }
    }

    /**
     * Check if a location is recent (within last 5 minutes)
     */
    private boolean isLocationRecent(Location location) {
        if (location == null) {
            return false;
        }

        // Both values are wall-clock milliseconds; 5 * 60 * 1000 = 300000, so a fix 240000 ms old
        // counts as recent and one exactly 300000 ms old does not, because the test is strict.
        long locationTime = location.getTime();
        long currentTime = System.currentTimeMillis();

        // Return true if location is less than 5 minutes old
        return currentTime - locationTime < 5 * 60 * 1000;
    }
}
