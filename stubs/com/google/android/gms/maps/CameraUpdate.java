// Stand-in for Google Maps' CameraUpdate (not served here): a camera move, which no renderer shows.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
