/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.data;


import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie chart; slice i takes colour i (repeating when there are fewer colours).
 */
public class PieDataSet extends EntrySet<PieEntry> {
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void addColor(int color) {
        colors.add(color);
    }

    public void resetColors() {
        colors.clear();
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
    }
}
