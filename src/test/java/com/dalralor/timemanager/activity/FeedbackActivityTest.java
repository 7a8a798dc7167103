/*
 * Starts a FeedbackServer on the port taken from feedback_base_url, which writes what it receives
 * to a temporary file. RxJava's io and main-thread schedulers are replaced by trampoline, so a
 * send finishes inside the click. Each test fills et_content and et_contact, taps tv_start and
 * idles the main looper. It then checks the latest toast, whether the activity finished, the
 * stored request body and the last feedback time. The cases are a normal send, empty content, a
 * stopped server followed by a retry, and a second send too soon after the first.
 */
package com.dalralor.timemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dalralor.timemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import app.config.FocusPrefs;
import feedback.FeedbackServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Feedback sent to the stand-in server at the address the app's settings name, from a
 * FeedbackActivity started directly, with no splash (as when Android restores the task into it).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so stored() never sees
     * another test's feedback.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FeedbackServer server;
    private Path received;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs the scheduled work on the calling thread, so the HTTP call and its
        // result happen during performClick.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Context app = RuntimeEnvironment.getApplication();
        // Starting at 0 means the check for sending too often sees no recent send.
        FocusPrefs.setLastFeedbackTime(0);
        received = tmp.getRoot().toPath().resolve("feedback.txt");
        // The server listens on the port of the configured server address, so requests from the
        // app reach it.
        server = new FeedbackServer(URI.create(app.getString(R.string.feedback_base_url)).getPort(), received);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the scheduler handlers so they don't carry over into other tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private FeedbackActivity submit(String content, String contact) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        send(activity, content, contact);
        return activity;
    }

    private void send(FeedbackActivity activity, String content, String contact) {
        ((TextView) activity.findViewById(R.id.et_content)).setText(content);
        ((TextView) activity.findViewById(R.id.et_contact)).setText(contact);
        activity.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String stored() throws Exception {
        // An empty string stands for nothing received, so refused sends can be checked against "".
        return Files.exists(received) ? new String(Files.readAllBytes(received), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void sentFeedbackIsStoredByTheServer() throws Exception {
        FeedbackActivity activity = submit("专注计时希望能加白噪音", "qq 12345");

        // The content has 11 characters, and the tip shows the length over the 200-character
        // limit.
        assertEquals("11/200", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        String line = stored();
        assertTrue(line, line.contains("\"content\":\"专注计时希望能加白噪音\""));
        assertTrue(line, line.contains("\"contact\":\"qq 12345\""));
        // productId is not typed by the user; the app adds it to the JSON body.
        assertTrue(line, line.contains("\"productId\":1"));
        // A successful send stores the time of sending.
        assertTrue(FocusPrefs.getLastFeedbackTime() > 0);
    }

    @Test
    public void emptyFeedbackIsRefusedByTheApp() throws Exception {
        FeedbackActivity activity = submit("", "qq 12345");

        assertEquals("请输入意见，最多200个字符！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", stored());
    }

    @Test
    public void stoppedServerGivesNetworkErrorAndAllowsARetry() throws Exception {
        // With the server stopped, the connection fails, so the app shows its network error. The
        // last feedback time stays 0, so the retry is not refused as too frequent.
        server.stop();
        FeedbackActivity activity = submit("提醒声音太小", "");

        assertEquals("网络错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, FocusPrefs.getLastFeedbackTime());
        server.start();
        send(activity, "提醒声音太小", "");
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().contains("提醒声音太小"));
    }

    @Test
    public void secondSendWithinThirtySecondsIsRefused() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A last send 20 s ago is refused and one 31 s ago is accepted, which brackets the
        // 30-second limit in the test's name.
        FocusPrefs.setLastFeedbackTime(Calendar.getInstance().getTimeInMillis() - 20_000);
        send(activity, "再发一次", "");

        assertEquals("操作过于频繁！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", stored());

        FocusPrefs.setLastFeedbackTime(Calendar.getInstance().getTimeInMillis() - 31_000);
        send(activity, "再发一次", "");
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
    }
}
