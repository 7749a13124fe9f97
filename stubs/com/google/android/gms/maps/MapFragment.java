// Stand-in for Google Maps' MapFragment (not served here): a plain pane instead of map tiles,
// holding the one GoogleMap that it hands to getMapAsync.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once, before getMapAsync returns; the library calls back later on the main
        // thread.
        callback.onMapReady(map);
    }

    /** The map that getMapAsync hands on. */
    public GoogleMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pane = new View(inflater.getContext());
        pane.setBackgroundColor(Color.rgb(170, 211, 223));
        return pane;
    }
}
