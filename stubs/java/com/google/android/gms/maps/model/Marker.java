/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API), written for
 * this project: a marker that GoogleMap's stand-in keeps, made from its MarkerOptions.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
