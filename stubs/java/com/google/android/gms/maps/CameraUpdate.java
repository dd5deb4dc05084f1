/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API), written for
 * this project: a camera move that GoogleMap applies to its kept camera position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    /** Null keeps the current zoom. */
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
