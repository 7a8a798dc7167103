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

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * A view binding class for the layout file {@code main_home_item.xml}.
 * <p>This class simplifies accessing views in the XML layout.</p>
 */
public final class MainHomeItemBinding implements ViewBinding {

  /**
   * The root layout for {@code main_home_item.xml}.
   */
  private final ConstraintLayout rootLayout;

  /**
   * The {@code iv_image} ID for {@code image}.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * The {@code layout_plan} ID for {@code planLayout}.
   */
  @NonNull
  public final FrameLayout planLayout;

  /**
   * The {@code tv_hour_of_day} ID for {@code hourOfDayText}.
   */
  @NonNull
  public final MaterialTextView hourOfDayText;

  /**
   * The {@code v_end} ID for {@code endView}.
   */
  @NonNull
  public final View endView;

  /**
   * The {@code v_start} ID for {@code startView}.
   */
  @NonNull
  public final View startView;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that all five
   * views are non-null.
   */
  private MainHomeItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView image, @NonNull FrameLayout planLayout,
      @NonNull MaterialTextView hourOfDayText, @NonNull View endView, @NonNull View startView) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.planLayout = planLayout;
    this.hourOfDayText = hourOfDayText;
    this.endView = endView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent. The caller is responsible for attaching the root, for example in a
   * RecyclerView holder.
   */
  @NonNull
  public static MainHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static MainHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view manually. The parent still supplies layout params, and
    // the inflated root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.main_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // On each break, id still holds the ID that failed. The code after the block relies on this to
    // build the error message.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      FrameLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.tv_hour_of_day;
      MaterialTextView hourOfDayText = ViewBindings.findChildViewById(rootView, id);
      if (hourOfDayText == null) {
        break missingId;
      }

      id = R.id.v_end;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.v_start;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new MainHomeItemBinding((ConstraintLayout) rootView, image, planLayout, hourOfDayText,
          endView, startView);
    }
    // Resources.getResourceName throws NotFoundException for an ID it does not know, in place of
    // the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
