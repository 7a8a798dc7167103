package app.config;

import app.db.dao.FocusProgress;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TimeSlot;

import java.util.List;

/**
 * Mutable holder; the lists are raw and stay null until assigned.
 */
public class ProgressData {

    public List stripes;

    public List sections;

    public List markers;

    public static class Stripe {

        public float start;

        public float end;

        public boolean visible;

        public TimeSlot decoration;

        public int color;

    }

    public static class Section {

        public float ratio;

        public int order;

        public FocusProgress item;

    }

    public static class Marker {

        public float offset;

        public int order;

        public TargetDataWithSort style;

    }
}
