/*
 * Robolectric tests for the focus settings screen. Values picked in number dialogs and switch
 * states are stored through FocusPrefs and shown again when the screen reopens. Setting rows start
 * system settings pages, and the floating window switch ties the overlay permission to a running
 * FocusService. setUp wipes the Paper book so each test starts from default settings. Helpers read
 * text or checked state by view id, drive the latest number-picker dialog, list overlay windows
 * through the shadow window manager, and count the application's broadcasts by action.
 */
package com.dalralor.timemanager.activity.focus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.service.FocusService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.FocusPrefs;
import io.paperdb.Paper;

/** Focus settings and the floating window switch. */
@RunWith(RobolectricTestRunner.class)
public class FocusSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Paper.book().destroy();
    }

    private static FocusSettingActivity open() {
        return Robolectric.buildActivity(FocusSettingActivity.class).setup().get();
    }

    private static String text(FocusSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(FocusSettingActivity activity, int id) {
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    private static NumberPicker pickNumber(int value) {
        // The picker dialog is the latest one shown; setting the value and pressing done applies
        // it, and the picker is returned so that its range can be checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.np_value);
        picker.setValue(value);
        dialog.findViewById(R.id.tv_done).performClick();
        return picker;
    }

    /** The overlay windows shown, leaving out the activity's own windows. */
    private List<View> floatWindows() {
        // The shadow window manager lists every added view, including the activity's own windows,
        // so only views whose params use the application overlay type are counted.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        List<View> shown = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                shown.add(view);
            }
        }
        return shown;
    }

    private int broadcasts(String action) {
        int n = 0;
        // Counts among every broadcast the application has sent during the test, not only those
        // since the last check.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void settingsAreSavedAndShownAgain() {
        FocusSettingActivity activity = open();
        // Defaults: one round, five minutes of rest, vibration on.
        assertEquals("1次", text(activity, R.id.tv_count_value));
        assertEquals("5分钟", text(activity, R.id.tv_rest_duration_value));
        assertTrue(checked(activity, R.id.sw_vibrate));

        activity.findViewById(R.id.tv_count).performClick();
        NumberPicker rounds = pickNumber(3);
        // Rounds go up to 5.
        assertEquals(5, rounds.getMaxValue());
        activity.findViewById(R.id.tv_rest_duration).performClick();
        NumberPicker rest = pickNumber(10);
        // Rest is picked in minutes, from 3 to 15.
        assertEquals(3, rest.getMinValue());
        assertEquals(15, rest.getMaxValue());
        // Each switch is clicked once, which turns sound, flash and the lock-screen page on and
        // vibration off.
        for (int id : new int[]{R.id.sw_sound, R.id.sw_flash, R.id.sw_vibrate, R.id.sw_lock}) {
            activity.findViewById(id).performClick();
        }

        assertEquals(3, FocusPrefs.getFocusCount());
        // 10 minutes of rest is stored as 600000 ms.
        assertEquals(600_000L, FocusPrefs.getFocusRestDuration());
        assertTrue(FocusPrefs.isFocusSound());
        // Turning sound on sends its change broadcast exactly once.
        assertEquals(1, broadcasts("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SETTING_SOUND_CHANGED"));
        assertTrue(FocusPrefs.isFocusFlash());
        assertFalse(FocusPrefs.isFocusVibrate());
        assertTrue(FocusPrefs.isFocusKeyguard());
        assertEquals("3次", text(activity, R.id.tv_count_value));
        assertEquals("10分钟", text(activity, R.id.tv_rest_duration_value));

        // A second screen reads back the stored values.
        FocusSettingActivity again = open();
        assertEquals("3次", text(again, R.id.tv_count_value));
        assertEquals("10分钟", text(again, R.id.tv_rest_duration_value));
        assertTrue(checked(again, R.id.sw_sound));
        assertTrue(checked(again, R.id.sw_flash));
        assertFalse(checked(again, R.id.sw_vibrate));
        assertTrue(checked(again, R.id.sw_lock));
    }

    @Test
    public void settingRowsOpenTheirOwnPages() {
        FocusSettingActivity activity = open();
        activity.findViewById(R.id.tv_system_setting).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.tv_app_setting).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app details page receives the application's package as a package: URI.
        assertEquals("package:com.dalralor.timemanager", details.getDataString());
    }

    @Test
    public void floatSwitchAsksForThePermissionThenShowsTheWindowDuringASession() {
        FocusSettingActivity activity = open();
        activity.findViewById(R.id.sw_flow).performClick();
        // Without overlay permission, the switch opens the permission page and stays off, and
        // nothing is saved.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(checked(activity, R.id.sw_flow));
        assertFalse(FocusPrefs.isFocusFloat());

        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FocusService> session = Robolectric.buildService(FocusService.class).create().startCommand(0, 1);
        // The session starts with the float setting off, so no window is shown.
        assertTrue(floatWindows().isEmpty());
        activity.findViewById(R.id.sw_flow).performClick();
        shadowOf(getMainLooper()).idle();
        // With permission granted, switching on during a session saves the setting and shows one
        // overlay window.
        assertTrue(FocusPrefs.isFocusFloat());
        List<View> shown = floatWindows();
        assertEquals(1, shown.size());
        TextView time = shown.get(0).findViewById(R.id.tv_duration);
        // The window shows the default 25:00 round, round 1 of 1, and counts down one second per
        // tick.
        assertEquals("25:00", time.getText().toString());
        assertEquals("1/1", ((TextView) shown.get(0).findViewById(R.id.tv_count)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("24:59", time.getText().toString());

        activity.findViewById(R.id.sw_flow).performClick();
        assertFalse(FocusPrefs.isFocusFloat());
        // Switching off saves the change and removes the window at once.
        assertTrue(floatWindows().isEmpty());
        session.destroy();

        // with the setting on, the next session shows the window from its start until it ends
        FocusPrefs.setFocusFloat(true);
        session = Robolectric.buildService(FocusService.class).create().startCommand(0, 1);
        // Because the setting is on when the service starts, the window appears without a click
        // and goes away when stop() is called.
        assertEquals(1, floatWindows().size());
        session.get().stop();
        assertTrue(floatWindows().isEmpty());
        session.destroy();
    }
}
