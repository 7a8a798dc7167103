/*
 * Runs the focus tab: it edits the settings for the next focus session, starts the focus service
 * and mirrors the service's state on the start button. Settings go to FocusPrefs as they change:
 * inverse mode from two radio buttons, sound from an icon, the title on each edit, the duration
 * from a rotary drag or a number dialog, and the category from SortDialog. Category reads run on
 * the io scheduler and return on the main thread through disposables. A receiver registered in
 * onViewCreated and unregistered in onDestroyView reacts to service and settings broadcasts, and
 * the focusing flag with a one-second timer drives the start button's look and animated label.
 */
package com.dalralor.timemanager.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseFragment;
import com.dalralor.timemanager.activity.SortActivity;
import com.dalralor.timemanager.activity.focus.FocusActivity;
import com.dalralor.timemanager.activity.focus.FocusHistoryActivity;
import com.dalralor.timemanager.activity.focus.FocusSettingActivity;
import com.dalralor.timemanager.activity.focus.FocusStatisticsActivity;
import com.dalralor.timemanager.databinding.MainFocusFragmentBinding;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.NumberDialog;
import com.dalralor.timemanager.dialog.SortDialog;
import com.dalralor.timemanager.dialog.SuccessDialog;
import com.dalralor.timemanager.service.FocusService;

import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainFocusFragment extends BaseFragment {

    private MainFocusFragmentBinding binding;
    private SortDialog sortDialog;
    private Disposable timerDisposable;
    /**
     * Number of dots buildTimerText appends next; cycles through 0, 1, 2, 3 and back to 0.
     */
    private int dotCount;
    /**
     * Set when this fragment starts the service and cleared by the give-up and complete
     * broadcasts; it is a plain field, so a new fragment instance starts with false.
     */
    private boolean focusing;
    /**
     * Handles the five actions added to the filter in onViewCreated. Idle repaints the button from
     * the current focusing value, give-up and complete clear it first, and complete also shows a
     * success dialog. Sound-changed repaints the icon; sort-changed reloads the shown category
     * and, if the dialog is open, its list.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_IDLE".equals(action)) {
                refreshStartButton();
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP".equals(action)) {
                focusing = false;
                refreshStartButton();
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE".equals(action)) {
                focusing = false;
                refreshStartButton();
                new SuccessDialog(requireContext()).showMessage("专注完成");
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SETTING_SOUND_CHANGED".equals(action)) {
                updateSoundIcon();
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED".equals(action)) {
                refreshSort();
                // sortDialog is built in onViewCreated before the receiver is registered, so it is
                // set whenever this branch runs.
                if (sortDialog.isShowing()) {
                    loadSortsAndShow();
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainFocusFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Pairs with the registration at the end of onViewCreated, so each view lifetime registers
     * once; the label timer is stopped because its subscriber writes to binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().unregisterReceiver(stateReceiver);
        stopTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addStatusBarMargin(binding.topText);

        binding.historyIcon.setOnClickListener(this::onHistoryClick);
        binding.settingIcon.setOnClickListener(this::onSettingsClick);
        binding.statisticsIcon.setOnClickListener(this::onStatisticsClick);

        // inverse
        if (FocusPrefs.isFocusInverse()) {
            // The saved choice is checked before the listeners are attached below, so restoring it
            // does not write it back to FocusPrefs.
            binding.inverseOnRadio.setChecked(true);
        } else {
            binding.inverseOffRadio.setChecked(true);
        }
        // Each listener acts only when its radio becomes checked; the radio being unchecked
        // reports false and is ignored, so one switch writes the preference once.
        binding.inverseOnRadio.setOnCheckedChangeListener(MainFocusFragment::onSwitchOnChecked);
        binding.inverseOffRadio.setOnCheckedChangeListener(MainFocusFragment::onSwitchOffChecked);
        // sound
        updateSoundIcon();
        binding.soundIcon.setOnClickListener(this::onSoundClick);
        // sort
        refreshSort();
        // A picked category is stored by id and then reloaded through refreshSort, the same path
        // the sort-changed broadcast uses.
        sortDialog = new SortDialog(requireContext(), new SortDialog.SortListener() {
            @Override
            public void onAddRequested() {
                SortActivity.start(requireContext());
            }

            @Override
            public void onSortPicked(SortData sort) {
                FocusPrefs.setFocusSortId(sort.id);
                MainFocusFragment.this.refreshSort();
            }
        });
        binding.sortLayout.setOnClickListener(this::onSortDialogClick);
        // title
        binding.clearTitleIcon.setOnClickListener(this::onClearInputClick);
        // Only afterTextChanged does work: it hides the clear icon for an empty title and saves
        // every edit to FocusPrefs.
        binding.inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    binding.clearTitleIcon.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearTitleIcon.setVisibility(View.VISIBLE);
                }
                FocusPrefs.setFocusTitle(value);
            }
        });
        // Runs after the watcher is attached, so the stored title also sets the clear icon's
        // visibility; the watcher then writes the same value back.
        binding.inputTitle.setText(FocusPrefs.getFocusTitle());
        // minute set
        binding.minuteText.setText(String.valueOf(DateUtils.millisToMinutes(FocusPrefs.getFocusDuration())));
        // Turns a drag around the dial into a duration. atan of dy/dx about the icon's pivot gives
        // an angle between -90 and 90 degrees; because atan folds opposite directions together, a
        // step across the vertical axis jumps by about 180, which the move case removes. Each
        // degree changes the duration by a third of a minute within 3 to 120, and a touch released
        // within 100 ms opens a number dialog instead.
        binding.minuteColorView.setOnTouchListener(new View.OnTouchListener() {

            // Icon rotation in degrees, kept between 0 and 360; it lives on the listener object,
            // so it carries over between gestures.
            double rotation;
            // Angle of the previous event, the base for each step's difference.
            double lastAngle;
            // Duration as a fraction of minutes, so small angle steps add up before the int cast
            // when storing.
            double minutes;
            // Time of the down event, used to tell a tap from a drag.
            long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downTime = System.currentTimeMillis();
                        lastAngle =
                                Math.atan((event.getY() - binding.minuteIcon.getPivotY()) / (event.getX() - binding.minuteIcon.getPivotX())) * 180 / Math.PI;
                        // Each gesture starts from the stored duration, which the number dialog
                        // may have changed since the last drag.
                        minutes = DateUtils.millisToMinutes(FocusPrefs.getFocusDuration());
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Moves in the first 100 ms are ignored, so a quick tap does not change
                        // the duration before the dialog opens.
                        if (System.currentTimeMillis() - downTime < 100) {
                            break;
                        }
                        double angle =
                                Math.atan((event.getY() - binding.minuteIcon.getPivotY()) / (event.getX() - binding.minuteIcon.getPivotX())) * 180 / Math.PI;
                        double angleDiff = (angle - lastAngle);
                        // Undoes the atan fold: going from 85 to -85 degrees gives -170, which is
                        // past 100, so 180 is added and the step becomes the small forward turn of
                        // 10.
                        if (Math.abs(angleDiff) > 100) {
                            if (angleDiff > 0) {
                                angleDiff -= 180;
                            } else {
                                angleDiff += 180;
                            }
                        }
                        lastAngle = angle;
                        rotation += angleDiff;
                        // After the correction above a step is at most 100 degrees, so a single
                        // wrap keeps the rotation between 0 and 360.
                        if (rotation > 360) {
                            rotation -= 360;
                        } else if (rotation < 0) {
                            rotation += 360;
                        }
                        // 修改UI
                        binding.minuteIcon.setRotation((float) rotation);
                        // Three degrees per minute: a 30-degree turn adds 10 minutes. The clamp
                        // keeps the value in the same 3 to 120 range the number dialog allows.
                        minutes += angleDiff / 3;
                        if (minutes > 120) {
                            minutes = 120;
                        } else if (minutes < 3) {
                            minutes = 3;
                        }
                        // Stored on every move, truncating the fraction, so the preference and the
                        // label follow the dial as it turns.
                        FocusPrefs.setFocusDuration(DateUtils.toMillis((int) minutes));
                        binding.minuteText.setText(String.valueOf((int) minutes));
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // A release within 100 ms of the down counts as a tap and opens a number
                        // dialog limited to 3 to 120, seeded with the stored minutes; setMinutes
                        // gets the pick.
                        if (System.currentTimeMillis() - downTime < 100) {
                            // 弹框(number dialog)
                            new NumberDialog(requireContext(), this::setMinutes)
                                    .showNumber("专注时长", "分钟", 3, 120,
                                            DateUtils.millisToMinutes(FocusPrefs.getFocusDuration()));
                        }
                        break;
                    }
                    // Other actions are not consumed, so the view's own touch handling receives
                    // them.
                    default:
                        return false;
                }
                return true;
            }

            // Stores the picked whole minutes and updates the label; the drag's minutes field is
            // reloaded on the next down event.
            private void setMinutes(int minutes) {
                FocusPrefs.setFocusDuration(DateUtils.toMillis(minutes));
                binding.minuteText.setText(String.valueOf(minutes));
            }
        });
        // start
        binding.startText.setOnClickListener(this::onStartClick);
        // listen broadcast
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_IDLE");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SETTING_SOUND_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED");
        // From Android 13 the not-exported flag is passed so the receiver gets only this app's
        // broadcasts; older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(stateReceiver, filter);
        }
    }

    private void onHistoryClick(View view) {
        FocusHistoryActivity.start(requireContext());
    }

    private void onSettingsClick(View view) {
        FocusSettingActivity.start(requireContext());
    }

    private void onStatisticsClick(View view) {
        FocusStatisticsActivity.start(requireContext());
    }

    private static void onSwitchOnChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            FocusPrefs.setFocusInverse(true);
        }
    }

    private static void onSwitchOffChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            FocusPrefs.setFocusInverse(false);
        }
    }

    private void onSoundClick(View view) {
        FocusPrefs.setFocusSound(!FocusPrefs.isFocusSound());
        updateSoundIcon();
    }

    /**
     * The dialog opens first and its list is filled when the background load returns.
     */
    private void onSortDialogClick(View view) {
        sortDialog.show();
        loadSortsAndShow();
    }

    /**
     * Writes an empty title and resets the field; the text watcher then saves the empty value
     * again and hides the clear icon.
     */
    private void onClearInputClick(View view) {
        FocusPrefs.setFocusTitle("");
        binding.inputTitle.setText(FocusPrefs.getFocusTitle());
    }

    /**
     * The service is started only when focusing is false; later taps just reopen FocusActivity.
     * The button is not repainted here; that waits for a broadcast from the service.
     */
    private void onStartClick(View view) {
        if (!focusing) {
            focusing = true;
            requireActivity().startForegroundService(new Intent(requireContext(), FocusService.class));
        }
        FocusActivity.start(requireContext());
    }

    /**
     * An id of -1 marks the placeholder from loadCurrentSort and shows the grey hint with no icon
     * or colour swatch; otherwise the image index picks an asset file that Glide loads and the
     * colour tints the swatch.
     */
    private void showSort(SortData sort) {
        if (sort.id == -1) {
            binding.sortText.setTextColor(getResources().getColor(R.color.text3));
            binding.sortText.setText("分类");
            binding.sortIcon.setVisibility(View.GONE);
            binding.sortColorView.setVisibility(View.GONE);
        } else {
            binding.sortText.setTextColor(getResources().getColor(R.color.text));
            binding.sortText.setText(sort.title);
            binding.sortIcon.setVisibility(View.VISIBLE);
            Glide.with(requireContext())
                    .load("file:///android_asset/" + SortIcons.SORT_IMAGES[sort.imageIndex])
                    .into(binding.sortIcon);
            binding.sortColorView.setVisibility(View.VISIBLE);
            binding.sortColorView.setBackgroundTintList(ColorStateList.valueOf(sort.color));
        }
    }

    /**
     * Runs on the io scheduler; the Integer is the item from Observable.just and is unused. A
     * stored id with no matching row becomes a placeholder with id -1, since an RxJava map may not
     * emit null.
     */
    private static SortData loadCurrentSort(Integer time) {
        int sortId = FocusPrefs.getFocusSortId();
        SortData sort = AppContainer.getInstance().getDatabase().sortDao().getById(sortId);
        if (sort == null) {
            sort = new SortData();
            sort.id = -1;
        }
        return sort;
    }

    private static List<SortData> loadSortList(Integer time) {
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    private void updateSortList(List<SortData> sorts) {
        sortDialog.setSorts(sorts);
    }

    /**
     * Called once per tick: returns the label with the current dot count, then advances it, so
     * successive ticks show 0, 1, 2, 3, then 0 dots again.
     */
    private String buildTimerText(Long time) {
        String timerText = "专注中";
        for (int i = 0; i < dotCount; i++) {
            timerText += ".";
        }
        dotCount++;
        if (dotCount >= 4) {
            dotCount = 0;
        }
        return timerText;
    }

    private void showTimerText(String timerText) {
        binding.startText.setText(timerText);
    }

    private void refreshSort() {
        // Loads the current category off the main thread and shows it on the main thread; the
        // subscription goes to disposables.
        disposables.add(
                Observable.just(1)
                        .map(MainFocusFragment::loadCurrentSort)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showSort)
        );
    }

    private void loadSortsAndShow() {
        disposables.add(
                Observable.just(1)
                        .map(MainFocusFragment::loadSortList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateSortList)
        );
    }

    private void updateSoundIcon() {
        if (FocusPrefs.isFocusSound()) {
            binding.soundIcon.setImageResource(R.mipmap.main_focus_sound_on);
        } else {
            binding.soundIcon.setImageResource(R.mipmap.main_focus_sound_off);
        }
    }

    /**
     * While focusing the button gets the delete-style background and a ticking label; otherwise
     * the timer is stopped before the label is set, so no tick rewrites it.
     */
    private void refreshStartButton() {
        if (focusing) {
            binding.startText.setBackgroundResource(R.drawable.all_btn_delete);
            startTimer();
        } else {
            binding.startText.setBackgroundResource(R.drawable.all_btn);
            stopTimer();
            binding.startText.setText("开始专注");
        }
    }

    /**
     * Disposing first keeps at most one timer running. interval emits at once and then every
     * second; the text is built on the computation scheduler and set on the main thread. The
     * subscription is held in timerDisposable, not disposables, so stopTimer alone ends it.
     */
    private void startTimer() {
        stopTimer();
        dotCount = 0;
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(this::buildTimerText)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTimerText);
    }

    /**
     * Can be called with no timer running; the field is cleared in every case.
     */
    private void stopTimer() {
        Disposable disposable = timerDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }
}
