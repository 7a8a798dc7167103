/*
 * Gives typed handles to every control of a settings layout: three grouping ConstraintLayouts,
 * five switches, a toolbar and thirteen text views, all under a ConstraintLayout root. The inflate
 * overloads build the view tree and hand it to bind. bind finds each child by id and constructs
 * the holder only once all 22 are present; it can also be called alone on a view inflated
 * elsewhere. The holder only references views, so reading or changing the switches' state, or
 * wiring up the toolbar, is left to whoever holds it.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class FocusSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three layout fields and the text views below are filled from the children whose ids are
   * their names in snake case. For example, layout1 comes from layout_1 and tvRestDurationValue
   * from tv_rest_duration_value.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * The switches come from ids sw_flash, sw_flow, sw_lock, sw_sound and sw_vibrate. Their checked
   * state is neither read nor set in this class.
   */
  @NonNull
  public final SwitchCompat swFlash;

  @NonNull
  public final SwitchCompat swFlow;

  @NonNull
  public final SwitchCompat swLock;

  @NonNull
  public final SwitchCompat swSound;

  @NonNull
  public final SwitchCompat swVibrate;

  /**
   * Declared as the AppCompat Toolbar, so the view with id toolbar must be of that class.
   * Otherwise the typed assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tvAppSetting;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvCountValue;

  @NonNull
  public final MaterialTextView tvFlash;

  @NonNull
  public final MaterialTextView tvFlow;

  @NonNull
  public final MaterialTextView tvLock;

  @NonNull
  public final MaterialTextView tvRestDuration;

  @NonNull
  public final MaterialTextView tvRestDurationValue;

  @NonNull
  public final MaterialTextView tvSound;

  @NonNull
  public final MaterialTextView tvSystemSetting;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvVibrate;

  /**
   * Stores each of the 22 children as passed. The constructor is private and bind calls it only
   * after every lookup returned non-null, so each field of a built holder refers to a real view in
   * this tree.
   */
  private FocusSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull SwitchCompat swFlash,
      @NonNull SwitchCompat swFlow, @NonNull SwitchCompat swLock, @NonNull SwitchCompat swSound,
      @NonNull SwitchCompat swVibrate, @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tvAppSetting, @NonNull MaterialTextView tvCount,
      @NonNull MaterialTextView tvCountValue, @NonNull MaterialTextView tvFlash,
      @NonNull MaterialTextView tvFlow, @NonNull MaterialTextView tvLock,
      @NonNull MaterialTextView tvRestDuration, @NonNull MaterialTextView tvRestDurationValue,
      @NonNull MaterialTextView tvSound, @NonNull MaterialTextView tvSystemSetting,
      @NonNull MaterialTextView tvTop, @NonNull MaterialTextView tvVibrate) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.swFlash = swFlash;
    this.swFlow = swFlow;
    this.swLock = swLock;
    this.swSound = swSound;
    this.swVibrate = swVibrate;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvAppSetting = tvAppSetting;
    this.tvCount = tvCount;
    this.tvCountValue = tvCountValue;
    this.tvFlash = tvFlash;
    this.tvFlow = tvFlow;
    this.tvLock = tvLock;
    this.tvRestDuration = tvRestDuration;
    this.tvRestDurationValue = tvRestDurationValue;
    this.tvSound = tvSound;
    this.tvSystemSetting = tvSystemSetting;
    this.tvTop = tvTop;
    this.tvVibrate = tvVibrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater applies none of the root's own layout attributes as
   * params. The returned tree is not attached anywhere; the caller adds it, for example as a
   * screen's content.
   */
  @NonNull
  public static FocusSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The root joins that parent solely
    // through the addView call below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.focus_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusSettingActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run from layout_1 to tv_vibrate, and this order decides which id is reported when
      // several are absent. For example, if sw_lock and tv_top are both missing, sw_lock is tried
      // first and is named, and tv_top is never checked.
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.sw_flash;
      SwitchCompat swFlash = ViewBindings.findChildViewById(rootView, id);
      if (swFlash == null) {
        break missingId;
      }

      id = R.id.sw_flow;
      SwitchCompat swFlow = ViewBindings.findChildViewById(rootView, id);
      if (swFlow == null) {
        break missingId;
      }

      id = R.id.sw_lock;
      SwitchCompat swLock = ViewBindings.findChildViewById(rootView, id);
      if (swLock == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.sw_vibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_app_setting;
      MaterialTextView tvAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSetting == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      MaterialTextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      MaterialTextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      MaterialTextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      MaterialTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_rest_duration;
      MaterialTextView tvRestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDuration == null) {
        break missingId;
      }

      id = R.id.tv_rest_duration_value;
      MaterialTextView tvRestDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      MaterialTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      MaterialTextView tvSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_vibrate;
      MaterialTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 22 lookups succeeded. A missing child
      // is therefore reported before a wrongly typed root, which would fail here with
      // ClassCastException.
      return new FocusSettingActivityBinding((ConstraintLayout) rootView, layout1, layout2, layout3,
          swFlash, swFlow, swLock, swSound, swVibrate, toolbar, tv1, tvAppSetting, tvCount,
          tvCountValue, tvFlash, tvFlow, tvLock, tvRestDuration, tvRestDurationValue, tvSound,
          tvSystemSetting, tvTop, tvVibrate);
    }
    // Reached only through a break, so id holds the single lookup that failed. getResourceName
    // turns it into the full package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
