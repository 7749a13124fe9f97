/*
 * Fills social and tracker with the shared controller instances before SendAppActivity's onCreate,
 * so that code can already use them, then sets activity_select_app.
 */
package com.obroro.android.sendmy;

import android.os.Bundle;

import com.obroro.android.sendmy.control.SocialController_;
import com.obroro.android.sendmy.track.AnalyticsController_;

public final class SendAppActivity_ extends SendAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        social = SocialController_.getInstance_(this);
        tracker = AnalyticsController_.getInstance_(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app);
    }

}
