/*
 * Keeps one SocialController for the whole process, created on the first getInstance_ call. The
 * context argument plays no part in creating it.
 */
package com.obroro.android.sendmy.control;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialController_ extends SocialController {

    private static SocialController_ instance_;

    private SocialController_() {
    }

    /**
     * Creates the single instance on first call.
     */
    public static SocialController_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is current during construction, so nothing created inside the
            // constructor registers on a view that happens to be building. The previous notifier
            // is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SocialController_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

}
