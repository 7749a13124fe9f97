/*
 * Carries the package of an app chosen from the installed-apps grid.
 */
package com.obroro.android.sendmy.events;

public class AppSelectedEvent {
    public final String pkg;

    public AppSelectedEvent(String pkg) {
        this.pkg = pkg;
    }
}
