/*
 * Binds the contract_activity layout: a toolbar, a top title text and a WebView under a
 * ConstraintLayout root. Both inflate overloads inflate the layout detached and finish in bind.
 * bind resolves toolbar, tv_top and web_view in order and throws on the first one missing. A
 * returned binding therefore always holds all three views.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class ContractActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The field is named topText, while its constructor parameter and bind local are textTop. It is
   * bound from tv_top.
   */
  @NonNull
  public final MaterialTextView topText;

  /**
   * Bound from web_view. Loading content and configuring settings are left to the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, and called only by bind once every lookup has succeeded.
   */
  private ContractActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView textTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topText = textTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching then goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contract_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break leaves id set to the missing view for the error below. Falling through to the return
    // means all three were found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ContractActivityBinding((ConstraintLayout) rootView, toolbar, textTop, webView);
    }
    // The message names the missing id in full, for example "com.dalralor.timemanager:id/web_view"
    // when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
