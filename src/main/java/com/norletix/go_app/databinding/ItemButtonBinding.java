/*
 * Binds the item_button layout: a FrameLayout root with one required MaterialButton. inflate
 * builds the view and passes it to bind, which checks for the button and builds the holder.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton itemButtonBtn;

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton itemButtonBtn) {
    this.rootView = rootView;
    this.itemButtonBtn = itemButtonBtn;
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    MaterialButton itemButtonBtn = ViewBindings.findChildViewById(rootView, R.id.item_button_btn);
    // If the button is absent, binding stops with a NullPointerException that carries the full
    // resource name of the id. No partly filled holder is returned.
    if (itemButtonBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_button_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a FrameLayout; any other root type fails this cast with a
    // ClassCastException.
    return new ItemButtonBinding((FrameLayout) rootView, itemButtonBtn);
  }
}
