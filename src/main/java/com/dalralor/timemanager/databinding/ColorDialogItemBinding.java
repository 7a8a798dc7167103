/*
 * Binds the color_dialog_item layout, a ConstraintLayout root holding a single view with id
 * v_color. There is only one view to find, so bind checks it directly and throws if it is absent,
 * rather than using a labeled block. The result exposes colorView as a plain View, so callers can
 * change its background or size but get no subclass API.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralor.timemanager.R;

public final class ColorDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any element with id v_color is accepted, whatever its class.
   */
  @NonNull
  public final View colorView;

  private ColorDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so bind always receives the item root.
    // A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.color_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogItemBinding bind(@NonNull View rootView) {
    // A null here means no view with id v_color was found under the root.
    View colorView = ViewBindings.findChildViewById(rootView, R.id.v_color);
    if (colorView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.v_color);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a missing v_color is reported before a wrong root type would be.
    return new ColorDialogItemBinding((ConstraintLayout) rootView, colorView);
  }
}
