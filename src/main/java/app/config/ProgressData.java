/*
 * Groups three lists of records. Stripes tie a start and end float and a colour to a TimeSlot,
 * sections tie a ratio and colour to a FocusProgress, and markers tie an offset and colour to a
 * TargetDataWithSort. No field is range-checked.
 */
package app.config;

import app.db.dao.FocusProgress;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TimeSlot;

import java.util.List;

/**
 * Mutable holder; the lists stay null until assigned.
 */
public class ProgressData {

    public List<Marker> markers;

    public List<Stripe> stripes;

    public List<Section> sections;

    public static class Stripe {

        public float start;

        public float end;

        public boolean visible;

        public TimeSlot plan;

        public int color;

    }

    public static class Section {

        public float ratio;

        public int color;

        public FocusProgress focus;

    }

    public static class Marker {

        public float offset;

        public int color;

        public TargetDataWithSort target;

    }
}
