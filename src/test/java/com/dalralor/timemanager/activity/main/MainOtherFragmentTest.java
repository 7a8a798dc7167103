/*
 * Robolectric tests for the Other tab. They cover the usage summary built from stored records and
 * the first-use date, the rate link with and without an app market, and the about and legal pages
 * the tab opens. Each test opens the tab through the main activity and reads the started intents
 * from the activity's shadow. Pages are then built from those intents to check what they show.
 */
package com.dalralor.timemanager.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.AboutActivity;
import com.dalralor.timemanager.activity.ContractActivity;
import com.dalralor.timemanager.db.PlanData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.FocusPrefs;
import app.db.dao.FocusData;
import app.db.dao.TargetData;

/** Usage summary, rate the app, about and the legal pages from the Other tab. */
@RunWith(RobolectricTestRunner.class)
public class MainOtherFragmentTest extends MainScreenTestBase {

    private MainActivity activity;
    private View tab;

    private void openOtherTab() {
        activity = startMain();
        activity.findViewById(R.id.tv_other).performClick();
        idle();
        // Index 4 in the fragment manager is the Other page.
        tab = activity.getSupportFragmentManager().getFragments().get(4).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view on the tab and returns the activity intent it started, or null if none was
     * started.
     */
    private Intent click(int id) {
        tab.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void summaryCountsEveryRecordAndTheDaysSinceFirstUse() {
        // First use 36 hours back is expected to count as 2 days.
        FocusPrefs.setUseDate(System.currentTimeMillis() - 36 * 3600000L);
        for (int i = 0; i < 2; i++) {
            // Empty records are enough, since only the totals are checked.
            db().planDao().save(new PlanData());
        }
        db().targetDao().putTarget(new TargetData());
        for (int i = 0; i < 3; i++) {
            db().focusDao().insert(new FocusData());
        }
        openOtherTab();
        assertEquals("2", text(tab, R.id.tv_use_day_count));
        assertEquals("2", text(tab, R.id.tv_plan_count));
        assertEquals("1", text(tab, R.id.tv_target_count));
        assertEquals("3", text(tab, R.id.tv_focus_count));

        db().targetDao().putTarget(new TargetData());
        // The target-added broadcast makes the tab reload its counts, so the new target shows
        // without reopening the tab.
        activity.sendBroadcast(new Intent("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD").setPackage(activity.getPackageName()));
        idle();
        assertEquals("2", text(tab, R.id.tv_target_count));
    }

    @Test
    public void rateOpensTheMarketPageOrSaysThereIsNoMarket() {
        openOtherTab();
        Intent market = click(R.id.tv_comment);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.dalralor.timemanager"), market.getData());

        // With activity checking on, starting an intent nothing can handle throws, so the second
        // tap reaches the no-market toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        tab.findViewById(R.id.tv_comment).performClick();
        assertEquals("未找到可用的应用市场！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndCopiesTheContactLines() {
        openOtherTab();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, click(R.id.tv_about)).setup().get();
        assertEquals("1.0.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        int[] lines = {R.id.tv_qq, R.id.tv_wechat, R.id.tv_phone};
        String[] labels = {"客服QQ", "客服微信", "客服电话"};
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < lines.length; i++) {
            TextView line = about.findViewById(lines[i]);
            // Each line's text is set first so the copied value is known; the clip's label names
            // which line was copied.
            line.setText("line " + i);
            line.performClick();
            assertEquals(labels[i], clipboard.getPrimaryClip().getDescription().getLabel().toString());
            assertEquals("line " + i, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        about.findViewById(R.id.tv_icp).performClick();
        assertEquals(Uri.parse("https://beian.miit.gov.cn/#/home"), shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void legalLinksLoadTheirPagesUnderTheirTitles() {
        openOtherTab();
        int[] links = {R.id.tv_privacy, R.id.tv_agreement, R.id.tv_collection, R.id.tv_thirdparty};
        String[] titles = {"隐私政策", "用户协议", "个人信息收集清单", "第三方共享个人信息清单"};
        for (int i = 0; i < links.length; i++) {
            // Each link opens the contract page with its own title and loads an article numbered 1
            // to 4 in the order of the links.
            ContractActivity page = Robolectric.buildActivity(ContractActivity.class, click(links[i])).setup().get();
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_top));
            WebView web = page.findViewById(R.id.web_view);
            assertEquals("https://docs.example/articles/" + (i + 1), shadowOf(web).getLastLoadedUrl());
        }
    }
}
