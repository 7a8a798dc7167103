/*
 * Static lookup tables for colours, image path strings, drawable ids and display labels. Colour
 * entries are produced by Color.parseColor when the class first initialises, so each one is an
 * opaque ARGB int rather than a string. Several tables are parallel and line up by index, and a
 * few single colours repeat entries of the arrays. FocusPrefs uses DEFAULT_PLAN_COLOR and
 * STATE_INDEXES as its stored defaults.
 */
package app.config;

import android.graphics.Color;

import com.dalralor.timemanager.R;

public abstract class SortIcons {
    /**
     * Boxed Integer entries; the first equals DEFAULT_PLAN_COLOR, so the default plan colour sits
     * at index 0.
     */
    public static final Integer[] PLAN_COLORS = new Integer[]{Color.parseColor("#59c3fc"), Color.parseColor("#bf73ff"),
            Color.parseColor("#b5b5b5"), Color.parseColor("#f29b76"), Color.parseColor("#f6b37f"),
            Color.parseColor("#facd89"), Color.parseColor("#fff799"), Color.parseColor("#cce198"),
            Color.parseColor("#acd598"), Color.parseColor("#89c997"), Color.parseColor("#84ccc9"),
            Color.parseColor("#7ecef4"), Color.parseColor("#88abda"), Color.parseColor("#8c97cb"),
            Color.parseColor("#8f82bc"), Color.parseColor("#aa89bd"), Color.parseColor("#c490bf"),
            Color.parseColor("#f19ec2"), Color.parseColor("#f29c9f"), Color.parseColor("#ec6941"),
            Color.parseColor("#f19149"), Color.parseColor("#f8b551"), Color.parseColor("#fff45c"),
            Color.parseColor("#b3d465"), Color.parseColor("#80c269"), Color.parseColor("#32b16c"),
            Color.parseColor("#13b5b1"), Color.parseColor("#00b7ee"), Color.parseColor("#448aca"),
            Color.parseColor("#556fb5"), Color.parseColor("#5f52a0"), Color.parseColor("#8957a1"),
            Color.parseColor("#ae5da1"), Color.parseColor("#ea68a2"), Color.parseColor("#eb6877"),
            Color.parseColor("#e60012"), Color.parseColor("#eb6100"), Color.parseColor("#f39800"),
            Color.parseColor("#fff100"), Color.parseColor("#8fc31f"), Color.parseColor("#22ac38"),
            Color.parseColor("#009944"), Color.parseColor("#009e96"), Color.parseColor("#00a0e9"),
            Color.parseColor("#0068b7"), Color.parseColor("#00479d"), Color.parseColor("#1d2088"),
            Color.parseColor("#601986"), Color.parseColor("#920783"), Color.parseColor("#e4007f"),
            Color.parseColor("#e5004f"), Color.parseColor("#a40000"), Color.parseColor("#a84200"),
            Color.parseColor("#ac6a00"), Color.parseColor("#b7aa00")}; // 55
    /**
     * Index i holds the relative path ending in sort_i.png, for i from 0 to 24; any index outside
     * that range throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] SORT_IMAGES = new String[]{
            "sort/image/sort_0.png",
            "sort/image/sort_1.png",
            "sort/image/sort_2.png",
            "sort/image/sort_3.png",
            "sort/image/sort_4.png",
            "sort/image/sort_5.png",
            "sort/image/sort_6.png",
            "sort/image/sort_7.png",
            "sort/image/sort_8.png",
            "sort/image/sort_9.png",
            "sort/image/sort_10.png",
            "sort/image/sort_11.png",
            "sort/image/sort_12.png",
            "sort/image/sort_13.png",
            "sort/image/sort_14.png",
            "sort/image/sort_15.png",
            "sort/image/sort_16.png",
            "sort/image/sort_17.png",
            "sort/image/sort_18.png",
            "sort/image/sort_19.png",
            "sort/image/sort_20.png",
            "sort/image/sort_21.png",
            "sort/image/sort_22.png",
            "sort/image/sort_23.png",
            "sort/image/sort_24.png"
    }; // 25
    /**
     * Same pattern for target images, with indexes 0 to 29.
     */
    public static final String[] TARGET_IMAGES = new String[]{
            "target/image/target_0.png",
            "target/image/target_1.png",
            "target/image/target_2.png",
            "target/image/target_3.png",
            "target/image/target_4.png",
            "target/image/target_5.png",
            "target/image/target_6.png",
            "target/image/target_7.png",
            "target/image/target_8.png",
            "target/image/target_9.png",
            "target/image/target_10.png",
            "target/image/target_11.png",
            "target/image/target_12.png",
            "target/image/target_13.png",
            "target/image/target_14.png",
            "target/image/target_15.png",
            "target/image/target_16.png",
            "target/image/target_17.png",
            "target/image/target_18.png",
            "target/image/target_19.png",
            "target/image/target_20.png",
            "target/image/target_21.png",
            "target/image/target_22.png",
            "target/image/target_23.png",
            "target/image/target_24.png",
            "target/image/target_25.png",
            "target/image/target_26.png",
            "target/image/target_27.png",
            "target/image/target_28.png",
            "target/image/target_29.png"
    }; // 30
    /**
     * Same value as PLAN_COLORS[0] and PRIORITY_COLORS[1], but held as a separate primitive int
     * rather than a boxed entry.
     */
    public static final int DEFAULT_PLAN_COLOR = Color.parseColor("#59c3fc");
    /**
     * Twenty-four entries, each 0, 1 or 2; FocusPrefs returns this array when no
     * state_image_indexes value is stored.
     */
    public static final int[] STATE_INDEXES = new int[]{2, 2, 2, 2, 2, 2, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 2, 2};
    /**
     * Four R.drawable ids resolved at build time; valid indexes run from 0 to 3.
     */
    public static final int[] STATE_IMAGES = new int[]{R.drawable.state_image_edit_dialog_work, R.drawable.state_image_edit_dialog_rest, R.drawable.state_image_edit_dialog_sleep, R.drawable.state_image_edit_dialog_free};
    /**
     * Five boxed colours. PRIORITY_COLORS and LEVEL_NAMES share this length, so an index from 0 to
     * 4 is valid in both.
     */
    public static final Integer[] PRIORITY_COLORS = new Integer[]{Color.parseColor("#b5b5b5"), Color.parseColor("#59c3fc"),
            Color.parseColor("#bf73ff"), Color.parseColor("#eb6100"), Color.parseColor("#e60012")}; // 5
    /**
     * Five Chinese labels running from lower, through normal, priority and important, to critical.
     */
    public static final String[] LEVEL_NAMES = new String[]{"较低", "普通", "优先", "重要", "关键"}; // 5
    /**
     * Same colour as PRIORITY_COLORS[0] and PLAN_COLORS[2].
     */
    public static final int GRAY_COLOR = Color.parseColor("#b5b5b5");
    /**
     * Mood names and colours, indexed by a plan's emotion + 1 (bad, normal, good).
     */
    public static final String[] emotionNames = new String[]{"难过", "一般", "开心"};
    /**
     * Primitive ints, unlike the boxed Integer arrays above, with the same length of three as
     * emotionNames.
     */
    public static final int[] emotionColors = new int[]{Color.parseColor("#e53935"), Color.parseColor("#ffb300"), Color.parseColor("#43a047")};
}
