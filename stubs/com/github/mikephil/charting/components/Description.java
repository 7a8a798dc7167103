/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.components;

/**
 * The chart description; only its on/off switch is used.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
