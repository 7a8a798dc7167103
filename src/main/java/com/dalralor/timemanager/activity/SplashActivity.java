/*
 * Runs the launch screen: shows a rounded logo, makes sure the user has accepted the agreement,
 * then opens MainActivity after a one-second delay. Once agreed, the code records the first-use
 * time if none is stored and, on the first run only, seeds the database with default sorts,
 * templates and sample focus, target and plan records for today before scheduling navigation.
 * Refusing the agreement finishes the activity without navigating. The handler carries the delayed
 * navigation, and onDestroy clears it so the jump never fires after the activity is gone.
 */
package com.dalralor.timemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import util.DateUtils;
import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.FocusData;
import app.db.dao.PlanTemplateData;
import app.db.dao.TargetData;
import app.db.dao.TargetTemplateData;
import net.RetrofitManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.main.MainActivity;
import com.dalralor.timemanager.databinding.SplashActivityBinding;
import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.AgreementDialog;

import java.util.Calendar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    private SplashActivityBinding binding;
    /**
     * Created in onCreate on the main thread; it holds the pending navigation so onDestroy can
     * cancel it.
     */
    private Handler handler;

    /**
     * Waits 1000 ms before navigating; both the seeding path and the already-seeded path end here.
     */
    private void scheduleNavigate() {
        handler.postDelayed(() -> navigateToMain(), 1000);
    }

    /**
     * A stored agreement skips the dialog. Otherwise agreeing saves the flag before continuing, so
     * later launches skip the dialog, and disagreeing finishes the activity with nothing posted to
     * the handler.
     */
    private void checkAgreement() {
        if (FocusPrefs.isAgreed()) {
            proceedAfterAgreement();
            return;
        }
        new AgreementDialog(this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                FocusPrefs.setAgreed(true);
                proceedAfterAgreement();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        }).show();
    }

    /**
     * seedDatabase is attached to the chain with d and onDataLoaded with n; navigation is
     * scheduled only from onDataLoaded. The chain is kept in disposables like the other async
     * work.
     */
    private void loadInitialData() {
        disposables.add(
            Observable.just(1)
                .doOnNext(__ -> seedDatabase(__))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> onDataLoaded(__))
        );
    }

    /**
     * Writes the default data in a fixed order: four sorts, one focus record, eight target
     * templates, three targets, forty plan templates and three plans. Colors are read from
     * SortIcons.PLAN_COLORS at indices up to 40, so that array needs at least 41 entries. The
     * sortId values on the focus, target and plan records are fixed numbers, not ids read back
     * from the inserts above.
     */
    private static void seedDatabase(Integer __) {
        SortData s1 = new SortData();
        s1.title = "工作";
        s1.imageIndex = 0;
        s1.color = SortIcons.PLAN_COLORS[19];
        AppContainer.getInstance().getDatabase().sortDao().insert(new SortData[]{s1});

        SortData s2 = new SortData();
        s2.title = "学习";
        s2.imageIndex = 18;
        s2.color = SortIcons.PLAN_COLORS[21];
        AppContainer.getInstance().getDatabase().sortDao().insert(new SortData[]{s2});

        SortData s3 = new SortData();
        s3.title = "生活";
        s3.imageIndex = 8;
        s3.color = SortIcons.PLAN_COLORS[13];
        AppContainer.getInstance().getDatabase().sortDao().insert(new SortData[]{s3});

        SortData s4 = new SortData();
        s4.title = "娱乐";
        s4.imageIndex = 14;
        s4.color = SortIcons.PLAN_COLORS[40];
        AppContainer.getInstance().getDatabase().sortDao().insert(new SortData[]{s4});

        // Today at 09:30:00.000 in the default time zone; seconds and milliseconds are zeroed so
        // the stored time is exact to the minute.
        Calendar todayCal = Calendar.getInstance();
        todayCal.set(Calendar.HOUR_OF_DAY, 9);
        todayCal.set(Calendar.MINUTE, 30);
        todayCal.set(Calendar.SECOND, 0);
        todayCal.set(Calendar.MILLISECOND, 0);
        FocusData focus = new FocusData();
        focus.sortId = 2;
        focus.title = "背单词";
        focus.duration = 1500000;
        focus.finishDuration = 1500000;
        focus.count = 1;
        focus.finishCount = 1;
        focus.restDuration = 300000;
        focus.date = todayCal.getTimeInMillis();
        AppContainer.getInstance().getDatabase().focusDao().insert(focus);

        TargetTemplateData t1 = new TargetTemplateData();
        t1.title = "健身";
        t1.imageIndex = 24;
        t1.minute = 30;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t1});

        TargetTemplateData t2 = new TargetTemplateData();
        t2.title = "读书";
        t2.imageIndex = 22;
        t2.minute = 30;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t2});

        TargetTemplateData t3 = new TargetTemplateData();
        t3.title = "散步";
        t3.imageIndex = 5;
        t3.minute = 10;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t3});

        TargetTemplateData t4 = new TargetTemplateData();
        t4.title = "看电影";
        t4.imageIndex = 17;
        t4.minute = 120;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t4});

        TargetTemplateData t5 = new TargetTemplateData();
        t5.title = "写日记";
        t5.imageIndex = 10;
        t5.minute = 30;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t5});

        TargetTemplateData t6 = new TargetTemplateData();
        t6.title = "背单词";
        t6.imageIndex = 15;
        t6.minute = 30;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t6});

        TargetTemplateData t7 = new TargetTemplateData();
        t7.title = "看新闻";
        t7.imageIndex = 26;
        t7.minute = 10;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t7});

        TargetTemplateData t8 = new TargetTemplateData();
        t8.title = "玩游戏";
        t8.imageIndex = 27;
        t8.minute = 30;
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{t8});

        // One Calendar serves all three targets: each getTimeInMillis is read before hour and
        // minute change again, giving today at 09:00, 14:30 and 20:30 in turn.
        Calendar todayTarget1 = Calendar.getInstance();
        todayTarget1.set(Calendar.HOUR_OF_DAY, 9);
        todayTarget1.set(Calendar.MINUTE, 0);
        todayTarget1.set(Calendar.SECOND, 0);
        todayTarget1.set(Calendar.MILLISECOND, 0);

        TargetData td1 = new TargetData();
        td1.sortId = 3;
        td1.title = "写日记";
        td1.imageIndex = 10;
        td1.minute = 30;
        td1.date = todayTarget1.getTimeInMillis();
        AppContainer.getInstance().getDatabase().targetDao().putTarget(new TargetData[]{td1});

        todayTarget1.set(Calendar.HOUR_OF_DAY, 14);
        todayTarget1.set(Calendar.MINUTE, 30);

        TargetData td2 = new TargetData();
        td2.sortId = 2;
        td2.title = "看新闻";
        td2.imageIndex = 26;
        td2.minute = 30;
        td2.date = todayTarget1.getTimeInMillis();
        AppContainer.getInstance().getDatabase().targetDao().putTarget(new TargetData[]{td2});

        todayTarget1.set(Calendar.HOUR_OF_DAY, 20);
        todayTarget1.set(Calendar.MINUTE, 30);

        TargetData td3 = new TargetData();
        td3.sortId = 4;
        td3.title = "看电影";
        td3.imageIndex = 17;
        td3.minute = 120;
        td3.date = todayTarget1.getTimeInMillis();
        AppContainer.getInstance().getDatabase().targetDao().putTarget(new TargetData[]{td3});

        // Plan templates name their group by the sort's title string, matching the titles inserted
        // above, not by sort id.
        String[] workTitles = {"工作", "开会", "汇报", "总结", "清洁", "创作", "记录", "接待", "测试", "调研"};
        for (String wt : workTitles) {
            PlanTemplateData pt = new PlanTemplateData();
            pt.sort = "工作";
            pt.title = wt;
            AppContainer.getInstance().getDatabase().planTemplateDao().insert(new PlanTemplateData[]{pt});
        }

        String[] studyTitles = {"学习", "读书", "看新闻", "背单词", "复习", "辅导", "试题", "数学", "语文", "英语"};
        for (String st : studyTitles) {
            PlanTemplateData pt = new PlanTemplateData();
            pt.sort = "学习";
            pt.title = st;
            AppContainer.getInstance().getDatabase().planTemplateDao().insert(new PlanTemplateData[]{pt});
        }

        String[] lifeTitles = {"喝水", "吃饭", "通勤", "做菜", "休息", "服药", "打电话", "出行", "购物", "接送"};
        for (String lt : lifeTitles) {
            PlanTemplateData pt = new PlanTemplateData();
            pt.sort = "生活";
            pt.title = lt;
            AppContainer.getInstance().getDatabase().planTemplateDao().insert(new PlanTemplateData[]{pt});
        }

        String[] funTitles = {"娱乐", "看电影", "玩游戏", "逛街", "听音乐", "散步", "运动", "吃零食", "看比赛", "游泳"};
        for (String ft : funTitles) {
            PlanTemplateData pt = new PlanTemplateData();
            pt.sort = "娱乐";
            pt.title = ft;
            AppContainer.getInstance().getDatabase().planTemplateDao().insert(new PlanTemplateData[]{pt});
        }

        // Start of today; all three sample plans share this date and carry their own startTime and
        // endTime values.
        Calendar todayPlan = Calendar.getInstance();
        todayPlan.set(Calendar.HOUR_OF_DAY, 0);
        todayPlan.set(Calendar.MINUTE, 0);
        todayPlan.set(Calendar.SECOND, 0);
        todayPlan.set(Calendar.MILLISECOND, 0);

        PlanData p1 = new PlanData();
        p1.title = "工作总结";
        p1.info = "记录本月的工作情况";
        p1.startTime = 32400000;
        p1.endTime = 36000000;
        p1.priority = 2;
        p1.emotion = 1;
        p1.color = SortIcons.PLAN_COLORS[0];
        p1.date = todayPlan.getTimeInMillis();
        p1.sortId = 1;
        AppContainer.getInstance().getDatabase().planDao().save(new PlanData[]{p1});

        PlanData p2 = new PlanData();
        p2.title = "学习新技能";
        p2.startTime = 46800000;
        p2.endTime = 52200000;
        p2.priority = 1;
        p2.emotion = 1;
        p2.color = SortIcons.PLAN_COLORS[1];
        p2.date = todayPlan.getTimeInMillis();
        p2.sortId = 2;
        AppContainer.getInstance().getDatabase().planDao().save(new PlanData[]{p2});

        PlanData p3 = new PlanData();
        p3.title = "约会";
        p3.startTime = 64800000;
        p3.endTime = 68400000;
        p3.priority = 1;
        p3.emotion = 0;
        p3.color = SortIcons.PLAN_COLORS[2];
        p3.date = todayPlan.getTimeInMillis();
        p3.sortId = 3;
        AppContainer.getInstance().getDatabase().planDao().save(new PlanData[]{p3});
    }

    /**
     * Ignores the value the chain delivers; it only starts the delay.
     */
    private void onDataLoaded(Integer __) {
        scheduleNavigate();
    }

    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Registers this activity with RetrofitManager, then stores the first-use time only when the
     * saved value is 0. If seeding already happened the delay starts at once; otherwise the flag
     * is set before seeding begins, so seeding is started at most once across launches.
     */
    private void proceedAfterAgreement() {
        RetrofitManager.getInstance().register(this);
        if (FocusPrefs.getUseDate() == 0) {
            FocusPrefs.setUseDate(Calendar.getInstance().getTimeInMillis());
        }
        if (FocusPrefs.isInitData()) {
            scheduleNavigate();
            return;
        }
        FocusPrefs.setInitData(true);
        loadInitialData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The logo is drawn through a combined transformation ending in corners rounded by 15 dp.
        RequestOptions options = new RequestOptions()
            .transform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(DateUtils.dpToPx(this, 15.0f))
            ));
        Glide.with(this).load(R.mipmap.launcher).apply(options).into(binding.ivLogo);
        // Created before checkAgreement, since the already-agreed path may schedule navigation
        // immediately.
        handler = new Handler();
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending callback keeps navigateToMain from starting MainActivity or
        // calling finish after this activity is destroyed.
        binding.layoutAd.removeAllViews();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
