/*
 * Binds the date_view layout: next and previous images, a day list and a date text under a
 * LinearLayoutCompat root. Both inflate overloads produce a detached root and pass it to bind.
 * bind resolves four ids in order, each prefixed dv_. Any absent one stops the process with a
 * NullPointerException naming it, so a returned binding has no null fields.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class DateViewBinding implements ViewBinding {
  /**
   * The root type here is LinearLayoutCompat, unlike the ConstraintLayout roots of the dialog
   * bindings, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final AppCompatImageView previousImage;

  /**
   * Bound from dv_rv_day. This binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final MaterialTextView dateText;

  /**
   * The two image parameters share a type, so passing them in the wrong order would compile. bind
   * passes next first and previous second.
   */
  private DateViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView nextImage, @NonNull AppCompatImageView previousImage,
      @NonNull RecyclerView dayList, @NonNull MaterialTextView dateText) {
    this.rootView = rootView;
    this.nextImage = nextImage;
    this.previousImage = previousImage;
    this.dayList = dayList;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the call returns its root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The four lookups run in the order next, previous, day list, date text, and that order fixes
    // which id is reported when more than one is missing.
    missingId: {
      id = R.id.dv_iv_next;
      AppCompatImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.dv_iv_previous;
      AppCompatImageView previousImage = ViewBindings.findChildViewById(rootView, id);
      if (previousImage == null) {
        break missingId;
      }

      id = R.id.dv_rv_day;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.dv_tv_date;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if date_view's root is not a LinearLayoutCompat.
      return new DateViewBinding((LinearLayoutCompat) rootView, nextImage, previousImage, dayList,
          dateText);
    }
    // For example, a missing date text gives a message ending
    // "com.dalralor.timemanager:id/dv_tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
