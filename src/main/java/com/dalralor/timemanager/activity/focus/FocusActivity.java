/*
 * Shows a running focus session by binding to FocusService and mirroring its state on screen.
 * onCreate binds the service. Once it connects, the activity registers focusListener and draws the
 * screen once through refreshUi; after that the service pushes state, rest-countdown and duration
 * updates through the listener. The stop button asks for confirmation in a TipDialog, whose
 * callback stops the service and closes the screen, while skip is forwarded to the service
 * directly. onDestroy unregisters the listener if a service reference is held, and always unbinds.
 */
package com.dalralor.timemanager.activity.focus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.databinding.FocusActivityBinding;
import com.dalralor.timemanager.dialog.TipDialog;
import com.dalralor.timemanager.service.FocusService;

import app.config.FocusPrefs;
import util.DateUtils;

public class FocusActivity extends BaseActivity {

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so every method
     * that uses it checks for null first.
     */
    private FocusService focusService;
    private TipDialog tipDialog;
    private FocusActivityBinding binding;
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FocusService.LocalBinder binder = (FocusService.LocalBinder) service;
            focusService = binder.getService();
            // The listener is added before the first refreshUi, so updates the service pushes
            // after this point reach the views; refreshUi then fills them from the service's
            // current values.
            focusService.addListener(focusListener);
            refreshUi();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            focusService = null;
        }
    };

    private final FocusService.FocusListener focusListener = new FocusService.FocusListener() {
        @Override
        public void onStateChanged(int state) {
            switch (state) {
                // Still running: redraw the timers
                case FocusService.STATE_FOCUS:
                case FocusService.STATE_REST:
                    refreshUi();
                    break;
                // Session ended: close this screen
                case FocusService.STATE_GIVE_UP:
                case FocusService.STATE_COMPLETE:
                    // An open confirmation dialog is dismissed before finish() so it does not
                    // outlive the activity's window.
                    if(tipDialog.isShowing()){
                        tipDialog.dismiss();
                    }
                    finish();
                    break;
            }
        }

        @Override
        public void onRestChanged(long rest) {
            binding.tvRestValue.setText(DateUtils.formatMinuteSecond(rest));
        }

        @Override
        public void onDurationChanged(long duration) {
            binding.tvDuration.setText(DateUtils.formatMinuteSecond(duration));
        }
    };

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Confirm callback of tipDialog: the session is stopped only while bound, but the screen
     * closes either way.
     */
    private void finishFocus() {
        if (focusService != null) {
            focusService.stop();
        }
        finish();
    }

    private void onStopClick(View v) {
        tipDialog.showMessage("是否停止专注？\n将会留下专注失败记录，请谨慎操作！", "停止");
    }

    private void onSkipClick(View v) {
        if (focusService == null) {
            return;
        }
        focusService.skip();
    }

    /**
     * Does nothing until the service is bound. In state 2 the rest layout is shown with the
     * remaining rest time; otherwise it is hidden and the current focus time is shown. The round
     * text is refreshed in every state.
     */
    private void refreshUi() {
        if(focusService == null){
            return;
        }
        int state = focusService.getState();
        if(state == FocusService.STATE_REST){
            binding.layoutRest.setVisibility(View.VISIBLE);
            binding.tvRestValue.setText(DateUtils.formatMinuteSecond(focusService.getRestTime()));
            // With this preference set, the duration reads 00:00 during rest; otherwise the length
            // of the last focus stays visible.
            if (FocusPrefs.isFocusInverse()) {
                binding.tvDuration.setText("00:00");
            } else {
                binding.tvDuration.setText(DateUtils.formatMinuteSecond(focusService.getLastFocusTime()));
            }
        } else {
            binding.layoutRest.setVisibility(View.GONE);
            binding.tvDuration.setText(DateUtils.formatMinuteSecond(focusService.getFocusTime()));
        }
        binding.tvCountValue.setText(focusService.getRoundText());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FocusActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FocusActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.ivBack);
        binding.ivBack.setOnClickListener(this::onBackClick);
        // Created once and reused for every stop request; confirming it runs finishFocus.
        tipDialog = new TipDialog(this, this::finishFocus);
        binding.tvStop.setOnClickListener(this::onStopClick);
        binding.ivSkip.setOnClickListener(this::onSkipClick);
        Intent intent = new Intent(this, FocusService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, so opening this
        // screen is enough to bring it up.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Listener removal happens only while a service reference is held; the binding made in
        // onCreate is always released, connected or not.
        if (this.focusService != null) {
            focusService.removeListener(focusListener);
        }
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
