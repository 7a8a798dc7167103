/*
 * Walks the app screen by screen: it prints the visible texts of each activity and of any dialog
 * showing over it, taps tv_agree when that view is found, then waits for the next activity to
 * start and builds it. The current activity is the only state carried from one round to the next.
 * The walk ends after five screens or when a screen starts nothing. activityClass turns each
 * intent's component name into the class that Robolectric builds.
 */
package com.dalralor.timemanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start (README): plays the host's part only. It resolves the manifest's launcher activity,
 * starts it, taps "agree" when the agreement shows, lets the splash delay pass and prints what each
 * screen shows, up to the main screen's home tab. Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent names the launcher activity as its component, and activityClass loads
        // that class by name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The limit of five screens stops the walk even if screens keep starting one another.
        for (int screen = 0; screen < 5 && activity != null; screen++) {
            print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // getLatestDialog may return a dialog created by an earlier screen, so its text is
            // printed only while it is showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print(activity.getClass().getSimpleName() + " / " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                // The id is looked up by name, so tv_agree is tapped in any dialog whose layout
                // has that view.
                View agree = dialog.findViewById(activity.getResources().getIdentifier("tv_agree", "id", packageName));
                if (agree != null) {
                    System.out.println("> tap: " + ((TextView) agree).getText());
                    agree.performClick();
                }
            }
            Intent next = null;
            // The splash seeds the database on a background thread: wait for it in real time too.
            for (int wait = 0; wait < 50 && next == null; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    sleep();
                }
            }
            // A null next ends the loop.
            activity = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // An intent resolved by the package manager is explicit, so getComponent gives the
            // class name; the cast is unchecked.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print as "-"; line breaks become spaces so each text takes one
            // output line.
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
