/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.components;

/**
 * A left or right value axis; its on/off switch is taken, not acted on (none is drawn).
 */
public class YAxis {
    public void setEnabled(boolean enabled) {
    }
}
