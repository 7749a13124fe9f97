// Stand-in for Google Maps' BitmapDescriptor (not served here): a marker's image, which no renderer shows.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
