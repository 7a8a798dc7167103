/*
 * Edits the focus-session settings stored in FocusPrefs: the number of rounds, the rest length,
 * alert switches, the floating window and the lock-screen mode. Each row is filled from FocusPrefs
 * when the screen is created and writes back on change. Numeric rows go through NumberDialog and
 * refresh their label from the stored value. The sound and floating-window switches also send a
 * broadcast, and the floating-window switch first needs permission to draw over other apps.
 */
package com.dalralor.timemanager.activity.focus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.databinding.FocusSettingActivityBinding;
import com.dalralor.timemanager.dialog.NumberDialog;

import app.config.FocusPrefs;
import flow.FlowManager;
import util.DateUtils;

public class FocusSettingActivity extends BaseActivity {

    private FocusSettingActivityBinding binding;

    /**
     * Entry point for other screens. Any Context works.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FocusSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FocusSettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationBack(view));

        // 次数设置
        binding.tvCountValue.setText(FocusPrefs.getFocusCount() + "次");
        // Opens a number picker, and its result is saved and shown by setFocusCount.
        binding.tvCount.setOnClickListener(view -> showFocusCountDialog(view));

        // 休息时长
        binding.tvRestDurationValue.setText(DateUtils.millisToMinutes(FocusPrefs.getFocusRestDuration()) + "分钟");
        binding.tvRestDuration.setOnClickListener(view -> showBreakIntervalDialog(view));

        // 声音
        binding.swSound.setChecked(FocusPrefs.isFocusSound());
        binding.swSound.setOnCheckedChangeListener((buttonView, isChecked) -> onSoundToggled(buttonView, isChecked));

        // 闪光
        binding.swFlash.setChecked(FocusPrefs.isFocusFlash());
        binding.swFlash.setOnCheckedChangeListener((buttonView, isChecked) -> onFlashToggled(buttonView, isChecked));

        // 震动
        binding.swVibrate.setChecked(FocusPrefs.isFocusVibrate());
        binding.swVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> onVibrateToggled(buttonView, isChecked));


        // 悬浮窗
        if (FocusPrefs.isFocusFloat() && !Settings.canDrawOverlays(this)) {
            FocusPrefs.setFocusFloat(false);
        }
        binding.swFlow.setChecked(FocusPrefs.isFocusFloat());
        binding.swFlow.setOnCheckedChangeListener((buttonView, isChecked) -> onOverlayToggled(buttonView, isChecked));
        //系统设置
        // Each row opens the page its label names: the system settings, then this app's details.
        binding.tvSystemSetting.setOnClickListener(view -> openSystemSettings(view));
        binding.tvAppSetting.setOnClickListener(view -> openAppDetailsSettings(view));
        // Like the flash and vibrate switches, the lock switch only stores its value.
        binding.swLock.setChecked(FocusPrefs.isFocusKeyguard());
        binding.swLock.setOnCheckedChangeListener((buttonView, isChecked) -> onLockToggled(buttonView, isChecked));

    }

    private void onNavigationBack(View view) {
        onBackPressed();
    }


    private void showFocusCountDialog(View view) {
        // Passes the title, no unit, the bounds 1 and 5, and the current count as the starting
        // value.
        new NumberDialog(this, (number) -> setFocusCount(number)).showNumber("专注次数", null, 1, 5, FocusPrefs.getFocusCount());
    }

    private void setFocusCount(int count) {
        FocusPrefs.setFocusCount(count);
        // Reads the count back from FocusPrefs so the label shows what was actually stored.
        binding.tvCountValue.setText(FocusPrefs.getFocusCount() + "次");
    }

    private void showBreakIntervalDialog(View view) {
        int minutes = DateUtils.millisToMinutes(FocusPrefs.getFocusRestDuration());
        // Bounds of 3 and 15 minutes, starting from the stored rest length.
        new NumberDialog(this, (number) -> setBreakInterval(number)).showNumber("休息间隔", "分钟", 3, 15, minutes);
    }

    private void setBreakInterval(int minutes) {
        // The dialog works in minutes, and the value is converted to milliseconds before saving.
        FocusPrefs.setFocusRestDuration(DateUtils.toMillis(minutes));
        binding.tvRestDurationValue.setText(DateUtils.millisToMinutes(FocusPrefs.getFocusRestDuration()) + "分钟");
    }

    private void onSoundToggled(CompoundButton buttonView, boolean isChecked) {
        FocusPrefs.setFocusSound(isChecked);
        // Sends this action so components listening for it can pick up the new sound setting.
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SETTING_SOUND_CHANGED");
    }

    /**
     * Only saved. Unlike the sound switch, no broadcast is sent.
     */
    private static void onFlashToggled(CompoundButton buttonView, boolean isChecked) {
        FocusPrefs.setFocusFlash(isChecked);
    }

    private static void onVibrateToggled(CompoundButton buttonView, boolean isChecked) {
        FocusPrefs.setFocusVibrate(isChecked);
    }

    private void onOverlayToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Without permission, this opens the system page that grants it for this package and
            // reverts the switch. The revert fires this listener again with false, which saves
            // false and stops the FlowManager window, so the user must toggle again after
            // granting.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                binding.swFlow.setChecked(false);
            } else {
                FocusPrefs.setFocusFloat(true);
                sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SETTING_FLOW_ENABLE");
            }
        } else {
            FocusPrefs.setFocusFloat(false);
            // Turning the switch off also stops a floating window that is already showing, without
            // waiting for a new session.
            FlowManager.getInstance().stop();
        }
    }

    private void openAppDetailsSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void openSystemSettings(View view) {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    private static void onLockToggled(CompoundButton buttonView, boolean isChecked) {
        FocusPrefs.setFocusKeyguard(isChecked);
    }

}
