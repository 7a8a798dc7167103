/*
 * Holds typed references to a full-screen layout with two image views, two clocks, a nested main
 * ConstraintLayout, a rest section and five text views. The inflate overloads build that layout
 * and pass it to bind, which finds eleven children by id and builds the holder only when all are
 * present. bind can also be used alone on a view inflated elsewhere. One field, keyguardContainer,
 * is not a child: it is the root itself under a second name, so the holder exposes the same
 * ConstraintLayout both through it and through getRoot.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class FocusKeyguardActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivSkip;

  /**
   * Always the same object as rootView, since bind sets it by casting the root and not by an id
   * lookup. For that reason it can never be the subject of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout keyguardContainer;

  /**
   * Filled from the view with id layout_main; the field name does not follow the id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayoutCompat layoutRest;

  /**
   * TextClock keeps its displayed time up to date by itself; this holder only exposes tc1 and tc2
   * and sets nothing on them.
   */
  @NonNull
  public final TextClock tc1;

  @NonNull
  public final TextClock tc2;

  @NonNull
  public final MaterialTextView tvCountValue;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvRestValue;

  @NonNull
  public final MaterialTextView tvStop;

  @NonNull
  public final MaterialTextView tvTip;

  private FocusKeyguardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView ivSkip,
      @NonNull ConstraintLayout keyguardContainer, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayoutCompat layoutRest, @NonNull TextClock tc1, @NonNull TextClock tc2,
      @NonNull MaterialTextView tvCountValue, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvRestValue, @NonNull MaterialTextView tvStop,
      @NonNull MaterialTextView tvTip) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivSkip = ivSkip;
    this.keyguardContainer = keyguardContainer;
    this.mainLayout = layoutMain;
    this.layoutRest = layoutRest;
    this.tc1 = tc1;
    this.tc2 = tc2;
    this.tvCountValue = tvCountValue;
    this.tvDuration = tvDuration;
    this.tvRestValue = tvRestValue;
    this.tvStop = tvStop;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusKeyguardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusKeyguardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root proper layout params. A true flag
    // then attaches through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.focus_keyguard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusKeyguardActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Children are tried in this order, so when several are absent the earliest one is named.
      // For example, with tv_stop and tv_tip both missing, the error names tv_stop.
      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_rest;
      LinearLayoutCompat layoutRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRest == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException once iv_1 through layout_rest were found, and children
      // checked later go unreported.
      ConstraintLayout keyguardContainer = (ConstraintLayout) rootView;

      id = R.id.tc_1;
      TextClock tc1 = ViewBindings.findChildViewById(rootView, id);
      if (tc1 == null) {
        break missingId;
      }

      id = R.id.tc_2;
      TextClock tc2 = ViewBindings.findChildViewById(rootView, id);
      if (tc2 == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      MaterialTextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_rest_value;
      MaterialTextView tvRestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRestValue == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      MaterialTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MaterialTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as keyguardContainer, so both fields
      // refer to one view.
      return new FocusKeyguardActivityBinding((ConstraintLayout) rootView, iv1, ivSkip,
          keyguardContainer, layoutMain, layoutRest, tc1, tc2, tvCountValue, tvDuration,
          tvRestValue, tvStop, tvTip);
    }
    // id still holds the failed lookup; its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
