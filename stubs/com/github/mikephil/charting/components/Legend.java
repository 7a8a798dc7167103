/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.components;

/**
 * The chart legend; its on/off switch is taken, not acted on (none is drawn).
 */
public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
