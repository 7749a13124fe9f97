// Stand-in for Google Maps' MarkerOptions (not served here).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        // The icon is dropped.
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
