/*
 * Carries a tapped publisher tile's package and whether that package is installed on the device.
 */
package com.obroro.android.sendmy.events;

public class WeeklyAppsSelectedEvent {
    public final String pkg;
    public final boolean installed;

    public WeeklyAppsSelectedEvent(String pkg, boolean installed) {
        this.pkg = pkg;
        this.installed = installed;
    }
}
