/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API), written for this
 * project. It draws no map: it keeps its camera position and my-location flag, and shows each
 * marker as a view on the map surface (described by the marker's title, like the real map's
 * accessibility nodes); tapping that view goes to the marker-click listener.
 */
package com.google.android.gms.maps;

import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final ViewGroup surface;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(ViewGroup surface) {
        this.surface = surface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, surface.getContext());
        marker.view().setOnClickListener(v -> {
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        surface.addView(marker.view());
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        surface.removeAllViews();
    }

    /** Moves the camera at once; there is no animation to run. */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }
}
