/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps Android API), written
 * for this project: Google Play services maps is not served by a package registry.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
