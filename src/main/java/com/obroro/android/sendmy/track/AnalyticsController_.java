/*
 * Keeps the single AnalyticsController_ instance, created on the first getInstance_ call and then
 * returned unchanged by every later call, whatever context is passed.
 */
package com.obroro.android.sendmy.track;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsController_ extends AnalyticsController {

    private static AnalyticsController_ instance_;

    private Context context_;

    private AnalyticsController_(Context context) {
        context_ = context;
    }

    public static AnalyticsController_ getInstance_(Context context) {
        if (instance_ == null) {
            // The global view-change notifier is cleared during construction and then restored, so
            // nothing registered while building this bean reaches a view's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived
            // singleton does not hold a reference to an activity.
            instance_ = new AnalyticsController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}
