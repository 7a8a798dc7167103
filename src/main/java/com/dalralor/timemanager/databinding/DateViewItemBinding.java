/*
 * Binds the date_view_item layout, whose LinearLayoutCompat root serves as both the binding root
 * and itemLayout. It also holds a day text, a lunar text and a tip view. The inflate overloads
 * inflate the layout detached and pass it to bind. bind casts the root first, then finds
 * dv_tv_day, dv_tv_lunar and dv_v_tip in turn, throwing on the first one absent.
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

public final class DateViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView, not a separate child, so changes made through itemLayout
   * apply to the whole item.
   */
  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final MaterialTextView dayText;

  @NonNull
  public final MaterialTextView lunarText;

  /**
   * Typed as a plain View, so any element with id dv_v_tip is accepted.
   */
  @NonNull
  public final View tipView;

  private DateViewItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemLayout, @NonNull MaterialTextView dayText,
      @NonNull MaterialTextView lunarText, @NonNull View tipView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.dayText = dayText;
    this.lunarText = lunarText;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root. addView covers attachToParent and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.date_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Casting here, before any lookup, means a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing-view error.
      LinearLayoutCompat itemLayout1 = (LinearLayoutCompat) rootView;

      id = R.id.dv_tv_day;
      MaterialTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dv_tv_lunar;
      MaterialTextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }

      id = R.id.dv_v_tip;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // rootView and itemLayout1 are the same object, passed twice, so getRoot() and itemLayout
      // refer to one view.
      return new DateViewItemBinding((LinearLayoutCompat) rootView, itemLayout1, dayText, lunarText,
          tipView);
    }
    // Only a break reaches this line, so id is whichever of the three child ids was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
