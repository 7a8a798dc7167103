/*
 * Shows the running focus session on top of the lock screen, with its timers, its round count and
 * controls to stop or pause it. It binds to FocusService and registers a listener that rewrites
 * the duration and rest text on each tick and refreshes the whole view when the state changes. It
 * closes itself when the session is given up or completed. The shared focusService field is null
 * until the binding connects and again after a disconnect, so every action checks it first. The
 * screen can also be dismissed by dragging it to the right, or stopped through a confirmation
 * dialog.
 */
package com.dalralor.timemanager.activity.focus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.databinding.FocusKeyguardActivityBinding;
import com.dalralor.timemanager.dialog.TipDialog;
import com.dalralor.timemanager.service.FocusService;

import app.config.FocusPrefs;
import util.DateUtils;

public class FocusKeyguardActivity extends BaseActivity {

    private FocusKeyguardActivityBinding binding;
    private FocusService focusService;
    private TipDialog tipDialog;
    private int screenWidth;
    private ObjectAnimator slideAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs again in onWindowFocusChanged whenever the window regains focus, so the navigation
        // bar stays hidden after a dialog or another window has taken focus.
        hideSystemUi();

        // 设置窗口标志
        setShowWhenLocked(true);
        // setShowWhenLocked lets the activity appear above the keyguard. The dismiss request
        // passes a null callback, so its outcome is not observed here.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardManager.requestDismissKeyguard(this, null);

        binding = FocusKeyguardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.tc1);

        // Used both for the close thresholds in the touch handler and as the end x of the
        // slide-out animation.
        screenWidth = DateUtils.getScreenWidth(this);

        binding.keyguardContainer.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state, reset on every ACTION_DOWN and read when the finger lifts.
            float downX;
            long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downTime = System.currentTimeMillis();
                        // Consuming the down event is what makes the view receive the following
                        // MOVE and UP events.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getX();
                        float offsetX = currentX - downX;
                        // Sets the absolute x to the drag offset, which assumes the resting x is
                        // 0, the value animateSlideBack returns to. Dragging left gives a negative
                        // x.
                        binding.mainLayout.setX(offsetX);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The final position is applied before deciding, so the decision and the
                        // animation start from where the finger left off.
                        currentX = event.getX();
                        offsetX = currentX - downX;
                        binding.mainLayout.setX(offsetX);

                        // 滑过一半，或快速滑过五分之一时关闭
                        long diffTime = System.currentTimeMillis() - downTime;
                        // Only rightward drags can close. With screenWidth 1080 the limits are 540
                        // and 216: an offset of 300 released within 150 ms slides out, but the
                        // same offset after 400 ms slides back.
                        if (offsetX >= (screenWidth / 2f) || (offsetX > (screenWidth / 5f) && diffTime < 150)) {
                            animateSlideOut();
                        } else {
                            animateSlideBack();
                        }
                        return true;
                    default:
                        // Other actions, such as extra pointers, are not consumed.
                        return false;
                }
            }
        });

        // The dialog's confirm action stops the session and closes the screen.
        tipDialog = new TipDialog(this, () -> stopFocusAndFinish());

        binding.tvStop.setOnClickListener(v -> showStopConfirm(v));
        binding.ivSkip.setOnClickListener(v -> togglePause(v));

        // BIND_AUTO_CREATE starts the service if needed. Until onServiceConnected runs,
        // focusService is null, so the stop and pause buttons do nothing to the session.
        bindService(new Intent(this, FocusService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        // The listener is tied to a non-null service, so after onServiceDisconnected clears the
        // field its removal is skipped; the binding made in onCreate is always released.
        if (focusService != null) {
            focusService.removeListener(focusListener);
        }
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }


    /**
     * Registered only after the views are inflated, so binding is set whenever a callback arrives.
     * States other than the four tested here are ignored.
     */
    private final FocusService.FocusListener focusListener = new FocusService.FocusListener() {
        @Override
        public void onDurationChanged(long durationMs) {
            binding.tvDuration.setText(DateUtils.formatMinuteSecond(durationMs));
        }

        @Override
        public void onRestChanged(long restMs) {
            binding.tvRestValue.setText(DateUtils.formatMinuteSecond(restMs));
        }

        @Override
        public void onStateChanged(int newState) {
            if (newState == FocusService.STATE_FOCUS || newState == FocusService.STATE_REST) {
                updateViews();
            } else if (newState == FocusService.STATE_GIVE_UP || newState == FocusService.STATE_COMPLETE) {
                // Closes an open stop confirmation so it does not outlive the finishing activity.
                if (tipDialog.isShowing()) tipDialog.dismiss();
                finish();
            }
        }
    };
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FocusService.LocalBinder binder = (FocusService.LocalBinder) service;
            focusService = binder.getService();
            focusService.addListener(focusListener);
            // Fills the views from the service's current values at once, instead of waiting for
            // the next callback.
            updateViews();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later button presses and updateViews become no-ops until a new connection arrives.
            focusService = null;
        }
    };

    private void hideSystemUi() {
        // The current flags are read and OR-ed, so flags set elsewhere are kept.
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }


    private void stopFocusAndFinish() {
        // Finishes even when the service is not bound, so confirming always closes the screen.
        if (focusService != null) {
            focusService.stop();
        }
        finish();
    }

    private void showStopConfirm(View v) {
        // Stopping happens only if the user confirms, through the callback given to TipDialog in
        // onCreate.
        tipDialog.showMessage("是否停止专注？\n将会留下专注失败记录，请谨慎操作！", "停止");
    }

    private void togglePause(View v) {
        if (focusService != null) {
            // Whether this pauses or resumes is decided inside the service from its own state.
            focusService.pauseOrResume();
        }
    }


    private void updateViews() {
        if (focusService != null) {
            // In state 2 the rest section shows the rest remaining, and the main text shows
            // elapsed time, or "00:00" when FocusPrefs.isFocusInverse() is set. In every other state the
            // main text shows the remaining time.
            if (focusService.getState() == FocusService.STATE_REST) {
                binding.layoutRest.setVisibility(View.VISIBLE);
                binding.tvRestValue.setText(DateUtils.formatMinuteSecond(focusService.getRestTime()));
                if (FocusPrefs.isFocusInverse()) {
                    binding.tvDuration.setText("00:00");
                } else {
                    binding.tvDuration.setText(DateUtils.formatMinuteSecond(focusService.getLastFocusTime()));
                }
            } else {
                binding.layoutRest.setVisibility(View.GONE);
                binding.tvDuration.setText(DateUtils.formatMinuteSecond(focusService.getFocusTime()));
            }
            // Updated in every state, using text the service formats itself.
            binding.tvCountValue.setText(focusService.getRoundText());
        }
    }

    private void animateSlideBack() {
        // Cancels a running animation so two animators never drive x at once.
        if (slideAnimator != null) slideAnimator.cancel();
        float currentX = binding.mainLayout.getX();
        slideAnimator = ObjectAnimator.ofFloat(binding.mainLayout, "x", currentX, 0);
        // Returns to x = 0 from wherever the drag stopped, in 100 ms.
        slideAnimator.setDuration(100);
        slideAnimator.start();
    }

    private void animateSlideOut() {
        if (slideAnimator != null) slideAnimator.cancel();
        float currentX = binding.mainLayout.getX();
        // Moves the layout off the right edge, since the target is a full screen width.
        slideAnimator = ObjectAnimator.ofFloat(binding.mainLayout, "x", currentX, screenWidth);
        slideAnimator.setDuration(100);
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity closes only once the slide has run its course.
                finish();
            }
        });
        slideAnimator.start();
    }

}
