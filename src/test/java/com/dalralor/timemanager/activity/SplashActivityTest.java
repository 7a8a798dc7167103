/*
 * Covers the agreement dialog shown on first launch, agreeing and disagreeing, the dialog's two
 * links and the icons of seeded check-ins. Paper's default book is cleared before each test so
 * nothing stored earlier carries over. The io and main-thread schedulers are trampolined, so
 * seeding finishes inside the tap on tv_agree. Agreeing stores the choice and seeds 4 sorts, 1
 * focus, 8 check-in templates, 3 check-ins, 40 plan templates and 3 plans, and MainActivity opens
 * after 1000 ms.
 */
package com.dalralor.timemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.main.MainActivity;
import com.dalralor.timemanager.dialog.AgreementDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.FocusPrefs;
import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TargetTemplateData;
import io.paperdb.Paper;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The agreement on first launch, first-run seeding and the jump to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Paper.book().destroy();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static AppDatabase db() {
        return AppContainer.getInstance().getDatabase();
    }

    /**
     * Adds up the templates of every type that getSorts lists, using findByType for each one.
     */
    private static int planTemplateCount() {
        int count = 0;
        for (Object sort : db().planTemplateDao().getSorts()) {
            count += db().planTemplateDao().findByType((String) sort).size();
        }
        return count;
    }

    private static AgreementDialog agreementDialog() {
        // The cast assumes that the most recently created dialog is the agreement dialog.
        return (AgreementDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresTheChoiceSeedsOnceAndOpensMainAfterTheDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementDialog dialog = agreementDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be cancelled, so the user has to agree or disagree.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(FocusPrefs.isAgreed());
        assertFalse(dialog.isShowing());
        assertTrue(FocusPrefs.getUseDate() > 0);
        // The seeded rows are already stored when the click returns, because of the trampoline
        // schedulers.
        assertEquals(4, db().sortDao().getAll().size());
        assertEquals(1, db().focusDao().count());
        assertEquals(8, db().targetTemplateDao().queryAll().size());
        assertEquals(3, db().targetDao().count());
        assertEquals(40, planTemplateCount());
        assertEquals(3, db().planDao().count());

        // Nothing has started at 999 ms and MainActivity starts at 1000 ms, which pins the delay
        // to exactly one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next launch asks nothing and seeds nothing more.
        long useDate = FocusPrefs.getUseDate();
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        // The latest dialog is still the first one, so the second launch showed no agreement.
        assertTrue(agreementDialog() == dialog);
        assertEquals(4, db().sortDao().getAll().size());
        assertEquals(3, db().planDao().count());
        // An unchanged use date shows that the second launch did not set it again.
        assertEquals(useDate, FocusPrefs.getUseDate());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        again.destroy();
    }

    @Test
    public void disagreeFinishesWithoutSeedingOrOpeningMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreementDialog().findViewById(R.id.tv_disagree).performClick();
        // Two seconds is past the splash delay, yet no activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertFalse(FocusPrefs.isAgreed());
        assertFalse(FocusPrefs.isInitData());
        // No plans means that disagreeing seeded nothing.
        assertEquals(0, db().planDao().count());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = agreementDialog().findViewById(R.id.tv_content);
        // Collects every clickable span in the dialog text; exactly two are expected.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            // Calling onClick directly skips touch dispatch; getNextStartedActivity removes the
            // intent it returns, so each pass reads only its own page.
            links[i].onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(ContractActivity.class.getName(), page.getComponent().getClassName());
            // 2 is the user agreement, 1 the privacy policy.
            assertEquals(2 - i, page.getIntExtra("type", 0));
        }
    }

    @Test
    public void seededCheckInsCarryTheIconOfTheTemplateWithTheirTitle() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        agreementDialog().findViewById(R.id.tv_agree).performClick();
        Map<String, Integer> icons = new HashMap<>();
        // Maps each template title to its icon index; if two templates shared a title, the last
        // one would win.
        for (TargetTemplateData template : db().targetTemplateDao().listTemplates()) {
            icons.put(template.title, template.imageIndex);
        }
        // The range from 0 to Long.MAX_VALUE covers every seeded check-in whatever its date.
        List<TargetDataWithSort> targets = db().targetDao().queryBetween(0, Long.MAX_VALUE);
        assertEquals(3, targets.size());
        for (TargetDataWithSort target : targets) {
            // The title is the failure message, so a mismatch names the check-in.
            assertEquals(target.title, icons.get(target.title), Integer.valueOf(target.imageIndex));
        }
    }
}
