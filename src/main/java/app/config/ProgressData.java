package app.config;

import app.db.dao.FocusProgress;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TimeSlot;

import java.util.List;

/**
 * Mutable holder; the lists stay null until assigned.
 */
public class ProgressData {

    public List<Marker> stripes;

    public List<Stripe> sections;

    public List<Section> markers;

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
