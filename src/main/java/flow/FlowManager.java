package flow;

import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.databinding.FocusFloatBinding;
import com.dalralor.timemanager.service.FocusService;

import util.DateUtils;

/**
 * The floating focus window: a small overlay at the top right that shows the round and the time of
 * the session FocusService runs, following it as one of its listeners. FocusService shows it at
 * the start of a session when focus_float is on, or when the setting is switched on during one;
 * it goes away when the session ends or the setting is switched off.
 */
public class FlowManager implements FocusService.FocusListener {

    private static FlowManager instance;
    private FocusService focusService;
    private FocusFloatBinding binding;

    public static FlowManager getInstance() {
        if (instance == null) {
            instance = new FlowManager();
        }
        return instance;
    }

    /** Does nothing while the window is shown or without the overlay permission. */
    public void show(FocusService service) {
        if (binding != null || !Settings.canDrawOverlays(service)) {
            return;
        }
        focusService = service;
        binding = FocusFloatBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(service, R.style.AppTheme)));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        params.y = DateUtils.dpToPx(service, 100);
        service.getSystemService(WindowManager.class).addView(binding.getRoot(), params);
        service.addListener(this);
        onStateChanged(service.getState());
    }

    public void stop() {
        if (binding == null) {
            return;
        }
        focusService.removeListener(this);
        focusService.getSystemService(WindowManager.class).removeView(binding.getRoot());
        binding = null;
        focusService = null;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == FocusService.STATE_FOCUS) {
            binding.ivImage.setImageResource(R.mipmap.focus_float_focus);
            binding.tvDuration.setText(DateUtils.formatMinuteSecond(focusService.getFocusTime()));
        } else if (state == FocusService.STATE_REST) {
            binding.ivImage.setImageResource(R.mipmap.focus_float_rest);
            binding.tvDuration.setText(DateUtils.formatMinuteSecond(focusService.getRestTime()));
        } else {
            stop();
            return;
        }
        binding.tvCount.setText(focusService.getRoundText());
    }

    @Override
    public void onRestChanged(long rest) {
        binding.tvDuration.setText(DateUtils.formatMinuteSecond(rest));
    }

    @Override
    public void onDurationChanged(long duration) {
        binding.tvDuration.setText(DateUtils.formatMinuteSecond(duration));
    }
}
