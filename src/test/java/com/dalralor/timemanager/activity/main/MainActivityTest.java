/*
 * Robolectric tests for the main screen's bottom tabs. They start the activity through the shared
 * test base and count the fragments the support fragment manager holds. They then read which ones
 * are not hidden, so they check both that exactly one page shows and that the five pages are not
 * added twice, including after the activity is recreated.
 */
package com.dalralor.timemanager.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dalralor.timemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The bottom tabs show one page at a time. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainScreenTestBase {

    /**
     * Lists the classes of every fragment not hidden, in the fragment manager's order, so a list
     * of exactly one class means one page is shown.
     */
    private static List<Class<?>> visiblePages(MainActivity activity) {
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                visible.add(fragment.getClass());
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsPageAloneAndMarksOnlyItself() {
        MainActivity activity = startMain();
        // All five pages exist from the start; tabs switch by hiding and showing them rather than
        // adding new ones.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(List.of(MainHomeFragment.class), visiblePages(activity));

        // The tabs and pages are paired by index and end with home, so after the loop the screen
        // is back on home for the repeat-tap check below.
        int[] tabs = {R.id.tv_plan, R.id.tv_target, R.id.tv_focus, R.id.tv_other, R.id.tv_home};
        Class<?>[] pages = {MainPlanFragment.class, MainTargetFragment.class, MainFocusFragment.class, MainOtherFragment.class, MainHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(List.of(pages[i]), visiblePages(activity));
            for (int tab : tabs) {
                assertEquals(tab == tabs[i], activity.findViewById(tab).isSelected());
            }
        }
        // A tap on the shown tab changes nothing.
        activity.findViewById(R.id.tv_home).performClick();
        idle();
        assertEquals(List.of(MainHomeFragment.class), visiblePages(activity));
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());
    }

    @Test
    public void aRecreatedScreenHoldsOneSetOfPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tv_plan).performClick();
        idle();
        // Plan is chosen before recreating, yet the recreated screen is expected back on home with
        // still only five fragments, not a second set restored beside new ones.
        MainActivity activity = controller.recreate().get();
        idle();
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(List.of(MainHomeFragment.class), visiblePages(activity));
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());
    }
}
