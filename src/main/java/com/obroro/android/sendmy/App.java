/*
 * Plain holder pairing an app's package name with its label and icon.
 */
package com.obroro.android.sendmy;

import android.graphics.drawable.Drawable;

public class App {
    public String pkg;
    public String label;
    public Drawable icon;
}
