/*
 * Holds no state; it turns an angle and a radius into a whole-pixel offset.
 */
package com.obroro.android.sendmy.util;

import android.util.Pair;

/**
 * Places points on a circle round a centre.
 */
public final class CircleLocator {

    private CircleLocator() {
    }

    /**
     * The x, y offset from the centre of the point at degree (0 is to the right, growing
     * clockwise on screen) on a circle of that radius.
     */
    public static Pair<Integer, Integer> getCirclePosition(int degree, int radius) {
        double radians = Math.toRadians(degree);
        // Each coordinate is rounded to the nearest int. Degree 90 and radius 100 give (0, 100),
        // since 100 times cos 90° is about 6e-15, which rounds to 0. Degree 45 gives (71, 71).
        return new Pair<>((int) Math.round(radius * Math.cos(radians)), (int) Math.round(radius * Math.sin(radians)));
    }
}
