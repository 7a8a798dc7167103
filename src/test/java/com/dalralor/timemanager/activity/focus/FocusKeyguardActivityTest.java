/*
 * Robolectric tests for the lock-screen focus page and for the FocusService logic that opens it.
 * Each test starts the service through start(). tearDown destroys that controller, so every test
 * has to call start(). setUp wipes the Paper book first so that settings from earlier tests don't
 * carry over. screenOff() sends the screen-off broadcast, runs the main looper and returns the
 * activity intent started in response, or null when none was started.
 */
package com.dalralor.timemanager.activity.focus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.service.FocusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.config.FocusPrefs;
import io.paperdb.Paper;
import util.DateUtils;
import app.db.dao.AppContainer;
import app.db.dao.FocusProgress;

/** The lock-screen focus page, opened by FocusService when the screen goes off. */
@RunWith(RobolectricTestRunner.class)
public class FocusKeyguardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<FocusService> controller;

    @Before
    public void setUp() {
        Paper.book().destroy();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private FocusService start() {
        // Started from an explicit intent with flags 0 and start id 1, as a session start.
        controller = Robolectric.buildService(FocusService.class, new Intent(app, FocusService.class)).create().startCommand(0, 1);
        return controller.get();
    }

    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(FocusKeyguardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOffDuringASessionOpensThePageWhenSwitchedOn() {
        FocusService service = start();
        // With the lock-screen setting at its default of off, screen-off opens nothing.
        assertNull(screenOff());

        FocusPrefs.setFocusKeyguard(true);
        Intent opened = screenOff();
        assertEquals(FocusKeyguardActivity.class.getName(), opened.getComponent().getClassName());
        // The page is started from a service context, so it needs a new task.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        service.stop();
        // Once the session is stopped, screen-off opens nothing even with the setting on.
        assertNull(screenOff());
    }

    @Test
    public void pageShowsTheSessionPausesAndStops() {
        FocusService service = start();
        // The page shows over the lock screen, whose dismissal it asks for.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Binding to FocusService returns this service's binder, so the page attaches to the
        // running session.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FocusService.class), service.onBind(null));
        FocusKeyguardActivity activity = Robolectric.buildActivity(FocusKeyguardActivity.class).setup().get();
        // Two seconds of ticks take the default 25:00 round down to 24:58, in round 1 of 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("24:58", text(activity, R.id.tv_duration));
        assertEquals("1/1", text(activity, R.id.tv_count_value));

        // The pause counts the time since the last tick, then holds the clock.
        activity.findViewById(R.id.iv_skip).performClick();
        long focused = service.getLastFocusTime();
        // The pause adds the part of a second since the last tick, so the focused time is at least
        // the two full seconds and under three.
        assertTrue(focused >= 2000 && focused < 3000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five paused seconds change neither the focused time nor the shown clock.
        assertEquals(focused, service.getLastFocusTime());
        assertEquals("24:58", text(activity, R.id.tv_duration));
        activity.findViewById(R.id.iv_skip).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(focused + 1000, service.getLastFocusTime());
        // The clock shows the round's 25 minutes less the time focused so far.
        assertEquals(DateUtils.formatMinuteSecond(25 * 60000L - focused - 1000), text(activity, R.id.tv_duration));

        activity.findViewById(R.id.tv_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Confirming stop in the dialog finishes the page and stops the session.
        assertTrue(activity.isFinishing());
        assertEquals(3, service.getState());
        // Querying the full time range returns the saved record, whose finishDuration is the time
        // focused up to the stop.
        List<?> rows = AppContainer.getInstance().getDatabase().focusDao().queryBetween(0, Long.MAX_VALUE);
        assertEquals(focused + 1000, ((FocusProgress) rows.get(0)).finishDuration);
    }
}
