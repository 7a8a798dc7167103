/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.data;

/**
 * One point of a bar or line chart.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
