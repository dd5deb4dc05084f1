/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API), written for
 * this project: a marker that GoogleMap's stand-in keeps, made from its MarkerOptions, and the
 * view that shows it on the map surface (its icon, described by its title).
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class Marker {

    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private final ImageView view;

    public Marker(MarkerOptions options, Context context) {
        this.position = options.position;
        this.title = options.title;
        this.view = new ImageView(context);
        view.setContentDescription(title);
        setIcon(options.icon);
    }

    /** The view of this marker on the map surface. */
    public View view() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.setImageResource(icon != null ? icon.resourceId : 0);
    }
}
