/*
 * Runs FocusService under Robolectric, advancing the main looper's clock by hand, in some tests
 * with FocusActivity bound to the service. The tests check the round and rest cycle: countdown and
 * count-up display, skip, giving up, the single record written to the focus table, and the
 * completion and give-up broadcasts. They also check that sound, vibration and the torch follow
 * their preference switches. Each test writes rounds and durations to FocusPrefs before the
 * service is built. Paper storage is destroyed before each test so nothing stored in an earlier
 * test carries over, and the last started service is destroyed after each test.
 */
package com.dalralor.timemanager.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.focus.FocusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.FocusPrefs;
import io.paperdb.Paper;
import app.db.dao.AppContainer;
import app.db.dao.FocusProgress;

/** The running-session screen (stop, skip) and the round/rest rules FocusService keeps. */
@RunWith(RobolectricTestRunner.class)
public class FocusServiceTest {
    /**
     * Full action strings as broadcast; unlike TargetTestSupport.broadcasts, the counter below
     * compares them without stripping anything.
     */
    private static final String GIVE_UP = "com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP";
    private static final String COMPLETE = "com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE";

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<FocusService> controller;

    @Before
    public void setUp() {
        Paper.book().destroy();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Durations go to FocusPrefs in milliseconds, so start(2, 25, 5) stores 1_500_000 and 300_000.
     * startCommand(0, 1) passes flags 0 and start id 1. Each call replaces controller.
     */
    private FocusService start(int rounds, int minutes, int restMinutes) {
        FocusPrefs.setFocusCount(rounds);
        FocusPrefs.setFocusDuration(minutes * 60_000L);
        FocusPrefs.setFocusRestDuration(restMinutes * 60_000L);
        controller = Robolectric.buildService(FocusService.class, new Intent(app, FocusService.class)).create().startCommand(0, 1);
        return controller.get();
    }

    private FocusActivity openScreen(FocusService service) {
        // Robolectric does not bind to a real service by itself, so the binder of the running
        // service is registered for its component and handed to the activity's bindService. idle()
        // then runs the queued connection callbacks.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FocusService.class), service.onBind(null));
        FocusActivity activity = Robolectric.buildActivity(FocusActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every task due in that span,
     * so per-second ticks posted on the main thread fire as if that much time had passed.
     */
    private static void pass(Duration duration) {
        shadowOf(getMainLooper()).idleFor(duration);
    }

    private static String text(FocusActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that exactly one focus row exists across all time before returning it, so each test
     * also checks that only one record was written.
     */
    private FocusProgress record() {
        List<?> rows = AppContainer.getInstance().getDatabase().focusDao().queryBetween(0, Long.MAX_VALUE);
        assertEquals(1, rows.size());
        return (FocusProgress) rows.get(0);
    }

    private int broadcasts(String action) {
        int n = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void focusScreenCountsDownAndStopGivesUp() {
        FocusPrefs.setFocusTitle("背单词");
        FocusService service = start(2, 25, 5);
        // The service is already in the foreground right after startCommand, before any screen
        // binds to it.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        FocusActivity activity = openScreen(service);
        // A 25-minute round counts down from 25:00, and the counter shows current round over total
        // rounds. After 3 seconds the display reads 24:57.
        assertEquals("25:00", text(activity, R.id.tv_duration));
        assertEquals("1/2", text(activity, R.id.tv_count_value));

        pass(Duration.ofSeconds(3));
        assertEquals("24:57", text(activity, R.id.tv_duration));

        activity.findViewById(R.id.tv_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, broadcasts(GIVE_UP));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // After giving up 3 seconds into round 1 of 2, finishDuration holds the 3000 ms spent in
        // the unfinished round and finishCount counts that round; the asserted percent is 0.
        FocusProgress record = record();
        assertEquals("背单词", record.title);
        assertEquals(25 * 60_000L, record.duration);
        assertEquals(2, record.count);
        assertEquals(3000, record.finishDuration);
        assertEquals(1, record.finishCount);
        assertEquals(0, record.progressPercent());
        // nothing runs on after giving up
        pass(Duration.ofMinutes(30));
        assertEquals(3000, record().finishDuration);
        assertEquals(0, broadcasts(COMPLETE));
    }

    @Test
    public void skipEndsTheRoundThenTheRest() {
        FocusService service = start(2, 25, 5);
        FocusActivity activity = openScreen(service);
        pass(Duration.ofSeconds(10));

        // Skipping during a focus round moves straight to the rest. The record is credited with
        // the full 25-minute round although only 10 seconds passed, and the 5-minute rest starts
        // counting down, showing 04:50 after 10 seconds.
        activity.findViewById(R.id.iv_skip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_rest).getVisibility());
        assertEquals("05:00", text(activity, R.id.tv_rest_value));
        assertEquals("00:00", text(activity, R.id.tv_duration));
        assertEquals(25 * 60_000L, record().finishDuration);
        assertEquals(1, record().finishCount);
        pass(Duration.ofSeconds(10));
        assertEquals("04:50", text(activity, R.id.tv_rest_value));

        // A second skip ends the rest early and starts round 2 at the full duration, which is
        // ticking again one second later.
        activity.findViewById(R.id.iv_skip).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_rest).getVisibility());
        assertEquals("2/2", text(activity, R.id.tv_count_value));
        assertEquals("25:00", text(activity, R.id.tv_duration));
        pass(Duration.ofSeconds(1));
        assertEquals("24:59", text(activity, R.id.tv_duration));
    }

    @Test
    public void roundsAlternateWithRestsUntilTheLastRoundCompletes() {
        List<Integer> states = new ArrayList<>();
        // Three 1-minute rounds with 2-minute rests. Round 1 ends at 60 s, the rest runs to 180 s,
        // round 2 ends at 240 s, the next rest runs to 360 s, and round 3 ends at 420 s.
        FocusService service = start(3, 1, 2);
        // The listener is added after start, so the recorded list begins with the first change
        // after that, the first rest.
        service.addListener(new FocusService.FocusListener() {
            public void onStateChanged(int state) {
                states.add(state);
            }

            public void onRestChanged(long rest) {
            }

            public void onDurationChanged(long duration) {
            }
        });
        pass(Duration.ofSeconds(59));
        assertEquals(FocusService.STATE_FOCUS, service.getState());
        pass(Duration.ofSeconds(1));
        assertEquals(FocusService.STATE_REST, service.getState());
        assertEquals(120_000L, service.getRestTime());
        pass(Duration.ofMinutes(2));
        assertEquals(FocusService.STATE_FOCUS, service.getState());
        assertEquals("2/3", service.getRoundText());
        // Four minutes less one second puts the clock at 419 s, one second before round 3 ends, so
        // no completion has been broadcast yet.
        pass(Duration.ofMinutes(4).minusSeconds(1));
        assertEquals("3/3", service.getRoundText());
        assertEquals(0, broadcasts(COMPLETE));
        pass(Duration.ofSeconds(1));

        assertEquals(List.of(FocusService.STATE_REST, FocusService.STATE_FOCUS, FocusService.STATE_REST,
                FocusService.STATE_FOCUS, FocusService.STATE_COMPLETE), states);
        assertEquals(1, broadcasts(COMPLETE));
        // After the last round the service leaves the foreground, and the record counts all three
        // planned rounds.
        assertTrue(shadowOf(service).isForegroundStopped());
        FocusProgress record = record();
        assertEquals(60_000L, record.finishDuration);
        assertEquals(3, record.finishCount);
        // restDuration holds the 2-minute setting, not the 4 minutes rested in total.
        assertEquals(120_000L, record.restDuration);
        assertTrue(record.isFinished());
        assertEquals(100, record.progressPercent());
    }

    @Test
    public void countUpShowsTheTimeFocusedAndKeepsItThroughTheRest() {
        // Setting inverse to false selects count-up, so the display starts at 00:00 and shows the
        // elapsed focus time.
        FocusPrefs.setFocusInverse(false);
        FocusService service = start(2, 1, 1);
        FocusActivity activity = openScreen(service);
        assertEquals("00:00", text(activity, R.id.tv_duration));
        pass(Duration.ofSeconds(10));
        assertEquals(10_000L, service.getFocusTime());
        assertEquals("00:10", text(activity, R.id.tv_duration));
        pass(Duration.ofSeconds(50));
        assertEquals(FocusService.STATE_REST, service.getState());
        // Entering the rest at 60 s leaves the focus display at the time focused, 01:00. The rest
        // value counts down from 01:00 and shows 00:45 after 15 s.
        assertEquals("01:00", text(activity, R.id.tv_duration));
        pass(Duration.ofSeconds(15));
        assertEquals("00:45", text(activity, R.id.tv_rest_value));

        // Once the preference is switched back during the rest, getFocusTime reads 0 while
        // getLastFocusTime still holds the 60_000 ms of the finished round.
        FocusPrefs.setFocusInverse(true);
        assertEquals(0L, service.getFocusTime());
        assertEquals(60_000L, service.getLastFocusTime());
    }

    @Test
    public void givingUpDuringARestKeepsTheFinishedRounds() {
        FocusService service = start(3, 1, 5);
        // With 1-minute rounds and 5-minute rests, 90 s lands 30 s into the first rest.
        pass(Duration.ofSeconds(90));
        assertEquals(FocusService.STATE_REST, service.getState());
        service.stop();
        assertEquals(FocusService.STATE_GIVE_UP, service.getState());
        assertEquals(1, broadcasts(GIVE_UP));
        FocusProgress record = record();
        assertEquals(60_000L, record.finishDuration);
        assertEquals(1, record.finishCount);
        assertEquals(60_000L, record.getSpentDuration());
        // Only the one finished round counts: 60_000 ms spent of three planned rounds, and the
        // asserted percent is 33, with the record not finished.
        assertEquals(33, record.progressPercent());
        assertFalse(record.isFinished());
    }

    @Test
    public void soundTicksAndTheRoundEndVibratesAndFlashesOnlyWhenSwitchedOn() throws Exception {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        ShadowCameraManager torch = Shadow.extract(cameras);
        // Registers a camera with id 0 and turns its torch off, so the flash setting has a torch
        // to switch and the test can read its state.
        torch.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.setTorchMode("0", false);
        Vibrator vibrator = app.getSystemService(Vibrator.class);

        // With none of the three switches set after Paper storage was cleared, a full round gives
        // no vibration, no torch and no tick.
        FocusService quiet = start(2, 1, 1);
        pass(Duration.ofSeconds(61));
        assertEquals(FocusService.STATE_REST, quiet.getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(torch.getTorchMode("0"));
        assertFalse(ShadowSoundPool.class.cast(Shadow.extract(soundPool(quiet))).wasResourcePlayed(R.raw.tick));
        // The quiet service is destroyed here because start replaces controller, and tearDown
        // destroys only the last one.
        controller.destroy();

        FocusPrefs.setFocusSound(true);
        FocusPrefs.setFocusVibrate(true);
        FocusPrefs.setFocusFlash(true);
        FocusService loud = start(2, 1, 1);
        pass(Duration.ofSeconds(3));
        ShadowSoundPool sound = Shadow.extract(soundPool(loud));
        // One tick per second: three after 3 s, and 60 for the whole 1-minute round.
        assertEquals(3, sound.getResourcePlaybacks(R.raw.tick).size());
        pass(Duration.ofSeconds(57));
        assertEquals(FocusService.STATE_REST, loud.getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        // At the end of the round the vibrator runs and the torch turns on; one second later the
        // torch is off again.
        assertTrue(torch.getTorchMode("0"));
        pass(Duration.ofSeconds(1));
        assertFalse(torch.getTorchMode("0"));
        // no ticks while resting
        pass(Duration.ofSeconds(30));
        assertEquals(60, sound.getResourcePlaybacks(R.raw.tick).size());
    }

    private static SoundPool soundPool(FocusService service) {
        // soundPool is read by reflection from the service's private field, so this test depends
        // on that field name.
        return org.robolectric.util.ReflectionHelpers.getField(service, "soundPool");
    }
}
