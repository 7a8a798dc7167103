/*
 * Wraps an inflated splash_activity layout, giving typed access to its logo image and to the
 * FrameLayout that holds the ad. bind checks both children in order and returns the binding only
 * when both are found. Otherwise it throws with the resource name of the missing id.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralor.timemanager.R;

/**
 * Binds the splash layout: the logo image and the ad container, both required under the root.
 */
public final class SplashActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivLogo;

  public final FrameLayout layoutAd;

  private SplashActivityBinding(ConstraintLayout rootView, AppCompatImageView ivLogo,
      FrameLayout layoutAd) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutAd = layoutAd;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing iv_logo or layout_ad ends in a NullPointerException naming that id.
   */
  public static SplashActivityBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's id.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SplashActivityBinding((ConstraintLayout) rootView, ivLogo, layoutAd);
    }
    // Turns the numeric id into its resource name, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
