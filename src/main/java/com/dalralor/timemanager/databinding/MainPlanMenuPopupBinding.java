/*
 * Gives typed access to a small popup menu from the main_plan_menu_popup layout, whose root is a
 * LinearLayoutCompat holding two text items. inflate builds it detached, optionally attaches it,
 * and passes the root to bind. bind requires both items and throws naming the first missing id.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class MainPlanMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView tvClear;

  @NonNull
  public final MaterialTextView tvMark;

  /**
   * Private, so bind is the only place that checks and supplies these two views.
   */
  private MainPlanMenuPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView tvClear, @NonNull MaterialTextView tvMark) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPlanMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPlanMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the popup's own root. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.main_plan_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPlanMenuPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // tv_clear is checked before tv_mark, so if both are absent the error names tv_clear.
      id = R.id.tv_clear;
      MaterialTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      MaterialTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; it runs only after both
      // items are found.
      return new MainPlanMenuPopupBinding((LinearLayoutCompat) rootView, tvClear, tvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
