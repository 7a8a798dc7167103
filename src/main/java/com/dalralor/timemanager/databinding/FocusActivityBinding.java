/*
 * Binds the focus_activity layout: a root ConstraintLayout with three images, a LinearLayoutCompat
 * rest section, two TextClocks and four text views. inflate builds the tree and forwards its root
 * to bind, which looks up each of the ten children by id in a fixed order. Only when all are found
 * does the private constructor run, so callers can use every public field without null checks. A
 * missing child ends the call with a NullPointerException carrying that child's resource name.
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

public final class FocusActivityBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final LinearLayoutCompat layoutRest;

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

  /**
   * Private; bind supplies all ten children after confirming each, and the constructor stores them
   * as given.
   */
  private FocusActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSkip,
      @NonNull LinearLayoutCompat layoutRest, @NonNull TextClock tc1, @NonNull TextClock tc2,
      @NonNull MaterialTextView tvCountValue, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvRestValue, @NonNull MaterialTextView tvStop) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.layoutRest = layoutRest;
    this.tc1 = tc1;
    this.tc2 = tc2;
    this.tvCountValue = tvCountValue;
    this.tvDuration = tvDuration;
    this.tvRestValue = tvRestValue;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than looking it up again.
    return rootView;
  }

  @NonNull
  public static FocusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because attachToRoot is false; a given parent only sets the
    // root's layout params.
    View root = inflater.inflate(R.layout.focus_activity, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Order is iv_1, iv_back, iv_skip, layout_rest, tc_1, tc_2, tv_count_value, tv_duration,
    // tv_rest_value, tv_stop. If tc_2 is the first absent view, id holds R.id.tc_2 at the break
    // and the four text view lookups after it never run.
    missingId: {
      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.layout_rest;
      // The lookup is typed to the local's class; a view with this id of another type fails with
      // ClassCastException rather than a null.
      LinearLayoutCompat layoutRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRest == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FocusActivityBinding((ConstraintLayout) rootView, iv1, ivBack, ivSkip, layoutRest,
          tc1, tc2, tvCountValue, tvDuration, tvRestValue, tvStop);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
